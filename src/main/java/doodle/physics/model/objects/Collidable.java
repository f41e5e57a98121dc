/*
 * Gives an object a list of AndEngine rectangles and a test that reports whether any of them
 * overlaps any rectangle of another Collidable.
 */
package doodle.physics.model.objects;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;

public class Collidable {

	protected List<Rectangle> rectangles = new ArrayList<Rectangle>();
	
	public List<Rectangle> getRectangles() {
		return rectangles;
	}
	
	public void setRectangles(List<Rectangle> rectangles) {
		this.rectangles = rectangles;
	}

	/**
	 * True if any own rectangle collides with any rectangle of the given element.
	 */
	public boolean collidesWith(Collidable element) {
		boolean collides = false;
		List<Rectangle> foreignRectangles = element.getRectangles();
		// A null list on either side gives false rather than an exception. A null element still
		// throws before this check.
		if (rectangles == null || foreignRectangles == null) {
			return collides;
		}
		// The labeled break leaves both loops at the first hit. With no hit, every pair is
		// checked, which is n×m tests.
		ownTilesLoop:
		for (Rectangle ownTile : rectangles) {
			for (Rectangle theirTile : foreignRectangles) {
				if (theirTile.collidesWith(ownTile)) {
					collides = true;
					break ownTilesLoop;
				}
			}
		}
		return collides;
	}
	
}
