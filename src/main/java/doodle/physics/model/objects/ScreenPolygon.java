/*
 * Carries the screen-side data of a polygon on top of BaseBody: its vertex list, a centroid and
 * bounding box stored as initial values, an outline for drawing, and an area. Nothing here
 * computes these values. Callers set each one and read it back.
 */
package doodle.physics.model.objects;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.BaseBody;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.OutlinePolygon;
import org.anddev.andengine.entity.primitive.Rectangle;

public class ScreenPolygon extends BaseBody {

	/**
	 * Starts as an empty list, but setVertices replaces it with whatever list is passed, including
	 * null.
	 */
	private List<Vector2> vertices = new ArrayList<Vector2>();
	private Vector2 initialCentroid;
	private Rectangle initialBoundingBox;
	private OutlinePolygon outlinePolygon;
	/**
	 * Stored as given and not derived from the vertices. Changing the vertices leaves it as it
	 * was, so callers must keep the two consistent.
	 */
	private double area;
	
	public List<Vector2> getVertices() {
		return vertices;
	}
	public void setVertices(List<Vector2> vertices) {
		this.vertices = vertices;
	}
	public Vector2 getInitialCentroid() {
		return initialCentroid;
	}
	public void setInitialCentroid(Vector2 initialCentroid) {
		this.initialCentroid = initialCentroid;
	}
	public Rectangle getInitialBoundingBox() {
		return initialBoundingBox;
	}
	public void setInitialBoundingBox(Rectangle initialBoundingBox) {
		this.initialBoundingBox = initialBoundingBox;
	}
	public OutlinePolygon getOutlinePolygon() {
		return outlinePolygon;
	}
	public void setOutlinePolygon(OutlinePolygon outlinePolygon) {
		this.outlinePolygon = outlinePolygon;
	}
	public double getArea() {
		return area;
	}
	public void setArea(double area) {
		this.area = area;
	}
}
