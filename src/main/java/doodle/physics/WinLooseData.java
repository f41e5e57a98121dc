/*
 * Static fields carry a finished level's number, win flag, time and five star flags to the
 * win/lose screen. Its reset method puts every field back to zero or false.
 */
package doodle.physics;

public class WinLooseData {
	
	// Data for passing to the WinLoose screen.
    public static long LEVELNUM = 0;
    public static boolean WIN = false;
    public static int TIME = 0;
    public static boolean STAR1_ON = false;
    public static boolean STAR2_ON = false;
    public static boolean STAR3_ON = false;
    public static boolean STAR4_ON = false;
    public static boolean STAR5_ON = false;
    
    public static void reset(){
    	
    	LEVELNUM = 0;
        WIN = false;
        TIME = 0;
        STAR1_ON = false;
        STAR2_ON = false;
        STAR3_ON = false;
        STAR4_ON = false;
        STAR5_ON = false;
    	
    }
	
}
