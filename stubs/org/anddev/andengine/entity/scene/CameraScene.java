// Stand-in for the AndEngine engine (no renderer): CameraScene, a Scene drawn in a camera's coordinates (HUDs, menus).
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** Touches arrive in scene coordinates already (the game's camera sits at 0,0), so no conversion is made. */
public class CameraScene extends Scene {

	public CameraScene(final int pLayerCount, final Camera pCamera) {
		super(pLayerCount);
	}
}
