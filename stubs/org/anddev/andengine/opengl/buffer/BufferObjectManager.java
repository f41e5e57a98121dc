// Stand-in for the AndEngine engine (no renderer): buffer-object manager (records which buffers are loaded).
package org.anddev.andengine.opengl.buffer;

import java.util.ArrayList;
import java.util.List;

/** getActiveInstance() is never null; the obfuscated e.b.a() returns the same instance. */
public class BufferObjectManager {
    private static BufferObjectManager sActiveInstance;

    private final List<BufferObject> mLoadedBufferObjects = new ArrayList<BufferObject>();

    protected BufferObjectManager() {
    }

    public static synchronized BufferObjectManager getActiveInstance() {
        if (sActiveInstance == null) {
            sActiveInstance = new org.anddev.andengine.opengl.e.b();
        }
        return sActiveInstance;
    }

    public synchronized void loadBufferObject(final BufferObject pBufferObject) {
        if (pBufferObject != null && !this.mLoadedBufferObjects.contains(pBufferObject)) {
            this.mLoadedBufferObjects.add(pBufferObject);
        }
    }

    public synchronized void unloadBufferObject(final BufferObject pBufferObject) {
        this.mLoadedBufferObjects.remove(pBufferObject);
    }

    public synchronized boolean isBufferObjectLoaded(final BufferObject pBufferObject) {
        return this.mLoadedBufferObjects.contains(pBufferObject);
    }

    public synchronized int getLoadedBufferObjectCount() {
        return this.mLoadedBufferObjects.size();
    }

    public synchronized void clear() {
        this.mLoadedBufferObjects.clear();
    }
}
