package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Registered by startPlaying only when isDebugA is set; ends the extras started there.
 */
class TimerFinishListener implements a {
	final PlayLevel game;

	TimerFinishListener(PlayLevel game) {
		this.game = game;
	}

	@Override
	public void a(b timerHandler) {
		this.game.menuScenes.onLiteExtrasEnd();
	}
}
