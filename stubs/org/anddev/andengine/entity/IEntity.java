// Stand-in for the AndEngine engine (no renderer): IEntity, a node of the scene graph.
package org.anddev.andengine.entity;

/**
 * Node contract that Entity implements: transform, colour, children, coordinate conversion,
 * per-tick update and reset.
 */
public interface IEntity {
	float getX();
	float getY();
	float getInitialX();
	float getInitialY();
	void setPosition(float pX, float pY);

	float getRotation();
	void setRotation(float pRotation);

	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

	boolean isVisible();

	IEntity getParent();
	void setParent(IEntity pParent);
	int getChildCount();
	IEntity getChild(int pIndex);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void detachChildren();

	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);

	void onUpdate(float pSecondsElapsed);
	void reset();
}
