// Stand-in for the AndEngine engine (no renderer): buffer-object manager (nothing to load without a renderer).
package org.anddev.andengine.opengl.buffer;

/** getActiveInstance() is never null; the obfuscated e.b.a() returns the same instance. */
public class BufferObjectManager {
    private static BufferObjectManager sActiveInstance;

    protected BufferObjectManager() {
    }

    public static synchronized BufferObjectManager getActiveInstance() {
        if (sActiveInstance == null) {
            sActiveInstance = new org.anddev.andengine.opengl.e.b();
        }
        return sActiveInstance;
    }

    public synchronized void loadBufferObject(final BufferObject pBufferObject) {
    }

    public synchronized void unloadBufferObject(final BufferObject pBufferObject) {
    }
}
