// Stand-in for the AndEngine engine (no renderer): ExpireModifier(minLifeTime, maxLifeTime) in seconds; particles are not simulated.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {
	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
	}
}
