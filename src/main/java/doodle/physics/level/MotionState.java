package doodle.physics.level;

import com.badlogic.gdx.math.Vector2;

/**
 * A hinge of the level file. Position is null until setPosition; the hinge starts with no motor,
 * with motor speed and torque at 0.
 */
public class MotionState {

	private Vector2 position;

	private boolean motorEnabled = false;
	private float motorTorque = 0;
	private float motorSpeed = 0;

	public Vector2 getPosition() {
		return position;
	}

	public void setMotorSpeed(float motorSpeed)
	{
		this.motorSpeed = motorSpeed;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public void setMotorEnabled(boolean motorEnabled) {
		this.motorEnabled = motorEnabled;
	}

	public void setMotorTorque(float motorTorque)
	{
		this.motorTorque = motorTorque;
	}

	public boolean isMotorEnabled() {
		return motorEnabled;
	}

	public float getMotorSpeed() {
		return motorSpeed;
	}

	public float getMotorTorque() {
		return motorTorque;
	}
}
