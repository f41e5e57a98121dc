// Stand-in for the engine's Box2D extension: ITriangulationAlgoritm, the triangulation interface (engine spelling).
package org.anddev.andengine.extension.physics.box2d.util.triangulation;

import java.util.List;

import com.badlogic.gdx.math.Vector2;

public interface ITriangulationAlgoritm {
	/** Returns the triangles as a flat list, 3 vertices per triangle. */
	List<Vector2> computeTriangles(final List<Vector2> pVertices);
}
