package doodle.physics.body;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBody extends BaseBody {

	private Sprite texture;

	/**
	 * @param texture
	 */
	public void setRenderer (Sprite texture)
	{
		// Overloads BaseBody.setRenderer; the value is read back through getTexture.
		this.texture = texture;
	}

	public Sprite getTexture() {
		return texture;
	}
}
