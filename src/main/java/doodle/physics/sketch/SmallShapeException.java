package doodle.physics.sketch;

/**
 * Exceção de formas muito pequenas.
 */
public class SmallShapeException extends Exception {

    /**
     * Thrown by createShape when the outline's length is below 1.0.
     */
    public SmallShapeException() {
        super();
    }
}
