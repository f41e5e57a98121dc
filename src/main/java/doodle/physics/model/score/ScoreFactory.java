/*
 * Keeps per-level scores in a map keyed by level number and mirrors that map to a private text
 * file through an Android Context. getInstance hands out one shared instance. setContext must come
 * before loadScores, saveScore or persistScores, because without a context the file calls fail
 * inside their catch blocks and only log. loadScores merges the file's lines into the map.
 * saveScore updates or adds one entry, then rewrites the whole file. destroy empties the map and
 * drops the instance, so the next getInstance builds a fresh factory.
 */
package doodle.physics.model.score;

import android.content.Context;
import android.util.Log;

import doodle.physics.Parameters;
import doodle.physics.body.ScoreRecord;
import doodle.physics.utils.Auxiliar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScoreFactory implements IScoreFactory {

	/**
	 * Runs when the class loads. instance is still null at that point, so this creates the shared
	 * factory.
	 */
	private static IScoreFactory instance = getInstance();
	
	private Context context;
	private Map<Long, ScoreRecord> scores = new HashMap<Long, ScoreRecord>();
	
	private ScoreFactory(){
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public static IScoreFactory getInstance(){
		if(instance == null){
			instance = new ScoreFactory();
		}
		return instance;
	}

	@Override
	public ScoreRecord getScore(long levelNumber) {
		return scores.get(levelNumber);
	}

	@Override
	public void loadScores() {
		Log.d("ScoreFactory.loadScores", "init");
		FileInputStream fis = null;
		BufferedReader br = null;
		try {
			// A missing file throws here and is caught by the outer catch, which leaves the map as
			// it was.
			fis = context.openFileInput(Parameters.SCORE_FILE);
			String line;
			br = new BufferedReader(new InputStreamReader(fis));
			// Each line: levelNumber;stars;time
			while ((line = br.readLine()) != null)   {
				try {
					// "3;2;4500" gives level 3, 2 stars and time 4500. A line with fewer than three
					// fields throws and is skipped.
					String[] splittedLine = line.split(";");
					ScoreRecord score = new ScoreRecord();
					if (splittedLine[0] != null) {
						// The level number is parsed as an int, so a value outside int range
						// throws and its line is skipped.
						score.setKey(Integer.parseInt(splittedLine[0]));
					}
					if (splittedLine[1] != null) {
						score.setScore(Integer.parseInt(splittedLine[1]));
					} else {
						score.setScore(0);
					}
					if (splittedLine[2] != null) {
						score.setTimestamp(Long.parseLong(splittedLine[2]));
					} else {
						score.setTimestamp(0);
					}
					// A later line with the same key replaces an earlier one. The map is not
					// cleared first, so entries absent from the file remain.
					scores.put(score.getKey(), score);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					// A short line or a bad number is skipped; the lines after it still load.
					Log.e("ScoreFactory.loadScores", "Skipped score line: " + line, e);
				}
			}
		} catch(Exception e) {
			Log.e("ScoreFactory.loadScores", "Error loading scores: " + e.getStackTrace());
		} finally {
			Auxiliar.closeBufferedReader(br);
			Auxiliar.closeFileInputStream(fis);
			Log.d("ScoreFactory.loadScores", "end");
		}
	}

	@Override
	public void saveScore(long levelNumber, int stars, long time) {
		Log.d("ScoreFactory.saveScore", "init");
		if (scores.containsKey(levelNumber)) {
			// Update value
			ScoreRecord aScore = scores.get(levelNumber);
			aScore.setScore(stars);
			aScore.setTimestamp(time);
		} else {
			ScoreRecord aScore = new ScoreRecord();
			aScore.setKey(levelNumber);
			aScore.setScore(stars);
			aScore.setTimestamp(time);
			scores.put(levelNumber, aScore);
		}
		// Every save rewrites the entire file, not just the changed entry.
		persistScores();
		Log.d("ScoreFactory.saveScore", "end");
	}

	@Override
	public void persistScores() {
		Log.d("ScoreFactory.persistScores", "init");
		FileOutputStream fos = null;
		BufferedWriter bw = null;
		try {
			// MODE_PRIVATE replaces the file's contents rather than appending to them.
			fos = context.openFileOutput(Parameters.SCORE_FILE, Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			Set<Long> keys = scores.keySet();
			int written = 0;
			// HashMap order is unspecified, so lines are written in no set level order. loadScores
			// does not depend on that order.
			for (Long key : keys) {
				written++;
				ScoreRecord savedScore = scores.get(key);
				bw.write(savedScore.getKey() + ";" +
						savedScore.getScore() + ";" +
						savedScore.getTimestamp());
				bw.write("\n");
				// Flush after each entry once 50 entries have been written
				if(written >= 50){
					bw.flush();
				}
			}
			// Writes out any lines still held in the buffer.
			bw.flush();
		} catch (Exception e) {
			Log.e("ScoreFactory.persistScore", "Error persisting scores: " + e.getStackTrace());
		} finally {
			Auxiliar.closeBufferedWriter(bw);
			Auxiliar.closeFileOutputStream(fos);
			Log.d("ScoreFactory.persistScores", "end");
		}
	}

	@Override
	public boolean hasScore(long levelNumber) {
		boolean output = false;
		// After destroy the map is null, so this returns false instead of throwing.
		if (scores != null) {
			output = scores.containsKey(levelNumber);
		}
		return output;
	}
	
	@Override
	public void destroy() {
		// Reset collection
		if (scores != null) {
			scores.clear();
		}
		// Destroy collection
		scores = null;
		this.context = null;
		// With instance reset, the next getInstance creates a factory with an empty map and no
		// context.
		instance = null;
	}

}
