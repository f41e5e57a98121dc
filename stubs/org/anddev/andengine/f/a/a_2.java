// Stand-in for the AndEngine engine (no renderer): obfuscated name of EngineOptions.ScreenOrientation.
package org.anddev.andengine.f.a;

import org.anddev.andengine.engine.options.EngineOptions;

public enum a_2 {
    LANDSCAPE(EngineOptions.ScreenOrientation.LANDSCAPE);

    private final EngineOptions.ScreenOrientation mOrdinary;

    a_2(final EngineOptions.ScreenOrientation pOrdinary) {
        this.mOrdinary = pOrdinary;
    }

    public EngineOptions.ScreenOrientation toOrdinary() {
        return this.mOrdinary;
    }
}
