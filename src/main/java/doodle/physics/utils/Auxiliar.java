package doodle.physics.utils;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.vividsolutions.jts.geom.Coordinate;

import doodle.physics.model.level.Level;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Auxiliar contains auxiliar methods. 
 * 
 */
public class Auxiliar {

	// Pick up the sensors and disable them.	
	public static void disableAllSensors(final Context pContext, final Engine pEngine) {
		// Turns off all three engine sensors together, whether or not each one was enabled.
		pEngine.disableAccelerometerSensor(pContext);
		pEngine.disableLocationSensor(pContext);
		pEngine.disableOrientationSensor(pContext);
	}

	/**
	 * Null-safe close: a null reader is skipped, and a failing close is logged and swallowed so
	 * the caller's cleanup goes on. The other close helpers below follow the same rule.
	 */
	public static void closeBufferedReader(BufferedReader br) {
		try {
			if (br != null) {
				br.close();
			}
		} catch (Exception e) {
			Log.e("Auxiliar", "Error closing BufferedReader.");
		}
	}

	public static void closeFileInputStream(FileInputStream fis) {
		try {
			if (fis != null) {
				fis.close();
			}
		} catch (Exception e) {
			Log.e("Auxiliar", "Error closing FileInputStream.");
		}
	}

	public static void closeInputStream(InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			Log.e("Auxiliar", "Error closing InputStream.");
		}
	}

	public static void closeBufferedWriter(BufferedWriter bw) {
		try {
			if (bw != null) {
				bw.close();
			}
		} catch (Exception e) {
			Log.e("Auxiliar", "Error closing BufferedWriter.");
		}
	}

	public static void closeFileOutputStream(FileOutputStream fos) {
		try {
			if (fos != null) {
				fos.close();
			}
		} catch (Exception e) {
			Log.e("Auxiliar", "Error closing FileOutputStream.");
		}
	}

	// 0 is false, any other number is true.

	public static boolean int2boolean(int integer) {
		// Any non-zero value maps to true, negatives included, so -1 gives true.
		boolean value = true;
		if (integer == 0) {
			value = false;
		}

		return value;
	}

	public static int boolean2int(boolean bool) {
		int value = 1;
		if (bool == false) {
			value = 0;
		}

		return value;
	}
	
	public static double getSymmetricRandom(float window){
		// Math.random() lies in [0, 1), so the result lies in [-window/2, window/2). For example,
		// window 4 gives a value in [-2, 2).
		return (Math.random()-0.5) * window;
	}
	
	/**
	 * shuffleCoordinates, an auxiliar method that receives a Coordinate array
	 * and shuffle them using a given factor.
	 * 
	 *  @param pCoordinates - the Coordinate array.
	 *  @param pFactor - a factor by which the Coordinate array is shuffled.
	 *  
	 *  @return Coordinate array.
	 */
	
	public static Coordinate[] shuffleCoordinates(Coordinate[] pCoordinates, float pFactor){
		Coordinate[] output = null;
		Coordinate currentCoordinate;
		
		double newX, newY;
		
		if(pCoordinates!=null){
			output = new Coordinate[pCoordinates.length];
			
			for(int i=0; i < pCoordinates.length ;i++){
				
				currentCoordinate = pCoordinates[i];
				
				// Each axis gets its own random offset, so a point can move by up to pFactor/2 in
				// x and in y independently.
				newX = currentCoordinate.x - getSymmetricRandom(pFactor);
				newY = currentCoordinate.y - getSymmetricRandom(pFactor);
				
				output[i] = new Coordinate(newX, newY);
			}

			// Due that Geometries need first and last positions with the same coordinate! 
			
			if(output.length > 0){
				// The jittered last point is thrown away and replaced by the same object as
				// output[0], so the ring stays closed even though every point was moved by a
				// different amount. With one element this assigns the element to itself.
				output[output.length-1] = output[0];
			}
		}
		
		return output;
	}
	
	/**
	 * shadowCoordinates, an auxiliar method that receives a Coordinate array
	 * and grows them using the factor.
	 * 
	 *  @param pCoordinates - the Coordinate array.
	 *  @param pFactor - a factor by which the Coordinate array is grown.
	 *  
	 *  @return Coordinate array.
	 */
	
	public static Coordinate[] shadowCoordinates(Coordinate[] pCoordinates, float pFactor){
		Coordinate[] output = null;
		Coordinate currentCoordinate;
		
		// The offset (-c, +c) has length sqrt(2c²) = sqrt(pFactor). For example, pFactor 8 gives c
		// = 2 and an offset of about 2.83. A negative pFactor gives NaN coordinates.
		float c = (float) Math.sqrt(pFactor/2d);
		
		double newX, newY;
		
		if(pCoordinates!=null){
			output = new Coordinate[pCoordinates.length];
			
			for(int i=0; i < pCoordinates.length ;i++){
				
				currentCoordinate = pCoordinates[i];
	
				// Every point gets the same offset, so the ring keeps its size and shape and only
				// moves by (-c, +c).
				newX = currentCoordinate.x - c; 
				newY = currentCoordinate.y + c; 

				output[i] = new Coordinate(newX, newY);
			}
		
			// Due that Geometries need first and last positions with the same coordinate! 
			
			if(output.length > 0){
				output[output.length-1] = output[0];
			}
		}
		
		return output;
	}
	
	/**
	 * isStarOn, an auxiliar method that return where the user reaches the specified required star.
	 * 
	 * @param starNumber - the star number you want to test.
	 * @param time - the time in milliseconds.
	 * @param pLevel - the current Level.
	 * @return a boolean with the result.
	 */
	
	public static boolean isStarOn(int starNumber, long time, Level pLevel) {
		boolean output = false;
		// Rounds to the nearest whole second, half up: 2499 ms gives 2 s and 2500 ms gives 3 s.
		int timeInSeconds = Math.round(time/1000f);
		// A starNumber outside 1..5 matches no branch and returns false.
		if (starNumber == 1 && timeInSeconds <= pLevel.getFirstStarSeconds()) {
			output = true;
		}
		if (starNumber == 2 && timeInSeconds <= pLevel.getSecondStarSeconds()) {
			output = true;
		}
		if (starNumber == 3 && timeInSeconds <= pLevel.getThirdStarSeconds()) {
			output = true;
		}
		if (starNumber == 4 && timeInSeconds <= pLevel.getFourthStarSeconds()) {
			output = true;
		}
		if (starNumber == 5 && timeInSeconds <= pLevel.getFifthStarSeconds()) {
			output = true;
		}
		return output;
	}
	
	/**
	 * howManyStars, an auxiliar method that return how many stars the user reaches.
	 * 
	 * @param time - the time in milliseconds.
	 * @param pLevel - the current Level.
	 * @return int the number of stars obtained.
	 */
	
	public static int howManyStars(long time, Level pLevel) {
		int output = 0;
		int timeInSeconds = Math.round(time/1000f);
		// Each threshold is tested on its own, with no assumed order between them. If the
		// thresholds are not ordered, the count need not match which isStarOn(n) calls are true.
		if ( timeInSeconds <= pLevel.getFirstStarSeconds()) {
			output++;
		}
		if (timeInSeconds <= pLevel.getSecondStarSeconds()) {
			output++;
		}
		if (timeInSeconds <= pLevel.getThirdStarSeconds()) {
			output++;
		}
		if (timeInSeconds <= pLevel.getFourthStarSeconds()) {
			output++;
		}
		if (timeInSeconds <= pLevel.getFifthStarSeconds()) {
			output++;
		}
		return output;
	}
	
	/**
	 * createPointStarSprite, an auxiliar method that return a Sprite with
	 * the star on or off, given the number of the specified star, the
	 * position in coordinates where the star has to be shown,
	 * the Textures of the star on and off, the time when the Level finished and
	 * the Level.
	 * 
	 * @param starNumber - the star number you want to test.
	 * @param posX - the x position in coordinates.
	 * @param posY - the y position in coordinates.
	 * @param pTextureStarOn - the Texture with the star lid on.
	 * @param pTextureStarOff - the Texture with the star lid off.
	 * @param time - the time in milliseconds.
	 * @param pLevel - the current Level.
	 * 
	 * @return a Sprite.
	 */
	
	public static Sprite createPointStarSprite(int starNumber, int posX,
			int posY, TextureRegion pTextureStarOn,
			TextureRegion pTextureStarOff, long time, Level pLevel) {

		Sprite starSprite;
		
		if (isStarOn(starNumber, time, pLevel))
			starSprite = new Sprite(posX, posY, pTextureStarOn);
		else
			starSprite = new Sprite(posX, posY, pTextureStarOff);
		
		return starSprite;
	}
	
	public static Sprite createPointStarSpriteFromScore(int starNumber, int posX,
			int posY, TextureRegion pTextureStarOn,
			TextureRegion pTextureStarOff, int pStarsScore) {

		Sprite starSprite;
		
		// Star n is lit when n <= pStarsScore. For example, a score of 3 lights stars 1 to 3 and
		// leaves 4 and 5 off.
		if (starNumber <= pStarsScore)
			starSprite = new Sprite(posX, posY, pTextureStarOn);
		else
			starSprite = new Sprite(posX, posY, pTextureStarOff);
		
		return starSprite;
	}
	
	/**
	 * Returns five points in this order: the click itself, then one point offset by radius in each
	 * direction along y and x. "up" subtracts radius from y.
	 */
	public static List<Vector2> expandClick(Vector2 click, float radius){
		List<Vector2> expanded = new ArrayList<Vector2>();
		
		Vector2 up = new Vector2(click.x, click.y-radius);
		Vector2 down = new Vector2(click.x, click.y+radius);
		Vector2 left = new Vector2(click.x-radius, click.y);
		Vector2 right = new Vector2(click.x+radius, click.y);
		
		expanded.add(click);
		expanded.add(up);
		expanded.add(down);
		expanded.add(left);
		expanded.add(right);
		
		return expanded;
	}
	
	/**
	 * Stops at the first point inside the fixture. An empty list returns false.
	 */
	public static boolean testClickOnFixture(List<Vector2> expandedClick, Fixture fixture) {
		
		boolean isInside = false;
		
		Iterator<Vector2> it = expandedClick.iterator();
		
		while(it.hasNext()){
			isInside = fixture.testPoint(it.next());
			if(isInside){
				break;
			}
		}
		
		return isInside;
	}

}
