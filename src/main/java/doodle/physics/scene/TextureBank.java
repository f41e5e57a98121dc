package doodle.physics.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.a.a_2;

/**
 * Holds a set of textures and allows random access to them
 */
public class TextureBank {

	private List textures = new ArrayList();
	
	public a_2 pickRandom() {
		
		// Needs at least one texture. With 3, rounding makes index 0 or 2 half as likely as 1.
		int val = (int)Math.round(Math.random() * (textures.size() - 1));
		return (a_2)textures.get(val);
	}
	public void add(a_2 t) {
		
		textures.add(t);
	}
	public void clear() {
		if(textures != null) {
			textures.clear();
			textures = null;
		}
	}
}
