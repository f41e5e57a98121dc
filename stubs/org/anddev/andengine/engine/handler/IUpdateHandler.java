// Stand-in for the AndEngine engine (no renderer): update handler interface.
package org.anddev.andengine.engine.handler;

/** Something the engine (or a scene) calls once per tick. */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
