package doodle.physics.body;

import com.badlogic.gdx.physics.box2d.Body;

import doodle.physics.model.layer.LayerManager;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Extends ShapeGroup, so every body carries a shape list and can be tested with overlaps.
 */
public class BaseBody extends ShapeGroup {

	protected Texture texture;

	/** Body base */
	protected Body body;

	protected TextureRegion renderer;

	/**
	 * Tiempo para indicar timers
	 */
	protected long time;

	/**
	 * Indice z del body
	 */
	protected int zIndex = 0;

	/**
	 * Listeners que pueden ser añadidos al body
	 */
	protected List listeners = new ArrayList();

	/**
	 * Tiempo de vida del body en ms (0 = no expira)
	 */
	protected long lifetime = 0;

	/**
	 * Indica si el body sigue vivo
	 */
	protected boolean alive = true;

	public BaseBody ()
	{
		super();
		// Each construction, subclasses included, takes the next index from the LayerManager
		// singleton, so creating a body always advances that counter.
		zIndex = LayerManager.getInstance().nextZIndex();
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	/**
	 * @param body
	 */
	public void setBody (Body body)
	{
		this.body = body;
	}

	/**
	 * @param listener
	 */
	public void addListener (PhysicsConnector listener)
	{
		listeners.add(listener);
	}

	/**
	 * @param texture the texture to set
	 */
	public void setTexture(Texture texture) {
		this.texture = texture;
	}

	/**
	 * @param renderer the renderer to set
	 */
	public void setRenderer(TextureRegion renderer) {
		this.renderer = renderer;
	}

	/**
	 * @param lifetime the lifetime to set
	 */
	public void setLifetime(long lifetime) {
		this.lifetime = lifetime;
	}

	/**
	 * Marca el body como activo
	 * @param alive
	 */
	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	/**
	 * Obtiene el id de indice para graficado
	 *
	 * @return el atributo zIndex
	 */
	public int getZIndex()
	{
		return zIndex;
	}

	/**
	 * Obtiene el body original
	 *
	 * @return el atributo body
	 */
	public Body getBody()
	{
		// Null until setBody is called.
		return body;
	}

	/**
	 * Obtiene los listener creados .
	 *
	 * @return el atributo listeners
	 */
	public List getListeners()
	{
		// Returns the live list, so changes made through it are seen by the body.
		return listeners;
	}

	/**
	 * Tiempo para indicar timers
	 *
	 * @return el atributo time
	 */
	public long getTime()
	{
		return time;
	}

	/**
	 * Obtiene el tiempo de vida del body
	 *
	 * @return el atributo lifetime
	 */
	public long getLifetime()
	{
		return lifetime;
	}
}
