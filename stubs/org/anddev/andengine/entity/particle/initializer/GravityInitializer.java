// Stand-in for the AndEngine engine (no renderer): GravityInitializer (no arguments), only stored.
package org.anddev.andengine.entity.particle.initializer;

public class GravityInitializer implements IParticleInitializer {
}
