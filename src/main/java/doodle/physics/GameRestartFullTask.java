package doodle.physics;

class GameRestartFullTask implements Runnable {

	final PlayLevel level;

	GameRestartFullTask(final PlayLevel level) {
		this.level = level;
	}

	@Override
	public void run() {

		// Reset the game state
		if (GameConfig.isPaused) {
			level.gameManager.getScene().b();
		}

		GameConfig.isPaused = false;
		GameConfig.isPlaying = false;
		level.resetLevel();
		level.mainScene.b();
		// The only step beyond GameRestartTask: levelSelectScene.show() runs last, after mainScene.b().
		level.levelSelectScene.show();
	}
}
