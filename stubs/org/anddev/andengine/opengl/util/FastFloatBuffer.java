// Stand-in for the AndEngine engine (no renderer): float buffer (a plain java.nio.FloatBuffer underneath).
package org.anddev.andengine.opengl.util;

import java.nio.FloatBuffer;

public class FastFloatBuffer {
    private final FloatBuffer mBuffer;

    /** pCapacity is a number of floats. */
    public FastFloatBuffer(final int pCapacity) {
        this.mBuffer = FloatBuffer.allocate(pCapacity);
    }

    public void position(final int pPosition) {
        this.mBuffer.position(pPosition);
    }

    public void put(final float[] pValues) {
        this.mBuffer.put(pValues);
    }
}
