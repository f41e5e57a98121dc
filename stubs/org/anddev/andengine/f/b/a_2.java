// Stand-in for the AndEngine engine (no renderer): obfuscated name of Camera (short-name members only).
package org.anddev.andengine.f.b;

import org.anddev.andengine.engine.camera.Camera;

public class a_2 extends Camera {
    public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    /** reset() */
    public void a() {
        this.reset();
    }
}
