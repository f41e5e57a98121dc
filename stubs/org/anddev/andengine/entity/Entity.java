// Stand-in for the AndEngine engine (no renderer): Entity, the plain scene-graph node (also used as a scene layer).
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class Entity implements IEntity {

	protected float mInitialX;
	protected float mInitialY;
	protected float mX;
	protected float mY;
	protected float mRotation = 0;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	// ---------------------------------------------------------------- position, rotation

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public float getInitialX() { return this.mInitialX; }
	public float getInitialY() { return this.mInitialY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() { return this.mRotation; }
	public void setRotation(final float pRotation) { this.mRotation = pRotation; }

	// ---------------------------------------------------------------- colour, visibility

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	/** Nothing hides an entity in this stand-in. */
	public boolean isVisible() { return true; }

	// ---------------------------------------------------------------- parent and children

	public IEntity getParent() { return this.mParent; }
	public void setParent(final IEntity pParent) { this.mParent = pParent; }

	public int getChildCount() { return this.mChildren.size(); }

	/** Throws IndexOutOfBoundsException like a list when there is no child at that index. */
	public IEntity getChild(final int pIndex) { return this.mChildren.get(pIndex); }

	public IEntity getLastChild() { return this.mChildren.isEmpty() ? null : this.mChildren.get(this.mChildren.size() - 1); }

	/** Attaching an entity that already has a parent moves it (it is detached from the old parent first). */
	public void attachChild(final IEntity pEntity) {
		if (pEntity == null) {
			throw new IllegalArgumentException("attachChild(null)");
		}
		if (pEntity == this) {
			throw new IllegalArgumentException("an entity cannot be its own child");
		}
		final IEntity oldParent = pEntity.getParent();
		if (oldParent != null) {
			oldParent.detachChild(pEntity);
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	/** A copy of the children, safe to iterate while the graph changes. */
	protected ArrayList<IEntity> getChildrenCopy() {
		return new ArrayList<IEntity>(this.mChildren);
	}

	// ---------------------------------------------------------------- coordinates

	/** Offset of the rotation centre from the entity's top-left corner (shapes: their centre). */
	protected float getRotationCenterX() { return 0; }
	protected float getRotationCenterY() { return 0; }

	/** Local point (relative to this entity's top-left, unrotated) to scene coordinates, through all parents. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float cx = this.getRotationCenterX();
		final float cy = this.getRotationCenterY();
		final float[] d = rotate(pX - cx, pY - cy, this.mRotation);
		final float px = this.mX + cx + d[0];
		final float py = this.mY + cy + d[1];
		if (this.mParent != null) {
			return this.mParent.convertLocalToSceneCoordinates(px, py);
		}
		return new float[] { px, py };
	}

	/** Scene point to this entity's local coordinates (inverse of convertLocalToSceneCoordinates). */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float px = pX;
		float py = pY;
		if (this.mParent != null) {
			final float[] p = this.mParent.convertSceneToLocalCoordinates(pX, pY);
			if (p == null) {
				return null;
			}
			px = p[0];
			py = p[1];
		}
		final float cx = this.getRotationCenterX();
		final float cy = this.getRotationCenterY();
		final float[] d = rotate(px - this.mX - cx, py - this.mY - cy, -this.mRotation);
		return new float[] { d[0] + cx, d[1] + cy };
	}

	/** (pX, pY) turned by pDegrees about the origin. */
	private static float[] rotate(final float pX, final float pY, final float pDegrees) {
		if (pDegrees == 0) {
			return new float[] { pX, pY };
		}
		final double rad = Math.toRadians(pDegrees);
		final float cos = (float) Math.cos(rad);
		final float sin = (float) Math.sin(rad);
		return new float[] { pX * cos - pY * sin, pX * sin + pY * cos };
	}

	// ---------------------------------------------------------------- update, modifiers, reset

	/** No entity modifiers exist in this stand-in (the game never registers one), so there is nothing to clear. */
	public void clearEntityModifiers() {
	}

	/** Updates this entity and then its children (AnimatedSprite advances its frames here). */
	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
		for (final IEntity child : this.getChildrenCopy()) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** Back to the initial position, no rotation, opaque white; children too. */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mRotation = 0;
		this.mRed = 1;
		this.mGreen = 1;
		this.mBlue = 1;
		this.mAlpha = 1;
		for (final IEntity child : this.getChildrenCopy()) {
			child.reset();
		}
	}

	// ---------------------------------------------------------------- text dump (the "screen")

	/**
	 * Appends one line for this entity and then its children, indented. pTouchAreas (may be null) are the
	 * scene's registered touch areas; those entities are marked [touch].
	 */
	public void dump(final StringBuilder pOut, final String pIndent, final Collection<?> pTouchAreas) {
		pOut.append(pIndent).append(this.describe());
		if (pTouchAreas != null && pTouchAreas.contains(this)) {
			pOut.append(" [touch]");
		}
		pOut.append('\n');
		this.dumpChildren(pOut, pIndent + "  ", pTouchAreas);
	}

	public void dumpChildren(final StringBuilder pOut, final String pIndent, final Collection<?> pTouchAreas) {
		for (final IEntity child : this.mChildren) {
			if (child instanceof Entity) {
				((Entity) child).dump(pOut, pIndent, pTouchAreas);
			} else if (child.isVisible()) {
				pOut.append(pIndent).append(child).append('\n');
			}
		}
	}

	/** One line: type, scene position of the top-left corner, then whatever the subclass adds. */
	protected String describe() {
		final StringBuilder sb = new StringBuilder(typeName(this));
		float[] p = this.mParent == null ? null : this.mParent.convertLocalToSceneCoordinates(this.mX, this.mY);
		if (p == null) { // no parent, or one that reports no coordinates (the project's polygons)
			p = new float[] { this.mX, this.mY };
		}
		sb.append(" @(").append(fmt(p[0])).append(',').append(fmt(p[1])).append(')');
		this.describeExtra(sb);
		if (this.mRotation != 0) {
			sb.append(" rot=").append(fmt(this.mRotation));
		}
		if (this.mAlpha != 1) {
			sb.append(" alpha=").append(fmt(this.mAlpha));
		}
		return sb.toString();
	}

	/** Subclasses append size, text... */
	protected void describeExtra(final StringBuilder pOut) {
	}

	/**
	 * "Sprite", "Text", ... for the stand-in's own classes (obfuscated thin subclasses print their ordinary type);
	 * "StartButton(Sprite)" for a project subclass.
	 */
	public static String typeName(final Object pObject) {
		Class<?> k = pObject.getClass();
		String own = null;
		if (!k.getName().startsWith("org.anddev.andengine.")) {
			final String n = k.getName();
			own = n.substring(n.lastIndexOf('.') + 1);
		}
		while (k != null && !k.getName().startsWith("org.anddev.andengine.entity.")) {
			k = k.getSuperclass();
		}
		final String kind = k == null ? pObject.getClass().getSimpleName() : k.getSimpleName();
		return own == null ? kind : own + "(" + kind + ")";
	}

	public static String fmt(final float pValue) {
		if (pValue == Math.rint(pValue) && Math.abs(pValue) < 1e7f) {
			return Integer.toString((int) pValue);
		}
		return String.format(Locale.ROOT, "%.1f", pValue);
	}
}
