// Stand-in for the AndEngine engine (no renderer): obfuscated ExpireModifier(minLifeTime, maxLifeTime).
package org.anddev.andengine.b.a.c;

import org.anddev.andengine.entity.particle.modifier.ExpireModifier;

public class a extends ExpireModifier {
	public a(final float pMinLifeTime, final float pMaxLifeTime) {
		super(pMinLifeTime, pMaxLifeTime);
	}
}
