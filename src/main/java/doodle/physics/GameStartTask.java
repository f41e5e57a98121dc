package doodle.physics;

/**
 * Starts the level when run.
 */
class GameStartTask
implements Runnable
{

	GameStartTask(PlayLevel startScene)
	{
		this.scene = startScene;
	}
	public void run() 
	{
		// The start time is recorded before the game manager starts. isLocked is cleared only
		// after hidePauseMenu() returns.
		scene.levelStartTime = System.currentTimeMillis();
		scene.gameManager.hidePauseMenu();
		
		GameConfig.isLocked = false;
	}
	
	final PlayLevel scene;	
}
