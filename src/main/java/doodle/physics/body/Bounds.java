/*
 * Holds a colour as four float channels, all set by the constructor; red, green and blue can be
 * changed later through setters, while alpha can only be read.
 */
package doodle.physics.body;

public class Bounds {

	/**
	 * These 0 initial values are always overwritten, because the only constructor assigns all four
	 * channels.
	 */
	private float alpha = 0;
	private float blue = 0;
	private float green = 0;
	private float red = 0;

	/**
	 * A colour: arguments go red, green, blue, alpha and are stored as given.
	 */
	public Bounds (float red, float green, float blue, float alpha)
	{
		super();
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public void setRed(float red) {
		this.red = red;
	}

	public float getGreen() {
		return green;
	}

	public void setGreen(float green) {
		this.green = green;
	}

	public float getBlue() {
		return blue;
	}

	public void setBlue(float blue) {
		this.blue = blue;
	}

	public float getAlpha() {
		return alpha;
	}
}
