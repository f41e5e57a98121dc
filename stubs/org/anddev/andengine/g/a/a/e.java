// Stand-in for the engine's Box2D extension: obfuscated FixedStepPhysicsWorld (a fixed-step g.a.a.b).
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;

/** Fixed steps of 1/pStepsPerSecond s, as FixedStepPhysicsWorld. */
public class e extends b {

	public e(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pStepsPerSecond, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
	}
}
