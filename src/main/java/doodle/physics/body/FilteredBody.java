package doodle.physics.body;

import com.vividsolutions.jts.geom.Point;

import org.anddev.andengine.b.d.c;

/**
 * motorEnabled starts false and the motor speed and torque start at 0.
 */
public class FilteredBody extends BaseBody {

	private Point filter;
	private boolean motorEnabled;
	private c sprite;
	private float motorSpeed;
	private float motorTorque;

	/**
	 * @param filter
	 */
	public void setFilter (Point filter)
	{
		this.filter = filter;
	}

	/**
	 * @param motorEnabled
	 */
	public void setMotorEnabled (boolean motorEnabled)
	{
		this.motorEnabled = motorEnabled;
	}

	/**
	 * Verifica si un body es aceptado por el filtro
	 * @param body
	 * @return
	 */
	public boolean accepts (com.vividsolutions.jts.geom.Geometry body)
	{
		// Throws NullPointerException until setFilter has been called.
		return filter.intersects(body);
	}

	/**
	 * @param sprite
	 */
	public void setRenderer (c sprite)
	{
		// Overloads BaseBody.setRenderer with a different c type; the value is read back through
		// getSprite.
		this.sprite = sprite;
	}

	public void setMotorSpeed(float motorSpeed) {
		this.motorSpeed = motorSpeed;
	}

	public c getSprite() {
		return sprite;
	}

	public void setMotorTorque(float motorTorque) {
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
