// Stand-in for the AndEngine engine (no renderer): ExpireModifier(minLifeTime, maxLifeTime) in seconds, only stored.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {
	public final float mMinLifeTime, mMaxLifeTime;

	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}
}
