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
		
		// Needs at least one texture. Each index is equally likely.
		int index = (int)(Math.random() * textures.size());
		return (a_2)textures.get(index);
	}
	public void add(a_2 texture) {
		
		textures.add(texture);
	}
	public void clear() {
		if(textures != null) {
			textures.clear();
			textures = null;
		}
	}
}
