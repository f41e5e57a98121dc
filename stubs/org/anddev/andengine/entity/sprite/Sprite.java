// Stand-in for the AndEngine engine (no renderer): Sprite, a shape the size of its TextureRegion.
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.PolygonVertexBuffer;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

public class Sprite extends Shape {

	private VertexBuffer mVertexBuffer;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY);
		if (pTextureRegion != null) {
			this.setBaseSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
		}
	}

	/** Size given explicitly (AnimatedSprite: one tile). */
	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.setBaseSize(pWidth, pHeight);
	}

	/** Public here (protected in Shape): the game hands it to BufferObjectManager.unloadBufferObject. Nothing is drawn. */
	@Override
	public VertexBuffer getVertexBuffer() {
		if (this.mVertexBuffer == null) {
			this.mVertexBuffer = new PolygonVertexBuffer(8, GL11.GL_STATIC_DRAW);
		}
		return this.mVertexBuffer;
	}
}
