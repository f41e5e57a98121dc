// Stand-in for the AndEngine engine (no renderer): IParticleModifier (particles are not simulated; modifiers are only stored).
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
