// Stand-in for the AndEngine engine (no renderer): ParticleSystem, kept as a plain entity; no particles are simulated.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Unlike AndEngine's ParticleSystem, this stub spawns no particles: it ignores the rates and
 * texture region, and it discards any initializers and modifiers added.
 */
public class ParticleSystem extends Entity {

	private final IParticleEmitter mEmitter;
	private final int mMaxParticles;

	public ParticleSystem(final IParticleEmitter pEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles,
			final TextureRegion pTextureRegion) {
		super(0, 0);
		this.mEmitter = pEmitter;
		this.mMaxParticles = pMaxParticles;
	}

	public void addParticleInitializer(final IParticleInitializer pInitializer) { }
	public void addParticleModifier(final IParticleModifier pModifier) { }

	@Override
	protected void describeExtra(final StringBuilder pOut) {
		if (this.mEmitter instanceof PointParticleEmitter) {
			final PointParticleEmitter e = (PointParticleEmitter) this.mEmitter;
			pOut.append(" emitter@(").append(fmt(e.getX())).append(',').append(fmt(e.getY())).append(')');
		}
		pOut.append(" max=").append(this.mMaxParticles);
	}
}
