package doodle.physics.core.scene;

/**
 * Shared font holder of the main activity. Every scene builds its own fonts, so there is nothing
 * to free on release.
 */
public class TextFactory {

	private static TextFactory instance;

	public static TextFactory getInstance() {
		if (instance == null)
			instance = new TextFactory();
		return instance;
	}

	public void release() {
		instance = null;
	}
}
