/*
 * Holds an on-screen joint on top of BaseBody: a JTS Point used for hit tests, a Sprite used to
 * draw it, and the engine flag, speed and torque. Callers set each value. The only logic is the
 * intersection test against another geometry.
 */
package doodle.physics.model.objects;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;

import doodle.physics.body.BaseBody;

import org.anddev.andengine.entity.sprite.Sprite;

public class ScreenJoint extends BaseBody {

	/**
	 * A fixed 20 by 20 size shared by every joint.
	 */
	public static final int WIDTH = 20;
	public static final int HEIGHT = 20;
	
	private Point point;
	private Sprite sprite;
	
	private boolean engine;
	private float engineSpeed;
	private float engineTorque;
	
	public Point getPoint() {
		return point;
	}
	public void setPoint(Point point) {
		this.point = point;
	}
	public Sprite getSprite() {
		return sprite;
	}
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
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
	
	/**
	 * Delegates to the JTS intersects test on the stored point. The point must be set first, or a
	 * NullPointerException follows.
	 */
	public boolean intersectsWith(Geometry geom){
		boolean output = false;
		if (point.intersects(geom)) {
			output = true;
		}
		return output;
	}
}
