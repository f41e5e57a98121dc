// Stand-in for the engine's Box2D extension: obfuscated PhysicsWorld (short names delegate to the ordinary ones).
package org.anddev.andengine.g.a.a;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

public class b extends PhysicsWorld {

	/** Fixed-step world (its only instances are the FixedStepPhysicsWorld e). */
	protected b(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pStepsPerSecond, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
	}

	/** reset() */
	public void a() {
		this.reset();
	}

	/** destroyBody(Body) */
	public void a(final Body pBody) {
		this.destroyBody(pBody);
	}

	/** destroyJoint(Joint) */
	public void a(final Joint pJoint) {
		this.destroyJoint(pJoint);
	}

	/** createJoint(JointDef) */
	public Joint a(final JointDef pJointDef) {
		return this.createJoint(pJointDef);
	}

	/** registerPhysicsConnector(PhysicsConnector) */
	public void a(final d pPhysicsConnector) {
		this.registerPhysicsConnector(pPhysicsConnector);
	}

	/** clearPhysicsConnectors() */
	public void b() {
		this.clearPhysicsConnectors();
	}

	/** unregisterPhysicsConnector(PhysicsConnector) */
	public void b(final d pPhysicsConnector) {
		this.unregisterPhysicsConnector(pPhysicsConnector);
	}

	/** clearForces() */
	public void c() {
		this.clearForces();
	}

	/** dispose() */
	public void d() {
		this.dispose();
	}

	/** getBodies(): a copy */
	public Iterable<Body> e() {
		return this.getBodies();
	}

	/** getJoints(): a copy */
	public Iterable<Joint> f() {
		return this.getJoints();
	}
}
