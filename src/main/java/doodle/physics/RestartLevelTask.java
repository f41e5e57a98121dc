package doodle.physics;

/**
 * Order matters: startLevel sets the world startGame loads, and startPlaying re-enables the checks
 * last.
 */
class RestartLevelTask implements Runnable {
	final PlayLevel level;

	RestartLevelTask(PlayLevel level) {
		this.level = level;
	}

	@Override
	public void run() {
		this.level.gameManager.hidePauseMenu();
		GameConfig.isPlaying = false;
		GameConfig.isPaused = false;
		this.level.resetLevel();
		this.level.startLevel();
		this.level.initPhysicsScene();
		this.level.startGame();
		this.level.mainScene.a(this.level.gameManager.getScene(), true, true, true);
		this.level.startPlaying();
	}
}
