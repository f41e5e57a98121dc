/*
 * Draws a fixed list of 2D points as filled, untextured triangles in half-transparent black,
 * blended over what is already drawn. The constructor registers the vertex buffer with the active
 * BufferObjectManager and then asks for a vertex buffer update, and onUpdateVertexBuffer copies
 * mVertices into that buffer. Before each draw, onInitDraw turns on blending, turns texturing off
 * and sets the color, and then drawVertices issues the draw call. The shape is never culled.
 */
package org.anddev.andengine.entity.primitive;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.vertex.PolygonVertexBuffer;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

public class ShadowPolygon extends Shape {
	// ===========================================================
	// Fields
	// ===========================================================

	protected float[] mVertices;

	private final PolygonVertexBuffer vertexBuffer;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ShadowPolygon(float pX, float pY, float[] pVertices) {
		// The buffer is sized from the array length and marked GL_STATIC_DRAW, the OpenGL usage
		// hint for data written rarely and drawn often.
		this(pX, pY, pVertices, new PolygonVertexBuffer(pVertices.length, GL11.GL_STATIC_DRAW));
	}

	public ShadowPolygon(float pX, float pY, float[] pVertices, PolygonVertexBuffer pPolygonVertexBuffer) {
		super(pX, pY);
		// The array is kept by reference and is assigned before the update below, because the
		// buffer is filled from it.
		this.mVertices = pVertices;
		this.vertexBuffer = pPolygonVertexBuffer;

		BufferObjectManager.getActiveInstance().loadBufferObject(this.vertexBuffer);

		this.updateVertexBuffer();
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onInitDraw(final GL10 pGL) {
		super.onInitDraw(pGL);

		pGL.glEnable(GL10.GL_BLEND);
		pGL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		/* Draw untextured in half-transparent black. */
		GLHelper.disableTextures(pGL);
		GLHelper.disableTexCoordArray(pGL);
		GLHelper.setColor(pGL, 0f, 0f, 0f, 0.5f);
	}

	@Override
	protected void onApplyTransformations(final GL10 pGL) {
		super.onApplyTransformations(pGL);
	}

	@Override
	public void reset() {
		super.reset();
		// Puts back the same alpha blend the constructor sets, after the base reset.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	protected VertexBuffer getVertexBuffer() {
		return this.vertexBuffer;
	}

	@Override
	protected void onUpdateVertexBuffer() {
		this.vertexBuffer.update(this.mVertices);
	}

	@Override
	protected boolean isCulled(final Camera pCamera) {
		// The shape is always drawn, whatever the camera shows.
		return false;
	}

	@Override
	protected void drawVertices(final GL10 pGL, final Camera pCamera) {
		// The array holds x,y pairs, so length / 2 is the vertex count and every three vertices
		// make one triangle: 12 floats give 6 vertices and 2 triangles.
		pGL.glDrawArrays(GL10.GL_TRIANGLES, 0, this.mVertices.length / 2);
	}

	@Override
	@Deprecated
	public boolean collidesWith(IShape pOtherShape) {
		return false;
	}

	@Override
	@Deprecated
	public float getBaseHeight() {
		return 0;
	}

	@Override
	@Deprecated
	public float getBaseWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return null;
	}

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	@Deprecated
	public boolean contains(float pX, float pY) {
		return false;
	}
	
	@Override
	@Deprecated
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		return null;
	}

	@Override
	@Deprecated
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return null;
	}

	
}
