package doodle.physics;

class GameRestartTask implements Runnable {

	final PlayLevel game;

	GameRestartTask(final PlayLevel game) {
		this.game = game;
	}

	@Override
	public void run() {

		// Reset the game state
		if (GameConfig.isLocked) {
			game.gameManager.getScene().b();
		}

		// Both flags are cleared before resetLevel and mainScene.b() run.
		GameConfig.isLocked = false;
		GameConfig.isPaused = false;
		game.resetLevel();
		game.mainScene.b();
	}
}
