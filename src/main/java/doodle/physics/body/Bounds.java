package doodle.physics.body;

public class Bounds {

	private float maxY = 0;
	private float maxX = 0;
	private float minY = 0;
	private float minX = 0;

	/**
	 * Arguments go minX, minY, maxX, maxY and are stored as given, with no check that a min is
	 * below its max.
	 */
	public Bounds (float minX, float minY, float maxX, float maxY)
	{
		super();
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public float getMinX() {
		return minX;
	}

	public void setMinX(float minX) {
		this.minX = minX;
	}

	public float getMinY() {
		return minY;
	}

	public void setMinY(float minY) {
		this.minY = minY;
	}

	public float getMaxX() {
		return maxX;
	}

	public void setMaxX(float maxX) {
		this.maxX = maxX;
	}

	public float getMaxY() {
		return maxY;
	}
}
