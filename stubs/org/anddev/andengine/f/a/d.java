// Stand-in for the AndEngine engine (no renderer): obfuscated name of EngineOptions (short-name members only).
package org.anddev.andengine.f.a;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.RenderOptions;
import org.anddev.andengine.engine.options.TouchOptions;

public class d extends EngineOptions {
    public d(final boolean pFullscreen, final org.anddev.andengine.f.a.a_2 pScreenOrientation,
            final org.anddev.andengine.f.a.a.c pResolutionPolicy, final org.anddev.andengine.f.b.a_2 pCamera) {
        super(pFullscreen, pScreenOrientation == null ? null : pScreenOrientation.toOrdinary(), pResolutionPolicy, pCamera);
    }

    /** getTouchOptions() */
    public TouchOptions a() {
        return this.getTouchOptions();
    }

    /** getRenderOptions() */
    public RenderOptions b() {
        return this.getRenderOptions();
    }

    /** setNeedsSound(boolean) */
    public d a(final boolean pNeedsSound) {
        this.setNeedsSound(pNeedsSound);
        return this;
    }

    /** setWakeLockOptions(WakeLockOptions) */
    public void a(final org.anddev.andengine.f.a.e pWakeLockOptions) {
        this.setWakeLockOptions(pWakeLockOptions == null ? null : pWakeLockOptions.toOrdinary());
    }
}
