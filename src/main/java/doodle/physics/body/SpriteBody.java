package doodle.physics.body;

import org.anddev.andengine.b.d.c;

public class SpriteBody extends BaseBody {

	private c texture;

	/**
	 * @param texture
	 */
	public void setRenderer (c texture)
	{
		// Overloads BaseBody.setRenderer; the value is read back through getTexture.
		this.texture = texture;
	}

	public c getTexture() {
		return texture;
	}
}
