package doodle.physics.resource;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.a.a_2;

/**
 * Para manejar los componenetes/recursos del juego.
 * 
 * 
 */
public class ResourceManager {

	/**
	 * This is created in the constructor and can be replaced with setTextureManager. loadTexture
	 * and reloadTextures always use whichever manager is set at the time of the call.
	 */
	private TextureManager textureManager;
	// Soma el contexto del juego
	private Context context;
	// Las referencias de la texturas a cargar
	private Texture gameTexture1;
	private Texture gameTexture2;
	private Texture gameTexture3;
	private Texture gameTexture4;
	private Texture gameTexture5;
	private Texture gameTexture6;
	private Texture ball;
	private Texture blackStar;
	private Texture star;

	// La instancia sola y nica de la clase
	private static ResourceManager instance = getInstance();

	// Costructor para no acceder directamente de la calse
	private ResourceManager() {

		textureManager = new TextureManager();
	}

	/**
	 * Para setear el contexto del juego
	 * 
	 * @param context
	 */
	public void setContext(Context context) {

		this.context = context;
	}

	/**
	 * Para obtener la instancia de esta clase
	 * 
	 * @return
	 */
	public static ResourceManager getInstance() {

		// A static field initializer calls this, so the instance exists once the class loads.
		// After destroy, the next call creates a new manager with no textures.
		if (instance == null)
			instance = new ResourceManager();

		return instance;
	}

	/**
	 * Para obtener el manejador de las texturas
	 * 
	 * @return
	 */
	public TextureManager getTextureManager() {

		return this.textureManager;
	}

	/**
	 * Para colocar el manejador de las texturas
	 * 
	 * @param textureManager
	 */
	public void setTextureManager(TextureManager textureManager) {

		this.textureManager = textureManager;
	}

	public Texture getGameTexture1() {

		return gameTexture1;
	}

	/**
	 * The setters only store a reference and do not load it. Only textures stored in these nine
	 * fields are reloaded by reloadTextures.
	 */
	public void setGameTexture1(Texture texture) {

		this.gameTexture1 = texture;
	}

	public Texture getGameTexture2() {

		return gameTexture2;
	}

	public void setGameTexture2(Texture texture) {

		this.gameTexture2 = texture;
	}

	public Texture getGameTexture3() {

		return gameTexture3;
	}

	public void setGameTexture3(Texture texture) {

		this.gameTexture3 = texture;
	}

	public Texture getGameTexture4() {

		return gameTexture4;
	}

	public void setGameTexture4(Texture texture) {

		this.gameTexture4 = texture;
	}

	public Texture getGameTexture5() {

		return gameTexture5;
	}

	public void setGameTexture5(Texture texture) {

		this.gameTexture5 = texture;
	}

	public Texture getGameTexture6() {

		return gameTexture6;
	}

	public void setGameTexture6(Texture texture) {

		this.gameTexture6 = texture;
	}

	public Texture getBall() {

		return ball;
	}

	public void setBall(Texture texture) {

		this.ball = texture;
	}

	public Texture getBlackStar() {

		return blackStar;
	}

	public void setBlackStar(Texture texture) {

		this.blackStar = texture;
	}

	public Texture getStar() {

		return star;
	}

	public void setStar(Texture texture) {

		this.star = texture;
	}

	/**
	 * Para cargar una textura en la memoria.
	 * 
	 * @param texture
	 */
	public void loadTexture(Texture texture) {

		// A texture loaded only through this method is not remembered. reloadTextures will not
		// load it again unless it is also stored in one of the fields.
		textureManager.loadTexture(texture);
	}

	/**
	 * Para recargar todas las texturas.
	 */
	public void reloadTextures() {

		// Fields that were never set are skipped, so a partially filled manager reloads only what
		// it holds.
		if (gameTexture1 != null)
			textureManager.loadTexture(gameTexture1);
		if (gameTexture2 != null)
			textureManager.loadTexture(gameTexture2);
		if (gameTexture3 != null)
			textureManager.loadTexture(gameTexture3);
		if (gameTexture4 != null)
			textureManager.loadTexture(gameTexture4);
		if (gameTexture5 != null)
			textureManager.loadTexture(gameTexture5);
		if (gameTexture6 != null)
			textureManager.loadTexture(gameTexture6);
		if (ball != null)
			textureManager.loadTexture(ball);
		if (blackStar != null)
			textureManager.loadTexture(blackStar);
		if (star != null)
			textureManager.loadTexture(star);
	}

	// The names the game's screens call. The atlases are 1 sprites, 2 backgrounds, 3 GUI, 4 the
	// drawn-shape textures, 5 the line pattern and 6 the tutorial; the game creates each one as an a_2.
	public void init(Context context) { setContext(context); }
	public void loadTextures() { reloadTextures(); }
	public void unloadTextures() { destroy(); }
	public void setTexture1(Texture texture) { setGameTexture1(texture); }
	public void setTexture2(Texture texture) { setGameTexture2(texture); }
	public void setTexture3(Texture texture) { setGameTexture3(texture); }
	public void setTexture4(Texture texture) { setGameTexture4(texture); }
	public void setTexture5(Texture texture) { setGameTexture5(texture); }
	public void setTexture6(Texture texture) { setGameTexture6(texture); }
	public a_2 getTexture1() { return (a_2) gameTexture1; }
	public a_2 getTexture2() { return (a_2) gameTexture2; }
	public a_2 getTexture3() { return (a_2) gameTexture3; }
	public a_2 getTexture4() { return (a_2) gameTexture4; }
	public a_2 getTexture5() { return (a_2) gameTexture5; }
	public a_2 getTexture6() { return (a_2) gameTexture6; }
	public a_2 getGameTexture() { return getTexture1(); }
	public a_2 getUiTexture() { return getTexture1(); }
	public a_2 getButtonsTexture() { return getTexture1(); }
	public a_2 getMainTexture() { return getTexture1(); }
	public a_2 getMenuTexture() { return getTexture2(); }
	public a_2 getBackgroundTexture() { return getTexture2(); }
	public a_2 getTitleTexture() { return getTexture3(); }
	public a_2 getLevelsTexture() { return getTexture3(); }
	public a_2 getLineTexture() { return getTexture5(); }
	public a_2 getTexture() { return getTexture5(); }
	public a_2 getOverlayTexture() { return getTexture6(); }

	/**
	 * Para liberar recursos del administrador de los recursos
	 */
	public void destroy() {

		// The textures are only dereferenced and not unloaded. After this, loadTexture on this
		// object throws NullPointerException.
		gameTexture1 = null;
		gameTexture2 = null;
		gameTexture3 = null;
		gameTexture4 = null;
		gameTexture5 = null;
		gameTexture6 = null;
		ball = null;
		blackStar = null;
		star = null;
		textureManager = null;
		context = null;
		instance = null;
	}
}
