// Stand-in for the AndEngine engine (no renderer): obfuscated RotationInitializer(min, max).
package org.anddev.andengine.b.a.a;

import org.anddev.andengine.entity.particle.initializer.RotationInitializer;

public class d extends RotationInitializer {
	public d(final float pMinRotation, final float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}
}
