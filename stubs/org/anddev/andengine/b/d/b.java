// Stand-in for the AndEngine engine (no renderer): obfuscated AnimatedSprite(x, y, tiledRegion), short names over entity.sprite.AnimatedSprite.
package org.anddev.andengine.b.d;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class b extends AnimatedSprite {

	public b(final float pX, final float pY, final org.anddev.andengine.opengl.a.b.e pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** animate(frameDurationEachMs) */
	public b a(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach);
		return this;
	}
}
