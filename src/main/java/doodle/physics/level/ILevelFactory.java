/*
 * Contract for a store of levels keyed by Long id: set a context, load or append levels from a
 * resource, then look them up, add, persist or clear them.
 */
package doodle.physics.level;

import android.content.Context;

import doodle.physics.model.level.Level;

import java.util.Map;

/**
 * Interface for level management
 * 
 */
public interface ILevelFactory {

	public void setContext(Context context);
	public void loadLevels();
	public Map<Long,Level> getLevels();
	public Level getLevel(Long lvlKey);
	public void addLevel(Level level);
	public void persistLevels();
	public void clearLevels();
	public void appendLevelsFromFile(int levelFile);
}
