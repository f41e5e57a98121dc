package doodle.physics.body;

public class PathLayer {

	/**
	 * Starts enabled; path stays null until setPath is called.
	 */
	private boolean enabled = true;
	private PointPath path;

	/**
	 * Obtiene el path
	 *
	 * @return el atributo path
	 */
	public PointPath getPath()
	{
		return path;
	}

	/**
	 * Actualiza el valor del atributo path
	 *
	 * @param path El nuevo valor del atributo.
	 */
	public void setPath(PointPath path)
	{
		this.path = path;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
}
