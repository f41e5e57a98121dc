package doodle.physics.level;

import android.content.Context;

import doodle.physics.IFactory;
import doodle.physics.R;
import doodle.physics.model.level.Level;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose only level source is the gamelevels raw resource. Only LEVELS_PREDEFINED has an
 * effect in loadLevels.
 */
public class LevelManager {
	
	/** Constant to indicate that we need levels in group predefined */
	public static final int LEVELS_PREDEFINED = 0;
	
	/** Constant to indicate that we need levels in group user defined */
	public static final int LEVELS_USERDEFINED = 1;
	
	/** Constant to indicate that we need levels in group imported */
	public static final int LEVELS_IMPORTED = 2;
	
	/** Constant to indicate that we need levels in group mock */
	public static final int LEVELS_MOCK = 3;
	
	/**
	 * The static initialiser creates the instance when the class is loaded.
	 */
	private static LevelManager instance = getInstance();
	
	private ILevelFactory gameLevelFactory;
	
	/**
	 * Constructor
	 * 
	 */
	private LevelManager(){
		// Only the resource id is stored here. Nothing is read until setContext and
		// loadLevels(LEVELS_PREDEFINED) have been called.
		this.gameLevelFactory = new LevelFactory(R.raw.gamelevels);
	}
	
	public static LevelManager getInstance(){
		if(instance == null){
			instance = new LevelManager();
		}
		return instance;
	}
	
	/**
	 * Set the context used to load levels
	 * 
	 * @param context the context to use
	 */
	public void setContext(Context context){
		this.gameLevelFactory.setContext(context);
	}

	/**
	 * Load levels from the group specified
	 * 
	 * @param group the group of levels that need to be loaded
	 */
	public void loadLevels(int group) {

		// Any other group is ignored.
		if (group == LEVELS_PREDEFINED) {
			this.gameLevelFactory.loadLevels();
		} 
	}
	
	/**
	 * Return a Map with pairs <level_name,level> in order to be able to
	 * select levels by their name.
	 * 
	 * @param group the group where the levels will be get from
	 * @return Map of levels with pairs <level_name,level>
	 */
	public Map<String,Level> getLevels(int group){
		Map<String,Level> levels = new HashMap<String,Level>();
		if(group == LEVELS_PREDEFINED){
			for (Level level : this.gameLevelFactory.getLevels().values()) {
				levels.put(level.getName(), level);
			}
		}
		return levels;
	}
	
	/**
	 * Save level to the directory specified.
	 * 
	 * @param level the level to save
	 * @param toGroup the group where the level wants to be saved
	 */
	public void saveLevel(Level level, int toGroup){

	}
	
	/**
	 * Load one level specified by its id
	 * 
	 * @param id the level wanted
	 * @return the level or null if not exists
	 */
	public Level loadLevel(Long id){
		// Returns null when no level with that id has been loaded.
		return this.gameLevelFactory.getLevel(id);
	}
	
	/*******************************************************************************/
	/*******************************************************************************/
	/*******************************************************************************/
	
	public void destroy(){
		((IFactory) this.gameLevelFactory).destroy();
		// After this, getInstance builds a new manager with a new factory, so the context must be
		// set and the levels loaded again.
		this.gameLevelFactory = null;
		instance = null;
	}
	
}
