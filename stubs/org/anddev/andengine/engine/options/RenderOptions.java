// Stand-in for the AndEngine engine (no renderer): render options (nothing to set without a renderer). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.engine.options;

public class RenderOptions {
    public RenderOptions disableExtensionVertexBufferObjects() {
        return this;
    }

    /** Obfuscated name of disableExtensionVertexBufferObjects. */
    public RenderOptions a() {
        return this.disableExtensionVertexBufferObjects();
    }
}
