package doodle.physics;

class GameRestartFullTask implements Runnable {

	final PlayLevel game;

	GameRestartFullTask(final PlayLevel game) {
		this.game = game;
	}

	@Override
	public void run() {

		// Reset the game state
		if (GameConfig.isLocked) {
			game.gameManager.getScene().b();
		}

		GameConfig.isLocked = false;
		GameConfig.isPaused = false;
		game.resetLevel();
		game.mainScene.b();
		// The only step beyond GameRestartTask: levelSelectScene.show() runs last, after mainScene.b().
		game.levelSelectScene.show();
	}
}
