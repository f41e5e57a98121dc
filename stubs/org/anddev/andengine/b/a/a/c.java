// Stand-in for the AndEngine engine (no renderer): obfuscated VelocityInitializer(minVX, maxVX, minVY, maxVY).
package org.anddev.andengine.b.a.a;

import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;

public class c extends VelocityInitializer {
	public c(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
	}
}
