package doodle.physics;

/**
 * Order matters: startLevel sets the world startGame loads, and restartLevel re-enables the checks
 * last.
 */
class RestartLevelTask implements Runnable {
	final PlayLevel level;

	RestartLevelTask(PlayLevel level) {
		this.level = level;
	}

	@Override
	public void run() {
		this.level.gameManager.pauseScene();
		GameConfig.isPlaying = false;
		GameConfig.isPaused = false;
		this.level.resetLevel();
		this.level.startLevel();
		this.level.clearWorld();
		this.level.startGame();
		this.level.scene.a(this.level.gameManager.getScene(), true, true, true);
		this.level.restartLevel();
	}
}
