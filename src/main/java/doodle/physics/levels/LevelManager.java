/*
 * Caches LevelConfig objects by Long id, filled by reading a raw resource through LevelIO with the
 * context given to setContext, so setContext must come before load.
 */
package doodle.physics.levels;

import android.content.Context;
import android.util.Log;

import doodle.physics.IFactory;
import doodle.physics.level.LevelConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LevelManager implements IFactory, LevelSource {
    private Map levels = new HashMap();
    private Context context;
    private final int levelResId;

    public LevelManager (int resourceId) {
        levelResId = resourceId;
    }

    /**
     * Null for unknown ids, and for every id once destroy has run.
     */
    public LevelConfig get(Long key) {
        return (levels != null ? (LevelConfig) levels.get(key) : null);
    }

    public void destroy() {
        clear();
        levels = null;
        context = null;
    }

    public void loadResource(int resourceId) {
        try {
            final LevelIO levelReader = new LevelIO();
            final Map map = levelReader.readLevels(context, resourceId);
            for (Iterator itr = map.keySet().iterator(); itr.hasNext();) {
                final Long id = (Long) itr.next();
                // Ids already held are kept, so across repeated loads the first config for an id
                // wins.
                if (!levels.containsKey(id)) {
                    levels.put(id, map.get(id));
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing context or a call after destroy, is only logged;
            // since readLevels returns all or nothing, no entries are added then.
            Log.e("LevelFactory.appendLevelFromFile", "Error loading levels");
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void load() {
        loadResource(levelResId);
    }

    public void clear() {
        if (levels != null) levels.clear();
    }
}
