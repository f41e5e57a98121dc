package doodle.physics;

class GameRestartTask implements Runnable {

	final PlayLevel level;

	GameRestartTask(final PlayLevel level) {
		this.level = level;
	}

	@Override
	public void run() {

		// Reset the game state
		if (GameConfig.isPaused) {
			level.gameManager.getScene().b();
		}

		// Both flags are cleared before resetLevel and mainScene.b() run.
		GameConfig.isPaused = false;
		GameConfig.isPlaying = false;
		level.resetLevel();
		level.mainScene.b();
	}
}
