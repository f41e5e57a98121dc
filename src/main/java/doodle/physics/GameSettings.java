package doodle.physics;

/**
 * Process-wide mutable defaults: quality 2, sound on, level 1 unlocked.
 */
public class GameSettings {
    public static int quality = 2;
    public static boolean soundOn = true;
    public static long unlockedLevel = 1;
}
