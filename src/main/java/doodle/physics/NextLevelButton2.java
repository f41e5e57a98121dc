package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class NextLevelButton2 extends a {
    final OptionsScene scene;

    NextLevelButton2(OptionsScene optionsscene, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        this.scene = optionsscene;
    }

    /**
     * Toggles quality, not the level, only when g() holds; returns true for every touch event.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.g())
            scene.toggleQuality();
        return true;
    }
}
