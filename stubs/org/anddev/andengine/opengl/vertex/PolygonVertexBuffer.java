// Stand-in for the AndEngine engine (no renderer): vertex buffer holding a polygon's x,y floats.
package org.anddev.andengine.opengl.vertex;

public class PolygonVertexBuffer extends VertexBuffer {
    /** pFloatCount is the number of floats (x,y pairs times two). */
    public PolygonVertexBuffer(final int pFloatCount, final int pDrawType) {
        super(pFloatCount, pDrawType);
    }

    /** Writes the vertices from the start of the buffer and rewinds it. */
    public synchronized void update(final float[] pVertices) {
        this.getFloatBuffer().position(0);
        this.getFloatBuffer().put(pVertices);
        this.getFloatBuffer().position(0);
    }
}
