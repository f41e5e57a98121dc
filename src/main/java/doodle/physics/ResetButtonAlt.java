package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class ResetButtonAlt extends a {
    final OptionsScene scene;

    ResetButtonAlt(OptionsScene optionsscene, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        this.scene = optionsscene;
    }

    /**
     * Toggles sound only when g() holds; returns true for every touch event, whatever it is.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.g())
            scene.toggleSound();
        return true;
    }
}
