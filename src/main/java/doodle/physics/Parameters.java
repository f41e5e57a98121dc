package doodle.physics;

/**
 * Global constants and mutable static state shared across screens.
 */
public class Parameters {
	
	// Screen constants.
	public static final int SCREEN_WIDTH = 720;
	public static final int SCREEN_HEIGHT = 480;
	/**
	 * 150 levels at 10 per page gives 15 pages.
	 */
	public static final int NUM_LEVELS_PER_PAGE = 10;
	public static final int NUM_LEVELS = 150;
	
	// Splash screen.
	public static final float SPLASH_TIME = 5.5f;
	
	// Constants of playability.
	public static final long DOUBLE_TAP_TIME = 200;
	public static final long LONG_TAP_TIME = 300;
	
	// Minimal distance between drawing points.
	public static final float MINIMUM_DISTANCE_BETWEEN_POINTS = 10.0f;
	// Threesthold length for considering a line an object.
	public static final float LENGTH_THREESHOLD = 1.0f;
	public static final float SLENDER_THREESHOLD = 0.1f;
	
	// Automatic resolution resources.
	public static int ANDROID_SCREEN_WIDTH = 0;
	/**
	 * Both device dimensions stay 0 until they are assigned at runtime.
	 */
	public static int ANDROID_SCREEN_HEIGHT = 0;
    
    // Constants of line width.
	public static int LINE_WIDTH = 1;
    public static final int STAR_HEIGHT = 32;
    public static final int STAR_WIDTH = 32;
    
    public static boolean isLite = false;
    
    // Current level and persistence files.
    public static long currentLevel = 1;
    public static int currentLevelPage = 1;
    public static String configurationFile = "config.mdx";
    public static String SCORE_FILE = "scores.mdx";
    public static float OBJECT_DEFAULT_ALPHA = 0.8f;
    
    // False if we are on the selection menu.
    public static boolean isGameRunning = false;
    public static boolean isPracticeLevel = false;
    public static boolean isGamePaused = false;
    
    // Current Scene
    public static int currentScreen = 0;
    /**
     * Values for currentScreen. OptionsScene sets SCREEN_OPTIONS when shown and SCREEN_MENU when
     * closed through its back button.
     */
    public static final int SCREEN_MENU = 0;
    public static final int SCREEN_LEVELLIST = 1;
    public static final int SCREEN_GAME = 2;
    public static final int SCREEN_PAUSE = 3;
    public static final int SCREEN_WINLOOSE = 4;
    public static final int SCREEN_OPTIONS = 5;
    public static final int SCREEN_HELP = 6;
    
    // Levels constants.
    public static final String LEVELS_PREDEFINED = "gamelevels.mgk";
    public static final String LEVELS_USERDEFINED = "userlevels.mgk";
    public static final String LEVELS_IMPORTED = "importedlevels.mgk";
    public static final String PRACTICE_LEVEL_ID = "999999999";
    
    // Transition constants.
    public static final float FADE_OFF_TIME = 0.5f;
    public static final float LOADING_LEVEL_TIME = 1.0f;
    
 // Constant of limits of creating polygons
    public static int MAX_NUM_POLYGONS = 20;
    
    // Listeners
    public static boolean menuListenersEnabled = true;
    
}
