package doodle.physics.sketch;

/**
 * Exceção de formas com vértices degenerados.
 */
public class DegenerateShapeException extends Exception {

    /**
     * Thrown by createShape when the polygon's i() divided by its area falls below 0.1.
     */
    public DegenerateShapeException() {
        super();
    }
}
