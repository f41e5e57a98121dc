package doodle.physics.body;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * Grupo de figuras
 */
public class ShapeGroup {

	/**
	 * Live list returned by getShapes; every element must be a Rectangle, or overlaps throws
	 * ClassCastException.
	 */
	protected List shapes = new ArrayList();

	public ShapeGroup ()
	{
		super();
	}

	/**
	 * @return the shapes
	 */
	public List getShapes() {
		return shapes;
	}

	/**
	 * @param shapes the shapes to set
	 */
	public void setShapes(List shapes) {
		this.shapes = shapes;
	}

	/**
	 * Indica si alguna figura del otro grupo coincide con alguna de este grupo
	 */
	public boolean overlaps (ShapeGroup other)
	{
		// False when either list is null or empty; otherwise stops at the first pair where
		// cur2.collidesWith(cur1) holds.
		List shapes = other.getShapes();
		if(this.shapes != null && shapes != null) {
			Iterator iterator1 = this.shapes.iterator();
			while(iterator1.hasNext()) {
				Rectangle cur1 = (Rectangle)iterator1.next();
				Iterator iterator = shapes.iterator();
				while(iterator.hasNext()) {
					Rectangle cur2 = (Rectangle)iterator.next();
					if(cur2.collidesWith(cur1)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
