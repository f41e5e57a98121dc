// Stand-in for the AndEngine engine (no renderer): obfuscated Scene.ITouchArea; a(event, localX, localY) = onAreaTouched.
package org.anddev.andengine.b.b;

import org.anddev.andengine.entity.scene.Scene;

/** Implemented by the obfuscated Sprite b.d.c and Text b.h.a, whose onAreaTouched calls a(...). */
public interface a_2 extends Scene.ITouchArea {
}
