// Stand-in for the AndEngine engine (no renderer): IParticleModifier (particles are not simulated).
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
