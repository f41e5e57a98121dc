// Stand-in for the AndEngine engine (no renderer): touch options (stored values). Also carries the short name the obfuscated code calls.
package org.anddev.andengine.engine.options;

public class TouchOptions {
    private boolean mRunOnUpdateThread;

    public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
        this.mRunOnUpdateThread = pRunOnUpdateThread;
        return this;
    }

    public boolean isRunOnUpdateThread() {
        return this.mRunOnUpdateThread;
    }

    /** Obfuscated name of setRunOnUpdateThread. */
    public TouchOptions a(final boolean pRunOnUpdateThread) {
        return this.setRunOnUpdateThread(pRunOnUpdateThread);
    }
}
