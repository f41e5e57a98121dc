// Stand-in for the AndEngine engine (no renderer): IParticleEmitter, where a ParticleSystem would spawn (only stored).
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
