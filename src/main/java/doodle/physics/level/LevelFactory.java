package doodle.physics.level;

import android.content.Context;
import android.util.Log;

import doodle.physics.IFactory;
import doodle.physics.model.level.Level;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Allows to manage levels for a specific group (user, imported, game...)
 * 
 *
 */
public class LevelFactory implements ILevelFactory, IFactory{
	
	/** resource file for the level **/
	private final int resource; 
	
	/**
	 * Keyed by level id. The first level stored under an id is kept and later ones with that id
	 * are ignored.
	 */
	private Map<Long, Level> levels = new HashMap<Long,Level>();
	private Context context;
	
	public LevelFactory(int resource){
		this.resource = resource;
	}	
	
	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Load levels from the specified resource
	 */
	public void loadLevels() {
		// Levels already present are kept, so loading the same resource twice adds nothing.
		appendLevelsFromFile(this.resource);
	}
	
	/**
	 * Append to the current factory the levels from the file specified
	 * 
	 * @param resource the resource that holds the levels
	 */
	public void appendLevelsFromFile(int resource) {
		// A failure is only logged. LevelIO throws before returning anything, so no level from a
		// failing file is added.
		try {
			LevelIO levelReader = new LevelIO();
			Map<Long, Level> loadedLevels = levelReader.loadLevelsFromFile(this.context, resource);
			Set<Long> lvlIds = loadedLevels.keySet();
			for (Iterator<Long> lvlIterator = lvlIds.iterator() ; lvlIterator.hasNext();) {
				Long lvlId = lvlIterator.next();
				if(!levels.containsKey(lvlId)){
					levels.put(lvlId, loadedLevels.get(lvlId));
				}
			}
			
		} catch (Exception ex) {
			/** It was not possible to load levels, inform **/
			Log.e("LevelFactory.appendLevelFromFile", "Error loading levels");
		}
	}
	
	public Level getLevel(Long lvlKey){
		Level level = null;
		// levels is null after destroy, so this then returns null.
		if(this.levels != null){
			level = this.levels.get(lvlKey);
		}
		return level;
	}
	
	/**
	 * Return levels for the specified group 
	 *  
	 * @return list of levels for the specified group
	 */
	public Map<Long,Level> getLevels(){
		// Returns the live map, not a copy, so changes made by the caller affect this factory.
		return this.levels;
	}
	
	public void addLevel(Level level){
		if (level != null){
			Long lvlKey = level.getId();
			// A level whose id is already present does not replace the stored one.
			if(!this.levels.containsKey(lvlKey)){
				this.levels.put(lvlKey, level);
			}
		}
	}
	
	/**
	 * Persisting levels is not supported; this method does nothing.
	 */
	public void persistLevels() {
	}
	
	public void clearLevels(){
		if(this.levels != null){
			this.levels.clear();
		}
	}
	
	/*******************************************************************************/
	/***************************** IFactory methods ********************************/
	/*******************************************************************************/
	
	@Override
	public void destroy() {
		this.clearLevels();
		// The context is released too, so setContext must be called again before anything is read.
		this.levels = null;
		this.context = null;
	}

}
