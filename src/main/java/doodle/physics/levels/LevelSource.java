/*
 * Contract Levels relies on: setContext, then load, then get for configs by id.
 */
package doodle.physics.levels;

import android.content.Context;

import doodle.physics.level.LevelConfig;

public interface LevelSource {
    public abstract LevelConfig get(Long key);
    public abstract void setContext(Context cxt);
    public abstract void load();
}
