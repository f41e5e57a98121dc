// Stand-in for the AndEngine engine (no renderer): obfuscated no-argument particle initializer (GravityInitializer).
package org.anddev.andengine.b.a.a;

import org.anddev.andengine.entity.particle.initializer.GravityInitializer;

public class g extends GravityInitializer {
}
