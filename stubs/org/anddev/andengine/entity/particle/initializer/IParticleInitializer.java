// Stand-in for the AndEngine engine (no renderer): IParticleInitializer (particles are not simulated; initializers are only stored).
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
