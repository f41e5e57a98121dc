// Stand-in for the AndEngine engine (no renderer): obfuscated CameraScene(layerCount, camera), an obfuscated Scene.
package org.anddev.andengine.b.b;

/** Extends the obfuscated scene f (the game returns it as an f); touches need no camera conversion (camera at 0,0). */
public class e extends f {

	public e(final int pLayerCount, final org.anddev.andengine.f.b.a_2 pCamera) {
		super(pLayerCount);
	}
}
