package doodle.physics.tools;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.Parameters;
import doodle.physics.body.Bounds;
import doodle.physics.model.objects.MagicPolygon;
import doodle.physics.model.screen.ScreenModel;
import doodle.physics.utils.PolygonUtils;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Clase que maneja los poligonos de los usuario, addPoint va agregando los
 * puntos uno a uno y endPolygon cierra el poligono
 * 
 * 
 */
public class DrawPolygon {

	// La escena donde se dibuja el poligono generado por los puntos trazados
	private Scene scene;
	// El poligono generado
	private MagicPolygon polygon;

	/**
	 * Constructor para crear un poligono con una escena especifica
	 * 
	 * @param scene
	 */
	public DrawPolygon(Scene scene) {

		// Generar la instancia generadora del color aleatorio
		RandomColorCreator rcc = new RandomColorCreator();

		// Colocar el color al poligono
		Bounds color = rcc.getRealRandomColor();
		// Crear el poligono
		polygon = new MagicPolygon(color);
		// The background uses the same random color passed to the constructor.
		this.polygon.setBackgroundColor(color);
		// Liberar luego del uso
		rcc.destroy();
		// Setear la escena
		this.scene = scene;
	}

	/**
	 * Para agregar un punto al poligono. Si el punto que se intenta agregar se
	 * encuentra a una distancia menor a 10 pixeles de el anterior entonces no
	 * se agrega el punto
	 * 
	 * @param x
	 * @param y
	 * @param lineTextureRegion
	 */
	public void addPoint(float x, float y, TextureRegion lineTextureRegion) {

		// Points are ignored once endPolygon has run. The first point is stored without a line,
		// because there is nothing to join it to yet.
		if (this.polygon.isEnded() == false) {
			// Punto donde el usuario toc la pantalla
			Vector2 currentPoint = new Vector2(x, y);
			// Si no es vacio el poligono
			if (this.polygon.isEmpty() == false) {
				// Obtener el ltimo punto colocado
				Vector2 previousPoint = polygon.getLastPoint();
				// Calcular la distancia entre los dos puntos
				float distance = PolygonUtils.distanceBetweenCoordinates(
						previousPoint, currentPoint);
				// The comparison is strict, so a point exactly 10 away is dropped. Dropped points
				// do not move the reference, so the next point is measured from the last kept one.
				if (distance > Parameters.MINIMUM_DISTANCE_BETWEEN_POINTS) {
					// Dibujar la linea
					Line line = new Line(previousPoint.x, previousPoint.y, x,
							y, lineTextureRegion);
					Bounds lineColor = this.polygon.getLineColor();
					line.setColor(lineColor.getRed(), lineColor.getGreen(),
							lineColor.getBlue(), lineColor.getAlpha());
					line.setLineWidth(Parameters.LINE_WIDTH);
					// Agregarlo en la escena
					scene.getChild(ScreenModel.LAYER_SKETCH).attachChild(line);
					// Agregar el punto al poligono
					this.polygon.addVertex(currentPoint);
				}
			} else
				this.polygon.addVertex(currentPoint);
		}
	}

	/**
	 * Para obtener el numero de puntos del poligono
	 * 
	 * @return
	 */
	public int getNumPoints() {

		// After destroy the polygon is null, so this returns 0 instead of throwing.
		int count = 0;
		if (this.polygon != null)
			count = this.polygon.getNumPoints();
		return count;
	}

	/**
	 * Para retornar el poligono final
	 * 
	 * @return
	 */
	public MagicPolygon endPolygon(TextureRegion lineTextureRegion) {

		// Primer punto del poligono
		Vector2 firstPoint = this.polygon.getFirstPoint();
		// Ultimo punto del poligono
		Vector2 lastPoint = this.polygon.getLastPoint();
		// Color de la linea
		Bounds lineColor = this.polygon.getLineColor();
		// Dibujar la linea que une el ltimo punto con el primero
		Line line = new Line(lastPoint.x, lastPoint.y, firstPoint.x,
				firstPoint.y, lineTextureRegion);
		// The closing line gets the color but no explicit width, unlike the lines drawn in
		// addPoint.
		line.setColor(lineColor.getRed(), lineColor.getGreen(),
				lineColor.getBlue(), lineColor.getAlpha());
		// The closing line is drawn even when there are two points or fewer. With one point it has
		// zero length.
		scene.getChild(ScreenModel.LAYER_SKETCH).attachChild(line);
		// Agregar el ultimo punto
		if (this.polygon.getNumPoints() > 2)
			this.polygon.addVertex(this.polygon.getFirstPoint());
		// Decir que el poligono se termin de dibujar
		this.polygon.end();
		// Activar el poligono
		this.polygon.activate();
		// Retornar el poligono
		return this.polygon;
	}

	/**
	 * Para limpiar referencias
	 */
	public void destroy() {

		// The polygon returned by endPolygon stays usable by the caller. This object is not,
		// because addPoint and endPolygon will throw.
		this.polygon = null;
		this.scene = null;
	}

}
