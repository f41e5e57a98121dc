package doodle.physics.model.objects;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.Bounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertices keep insertion order. ended and active start false, and the background colour is null
 * until set.
 */
public class MagicPolygon {

	private List<Vector2> vertices = new ArrayList<Vector2>();
	
	// True once the polygon has been ended
	private boolean ended;
	
	private boolean active;
	
	private Bounds lineColor;
	private Bounds backgroundColor;
	
	public MagicPolygon(Bounds lineColor) {
		this.lineColor = lineColor;
	}
	
	public void addVertex(Vector2 vertex) {
		vertices.add(vertex);
	}
	
	/**
	 * Both flags are reset so the polygon can be drawn again from scratch. The colours are kept.
	 */
	public void clear() {
		vertices.clear();
		this.ended = false;
		this.active = false;
	}
	
	public List<Vector2> getVertices() {
		return vertices;
	}

	public boolean isEmpty() {
		return vertices.isEmpty();
	}
	
	/**
	 * Number of points in the list
	 */
	public int getNumPoints () {
		return vertices.size();
	}
	
	/**
	 * Return the point at position pos in the list
	 */
	public Vector2 getPointAt(int pos) {
		return vertices.get(pos);
	}
	
	/**
	 * Return the first point of the polygon
	 */
	public Vector2 getFirstPoint() {
		// Throws IndexOutOfBoundsException on an empty polygon, so check isEmpty first.
		return vertices.get(0);
	}
	
	/**
	 * Return the last point of the polygon
	 */
	public Vector2 getLastPoint() {
		// Same rule as getFirstPoint: an empty list throws here.
		return vertices.get(vertices.size()-1);
	}
	
	public boolean isEnded() {
		return ended;
	}
	
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Returns this so the call can be chained. Vertices can still be added after ending.
	 */
	public MagicPolygon end() {
		this.ended = true;
		return this;
	}
	
	public void activate() {
		this.active = true;
	}
	
	public Bounds getLineColor() {
		return lineColor;
	}

	public void setLineColor(Bounds lineColor) {
		this.lineColor = lineColor;
	}

	public Bounds getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Bounds backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * Afterwards the vertex list is null, so any later vertex method throws NullPointerException.
	 */
	public void destroy() {
		// Reset lists
		clear();
		// Destroy lists
		this.vertices = null;
	}
}
