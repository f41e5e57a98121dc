package doodle.physics.sketch;

/**
 * Exceção de formas muito pequenas.
 */
public class SmallShapeException extends Exception {

    /**
     * Thrown by createShape when the value stored as area is below 1.0.
     */
    public SmallShapeException() {
        super();
    }
}
