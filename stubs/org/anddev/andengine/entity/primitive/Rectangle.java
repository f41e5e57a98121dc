// Stand-in for the AndEngine engine (no renderer): Rectangle, an untextured shape of a given size.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Rectangle extends Shape {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.setBaseSize(pWidth, pHeight);
	}
}
