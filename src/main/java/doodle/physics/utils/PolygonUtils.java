package doodle.physics.utils;

import com.badlogic.gdx.math.Vector2;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.simplify.DouglasPeuckerLineSimplifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;

public class PolygonUtils {
	
	/**
	 * Divisor used when prescaling vertices. For example, 66 becomes 2.
	 */
	public static final float BOX2D_SPACE_FACTOR = 33f;

	public static float distanceBetweenCoordinates(Vector2 v1, Vector2 v2) {
		return (float) Math.sqrt(Math.pow(v1.x - v2.x, 2.0) + Math.pow(v1.y - v2.y, 2.0));
	}

	/**
	 * Simplify, an auxiliar method that uses DouglasPeuckerLineSimplifier to
	 * simplify a line to a certain factor.
	 * 
	 * @param pCoordinates
	 *            - the array of coordinates.
	 * @param pFactor
	 *            - the factor by which the line is simplified.
	 * 
	 * @return an array of coordinates.
	 */

	public static Coordinate[] simplify(Coordinate[] pCoordinates, double pFactor) {

		DouglasPeuckerLineSimplifier lineSimplifier = new DouglasPeuckerLineSimplifier(pCoordinates);
		// The tolerance is in the same units as the coordinates, so prescaled input needs a
		// tolerance scaled the same way.
		lineSimplifier.setDistanceTolerance(pFactor);

		return lineSimplifier.simplify();
	}

	/**
	 * vector2ToCoordinateArray, an auxiliar method which transform a List with
	 * Vector2 in a Coordinate array.
	 * 
	 * @param pVertexList
	 *            - the Vector2 list.
	 * @param prescale
	 *            - a boolean that prescale the vertex array by
	 *            BOX2D_SPACE_FACTOR.
	 * 
	 * @return an array of coordinates.
	 */

	public static Coordinate[] vector2ToCoordinateArray(List<Vector2> pVertexList, boolean prescale) {
		List<Coordinate> coordinates = new ArrayList<Coordinate>();
		Vector2 currentV2;

		for (Iterator<Vector2> it = pVertexList.iterator(); it.hasNext();) {
			currentV2 = it.next();
			if (prescale) {
				// Divides each axis by BOX2D_SPACE_FACTOR, so (66, 99) becomes (2, 3).
				float x = currentV2.x / BOX2D_SPACE_FACTOR;
				float y = currentV2.y / BOX2D_SPACE_FACTOR;
				coordinates.add(new Coordinate(x, y));
			} else {
				coordinates.add(new Coordinate(currentV2.x, currentV2.y));
			}
		}
		
		return coordinates.toArray(new Coordinate[coordinates.size()]);
	}

	/**
	 * floatSpaghetti2ToCoordinateArray, a method which transform a float array
	 * which:
	 * 
	 * floatArray = [x1,y1,x2,y2, .... ,xn,yn]
	 * 
	 * in a Coordinate array which: Coordinate = [x,y]
	 * 
	 * Example: Coordinate[x1,y1], Coordinate[x2,y2]....
	 * 
	 * @param pFloatArray
	 *            - the float array.
	 *            
	 * @return Coordinate array.
	 */

	public static Coordinate[] floatSpaghetti2ToCoordinateArray(final float[] pFloatArray) {
		
		// One extra slot holds the closing copy of the first point. For example, 6 floats give 3
		// points plus the closing copy, 4 in all. A trailing odd float is ignored. An empty or
		// one-float array yields a single null element.
		final Coordinate[] coords = new Coordinate[pFloatArray.length / 2 + 1];
		
		for (int i = 0; i < (pFloatArray.length / 2); i++) {
			coords[i] = new Coordinate(pFloatArray[i * 2], pFloatArray[i * 2 + 1]);
		}
		// Geometries need the first Coordinate and the last one to be equal.
		coords[coords.length - 1] = coords[0];

		return coords;
	}

	public static List<Vector2> coordinateArrayToVector2 (final Coordinate[] pCoordinateArray){
		List<Vector2> coordinates = new ArrayList<Vector2>();
		
		for(int i=0; i < pCoordinateArray.length;i++){
			Coordinate current = pCoordinateArray[i];
			// double to float narrowing can lose precision on large or very fine coordinates.
			coordinates.add(new Vector2((float)current.x, (float)current.y));
		}
		
		return coordinates;
	}

	public static Rectangle calculateEnvelope(Geometry pGeometry) {
		
		Envelope envelope = pGeometry.getEnvelopeInternal();

		float w = (float) envelope.getWidth();
		float h = (float) envelope.getHeight();
		float minX = (float) envelope.getMinX();
		float minY = (float) envelope.getMinY();

		// The rectangle sits at the envelope's minimum corner and has the envelope's width and
		// height.
		return new Rectangle(minX, minY, w, h);
	}
	
	/**
	 * calculateCentroid, an auxiliar method that calculate the centroid of a
	 * given Geometry and return a Vector2 with the point expressed in
	 * coordinates.
	 * 
	 * @param pGeometry
	 *            - the Geometry.
	 * 
	 * @return Vector2 with the centroid.
	 */

	public static Vector2 calculateCentroid(Geometry pGeometry) {

		Vector2 output = new Vector2();

		Point centroid = pGeometry.getCentroid();

		output.x = (float) centroid.getX();
		output.y = (float) centroid.getY();

		return output;
	}
}
