/*
 * Built from a font and text, it calls OptionsScene.toggleSound whenever touchEvent.g() is true,
 * like ResetButton2; a returns true for each event.
 */
package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class ResetButtonAlt extends a {
    final OptionsScene optionsScene;

    ResetButtonAlt(OptionsScene optionsScene, float x, float y, e font, String text, org.anddev.andengine.c.j align) {
        super(x, y, font, text, align);
        this.optionsScene = optionsScene;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.g())
            optionsScene.toggleSound();
        return true;
    }
}
