package doodle.physics.level;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.Parameters;
import doodle.physics.model.level.Level;
import doodle.physics.model.level.LevelJoint;
import doodle.physics.body.Bounds;
import doodle.physics.model.objects.MagicPolygon;
import doodle.physics.model.objects.Wall;
import doodle.physics.utils.Auxiliar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class in order to keep manager and class clean.
 * With this class we will be able to decode levels loaded from
 * certain file to an specific location.
 * 
 *
 */
public class LevelIO {

	/**
	 * Marks an empty field. It is compared case-insensitively, so "NONE" matches as well.
	 */
	private final String NONE = "none";
	
	public LevelIO(){		
	}
	
	/**
	 * Load levels from the raw resource specified
	 * 
	 * 
	 * @param context the context used to open the resource
	 * @param resource the raw resource where stored levels may be found
	 * @return the loaded levels by id
	 * @throws IOException in case of troubles with the file
	 */
	public Map<Long, Level> loadLevelsFromFile(Context context, int resource) throws IOException{
		// Within one file, a later line with the same id replaces the earlier one.
		Map<Long,Level> loadedLevels = new HashMap<Long,Level>();
		Level currentLevel = null;
		InputStream in = context.getResources().openRawResource(resource);
		BufferedReader br = null;
		// Counts every line read, comment lines included, so the logged value is the 1-based
		// number of the failing line.
		int lineNumber = 0;
		try{
			br = new BufferedReader(new InputStreamReader(in));
			String linea;
			
			while((linea = br.readLine()) != null) {
				lineNumber++;
				
				// Lines starting with '#' are skipped. An empty line is not skipped, and it makes
				// the whole load fail.
				if(!linea.startsWith("#")){
					currentLevel = this.decodeLevel(linea);
					loadedLevels.put(currentLevel.getId(),currentLevel);
				}
			}
			
		}catch (Exception ex) {
			Log.e("LevelIO.loadLevelsFromFile", "Error on line: " + lineNumber);
			Log.e("LevelIO.loadLevelsFromFile", "Error loading levels: " + ex.getStackTrace());
			// Any parse error aborts the whole file, and none of its levels are returned.
			throw new IOException(ex.getMessage());
		}finally {
			Auxiliar.closeBufferedReader(br);
			Auxiliar.closeInputStream(in);
		}
		return loadedLevels;
	}
	
	/**
	 * Persisting levels to a file is not supported; this method does nothing.
	 * 
	 * 
	 * @param levelFile the file where the levels would be stored
	 * @param levels the levels to store
	 * @throws IOException in case of problems with the file
	 */
	public void persistLevelsToFile(String levelFile, Map<Long,Level> levels) throws IOException{
		
	}
	
	/**
	 * Create a Level object from the level encoded to String
	 * 
	 * @param levelLine the string from where the level will be created
	 * @return the decoded level
	 * @throws Exception in case of any problem
	 */
	private Level decodeLevel(String levelLine) throws Exception{
		Level level = new Level();
		if(levelLine == null){
			level = null;
		}else{
			// Expects 15 fields separated by '/': id, identifier, name, author, difficulty,
			// balls2Save, polygonTimeOnScreen, star times, gravity, walls, stars, black stars,
			// balls, joints and tip. A missing field throws, and extra fields are ignored.
			String[] levelProperties = levelLine.split("/");
			
			int i = 0;
			
			//Set id
			level.setId(Long.parseLong(levelProperties[i++]));
			
			//Set identifier
			level.setIdentifier(levelProperties[i++]);
			
			//Set name
			level.setName(levelProperties[i++]);
			
			//Set author
			level.setAuthor(levelProperties[i++]);
			
			//Set difficulty
			level.setDifficulty(Integer.parseInt(levelProperties[i++]));
			
			//Sets balls to save
			level.setBalls2Save(Integer.parseInt(levelProperties[i++]));
			
			//Set polygon time on screen
			level.setPolygonTimeOnScreen(Long.parseLong(levelProperties[i++]));
			
			//Set time for stars
			this.decodeTimeForStars(level, levelProperties[i++]);
			
			//Set gravity
			level.setGravity(decodeGravity(levelProperties[i++]));
			
			//Set walls
			level.setWalls(decodeWalls(levelProperties[i++]));
			
			//Set stars
			level.setStars(decodeVector2(levelProperties[i++]));
			
			//Set black stars
			level.setBlackStars(decodeVector2(levelProperties[i++]));			
			
			//Set balls
			level.setBalls(decodeVector2(levelProperties[i++]));
			
			//Set joints
			level.setJoints(decodeJoints(levelProperties[i++]));
			
			//Set tip
			String tip = levelProperties[i++];
			// A tip of "none" leaves the tip unset.
			if(!NONE.equalsIgnoreCase(tip)){
				level.setTip(tip);
			}
	
		}
		return level;
	}
	
