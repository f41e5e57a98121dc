/*
 * Holds the texture coordinates of one PolygonTextureRegion in a buffer object. Its size is fixed
 * at construction. update copies a coordinate array into the backing float buffer from the start,
 * then rewinds it for the reader.
 */
package org.anddev.andengine.opengl.texture.region.buffer;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.PolygonTextureRegion;
import org.anddev.andengine.opengl.util.FastFloatBuffer;

public class PolygonTextureRegionBuffer extends BufferObject {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int BYTES_PER_FLOAT = 4;

	// ===========================================================
	// Fields
	// ===========================================================

	protected final PolygonTextureRegion mTextureRegion;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PolygonTextureRegionBuffer(final PolygonTextureRegion pTextureRegion, final int pVerticesCount, final int pDrawType) {
		// The size in bytes is pVerticesCount pairs of 4-byte floats: 6 gives 6 * 2 * 4 = 48
		// bytes.
		super(pVerticesCount * 2 * BYTES_PER_FLOAT, pDrawType);
		// update uses this back-reference to check whether the region has a texture.
		this.mTextureRegion = pTextureRegion;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public PolygonTextureRegion getTextureRegion(){
		return this.mTextureRegion;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public synchronized void update(float[] pVertices) {
		// Synchronized, so concurrent updates cannot interleave their position and put calls.
		// Nothing is written while the region has no texture.
		if (this.mTextureRegion.getTexture() != null) {
			FastFloatBuffer floatBuffer = this.getFloatBuffer();
			// Writing starts at index 0 each time, so each update replaces the earlier coordinates
			// rather than appending after them.
			floatBuffer.position(0);
			floatBuffer.put(pVertices);
			
			/* Reset position of buffer. */
			floatBuffer.position(0);
		}
	}
}
