package doodle.physics.model.score;

import android.content.Context;

import doodle.physics.IFactory;
import doodle.physics.body.ScoreRecord;

/**
 * Scores are keyed by level number, so each level holds at most one score and saving again
 * replaces it.
 */
public interface IScoreFactory extends IFactory {

	/**
	 * Get a score from a level number
	 */
	ScoreRecord getScore(long levelNumber);

	/**
	 * Load saved scores
	 */
	void loadScores();

	/**
	 * Save score for a level
	 */
	void saveScore(long levelNumber, int stars, long time);

	/**
	 * Save changes on scores
	 */
	void persistScores();

	/**
	 * True if the factory has a score for the level
	 */
	boolean hasScore(long levelNumber);
	
	/**
	 * Set the Context for this factory
	 */
	void setContext(Context context);

	/**
	 * ScoreFactory drops its scores, context and singleton reference here.
	 */
	void destroy();
}
