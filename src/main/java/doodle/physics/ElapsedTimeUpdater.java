package doodle.physics;

class ElapsedTimeUpdater
  implements Runnable
{
  final PlayLevel level;

  ElapsedTimeUpdater(PlayLevel level)
  {
    this.level = level;
  }

  @Override
  public void run()
  {
    // Adds the time since levelStartTime. isPaused then blocks completion checks.
    this.level.elapsedTime += System.currentTimeMillis() - this.level.levelStartTime;
    this.level.gameManager.showPauseMenu();
	GameConfig.isPaused = true;
  }
}
