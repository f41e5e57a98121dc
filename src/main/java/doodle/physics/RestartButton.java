package doodle.physics;

import org.anddev.andengine.b.d.c;

class RestartButton extends c {
    final OptionsScene scene;

    RestartButton(OptionsScene scene, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        super(x, y, region);
        this.scene = scene;
    }

    /**
     * On g(), screenState is already SCREEN_MENU by the time goBack runs; every event returns true.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.g()) {
            GameConfig.screenState = Parameters.SCREEN_MENU;
            scene.goBack();
        }
        return true;
    }
}
