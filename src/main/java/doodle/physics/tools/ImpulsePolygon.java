package doodle.physics.tools;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import doodle.physics.model.objects.ScreenPolygon;

/**
 * Para de ejercer una velocidad lineal a un polgono especificado con respecto
 * de un punto base.
 * 
 * 
 */
public class ImpulsePolygon {

	// El punto de referencia del impulso
	private Vector2 initialPoint;
	// El poligono al que se le ejercer el impulso
	private ScreenPolygon polygon;
	// Es un factor reductor de la velocidad adquirida
	public static final int REDUCTION_FACTOR = 10;

	/**
	 * Constructor
	 * 
	 * @param initialPoint
	 *            , el punto de referencia para calcular la velocidad
	 * @param polygon
	 *            , el poligono al que se le aplicar la veloicdad
	 */
	public ImpulsePolygon(Vector2 initialPoint, ScreenPolygon polygon) {

		this.initialPoint = initialPoint;
		this.polygon = polygon;
	}

	/**
	 * Para obtener el punto inicial de referencia
	 * 
	 * @return
	 */
	public Vector2 getInitialPoint() {

		return initialPoint;
	}

	/**
	 * Para colocar le punto como referencia
	 * 
	 * @param initialPoint
	 */
	public void setInitialPoint(Vector2 initialPoint) {

		this.initialPoint = initialPoint;
	}

	/**
	 * Para obtener el poligono
	 * 
	 * @return
	 */
	public ScreenPolygon getPolygon() {

		return polygon;
	}

	/**
	 * Para colocar el poligono
	 * 
	 * @param polygon
	 */
	public void setPolygon(ScreenPolygon polygon) {

		this.polygon = polygon;
	}

	/**
	 * Para aplicar el impulso al poligono.
	 * 
	 * @param lastPos
	 */
	public void impulse(Vector2 lastPos) {

		// If the polygon or the reference point is null, nothing happens. lastPos itself must not
		// be null.
		if (this.polygon != null && this.initialPoint != null) {
			Body body = polygon.getBody();

			// Velocity is the drag vector divided by 10. A drag from (100,200) to (150,180) gives
			// (5,-2). The division is in float, so (5,3) gives (0.5,0.3).
			body.setLinearVelocity(new Vector2((lastPos.x - initialPoint.x)
					/ REDUCTION_FACTOR, (lastPos.y - initialPoint.y)
					/ REDUCTION_FACTOR));
		}
	}
}
