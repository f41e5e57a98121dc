// Stand-in for the AndEngine engine (no renderer): obfuscated name of WakeLockOptions.
package org.anddev.andengine.f.a;

import org.anddev.andengine.engine.options.WakeLockOptions;

public enum e {
    SCREEN_ON(WakeLockOptions.SCREEN_ON);

    private final WakeLockOptions mOrdinary;

    e(final WakeLockOptions pOrdinary) {
        this.mOrdinary = pOrdinary;
    }

    public WakeLockOptions toOrdinary() {
        return this.mOrdinary;
    }
}
