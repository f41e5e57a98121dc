package doodle.physics.body;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of Vector2 points, plus the bounds of the coordinate system they were created in.
 */
public class PointPath {

	private boolean ended;
	private Bounds endBounds;
	private List points = new ArrayList();

	/**
	 * Sistema coordenado donde fueron creados los puntos
	 */
	private Bounds bounds;
	/** Indica si el path ya fue completado y cerrado */
	private boolean closed;

	/**
	 * @param bounds Limites del sistema coordenado original
	 */
	public PointPath(Bounds bounds)
	{
		super();
		this.bounds = bounds;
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

	public void setBounds(Bounds bounds)
	{
		this.bounds = bounds;
	}

	public void setEndBounds(Bounds endBounds)
	{
		this.endBounds = endBounds;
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

	public Bounds getBounds()
	{
		return this.bounds;
	}
}
