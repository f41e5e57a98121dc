package doodle.physics.tools;

import doodle.physics.Parameters;
import doodle.physics.body.Bounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que genera un color al azar, de una lista de 6 colores bsicos o
 * totalmente aleatorio
 * 
 * 
 */
public class RandomColorCreator {

	// Lista de los colores bsicos
	private List<Bounds> colorList;

	/**
	 * Constructor para inicializar la matriz de COLORES
	 */
	public RandomColorCreator() {

		// Six fixed colors, each using 0.9 rather than 1.0 for the full channels. All share the
		// default object alpha.
		colorList = new ArrayList<Bounds>();
		colorList.add(new Bounds(0.9f, 0.0f, 0.0f,
				Parameters.OBJECT_DEFAULT_ALPHA));
		colorList.add(new Bounds(0.0f, 0.9f, 0.0f,
				Parameters.OBJECT_DEFAULT_ALPHA));
		colorList.add(new Bounds(0.0f, 0.0f, 0.9f,
				Parameters.OBJECT_DEFAULT_ALPHA));
		colorList.add(new Bounds(0.0f, 0.9f, 1.0f,
				Parameters.OBJECT_DEFAULT_ALPHA));
		colorList.add(new Bounds(0.9f, 0.9f, 0.0f,
				Parameters.OBJECT_DEFAULT_ALPHA));
		colorList.add(new Bounds(0.9f, 0.0f, 0.9f,
				Parameters.OBJECT_DEFAULT_ALPHA));
	}

	/**
	 * Para obtener un color de la lista de forma aleatoria
	 * 
	 * @return
	 */
	public Bounds getRandomColor() {

		// random*6 truncates to 0 to 5, so every palette entry is equally likely.
		int number = (int) (Math.random() * colorList.size());
		return colorList.get(number);
	}

	/**
	 * Para obtener un color totalmente aleatorio, y solamente son excluidos los
	 * casos extremos
	 * 0.1 == 0, 0.9 == 1
	 * @return
	 */
	public Bounds getRealRandomColor() {

		// Only red, green and blue are randomized. Alpha stays at the default object alpha.
		Bounds color = new Bounds(0.0f, 0.0f, 0.0f,
				Parameters.OBJECT_DEFAULT_ALPHA);
		color.setRed(getRandomComponent());
		color.setGreen(getRandomComponent());
		color.setBlue(getRandomComponent());
		return color;
	}

	/**
	 * Para obtener un valor aleatorio como componente
	 * 
	 * @return
	 */
	private float getRandomComponent() {

		// The result lands in [0.1, 0.9). For example, 0.05 becomes 0.15, 0.95 becomes 0.85, and
		// 0.0 becomes 0.1. A shifted low value is at most 0.2, so the second check never undoes
		// the first.
		float component = (float) Math.random();
		if (component <= 0.1)
			component += 0.1;
		if (component >= 0.9)
			component -= 0.1;
		return component;
	}

	/**
	 * Para limpiar referencias
	 */
	public void destroy() {

		// After destroy, getRandomColor throws NullPointerException. getRealRandomColor still
		// works because it does not use the list.
		if (colorList != null) {
			colorList.clear();
			colorList = null;
		}
	}
}
