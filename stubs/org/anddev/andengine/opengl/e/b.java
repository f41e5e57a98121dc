// Stand-in for the AndEngine engine (no renderer): obfuscated name of BufferObjectManager.
package org.anddev.andengine.opengl.e;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

public class b extends BufferObjectManager {
    /** getActiveInstance() */
    public static org.anddev.andengine.opengl.e.b a() {
        return (org.anddev.andengine.opengl.e.b) getActiveInstance();
    }

    /** unloadBufferObject(BufferObject) */
    public void b(final BufferObject pBufferObject) {
        this.unloadBufferObject(pBufferObject);
    }
}
