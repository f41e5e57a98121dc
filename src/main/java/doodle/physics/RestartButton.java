package doodle.physics;

import org.anddev.andengine.b.d.c;

class RestartButton extends c {
    final OptionsScene optionsScene;

    RestartButton(OptionsScene optionsScene, float x, float y, org.anddev.andengine.opengl.a.b.c region) {
        super(x, y, region);
        this.optionsScene = optionsScene;
    }

    /**
     * On g(), screenState is already SCREEN_MENU by the time goBack runs; every event returns true.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float x, float y) {
        if (touchEvent.g()) {
            GameConfig.screenState = Parameters.SCREEN_MENU;
            optionsScene.goBack();
        }
        return true;
    }
}
