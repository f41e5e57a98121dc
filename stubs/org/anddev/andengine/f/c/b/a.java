// Stand-in for the AndEngine engine (no renderer): obfuscated name of ITimerCallback.
package org.anddev.andengine.f.c.b;

public interface a {
    /** onTimePassed(TimerHandler) */
    void a(org.anddev.andengine.f.c.b.b pTimerHandler);
}
