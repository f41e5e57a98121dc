// Stand-in for the AndEngine engine (no renderer): GravityInitializer (no arguments); particles are not simulated.
package org.anddev.andengine.entity.particle.initializer;

public class GravityInitializer implements IParticleInitializer {
}
