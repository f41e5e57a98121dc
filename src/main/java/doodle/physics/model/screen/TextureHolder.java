package doodle.physics.model.screen;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * En esta clase se manejan todas las texturas usadas generadas en Runtime.
 * 
 * 
 */
public class TextureHolder {

	// Lista de todas las texturas de los poligonos
	private List<Texture> polygonTextureList = new ArrayList<Texture>();

	/**
	 * Para agregar una textura a la lista de texturas de los poligonos...
	 * 
	 * @param texture
	 */
	public void addPolygonTextureToList(Texture texture) {

		// Duplicates are kept, so adding the same texture twice makes it twice as likely to come
		// from getRandomPolygonTexture.
		polygonTextureList.add(texture);
	}

	/**
	 * Para obtener la textura especificada por la posicion donde se encuentra
	 * 
	 * @param number
	 * @return
	 */
	public Texture getPolygonTextureAt(int number) {

		return polygonTextureList.get(number);
	}

	/**
	 * Para obtener de forma aleatoria una textura.
	 * 
	 * @return
	 */
	public Texture getRandomPolygonTexture() {

		// The index spans 0 to size-1, each equally likely. Needs at least one texture, or get
		// throws.
		int number = (int) (Math.random()
				* polygonTextureList.size());
		return polygonTextureList.get(number);
	}

	/**
	 * Para limpiar la lista de texturas de los poligonos
	 */
	public void clearPolygonTextureList() {

		polygonTextureList.clear();
	}

	/**
	 * Para obtener la lista que almacena las texturas generadas de los
	 * poligonos
	 * 
	 * @return
	 */
	public List<Texture> getPolygonTextureList() {

		// This returns the live list, so changes made by callers show up here.
		return polygonTextureList;
	}

	/**
	 * Para destruir el modelo
	 */
	public void destroy() {

		// The null check lets destroy run more than once. After it, every other method throws
		// NullPointerException.
		if (polygonTextureList != null) {
			polygonTextureList.clear();
			polygonTextureList = null;
		}
	}

}
