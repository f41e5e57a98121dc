/*
 * Maps polygon points given in texture pixels onto a texture region and feeds them to OpenGL as
 * texture coordinates. The constructor copies the points, creates the coordinate buffer, registers
 * it with the active BufferObjectManager and fills it with each x divided by the width and each y
 * by the height. Changing the width, height or texture position refills the buffer from the kept
 * pixel points. onApply binds the texture and points OpenGL's texture coordinates at the buffer,
 * through a hardware buffer object when buffer objects are supported and a client-side float
 * buffer otherwise.
 */
package org.anddev.andengine.opengl.texture.region;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.buffer.PolygonTextureRegionBuffer;
import org.anddev.andengine.opengl.util.GLHelper;

public class PolygonTextureRegion {
	// ===========================================================
	// Fields
	// ===========================================================

	protected final float[] mVertices;
	
	protected final Texture mTexture;

	private int texturePositionX;
	private int texturePositionY;
	private int width;
	private int height;

	protected final PolygonTextureRegionBuffer mTextureRegionBuffer;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PolygonTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final float[] pVertices) {
		/* Keep the coordinates as given; updateTextureRegionBuffer scales them by the size. */
		mVertices = new float[pVertices.length];
		// The points are copied element by element, so later changes to the caller's array don't
		// reach this region.
		for(int i=0;i<pVertices.length;i++){
			mVertices[i]=pVertices[i];
		}
		mTexture = pTexture;
		this.texturePositionX = pTexturePositionX;
		this.texturePositionY = pTexturePositionY;
		this.width = pWidth;
		this.height = pHeight;

		// The buffer is created only after mVertices is set, because onCreateTextureRegionBuffer
		// sizes it from mVertices.length. Subclasses can override that method to supply their own
		// buffer.
		this.mTextureRegionBuffer = this.onCreateTextureRegionBuffer();
		BufferObjectManager.getActiveInstance().loadBufferObject(mTextureRegionBuffer);
		this.initTextureBuffer();
	}

	protected void initTextureBuffer() {
		updateTextureRegionBuffer();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public void setWidth(final int pWidth) {
		this.width = pWidth;
		// The buffer is rewritten from mVertices, scaled by the new size.
		this.updateTextureRegionBuffer();
	}

	public void setHeight(final int pHeight) {
		this.height = pHeight;
		this.updateTextureRegionBuffer();
	}

	/**
	 * Sets the position of this texture region within its according texture.
	 */
	public void setTexturePosition(final int pX, final int pY) {
		this.texturePositionX = pX;
		this.texturePositionY = pY;
		// The rewrite scales mVertices by the size alone, so the position leaves it as it was.
		this.updateTextureRegionBuffer();
	}

	public int getTexturePositionX() {
		return this.texturePositionX;
	}

	public int getTexturePositionY() {
		return this.texturePositionY;
	}

	public Texture getTexture() {
		return this.mTexture;
	}

	public PolygonTextureRegionBuffer getTextureBuffer() {
		return this.mTextureRegionBuffer;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public PolygonTextureRegion clone() {
		// The constructor copies mVertices, so the clone gets its own point array and its own
		// newly registered buffer.
		return new PolygonTextureRegion(this.mTexture, this.texturePositionX, this.texturePositionY, this.width, this.height, this.mVertices);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void updateTextureRegionBuffer() {
		// x is divided by the width and y by the height. With 64x32, (32,16) becomes (0.5,0.5).
		// A size of 0 yields infinities or NaN.
		final float[] coordinates = new float[mVertices.length];
		for(int i=0;i<mVertices.length;i++){
			coordinates[i]=mVertices[i]/((i%2==0) ? this.width : this.height);
		}
		// The buffer writes nothing while getTexture() returns null.
		mTextureRegionBuffer.update(coordinates);
	}

	protected PolygonTextureRegionBuffer onCreateTextureRegionBuffer() {
		return new PolygonTextureRegionBuffer(this, this.mVertices.length, GL11.GL_STATIC_DRAW); 
	}

	public void onApply(final GL10 pGL) {
		if (GLHelper.EXTENSIONS_VERTEXBUFFEROBJECTS) {
			final GL11 gl11 = (GL11) pGL;
			// The buffer is selected before the zero pointer call, because a texture coordinate
			// pointer set while a buffer object is bound is read as an offset into that buffer,
			// and zero means its start.
			this.mTextureRegionBuffer.selectOnHardware(gl11);
			GLHelper.bindTexture(pGL, this.mTexture.getHardwareTextureID());
			GLHelper.texCoordZeroPointer(gl11);
		} else {
			GLHelper.bindTexture(pGL, this.mTexture.getHardwareTextureID());
			// Without buffer objects, the coordinates come straight from the client-side float
			// buffer, which update leaves rewound to position 0.
			GLHelper.texCoordPointer(pGL, this.mTextureRegionBuffer.getFloatBuffer());
		}
	}
}
