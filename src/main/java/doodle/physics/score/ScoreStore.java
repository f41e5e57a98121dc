/*
 * Keeps scores in a map from key to ScoreRecord and mirrors the map to a private app file, with
 * one key;score;timestamp line per record. A single instance is shared through getInstance.
 * setContext must be called before loadScores or saveScore, since both open the file through the
 * context. saveScore updates or adds a record and then rewrites the whole file. destroy empties
 * the map and clears the context and the shared instance, so the next getInstance builds a fresh
 * store.
 */
package doodle.physics.score;

import android.content.Context;
import android.util.Log;

import doodle.physics.GameConfig;
import doodle.physics.geometry.PhysicsUtils;
import doodle.physics.body.ScoreRecord;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScoreStore implements ScoreRepository {

	/**
	 * Built when the class initialises; getInstance then returns this object until destroy sets it
	 * back to null.
	 */
	private static ScoreRepository instance = getInstance();
	private Map scores = new HashMap();
	/**
	 * Contexto de android running
	 */
	private Context context;

	private ScoreStore ()
	{
		super();
	}

	/**
	 * @return
	 */
	public static ScoreRepository getInstance ()
	{
		if (instance == null) {
			instance = new ScoreStore();
		}
		return instance;
	}

	/**
	 * @param key
	 * @return
	 */
	@Override
	public ScoreRecord getScore (long key)
	{
		// Returns null for a key with no record; the long is boxed to Long, which matches the keys
		// that saveScore and loadScores put.
		return (ScoreRecord)scores.get(key);
	}

	/**
	 * (non-Javadoc)
	 * @see doodle.physics.IFactory#destroy()
	 */
	@Override
	public void destroy ()
	{
		if(scores != null) {
			scores.clear();
		}
		scores = null;
		context = null;
		instance = null;
	}

	/**
	 * @param key
	 * @param score
	 * @param timestamp
	 */
	@Override
	public void saveScore (long key, int score,
		long timestamp)
	{
		Log.d("ScoreFactory.saveScore", "init");
		ScoreRecord record;
		// An existing record is changed in place, so a record obtained earlier from getScore also
		// shows the new score and timestamp.
		if(scores.containsKey(key)) {
			record = (ScoreRecord)scores.get(key);
			record.setScore(score);
			record.setTimestamp(timestamp);
		} else {
			record = new ScoreRecord();
			record.setKey(key);
			record.setScore(score);
			record.setTimestamp(timestamp);
			scores.put(key, record);
		}
		// Updating scores...
		persistScores();
		Log.d("ScoreFactory.saveScore", "end");
	}

	/**
	 * @param context
	 */
	@Override
	public void setContext (Context context)
	{
		this.context = context;
	}

	/**
	 * Load the scores from internal storage
	 */
	@Override
	public void loadScores ()
	{
		Log.d("ScoreFactory.loadScores", "init");
		BufferedReader buffer = null;
		FileInputStream input = null;
		try
		{
			input = context.openFileInput(GameConfig.SCORES_FILE_NAME);
			buffer = new BufferedReader(new InputStreamReader(input));
			String line;
			while( (line = buffer.readLine()) != null) { 
				try {
					// The line "7;120;1000" gives key 7, score 120 and timestamp 1000. Keys are
					// parsed as int, so a key outside the int range throws NumberFormatException
					// and its line is skipped.
					final String[] attributes =
						line.split(";");
					// Create the record
					ScoreRecord record = new ScoreRecord();
					if(attributes[0] != null) {
						record.setKey(Integer.parseInt(attributes[0]));
					}
					if(attributes[1] != null) {
						record.setScore(Integer.parseInt(attributes[1]));
					} else {
						record.setScore(0);
					}
					if(attributes[2] != null) {
						record.setTimestamp(Long.parseLong(attributes[2]));
					} else {
						record.setTimestamp(0);
					}
					// If a later line has the same key, its record replaces the earlier one.
					scores.put(record.getKey(), record);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException exception) {
					// A short line or a bad number is skipped; the lines after it still load.
					Log.e("ScoreFactory.loadScores", "Skipped score line: " + line, exception);
				}
			}// end while
		}
		catch (Exception exception) {
			// A missing file or a failed read lands here and ends the load; records read before it
			// stay in the map.
			Log.e("ScoreFactory.loadScores", "Error loading scores: " + exception.getStackTrace());
		}
		finally {
			PhysicsUtils.closeQuietly(buffer);
			PhysicsUtils.closeQuietly(input);
		}
		Log.d("ScoreFactory.loadScores", "end");
	}

	public void persistScores ()
	{
		Log.d("ScoreFactory.persistScores", "init");
		BufferedWriter buffer = null;
		FileOutputStream output = null;
		try {
			// Without an append flag the file is replaced, so every save writes out the whole map.
			output = context.openFileOutput(GameConfig.SCORES_FILE_NAME, Context.MODE_PRIVATE);
			buffer = new BufferedWriter(new OutputStreamWriter(output));
			ScoreRecord record;
			Long key;
			// HashMap iteration order is unspecified, so the lines come out in no fixed order;
			// loadScores reads each line on its own and needs no order.
			final Iterator iterator = scores.keySet().iterator();
			int count = 0;
			while(iterator.hasNext()) {
				count++;
				key = (Long)iterator.next();
				record = (ScoreRecord)scores.get(key);
				buffer.write(new StringBuilder()
					.append(record.getKey()).append(";").append(record.getScore())
					.append(";").append(record.getTimestamp()).toString());
				buffer.write('\n');
				// From the fiftieth record on, each record is flushed as it is written, because
				// count keeps growing and is never reset.
				if (count >= 50) {
					buffer.flush();
				}
			}// end while
			buffer.flush();
		}
		catch (Exception e) {
			Log.e("ScoreFactory.persistScore", "Error persisting scores: "
				+ e.getStackTrace());
		}
		finally {
			PhysicsUtils.closeQuietly(buffer);
			PhysicsUtils.closeQuietly(output);
		}
		Log.d("ScoreFactory.persistScores", "end");
	}
}
