// Stand-in for the AndEngine engine (no renderer): IEntity, a node of the scene graph.
package org.anddev.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	float getInitialX();
	float getInitialY();
	void setPosition(float pX, float pY);

	float getRotation();
	void setRotation(float pRotation);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);

	float getRed();
	float getGreen();
	float getBlue();
	float getAlpha();
	void setAlpha(float pAlpha);
	void setColor(float pRed, float pGreen, float pBlue);
	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

	boolean isVisible();
	void setVisible(boolean pVisible);

	IEntity getParent();
	void setParent(IEntity pParent);
	int getChildCount();
	IEntity getChild(int pIndex);
	IEntity getFirstChild();
	IEntity getLastChild();
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void detachChildren();

	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);

	void clearEntityModifiers();
	void onUpdate(float pSecondsElapsed);
	void reset();
}
