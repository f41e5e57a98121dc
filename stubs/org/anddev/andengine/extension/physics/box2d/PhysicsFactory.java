// Stand-in for the engine's Box2D extension: PhysicsFactory, building fixture definitions and bodies for shapes.
package org.anddev.andengine.extension.physics.box2d;

import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Bodies are placed at the shape's centre (pixels / 32 = metres) with the shape's rotation.
 */
public class PhysicsFactory {

	/**
	 * Triangles smaller than this (m^2) or with an edge shorter than MIN_TRIANGLE_EDGE (m) get no fixture:
	 * Box2D's native PolygonShape.set aborts the whole VM on a degenerate polygon.
	 */
	private static final double MIN_TRIANGLE_AREA = 1e-3;
	private static final double MIN_TRIANGLE_EDGE = 0.005;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/** One circle fixture, radius = shape width / 2, at the shape's centre. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(bodyDefAtShape(pShape, pBodyType));
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidth() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = circle;
		body.createFixture(pFixtureDef);
		circle.dispose();
		return body;
	}

	/**
	 * One polygon fixture per 3 vertices of pTriangleVertices, taken as body-local coordinates in metres
	 * (the callers pass their drawn outline already divided into metre-sized units).
	 */
	public static Body createTrianglulatedBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final List<Vector2> pTriangleVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(bodyDefAtShape(pShape, pBodyType));
		for (int i = 0; i + 2 < pTriangleVertices.size(); i += 3) {
			final Vector2 a = pTriangleVertices.get(i);
			final Vector2 b = pTriangleVertices.get(i + 1);
			final Vector2 c = pTriangleVertices.get(i + 2);
			if (!isUsableTriangle(a, b, c)) {
				continue;
			}
			final PolygonShape triangle = new PolygonShape();
			triangle.set(new Vector2[] { new Vector2(a), new Vector2(b), new Vector2(c) });
			pFixtureDef.shape = triangle;
			body.createFixture(pFixtureDef);
			triangle.dispose();
		}
		return body;
	}

	private static BodyDef bodyDefAtShape(final Shape pShape, final BodyType pBodyType) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + pShape.getWidth() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
				(pShape.getY() + pShape.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = pShape.getRotation() * MathUtils.degreesToRadians;
		return bodyDef;
	}

	private static boolean isUsableTriangle(final Vector2 pA, final Vector2 pB, final Vector2 pC) {
		final double area = Math.abs((pB.x - (double) pA.x) * (pC.y - (double) pA.y) - (pC.x - (double) pA.x) * (pB.y - (double) pA.y)) * 0.5;
		return area >= MIN_TRIANGLE_AREA && pA.dst(pB) >= MIN_TRIANGLE_EDGE && pB.dst(pC) >= MIN_TRIANGLE_EDGE
				&& pC.dst(pA) >= MIN_TRIANGLE_EDGE;
	}
}
