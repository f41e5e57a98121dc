/*
 * Wraps one MagicPolygon with a flag that says whether the wall is fixed. A wall is fixed unless
 * setFixed(false) is called.
 */
package doodle.physics.model.objects;

public class Wall {

	private MagicPolygon polygon;
	
	private boolean isFixed = true;
	
	public MagicPolygon getPolygon() {
		return polygon;
	}
	
	public void setPolygon(MagicPolygon polygon) {
		this.polygon = polygon;
	}
	
	public boolean isFixed() {
		return isFixed;
	}
	
	public void setFixed(boolean isFixed) {
		this.isFixed = isFixed;
	}
}