	/**
	 * Decode walls from string to list of walls
	 * 
	 * @param wallsAsString walls as a string
	 * @return list of walls
	 */
	private List<Wall> decodeWalls(String wallsAsString) throws Exception{
		// Walls are separated by '_'. Each wall is fixed;r,g,b;x,y;x,y... For example,
		// "1;0,0,0;0,0;10,0;10,5" gives a wall with three vertices.
		List<Wall> walls = new ArrayList<Wall>();
		if (wallsAsString == null || NONE.equalsIgnoreCase(wallsAsString)){
			// "none" gives the level null, not an empty list.
			walls = null;
		//Wall has values, decode it
		}else{
			try{
				String[] wallsSplit = wallsAsString.split("_");
				for(int i = 0; i < wallsSplit.length; i++){
					//Get walls values
					String fromStringWall = wallsSplit[i];
						
					//Decode wall
					Wall wall = new Wall();
					// Alpha always comes from OBJECT_DEFAULT_ALPHA, because the file holds only
					// red, green and blue.
					MagicPolygon polygon = new MagicPolygon(new Bounds(0,0,0,Parameters.OBJECT_DEFAULT_ALPHA));
					
					//Put values
					String[] wallSplit = fromStringWall.split(";");
					
					//Set fixed
					wall.setFixed(Auxiliar.int2boolean(Integer.parseInt(wallSplit[0])));
					
					//Set color. If we are here, there is at least one polygon
					Bounds color = decodeColor(wallSplit[1]);
					// Line and background share one color instance. A color field of "none" sets
					// both to null.
					polygon.setLineColor(color);
					polygon.setBackgroundColor(color);
					
					//Get values
					for(int j = 2; j < wallSplit.length; j++){
						String[] polygonSplit = wallSplit[j].split(",");
						polygon.addVertex(new Vector2(Float.parseFloat(polygonSplit[0]),Float.parseFloat(polygonSplit[1])));
					}
					
					wall.setPolygon(polygon);
										
					walls.add(wall);
				}
			}catch(Exception ex){
				Log.e("LevelIO.decodeWalls", "Error decoding walls");
				// Rethrown so that the level, and with it the whole file, fails to load.
				throw ex;
			}
			
		}
		return walls;
	}
	
	
	
	/**
	 * Decode a vector2 from String
	 * 
	 * @param vector2AsString vector en String format
	 * @return list of vectors based on the string specified
	 */
	private List<Vector2> decodeVector2(String vector2AsString) throws Exception{
		// Points are separated by '_', each written as x,y. For example, "50,100_300,300" gives
		// two points, and values after y are ignored.
		List <Vector2> vectors = new ArrayList<Vector2>();
		if(vector2AsString == null || NONE.equalsIgnoreCase(vector2AsString)){
			vectors = null;
		}else{
			try{
				String[] vector2Split = vector2AsString.split("_");
				for(int i = 0; i < vector2Split.length; i++){
					String[] vectorSplit = vector2Split[i].split(",");
					Vector2 vector = new Vector2(
							Float.parseFloat(vectorSplit[0]),
							Float.parseFloat(vectorSplit[1])
					);
					vectors.add(vector);
				}
			}catch(Exception ex){
				Log.e("LevelIO.decodeVector2", "Error decoding vector");
				throw ex;
			}
		}
		return vectors;
	}
	
