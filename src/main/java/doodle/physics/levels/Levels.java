/*
 * Process-wide singleton that forwards level lookups, reloads and the context to one LevelManager
 * over the gamelevels raw resource.
 */
package doodle.physics.levels;

import android.content.Context;

import doodle.physics.IFactory;
import doodle.physics.R;
import doodle.physics.level.LevelConfig;

public class Levels {
    /**
     * Runs during class init while instance is still null, so getInstance creates the singleton
     * here.
     */
    private static Levels instance = Levels.getInstance();
    private LevelSource source = new LevelManager(R.raw.gamelevels);

    public static Levels getInstance() {
        if (instance == null) {
            instance = new Levels();
        }
        return instance;
    }

    private Levels() {
    }

    public LevelConfig getLevel(Long key) {
        return source.get(key);
    }

    public void reload(int levelSet) {
        // Only level set 0 triggers a load; other values do nothing.
        switch(levelSet) {
            case 0:
                source.load();
        }
    }

    public void setContext(Context context) {
        source.setContext(context);
    }

    public void release() {
        ((IFactory)source).destroy();
        source = null;
        // A later getInstance builds a fresh Levels whose new LevelManager needs setContext and
        // load again.
        instance = null;
    }
}
