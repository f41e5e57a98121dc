package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class ResetButton2 extends a {
    final OptionsScene scene;

    ResetButton2(OptionsScene optionsscene, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        scene = optionsscene;
    }

    /**
     * Toggles sound only when g() holds; every touch event returns true.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.g())
            scene.toggleSound();
        return true;
    }
}
