package doodle.physics.model.layer;

/**
 * Process-wide counter that gives every body its own id (BaseBody.zIndex).
 */
public class LayerManager {

	private static LayerManager instance;
	private int zIndex = 0;

	public static LayerManager getInstance() {
		if (instance == null)
			instance = new LayerManager();
		return instance;
	}

	public int nextZIndex() {
		return ++this.zIndex;
	}
}
