package doodle.physics.sketch;

/**
 * Exceção de formas com vértices degenerados.
 */
public class DegenerateShapeException extends Exception {

    /**
     * Thrown by createShape when the polygon's area divided by its outline's length falls below 0.1.
     */
    public DegenerateShapeException() {
        super();
    }
}
