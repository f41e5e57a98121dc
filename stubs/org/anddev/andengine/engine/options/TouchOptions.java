// Stand-in for the AndEngine engine (no renderer): touch options (touches are always handled at once). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.engine.options;

public class TouchOptions {
    public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
        return this;
    }

    /** Obfuscated name of setRunOnUpdateThread. */
    public TouchOptions a(final boolean pRunOnUpdateThread) {
        return this.setRunOnUpdateThread(pRunOnUpdateThread);
    }
}
