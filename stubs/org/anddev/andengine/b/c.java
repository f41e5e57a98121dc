// Stand-in for the AndEngine engine (no renderer): obfuscated layer entity (the type of b.b.f.b(int)), short names over Entity.
package org.anddev.andengine.b;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

/** The project never names this type; it only chains scene.b(i).b(x) / .c(x) / .s() on it. */
public class c extends Entity {

	/** attachChild */
	public void b(final IEntity pEntity) { this.attachChild(pEntity); }
	/** detachChild */
	public boolean c(final IEntity pEntity) { return this.detachChild(pEntity); }
	/** detachChildren */
	public void s() { this.detachChildren(); }
}
