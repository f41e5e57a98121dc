// Stand-in for the AndEngine engine (no renderer): AnimatedSprite, a sprite over a TiledTextureRegion whose tile index advances while animated.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Size = one tile. The current tile index is kept here (regions are shared between sprites); animate(...) cycles through
 * the tiles as the scene's onUpdate passes time to its entities.
 */
public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations; // ms per frame; null = not animated
	private boolean mLoop;
	private long mElapsedInFrameMs;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTileCount = Math.max(1, pTiledTextureRegion.getTileCount());
		this.mCurrentTileIndex = 0;
	}

	/** Every frame shown for pFrameDurationEach ms, looping. */
	public AnimatedSprite animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.mTileCount];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		return this.animate(durations, true);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final boolean pLoop) {
		if (pFrameDurations == null || pFrameDurations.length == 0) {
			this.stopAnimation();
			return this;
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mLoop = pLoop;
		this.mElapsedInFrameMs = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
		return this;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mAnimationRunning || this.mFrameDurations == null) {
			return;
		}
		this.mElapsedInFrameMs += (long) (pSecondsElapsed * 1000f);
		final int frames = Math.min(this.mFrameDurations.length, this.mTileCount);
		while (this.mAnimationRunning) {
			final long duration = Math.max(1, this.mFrameDurations[this.mCurrentTileIndex % frames]);
			if (this.mElapsedInFrameMs < duration) {
				break;
			}
			this.mElapsedInFrameMs -= duration;
			if (this.mCurrentTileIndex + 1 < frames) {
				this.mCurrentTileIndex++;
			} else if (this.mLoop) {
				this.mCurrentTileIndex = 0;
			} else {
				this.mAnimationRunning = false;
			}
		}
	}

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		super.describeExtra(pOut);
		if (this.mAnimationRunning) {
			pOut.append(" animated(").append(this.mTileCount).append(" tiles)");
		}
	}
}
