// Stand-in for the AndEngine engine (no renderer): VelocityInitializer(minVX, maxVX, minVY, maxVY); particles are not simulated.
package org.anddev.andengine.entity.particle.initializer;

public class VelocityInitializer implements IParticleInitializer {
	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
