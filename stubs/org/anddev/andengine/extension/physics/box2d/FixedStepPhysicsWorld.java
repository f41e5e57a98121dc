// Stand-in for the engine's Box2D extension: FixedStepPhysicsWorld, a PhysicsWorld stepped in fixed time steps.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world in steps of 1/pStepsPerSecond s: onUpdate adds the elapsed time and takes as many whole
 * steps as it covers, keeping the remainder for the next update (onUpdate(1/30f) at 30 steps/s = one step).
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pStepsPerSecond, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
	}
}
