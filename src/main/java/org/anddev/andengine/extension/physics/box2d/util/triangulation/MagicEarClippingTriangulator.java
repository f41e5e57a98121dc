package org.anddev.andengine.extension.physics.box2d.util.triangulation;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ear clipping triangulator.
 */
public final class MagicEarClippingTriangulator implements ITriangulationAlgoritm {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int MAXIMUM_VERTEX_COUNT = 500;

	// ===========================================================
	// Fields
	// ===========================================================

	private int concaveVertexCount;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final List<Vector2> computeTriangles(final List<Vector2> pVertices) {
		// Container of triangles for the result.
		final ArrayList<Vector2> result= new ArrayList<Vector2>();
		final int vertexCount = pVertices.size();

		final ArrayList<Vector2> vertices = new ArrayList<Vector2>(vertexCount);
		// Works on a copy so that removals and reversal leave the caller's list alone.
		vertices.addAll(pVertices);

		/* A polygon of exactly three vertices already is a triangle. */
		if(vertices.size()==3){
			// Returns the caller's own Vector2 instances here, while the loop below returns
			// copies.
			result.addAll(vertices);
			return result;
		}
		
		/* Do until fewer than three vertices are left. */
		int failsafe = 0;
		// Each pass clips at most one ear, after one to three removals. A pass that finds no ear
		// removes nothing.
		while (vertices.size() >= 3) {
			failsafe++;
			// After 500 passes the result is null, so large or unclippable input yields null.
			// Callers must handle that.
			if (failsafe >= MAXIMUM_VERTEX_COUNT) {
				return null;
			}

			/* Classify all vertices as being concave or convex. */
			final int[] vertexTypes = classifyVertices(vertices);

			/* Loop through all vertices starting from the first. */
			
			final int size=vertices.size();
			// Vertex types are recomputed every pass because removals change neighbours and
			// classifyVertices may reverse the list.
			for (int i = 0; i < size; i++) {
				/* Check if current vertex is simple (no concave vertex is inside). Don't check if none of the vertices is concave. */
				boolean simple = true;
				// concaveVertexCount holds the number of vertices typed -1. When it is zero the
				// containment test is skipped.
				if (this.concaveVertexCount != 0) {
					Vector2 vertex=vertices.get(previousIndex(vertices, i));
					final float previousVertexX = vertex.x;
					final float previousVertexY = vertex.y;
					vertex =vertices.get(i);
					final float currentVertexX = vertex.x;
					final float currentVertexY = vertex.y;
					vertex =vertices.get(nextIndex(vertices, i));
					final float nextVertexX = vertex.x;
					final float nextVertexY = vertex.y;

					if(containsReflexVertexInTriangle(vertices,vertexTypes,previousVertexX,previousVertexY,currentVertexX,currentVertexY,nextVertexX,nextVertexY)){
						simple = false;
					}
				}
				
				
				if (!simple) {
					continue;
				}

				/* Create a triangle from the current vertex and its two adjacent vertices. */
				final int cur = i;
				final int pre = previousIndex(vertices, i);
				final int next = nextIndex(vertices, i);

				// Copies, so the result does not share objects with the working list.
				final Vector2 previousVertex = new Vector2(vertices.get(pre));
				// A collinear triple adds no triangle, but its middle vertex is still removed.
				if(!isCollinear(vertices,pre,cur,next)){
					result.add(previousVertex);
					result.add(new Vector2(vertices.get(cur)));
					result.add(new Vector2(vertices.get(next)));
				}

				/* The current vertex is no longer needed and can therefore be removed. */
				vertices.remove(i);

				/*
				 * Remove the vertex now at this position or its predecessor if it has become collinear with its neighbours.
				 */
				if (vertices.size() >= 3) {
					/* Wrap the index in case the removed vertex was the last one. */
					final int j = i % vertices.size(); // Current vertex.
					// Taken before any further removal and used only in the else branch, where it
					// is still valid.
					final int k = previousIndex(vertices, j); // Previous one.
					
					if(isCollinearAt(vertices, j)){
						vertices.remove(j);
						
						// The second check runs only while more than three vertices remain.
						if (vertices.size() > 3) {
							final int l = previousIndex(vertices, j); 
							if(isCollinearAt(vertices, l)){
								vertices.remove(l);
							}
						}
					}else if(isCollinearAt(vertices, k)){
						vertices.remove(k);
					}
				}
				// Stop after one ear. Indices and types are stale once vertices are removed.
				break;
			}
		}
		return result;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Classifies every vertex in the polygon as convex or concave and counts the concave ones.
	 */
	private int[] classifyVertices(ArrayList<Vector2> vertices) {
		final int vertexCount=vertices.size();
		final int[] vertexTypes = new int[vertexCount];
		this.concaveVertexCount = 0;

		/* Ensure the signed area is negative, reversing the vertex order if needed. */
		float areaSum = 0.0f;
		for (int i = 0, n = vertices.size(); i < n; i++) {
			final Vector2 v1 = vertices.get(i);
			final Vector2 v2 = vertices.get(nextIndex(vertices, i));

			areaSum += v1.x * v2.y - v1.y * v2.x;
		}
		// Shoelace sum, twice the signed area. For the square (0,0),(1,0),(1,1),(0,1) it is 2, so
		// that list gets reversed. A zero sum also triggers reversal.
		final boolean counterClockWise = (areaSum < 0);
		
		if (!counterClockWise) {
			Collections.reverse(vertices);
		}

		/* Examine each vertex. */
		for (int i = 0; i < vertexCount; i++) {
			final int prev = previousIndex(vertices, i);
			final int next = nextIndex(vertices, i);
			final Vector2 v1 = vertices.get(prev);
			final Vector2 v2 = vertices.get(i);
			final Vector2 v3= vertices.get(next);
			
			/* Get the two vectors of the triangle (vertex and its adjacent vertices). */
			final boolean concave = orientation(v1.x, v1.y, v2.x, v2.y, v3.x, v3.y) < 0;
			
			// A negative orientation marks the vertex -1. Collinear vertices (0) get 1.
			if (concave) {
				/* Store -1 for all concave vertices and increase the counter. */
				vertexTypes[i] = -1;
				this.concaveVertexCount++;
			} else {
				/* Store 1 for all other vertices. */
				vertexTypes[i] = 1;
			}
		}
		return vertexTypes;
	}

	/**
	 * Returns the sign of the orientation of the point (pCX, pCY) relative to the line through the first two points (0 when collinear).
	 */
	private static int orientation(final float pX1, final float pY1, final float pX2, final float pY2, final float pCX, final float pCY) {
		// Twice the signed area of the three points. For (0,0),(1,0),(0,1) the terms are 0, -1 and
		// 0, so the result is -1. Collinear means exactly 0.0f.
		float ccw = 0.0f;
		ccw += pX1 * (pCY - pY2);
		ccw += pX2 * (pY1 - pCY);
		ccw += pCX * (pY2 - pY1);
		return (int) Math.signum(ccw);
	}
	
	private static boolean containsReflexVertexInTriangle(final ArrayList<Vector2> vertices, final int[] vertexTypes, final float ax, final float ay, final float bx, final float by, final float cx, final float cy) {
		final int n = vertices.size();
		boolean containsConcave=false;
		for (int i = 0; i < n; i++) {
			if (vertexTypes[i] == -1 /* is_concave */) {
				final Vector2 v=vertices.get(i);
				final float vx=v.x;
				final float vy=v.y;

				final int orientationAB = orientation(ax, ay, bx, by, vx, vy);
				final int orientationBC = orientation(bx, by, cx, cy, vx, vy);
				final int orientationCA = orientation(cx, cy, ax, ay, vx, vy);
				// A point counts as inside when all three signs are zero or positive (other than at
				// one of the triangle's own corners), or all are zero or negative, so points on an
				// edge match either way.
				final boolean corner = (vx == ax && vy == ay) || (vx == bx && vy == by) || (vx == cx && vy == cy);
				if (!corner && orientationAB >= 0 && orientationBC >= 0 && orientationCA >= 0) {
					containsConcave=true;
				}
				if(orientationAB<=0 && orientationBC<=0 && orientationCA<=0)	{
					containsConcave=true;
				}
				if(containsConcave){
					break;
				}
			}
		}
		return containsConcave;
	}

	private static boolean isCollinearAt(final ArrayList<Vector2> vertices, final int pIndex) {
		final int pre = previousIndex(vertices, pIndex);
		final int cur = pIndex;
		final int next = nextIndex(vertices, pIndex);

		return isCollinear(vertices, pre, cur, next);
	}

	/**
	 * Checks if the three points in the array are on a line.
	 */
	private static boolean isCollinear(final ArrayList<Vector2> vertices, final int a, final int b, final int c) {
		final Vector2 v0 = vertices.get(a);
		final Vector2 v1 = vertices.get(b);
		final Vector2 v2 = vertices.get(c);
		return orientation(v0.x, v0.y, v1.x, v1.y, v2.x, v2.y) == 0;
	}

	private static int previousIndex(final List<Vector2> pVertices, final int pIndex) {
		// Wraps from the first index to the last.
		return (pIndex == 0) ? pVertices.size() - 1 : pIndex - 1;
	}

	private static int nextIndex(final List<Vector2> pVertices, final int pIndex) {
		// Wraps from the last index to the first.
		return (pIndex == pVertices.size() - 1) ? 0 : pIndex + 1;
	}

}
