// Stand-in for the AndEngine engine (no renderer): obfuscated PointParticleEmitter(x, y).
package org.anddev.andengine.b.a.b;

import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;

public class b extends PointParticleEmitter {
	public b(final float pX, final float pY) {
		super(pX, pY);
	}
}
