// Stand-in for the AndEngine engine (no renderer): obfuscated name of TimerHandler.
package org.anddev.andengine.f.c.b;

import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class b extends TimerHandler {
    /** One-shot timer. */
    public b(final float pTimerSeconds, final org.anddev.andengine.f.c.b.a pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public b(final float pTimerSeconds, final boolean pAutoReset, final org.anddev.andengine.f.c.b.a pTimerCallback) {
        super(pTimerSeconds, pAutoReset, pTimerCallback == null ? null
                : pTimerHandler -> pTimerCallback.a((org.anddev.andengine.f.c.b.b) pTimerHandler));
    }
}
