package doodle.physics;

import org.anddev.andengine.b.d.c;

class RestartButton extends c {
    final OptionsScene scene;

    RestartButton(OptionsScene optionsscene, float f, float f1, org.anddev.andengine.opengl.a.b.c texturereg) {
        super(f, f1, texturereg);
        this.scene = optionsscene;
    }

    /**
     * On g(), screenState is already 0 by the time goBack runs; every event returns true.
     */
    public boolean a(org.anddev.andengine.e.a.a_2 touchevent, float f, float f1) {
        if (touchevent.g()) {
            GameConfig.screenState = 0;
            scene.goBack();
        }
        return true;
    }
}
