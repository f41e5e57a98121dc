// Stand-in for the AndEngine engine (no renderer): wake-lock option.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
