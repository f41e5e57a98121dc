// Stand-in for the engine's Box2D extension: obfuscated PhysicsConnector (shape, body, updatePosition, updateRotation).
package org.anddev.andengine.g.a.a;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

import com.badlogic.gdx.physics.box2d.Body;

public class d extends PhysicsConnector {

	public d(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		super(pShape, pBody, pUpdatePosition, pUpdateRotation);
	}
}
