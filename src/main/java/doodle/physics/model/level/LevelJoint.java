/*
 * Describes one joint in level data: a position plus optional engine settings (a flag, a speed and
 * a torque) held as plain fields.
 */
package doodle.physics.model.level;

import com.badlogic.gdx.math.Vector2;

public class LevelJoint {

	/**
	 * Stays null until setPosition is called, because the constructor does not set it.
	 */
	private Vector2 position;
	private boolean engine;
	private float engineSpeed;
	private float engineTorque;
	
	
	/**
	 * A joint starts with its engine off and with zero speed and torque.
	 */
	public LevelJoint() {
		super();
		engine = false;
		engineSpeed = 0.0f;
		engineTorque = 0.0f;
	}
	
	public Vector2 getPosition() {
		return position;
	}
	public void setPosition(Vector2 position) {
		this.position = position;
	}
	public boolean isEngine() {
		return engine;
	}

	public void setEngine(boolean engine) {
		this.engine = engine;
	}

	public float getEngineSpeed() {
		return engineSpeed;
	}

	public void setEngineSpeed(float engineSpeed) {
		this.engineSpeed = engineSpeed;
	}

	public float getEngineTorque() {
		return engineTorque;
	}

	public void setEngineTorque(float engineTorque) {
		this.engineTorque = engineTorque;
	}
}