	/**
	 * Decode joints from String to List of joints 
	 * 
	 * @param jointsAsString joints in String format
	 * @return list of joints
	 */
	private List<LevelJoint> decodeJoints(String jointsAsString) throws Exception{
		List <LevelJoint> joints = new ArrayList<LevelJoint>();
		if(jointsAsString == null || NONE.equalsIgnoreCase(jointsAsString)){
			joints = null;
		}else{
			try{
				String[] jointsSplit = jointsAsString.split("_");
				for(int i = 0; i < jointsSplit.length; i++){
					// Each joint is x,y,engineFlag, followed by speed,torque only when the flag
					// decodes as an engine.
					String[] jointProperties = jointsSplit[i].split(",");
					Vector2 jointPosition = new Vector2(
							Float.parseFloat(jointProperties[0]),
							Float.parseFloat(jointProperties[1])
					);
					LevelJoint currentJoint = new LevelJoint();
					//Set position
					currentJoint.setPosition(jointPosition);
					
					//Is engine ?
					currentJoint.setEngine(Auxiliar.int2boolean(Integer.parseInt(jointProperties[2])));
					
					//Engine speed and engine torque. If it is an engine
					if(currentJoint.isEngine()){
						currentJoint.setEngineSpeed(Float.parseFloat(jointProperties[3]));
						currentJoint.setEngineTorque(Float.parseFloat(jointProperties[4]));
					}
					joints.add(currentJoint);
				}
			}catch(Exception ex){
				Log.e("LevelIO.decodeJoints", "Error decoding joints");
				throw ex;
			}
		}
		return joints;
	}
	
	/**
	 * Set time to get stars
	 * 
	 * @param level the level to update
	 * @param timeAsString times to decode
	 * @throws Exception in case of an invalid time
	 */
	private void decodeTimeForStars(Level level, String timeAsString) throws Exception{
		try{
			// Up to five ';'-separated whole seconds, in star order. For example, "30;45;60" sets
			// the first three. Values past the fifth must still parse but are ignored.
			String[] timeCoded = timeAsString.split(";");
			for(int i = 0; i < timeCoded.length; i++){
				int timeSeconds = Integer.parseInt(timeCoded[i]);
				
				if(i == 0){
					level.setFirstStarSeconds(timeSeconds);
				}else if(i == 1){
					level.setSecondStarSeconds(timeSeconds);
				}else if(i == 2){
					level.setThirdStarSeconds(timeSeconds);
				}else if(i == 3){
					level.setFourthStarSeconds(timeSeconds);
				}else if(i == 4){
					level.setFifthStarSeconds(timeSeconds);
				}
			}
		}catch(Exception ex){
			Log.e("LevelIO.decodeTimeForStars", "Error decoding time for stars");
			throw ex;
		}
	}
	
	/**
	 * Decode the string to a Level gravity
	 * 
	 * @param gravityAsString gravity to parse
	 * @return decoded gravity
	 * @throws Exception in case of not been a valid gravity
	 */
	private Vector2 decodeGravity(String gravityAsString) throws Exception{
		// Both components are always read from the field, e.g. "0;-10". A field lacking either
		// value throws rather than keeping this starting value.
		Vector2 gravity = new Vector2(0f,9.1f);
		
		try{
			String[] values = gravityAsString.split(";");
			gravity.x = Float.parseFloat(values[0]);
			gravity.y = Float.parseFloat(values[1]);
		}catch(Exception ex){
			Log.e("LevelIO.decodeGravity", "Error decoding gravity");
			throw ex;
		}
		return gravity;
	}
	
	/**
	 * Decode the String color to Bounds
	 * 
	 * @param stringColor stringColor to decode
	 * @return Bounds generated with the values specified
	 */
	private Bounds decodeColor(String stringColor) throws Exception{
		Bounds color = null;
		if(stringColor == null || NONE.equalsIgnoreCase(stringColor)){
			color = null;
		}else{
			try{
				// The field is r,g,b, e.g. "0.5,0.5,0.5". Alpha always comes from
				// OBJECT_DEFAULT_ALPHA.
				color = new Bounds(0,0,0,Parameters.OBJECT_DEFAULT_ALPHA);
				String[] values = stringColor.split(",");
				color.setRed(Float.parseFloat(values[0]));
				color.setGreen(Float.parseFloat(values[1]));
				color.setBlue(Float.parseFloat(values[2]));
			}catch(Exception ex){
				Log.e("LevelIO.decodeColor", "Error decoding color");
				throw ex;
			}
		}
		return color;
	}

}
