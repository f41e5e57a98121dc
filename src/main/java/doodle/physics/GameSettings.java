package doodle.physics;

/**
 * Process-wide mutable defaults: two lives, sound on, seed 1.
 */
public class GameSettings {
    public static int lives = 2;
    public static boolean soundOn = true;
    public static long seed = 1;
}
