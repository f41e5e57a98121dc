package doodle.physics.body;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.b.f.c;

/**
 * Grupo de figuras
 */
public class ShapeGroup {

	/**
	 * Live list returned by getShapes; every element must be a c, or overlaps throws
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
	public boolean overlaps (ShapeGroup throughShape)
	{
		// False when either list is null or empty; otherwise stops at the first pair where
		// cur2.a(cur1) holds.
		List shapes = throughShape.getShapes();
		if(this.shapes != null && shapes != null) {
			Iterator iterator1 = this.shapes.iterator();
			while(iterator1.hasNext()) {
				c cur1 = (c)iterator1.next();
				Iterator iterator = shapes.iterator();
				while(iterator.hasNext()) {
					c cur2 = (c)iterator.next();
					if(cur2.a(cur1)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
