// Stand-in for the AndEngine engine (no renderer): Scene, the root entity with layers, touch areas, update handlers and a child scene.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * new Scene(n) attaches n empty layer entities (made by createLayer(), which the obfuscated scene overrides), so
 * getChild(0..n-1) are the layers. detachChildren() removes the layers themselves.
 *
 * Touch (onSceneTouchEvent): the child scene gets the event first; a modal-touch child swallows it, a non-modal one
 * passes it on unless it handled it. Then the registered touch areas, newest first, that contain the point get
 * onAreaTouched(event, localX, localY) (and, if that returns false, the area touch listener) until one returns true;
 * last, the scene touch listener.
 *
 * Update (onUpdate): unless a child scene is set with modalUpdate, the registered update handlers run (in order of
 * registration), then the entities (children) are updated; then the child scene's onUpdate.
 *
 * dump(): the visible entities, one per line, with type, scene position, size, text, recursively,
 * child scene included.
 */
public class Scene extends Entity {

	// ---------------------------------------------------------------- nested interfaces

	public interface ITouchArea {
		/** pX, pY in scene coordinates. */
		boolean contains(float pX, float pY);
		float[] convertSceneToLocalCoordinates(float pX, float pY);
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	// ---------------------------------------------------------------- fields

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;

	// ---------------------------------------------------------------- constructor, layers

	/** The layer entities made by the constructor (for the dump only). */
	private final Set<IEntity> mLayers = Collections.newSetFromMap(new IdentityHashMap<IEntity, Boolean>());

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			final IEntity layer = this.createLayer();
			this.mLayers.add(layer);
			this.attachChild(layer);
		}
	}

	/** Called from the constructor (so it must not use subclass fields): one new empty layer. */
	protected IEntity createLayer() {
		return new Entity();
	}

	// ---------------------------------------------------------------- child scene

	public Scene getChildScene() { return this.mChildScene; }

	/** Not modal: the parent keeps updating and touches the child does not handle reach the parent. */
	public void setChildScene(final Scene pChildScene) {
		this.setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		if (pChildScene == this) {
			throw new IllegalArgumentException("a scene cannot be its own child scene");
		}
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
		this.mChildSceneModalUpdate = false;
		this.mChildSceneModalTouch = false;
	}

	// ---------------------------------------------------------------- background

	public void setBackground(final ColorBackground pBackground) { this.mBackground = pBackground; }
	public void setBackgroundEnabled(final boolean pEnabled) { this.mBackgroundEnabled = pEnabled; }

	// ---------------------------------------------------------------- touch

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	/** A copy, in registration order. */
	public ArrayList<ITouchArea> getTouchAreas() {
		return new ArrayList<ITouchArea>(this.mTouchAreas);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }
	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { this.mOnAreaTouchListener = pListener; }

	/** pSceneTouchEvent in scene coordinates; true if something handled it. See the class comment for the order. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene child = this.mChildScene;
		if (child != null) {
			final boolean handledByChild = child.onSceneTouchEvent(pSceneTouchEvent);
			if (handledByChild || this.mChildSceneModalTouch) {
				return true;
			}
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ArrayList<ITouchArea> areas = this.getTouchAreas();
		for (int i = areas.size() - 1; i >= 0; i--) {
			final ITouchArea area = areas.get(i);
			if (!this.mTouchAreas.contains(area) || !area.contains(x, y)) {
				continue; // unregistered meanwhile, or missed
			}
			final float[] local = area.convertSceneToLocalCoordinates(x, y);
			final float lx = local == null ? x : local[0];
			final float ly = local == null ? y : local[1];
			if (area.onAreaTouched(pSceneTouchEvent, lx, ly)) {
				return true;
			}
			final IOnAreaTouchListener areaListener = this.mOnAreaTouchListener;
			if (areaListener != null && areaListener.onAreaTouched(pSceneTouchEvent, area, lx, ly)) {
				return true;
			}
		}
		final IOnSceneTouchListener sceneListener = this.mOnSceneTouchListener;
		if (sceneListener != null) {
			return sceneListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	// ---------------------------------------------------------------- update

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	/** A copy, in registration order. */
	public ArrayList<IUpdateHandler> getUpdateHandlers() {
		return new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			for (final IUpdateHandler handler : this.getUpdateHandlers()) {
				if (this.mUpdateHandlers.contains(handler)) { // not unregistered by an earlier handler this tick
					handler.onUpdate(pSecondsElapsed);
				}
			}
			super.onUpdate(pSecondsElapsed);
		}
		final Scene child = this.mChildScene;
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ---------------------------------------------------------------- dump

	/** The screen as text: this scene's visible entities (layers as "layer i:"), then the child scene, indented. */
	public String dump() {
		final StringBuilder sb = new StringBuilder();
		this.dumpScene(sb, "");
		return sb.toString();
	}

	protected void dumpScene(final StringBuilder pOut, final String pIndent) {
		pOut.append(pIndent).append(typeName(this));
		if (this.mBackgroundEnabled && this.mBackground != null) {
			pOut.append(" background=").append(this.mBackground);
		}
		pOut.append('\n');
		final String inner = pIndent + "  ";
		final ArrayList<ITouchArea> areas = this.mTouchAreas;
		for (int i = 0; i < this.getChildCount(); i++) {
			final IEntity child = this.getChild(i);
			if (!child.isVisible()) {
				continue;
			}
			if (this.mLayers.contains(child) && child instanceof Entity) {
				// a layer: print its content only
				final Entity layer = (Entity) child;
				if (layer.getChildCount() == 0) {
					continue;
				}
				pOut.append(inner).append("layer ").append(i).append(':').append('\n');
				layer.dumpChildren(pOut, inner + "  ", areas);
			} else if (child instanceof Entity) {
				((Entity) child).dump(pOut, inner, areas);
			} else {
				pOut.append(inner).append(child).append('\n');
			}
		}
		if (this.mChildScene != null) {
			pOut.append(inner).append("child scene").append(this.mChildSceneModalTouch ? " (modal)" : "").append(':').append('\n');
			this.mChildScene.dumpScene(pOut, inner + "  ");
		}
	}
}
