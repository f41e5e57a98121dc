/*
 * Pairs a star body, built on BaseBody, with its AnimatedSprite and the TiledTextureRegion stored
 * alongside it.
 */
package doodle.physics.model.objects;

import doodle.physics.body.BaseBody;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ScreenStar extends BaseBody {

	/**
	 * A fixed 32 by 32 size shared by every star.
	 */
	public static final int WIDTH = 32;
	public static final int HEIGHT = 32;
	
	/**
	 * Both fields are null until their setters are called. Nothing ties the sprite to this region.
	 */
	private TiledTextureRegion tiledTextureRegion;
	private AnimatedSprite sprite;
	
	public AnimatedSprite getSprite() {
		return sprite;
	}
	public void setSprite(AnimatedSprite sprite) {
		this.sprite = sprite;
	}
	public TiledTextureRegion getTiledTextureRegion() {
		return tiledTextureRegion;
	}
	public void setTiledTextureRegion(TiledTextureRegion tiledTextureRegion) {
		this.tiledTextureRegion = tiledTextureRegion;
	}
}
