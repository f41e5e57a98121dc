// Stand-in for the AndEngine engine (no renderer): obfuscated ParticleSystem(emitter, minRate, maxRate, maxParticles, region), short names over entity.particle.ParticleSystem.
package org.anddev.andengine.b.a;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;

public class a_2 extends ParticleSystem {

	public a_2(final org.anddev.andengine.b.a.b.b pEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles,
			final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pEmitter, pMinRate, pMaxRate, pMaxParticles, pTextureRegion);
	}

	/** addParticleInitializer */
	public void a(final IParticleInitializer pInitializer) { this.addParticleInitializer(pInitializer); }
	/** addParticleModifier */
	public void a(final IParticleModifier pModifier) { this.addParticleModifier(pModifier); }
}
