// Stand-in for the AndEngine engine (no renderer): IParticleInitializer (particles are not simulated).
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
