// Stand-in for the AndEngine engine (no renderer): buffer of floats (no GL buffer behind it).
package org.anddev.andengine.opengl.buffer;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.opengl.util.FastFloatBuffer;

/** Has no abstract method. The capacity is taken as a number of floats. */
public class BufferObject {
    private final FastFloatBuffer mFloatBuffer;

    public BufferObject(final int pCapacity, final int pDrawType) {
        this.mFloatBuffer = new FastFloatBuffer(pCapacity);
    }

    public FastFloatBuffer getFloatBuffer() {
        return this.mFloatBuffer;
    }

    /** No GL: nothing to select. */
    public void selectOnHardware(final GL11 pGL11) {
    }
}
