package doodle.physics.tools;

/**
 * 
 * Excepcin para indicar que la longitud del poligono es demasiado pequea
 *
 *
 */
public class LenghtTooSmallException extends Exception {

	/**
	 * Exception is Serializable, so this keeps the serialized form stable.
	 */
	private static final long serialVersionUID = -142048830828383288L;

}
