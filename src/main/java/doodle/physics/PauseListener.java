package doodle.physics;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class PauseListener implements a {

	final PlayLevel game;

	PauseListener(final PlayLevel game) {
		this.game = game;
	}

	@Override
	public void a(b timerHandler) {

		// Runs the collision check only while playing and not paused.
		if (GameConfig.isPlaying) {
			if (!GameConfig.isPaused) {
				game.runCollisionCheck();
			}
		}
	}
}
