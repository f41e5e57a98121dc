package doodle.physics.body;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBody extends BaseBody {

	private Sprite sprite;

	/**
	 * @param sprite
	 */
	public void setRenderer (Sprite sprite)
	{
		// Overloads BaseBody.setRenderer; the value is read back through getSprite.
		this.sprite = sprite;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
