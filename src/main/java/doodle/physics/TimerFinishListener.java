package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Registered by startPlaying only when isDebugA is set; ends the extras started there.
 */
class TimerFinishListener implements a {
	final PlayLevel level;

	TimerFinishListener(PlayLevel level) {
		this.level = level;
	}

	@Override
	public void a(b timerHandler) {
		this.level.menuScenes.onLiteExtrasEnd();
	}
}
