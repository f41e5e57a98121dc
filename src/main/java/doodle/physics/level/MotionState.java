package doodle.physics.level;

import com.badlogic.gdx.math.Vector2;

/**
 * Velocity is null until setVelocity; the body starts not grounded, with restitution and friction
 * at 0.
 */
public class MotionState {

	private Vector2 velocity;

	private boolean grounded = false;
	private float restitution = 0;
	private float friction = 0;

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setFriction(float friction)
	{
		this.friction = friction;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public void setGrounded(boolean grounded) {
		this.grounded = grounded;
	}

	public void setRestitution(float restitution)
	{
		this.restitution = restitution;
	}

	public boolean isGrounded() {
		return grounded;
	}

	public float getFriction() {
		return friction;
	}

	public float getRestitution() {
		return restitution;
	}
}
