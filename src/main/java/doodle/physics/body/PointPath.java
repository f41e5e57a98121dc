package doodle.physics.body;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of Vector2 points, plus the color they are drawn in.
 */
public class PointPath {

	private boolean ended;
	private Bounds endColor;
	private List points = new ArrayList();

	/**
	 * Color con el que se dibujan los puntos
	 */
	private Bounds color;
	/** Indica si el path ya fue completado y cerrado */
	private boolean closed;

	/**
	 * @param color Color con el que se dibuja el path
	 */
	public PointPath(Bounds color)
	{
		super();
		this.color = color;
	}

	/**
	 * @return the points
	 */
	public List getPoints() {
		return points;
	}

	/**
	 * @param point the point to add
	 */
	public void addPoint(Vector2 point) {
		this.points.add(point);
	}

	public void setColor(Bounds color)
	{
		this.color = color;
	}

	public void setEndColor(Bounds endColor)
	{
		this.endColor = endColor;
	}

	public boolean isEmpty()
	{
		return points.isEmpty();
	}

	public int size ()
	{
		return points.size();
	}

	/**
	 * Return first point in set
	 * @return
	 */
	public Vector2 getFirstPoint()
	{
		// Throws IndexOutOfBoundsException on an empty path; check isEmpty first.
		return (Vector2)points.get(0);
	}

	/**
	 * Return last point in set
	 * @return
	 */
	public Vector2 getLastPoint()
	{
		// Same on an empty path, where size()-1 is -1.
		return (Vector2)points.get(points.size()-1);
	}

	/**
	 * @return the closed
	 */
	public boolean isClosed() {
		return closed;
	}

	/**
	 * Marca el path como cerrado
	 * @return this
	 */
	public PointPath close() {
		this.closed = true;
		// Returns this so close() can be chained.
		return this;
	}

	/**
	 * El path ha terminado
	 */
	public void end()
	{
		this.ended = true;
	}

	public Bounds getColor()
	{
		return this.color;
	}
}
