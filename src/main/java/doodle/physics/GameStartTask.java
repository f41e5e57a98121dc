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
		// The start time is recorded before the game manager starts. isPaused is cleared only
		// after pauseScene() returns.
		scene.levelStartTime = System.currentTimeMillis();
		scene.gameManager.pauseScene();
		
		GameConfig.isPaused = false;
	}
	
	final PlayLevel scene;	
}
