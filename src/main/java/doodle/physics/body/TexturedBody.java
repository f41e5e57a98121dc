/*
 * A BaseBody that also holds a b sprite, read back through getSprite, and an e region that is only
 * stored.
 */
package doodle.physics.body;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.e;

public class TexturedBody extends BaseBody {

	private b sprite;
	private e region;

	public TexturedBody ()
	{
		super();
	}

	public void setSprite (b sprite)
	{
		this.sprite = sprite;
	}

	public void setRegion (e region)
	{
		this.region = region;
	}

	public b getSprite() {
		return sprite;
	}
}
