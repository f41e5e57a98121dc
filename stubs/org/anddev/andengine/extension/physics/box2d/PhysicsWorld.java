// Stand-in for the engine's Box2D extension: PhysicsWorld, a gdx Box2D World stepped as an update handler.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * Owns a gdx World. onUpdate(seconds) steps it (by the elapsed time, or in fixed steps when built with a
 * steps-per-second rate, see FixedStepPhysicsWorld) and then moves every registered PhysicsConnector's shape.
 */
public class PhysicsWorld implements IUpdateHandler {

	private static boolean sNativesLoaded;

	protected final World mWorld;
	protected final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	protected final int mVelocityIterations;
	protected final int mPositionIterations;
	/** Length of one fixed step in seconds, or 0 for one step per update by the elapsed time. */
	private final float mStepLength;
	private float mSecondsAccumulated;

	/** pStepsPerSecond > 0: fixed steps of 1/pStepsPerSecond s (FixedStepPhysicsWorld and its obfuscated form). */
	protected PhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		loadNatives();
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
		this.mStepLength = pStepsPerSecond > 0 ? 1f / pStepsPerSecond : 0f;
	}

	/** The engine's extension loads the Box2D natives before the first World. */
	private static synchronized void loadNatives() {
		if (!sNativesLoaded) {
			Box2D.init();
			sNativesLoaded = true;
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mStepLength > 0) {
			this.mSecondsAccumulated += pSecondsElapsed;
			while (this.mSecondsAccumulated >= this.mStepLength) {
				this.mWorld.step(this.mStepLength, this.mVelocityIterations, this.mPositionIterations);
				this.mSecondsAccumulated -= this.mStepLength;
			}
		} else {
			this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		}
		for (int i = 0; i < this.mPhysicsConnectors.size(); i++) {
			this.mPhysicsConnectors.get(i).onUpdate();
		}
	}

	/** Drops the not yet stepped remainder of time; bodies, joints and connectors stay. */
	public void reset() {
		this.mSecondsAccumulated = 0;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		this.mPhysicsConnectors.clear();
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/**
	 * Destroys the body if it is still in this world: a removal the game queued may run after the level's
	 * teardown destroyed every body.
	 */
	public void destroyBody(final Body pBody) {
		if (this.contains(this.snapshotBodies(), pBody)) {
			this.mWorld.destroyBody(pBody);
		}
	}

	public Joint createJoint(final JointDef pJointDef) {
		return this.mWorld.createJoint(pJointDef);
	}

	/** Destroys the joint if it is still in this world (destroying a body destroys its joints). */
	public void destroyJoint(final Joint pJoint) {
		if (this.contains(this.snapshotJoints(), pJoint)) {
			this.mWorld.destroyJoint(pJoint);
		}
	}

	/** A copy: callers destroy bodies while iterating. */
	public Iterable<Body> getBodies() {
		return this.snapshotBodies();
	}

	/** A copy: callers destroy joints while iterating. */
	public Iterable<Joint> getJoints() {
		return this.snapshotJoints();
	}

	public void clearForces() {
		this.mWorld.clearForces();
	}

	public void dispose() {
		this.mPhysicsConnectors.clear();
		this.mWorld.dispose();
	}

	private List<Body> snapshotBodies() {
		final List<Body> copy = new ArrayList<Body>();
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		for (int i = 0; i < bodies.size; i++) {
			copy.add(bodies.get(i));
		}
		return copy;
	}

	private List<Joint> snapshotJoints() {
		final List<Joint> copy = new ArrayList<Joint>();
		final Array<Joint> joints = new Array<Joint>();
		this.mWorld.getJoints(joints);
		for (int i = 0; i < joints.size; i++) {
			copy.add(joints.get(i));
		}
		return copy;
	}

	private boolean contains(final List<?> pList, final Object pItem) {
		for (int i = 0; i < pList.size(); i++) {
			if (pList.get(i) == pItem) {
				return true;
			}
		}
		return false;
	}
}
