package doodle.physics;

class GameRestartTask implements Runnable {

	final PlayLevel game;

	GameRestartTask(final PlayLevel game) {
		this.game = game;
	}

	@Override
	public void run() {

		// Reset the game state
		if (GameConfig.isPaused) {
			game.gameManager.getScene().b();
		}

		// Both flags are cleared before resetLevel and mainScene.b() run.
		GameConfig.isPaused = false;
		GameConfig.isPlaying = false;
		game.resetLevel();
		game.mainScene.b();
	}
}
