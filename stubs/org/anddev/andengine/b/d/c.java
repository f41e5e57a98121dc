// Stand-in for the AndEngine engine (no renderer): obfuscated Sprite(x, y, region), short names over entity.sprite.Sprite.
package org.anddev.andengine.b.d;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

/** A touch area (b.b.a_2): the project's buttons override a(event, localX, localY). */
public class c extends Sprite implements org.anddev.andengine.b.b.a_2 {

	public c(final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	/** onAreaTouched(event, localX, localY); false = not handled */
	public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return this.a(org.anddev.andengine.e.a.a_2.a(pSceneTouchEvent), pTouchAreaLocalX, pTouchAreaLocalY);
	}

	/** getVertexBuffer() */
	public VertexBuffer a_() { return this.getVertexBuffer(); }
	/** setRotation(degrees) */
	public void d(final float pRotation) { this.setRotation(pRotation); }
	/** setPosition(x, y) */
	public void d(final float pX, final float pY) { this.setPosition(pX, pY); }
	/** getWidth() */
	public float g() { return this.getWidth(); }
	/** getHeight() */
	public float j() { return this.getHeight(); }
}
