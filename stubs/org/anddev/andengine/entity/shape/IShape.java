// Stand-in for the AndEngine engine (no renderer): IShape, an entity with a size that can be touched and hit-tested.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
	float getWidth();
	float getHeight();
}
