// Stand-in for the engine's Box2D extension: obfuscated ear-clipping triangulator, the project's MagicEarClippingTriangulator.
package org.anddev.andengine.g.a.a.a.a;

import java.util.List;

import org.anddev.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;
import org.anddev.andengine.extension.physics.box2d.util.triangulation.MagicEarClippingTriangulator;

import com.badlogic.gdx.math.Vector2;

/** The project's MagicEarClippingTriangulator is final, so this wraps one instead of extending it. */
public class b implements ITriangulationAlgoritm {

	private final MagicEarClippingTriangulator mTriangulator = new MagicEarClippingTriangulator();

	@Override
	public List<Vector2> computeTriangles(final List<Vector2> pVertices) {
		return this.mTriangulator.computeTriangles(pVertices);
	}

	/** computeTriangles(vertices): flat list, 3 vertices per triangle, or null if it cannot be triangulated. */
	public List<Vector2> a(final List<Vector2> pVertices) {
		return this.computeTriangles(pVertices);
	}
}
