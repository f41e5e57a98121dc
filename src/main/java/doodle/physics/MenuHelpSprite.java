package doodle.physics;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

/**
 * The main menu's Exit text button, built like LevelCompleteButton (Play): on release it leaves
 * the game through SceneCloseListener, shortly after.
 */
class MenuHelpSprite extends a {
    final MenuScenes2 scenes;

    MenuHelpSprite(MenuScenes2 menuscenes2, float f, float f1, e texturereg, String s, org.anddev.andengine.c.j font) {
        super(f, f1, texturereg, s, font);
        scenes = menuscenes2;
    }

    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.f() || touchevent.h())
            scenes.mainScene.b(2).s();
        if (touchevent.g()) {
            scenes.postOnUiThread();
            scenes.mainScene.b(2).s();
            scenes.hideMenu();
            scenes.mainScene.a(new org.anddev.andengine.f.c.b.b(0.2f, new SceneCloseListener(this)));
        }
        return true;
    }
}
