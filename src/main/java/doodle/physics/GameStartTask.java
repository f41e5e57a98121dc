package doodle.physics;

/**
 * Resumes the level when run.
 */
class GameStartTask
implements Runnable
{

	GameStartTask(PlayLevel level)
	{
		this.level = level;
	}
	public void run() 
	{
		// The start time is recorded before the pause menu is hidden. isPaused is cleared only
		// after hidePauseMenu() returns.
		level.levelStartTime = System.currentTimeMillis();
		level.gameManager.hidePauseMenu();
		
		GameConfig.isPaused = false;
	}
	
	final PlayLevel level;	
}
