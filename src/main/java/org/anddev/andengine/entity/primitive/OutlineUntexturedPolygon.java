/*
 * Draws a polygon outline as an opaque black, untextured line strip. The constructor stores the
 * flat x,y vertex array, registers the vertex buffer with the active BufferObjectManager and
 * uploads the array into it. On each draw, onInitDraw disables texturing and the texture
 * coordinate array, fixes the color to black and sets the line width, then drawVertices issues one
 * GL_LINE_STRIP over length/2 points. Size, collision and coordinate queries return fixed zero,
 * false or null values, and culling is turned off.
 */
package org.anddev.andengine.entity.primitive;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.region.PolygonTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.vertex.PolygonVertexBuffer;
import org.anddev.andengine.opengl.vertex.VertexBuffer;

public class OutlineUntexturedPolygon extends Shape {

	private float lineWidth;
	/**
	 * Flat [x1,y1,x2,y2,...] array; a line strip leaves the shape open unless the last pair
	 * repeats the first.
	 */
	protected float[] mVertices;
	// ===========================================================
	// Fields
	// ===========================================================
	private final PolygonVertexBuffer vertexBuffer;

	// ===========================================================
	// Constructors
	// ===========================================================

	public OutlineUntexturedPolygon(final float pX, final float pY, final float[] pVertices, final PolygonTextureRegion pPolygonTextureRegion) {
		// Default buffer is sized to the vertex array length, with GL_STATIC_DRAW and a line width
		// of 1.
		this(pX, pY, pVertices, new PolygonVertexBuffer(pVertices.length, GL11.GL_STATIC_DRAW), pPolygonTextureRegion, 1f);
	}

	public OutlineUntexturedPolygon(final float pX, final float pY, final float[] pVertices, final PolygonVertexBuffer pPolygonVertexBuffer, final PolygonTextureRegion region, float lineWidth) {
		super(pX, pY);

		this.lineWidth = lineWidth;
		this.mVertices = pVertices;

		this.vertexBuffer = pPolygonVertexBuffer;

		// Must come after the fields are set, because updateVertexBuffer calls
		// onUpdateVertexBuffer, which reads vertexBuffer and mVertices.
		BufferObjectManager.getActiveInstance().loadBufferObject(this.vertexBuffer);

		this.updateVertexBuffer();

		// Alpha blending, so that the alpha of the fixed draw color is honoured.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onInitDraw(final GL10 pGL) {
		super.onInitDraw(pGL);
		GLHelper.disableTextures(pGL);
		GLHelper.disableTexCoordArray(pGL);
		// Opaque black regardless of the shape's color fields.
		GLHelper.setColor(pGL, 0, 0, 0, 1);
		// Line width is reapplied every draw because it is shared GL state; setLineWidth takes
		// effect next frame.
		GLHelper.lineWidth(pGL, lineWidth);
	}

	@Override
	protected void onApplyTransformations(final GL10 pGL) {
		super.onApplyTransformations(pGL);
	}

	@Override
	public void reset() {
		super.reset();
		// Puts back the blend function after the base reset.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	protected VertexBuffer getVertexBuffer() {
		return this.vertexBuffer;
	}

	@Override
	protected void onUpdateVertexBuffer() {
		// Changing mVertices later needs another updateVertexBuffer call to reach the buffer.
		this.vertexBuffer.update(mVertices);
	}

	@Override
	protected void drawVertices(final GL10 pGL, final Camera pCamera) {
		// Point count is floats divided by two, e.g. 6 floats draw 3 points.
		pGL.glDrawArrays(GL10.GL_LINE_STRIP, 0, mVertices.length / 2);

	}

	@Override
	@Deprecated
	public boolean collidesWith(final IShape pOtherShape) {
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
	protected boolean isCulled(Camera pCamera) {
		// Never culled, since width and height are reported as 0.
		return false;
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
