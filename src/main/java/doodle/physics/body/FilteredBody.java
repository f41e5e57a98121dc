package doodle.physics.body;

import com.vividsolutions.jts.geom.Point;

import org.anddev.andengine.b.d.c;

/**
 * active starts false and both offsets start at 0.
 */
public class FilteredBody extends BaseBody {

	private Point filter;
	private boolean active;
	private c texture;
	private float offsetX;
	private float offsetY;

	/**
	 * @param filter
	 */
	public void setFilter (Point filter)
	{
		this.filter = filter;
	}

	/**
	 * @param active
	 */
	public void setActive (boolean active)
	{
		this.active = active;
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
	 * @param texture
	 */
	public void setRenderer (c texture)
	{
		// Overloads BaseBody.setRenderer with a different c type; the value is read back through
		// getTexture.
		this.texture = texture;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public c getTexture() {
		return texture;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public boolean isActive() {
		return active;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}
}
