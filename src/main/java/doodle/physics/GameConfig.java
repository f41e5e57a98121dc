/*
 * Keeps game-wide settings and state as public static fields that any class reads and writes
 * directly, with no locking or validation.
 */
package doodle.physics;

public class GameConfig {
    /**
     * !true is simply false; HelpScene offers its secret-level button only while isDebugA stays
     * false.
     */
    public static boolean isDebugA = !true;
    public static boolean isPractice = !true;

    public static int currentPack = 0;
    public static int currentScore = 0;

    public static int lineWidth = 1;
    public static long currentLevel = 1;
    
    public static int levelListPage  = 1;
    public static String CONFIG_FILE_NAME = "config.mdx";
    public static String SCORES_FILE_NAME = "scores.mdx";
    public static float alpha = 0.8f;
    public static int maxItems = 20;
    
    public static boolean isPlaying = false;
    public static boolean isPaused = false;
    
    public static int screenState = 0; // 6 = help
    
    public static boolean soundEnabled = true;
 }
