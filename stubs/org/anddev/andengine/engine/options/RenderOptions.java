// Stand-in for the AndEngine engine (no renderer): render options (stored values). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.engine.options;

public class RenderOptions {
    private boolean mDisableExtensionVertexBufferObjects;

    public RenderOptions disableExtensionVertexBufferObjects() {
        this.mDisableExtensionVertexBufferObjects = true;
        return this;
    }

    public boolean isDisableExtensionVertexBufferObjects() {
        return this.mDisableExtensionVertexBufferObjects;
    }

    /** Obfuscated name of disableExtensionVertexBufferObjects. */
    public RenderOptions a() {
        return this.disableExtensionVertexBufferObjects();
    }
}
