/*
 * Built from a font and text, it calls OptionsScene.toggleSound whenever touchEvent.g() is true; a
 * returns true for each event, whether or not it toggles.
 */
package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class ResetButton2 extends a {
    final OptionsScene optionsScene;

    ResetButton2(OptionsScene optionsScene, float x, float y, e font, String text, org.anddev.andengine.c.j align) {
        super(x, y, font, text, align);
        this.optionsScene = optionsScene;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.g())
            optionsScene.toggleSound();
        return true;
    }
}
