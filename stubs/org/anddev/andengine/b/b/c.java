// Stand-in for the AndEngine engine (no renderer): obfuscated Scene.IOnSceneTouchListener; a(scene, event) = onSceneTouchEvent.
package org.anddev.andengine.b.b;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public interface c extends Scene.IOnSceneTouchListener {
	boolean a(f pScene, org.anddev.andengine.e.a.a_2 pSceneTouchEvent);

	/** Registered on an obfuscated scene (b.b.f), so the cast holds. */
	@Override
	default boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		return this.a((f) pScene, org.anddev.andengine.e.a.a_2.a(pSceneTouchEvent));
	}
}
