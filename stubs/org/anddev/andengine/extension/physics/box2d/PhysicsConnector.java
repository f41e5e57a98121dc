// Stand-in for the engine's Box2D extension: PhysicsConnector, which makes a shape follow a body.
package org.anddev.andengine.extension.physics.box2d;

import org.anddev.andengine.entity.shape.Shape;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * On every step of the PhysicsWorld it is registered with, puts the shape's centre at the body position in
 * pixels (metres * 32) and sets the shape's rotation to the body angle in degrees.
 */
public class PhysicsConnector {

	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	protected final Shape mShape;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;
	protected final float mPixelToMeterRatio;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mPixelToMeterRatio = PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/** Called by the PhysicsWorld after each update's steps. */
	public void onUpdate() {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * this.mPixelToMeterRatio - this.mShape.getWidth() * 0.5f,
					position.y * this.mPixelToMeterRatio - this.mShape.getHeight() * 0.5f);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
