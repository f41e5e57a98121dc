// Stand-in for the AndEngine engine (no renderer): obfuscated Scene, short names over entity.scene.Scene.
package org.anddev.andengine.b.b;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

/** Its layers are obfuscated layer entities (org.anddev.andengine.b.c), on which the game chains b(x) / c(x) / s(). */
public class f extends Scene {

	public f(final int pLayerCount) {
		super(pLayerCount);
	}

	@Override
	protected IEntity createLayer() {
		return new org.anddev.andengine.b.c();
	}

	/** getChild(int): the layer */
	public org.anddev.andengine.b.c b(final int pIndex) { return (org.anddev.andengine.b.c) this.getChild(pIndex); }
	/** getLastChild(): the last layer */
	public org.anddev.andengine.b.c r() { return (org.anddev.andengine.b.c) this.getLastChild(); }

	/** reset() */
	public void a() { this.reset(); }
	/** registerTouchArea */
	public void a(final a_2 pTouchArea) { this.registerTouchArea(pTouchArea); }
	/** unregisterTouchArea */
	public void b(final a_2 pTouchArea) { this.unregisterTouchArea(pTouchArea); }
	/** clearTouchAreas() */
	public void c() { this.clearTouchAreas(); }
	/** setChildScene(scene, modalDraw, modalUpdate, modalTouch) */
	public void a(final f pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.setChildScene(pChildScene, pModalDraw, pModalUpdate, pModalTouch);
	}
	/** clearChildScene() */
	public void b() { this.clearChildScene(); }
	/** registerUpdateHandler */
	public void a(final IUpdateHandler pUpdateHandler) { this.registerUpdateHandler(pUpdateHandler); }
	/** clearUpdateHandlers() */
	public void t() { this.clearUpdateHandlers(); }
	/** clearEntityModifiers() */
	public void u() { this.clearEntityModifiers(); }
	/** detachChildren() (the layers themselves) */
	public void s() { this.detachChildren(); }
	/** setBackgroundEnabled */
	public void a(final boolean pEnabled) { this.setBackgroundEnabled(pEnabled); }
	/** setBackground */
	public void a(final org.anddev.andengine.b.b.a.a pBackground) { this.setBackground(pBackground); }
	/** setOnSceneTouchListener */
	public void a(final c pListener) { this.setOnSceneTouchListener(pListener); }
	/** setOnAreaTouchListener */
	public void a(final d pListener) { this.setOnAreaTouchListener(pListener); }
}
