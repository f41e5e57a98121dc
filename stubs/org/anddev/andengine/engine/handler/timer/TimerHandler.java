// Stand-in for the AndEngine engine (no renderer): timer that calls its callback after a number of seconds of update time.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Counts the seconds passed to onUpdate. One-shot (the default): fires once when the total reaches
 * the timer's seconds, then stays quiet. Auto-reset: fires every time another period
 * has passed (several times in one update if that update covers several periods).
 */
public class TimerHandler implements IUpdateHandler {
    private static final float EPSILON = 1e-5f;

    private float mTimerSeconds;
    private float mSecondsElapsed;
    private boolean mAutoReset;
    private boolean mCallbackTriggered;
    private final ITimerCallback mTimerCallback;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mAutoReset) {
            this.mSecondsElapsed += pSecondsElapsed;
            if (this.mTimerSeconds <= 0) {
                this.mSecondsElapsed = 0;
                this.fire();
                return;
            }
            while (this.mAutoReset && this.mSecondsElapsed >= this.mTimerSeconds - EPSILON) {
                this.mSecondsElapsed -= this.mTimerSeconds;
                if (this.mSecondsElapsed < 0) {
                    this.mSecondsElapsed = 0;
                }
                this.fire();
            }
        } else if (!this.mCallbackTriggered) {
            this.mSecondsElapsed += pSecondsElapsed;
            if (this.mSecondsElapsed >= this.mTimerSeconds - EPSILON) {
                this.mCallbackTriggered = true;
                this.fire();
            }
        }
    }

    private void fire() {
        if (this.mTimerCallback != null) {
            this.mTimerCallback.onTimePassed(this);
        }
    }
}
