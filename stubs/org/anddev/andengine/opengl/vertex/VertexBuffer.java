// Stand-in for the AndEngine engine (no renderer): vertex buffer (floats only).
package org.anddev.andengine.opengl.vertex;

import org.anddev.andengine.opengl.buffer.BufferObject;

public class VertexBuffer extends BufferObject {
    /** pCapacity is a number of floats. */
    public VertexBuffer(final int pCapacity, final int pDrawType) {
        super(pCapacity, pDrawType);
    }
}
