// Stand-in for the engine's Box2D extension: obfuscated PhysicsFactory (short names delegate to the ordinary ones).
package org.anddev.andengine.g.a.a;

import java.util.List;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class c extends PhysicsFactory {

	/** createFixtureDef(density, elasticity, friction) */
	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction);
	}

	/** createFixtureDef(density, elasticity, friction, isSensor) */
	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		return createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
	}

	/** createCircleBody(world, shape, type, fixtureDef) */
	public static Body a(final b pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return createCircleBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef);
	}

	/** createTrianglulatedBody(world, shape, triangleVertices, type, fixtureDef) */
	public static Body a(final b pPhysicsWorld, final Shape pShape, final List<Vector2> pTriangleVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return createTrianglulatedBody(pPhysicsWorld, pShape, pTriangleVertices, pBodyType, pFixtureDef);
	}
}
