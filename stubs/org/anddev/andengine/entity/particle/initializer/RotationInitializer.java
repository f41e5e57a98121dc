// Stand-in for the AndEngine engine (no renderer): RotationInitializer(minRotation, maxRotation); particles are not simulated.
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
