package doodle.physics.body;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.f.a;
import org.anddev.andengine.b.f.c;

/**
 * Body de contacto con renderer
 */
public class ContactBody extends BaseBody {

	private double density;

	private Vector2 position;

	private a shape;

	private c contact;

	/**
	 * Starts as an empty list, but setParts may replace it with any list, including null.
	 */
	private List parts = new ArrayList();

	/**
	 * @param density 
	 */
	public void setDensity(double density)
	{
		this.density = density;
	}

	/**
	 * @param position 
	 */
	public void setPosition(Vector2 position)
	{
		this.position = position;
	}

	/**
	 * @param shape 
	 */
	public void setShape(a shape)
	{
		this.shape = shape;
	}

	/**
	 * @param contact
	 */
	public void setRenderer(c contact)
	{
		// Overloads BaseBody.setRenderer rather than overriding it, because the parameter type
		// differs; the value is read back through getContact.
		this.contact = contact;
	}

	/**
	 * @return
	 */
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * @param parts the parts to set
	 */
	public void setParts(List parts) {
		this.parts = parts;
	}

	/**
	 * @return
	 */
	public c getContact() {
		return contact;
	}

	/**
	 * @return
	 */
	public a getShape() {
		return shape;
	}
}
