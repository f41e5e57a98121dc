package doodle.physics.score;

import android.content.Context;

import doodle.physics.Callback;
import doodle.physics.body.ScoreRecord;

public interface ScoreRepository extends Callback {

	/**
	 * Redeclared from Callback; ScoreStore uses it to drop its scores, context and singleton.
	 */
	@Override
	void execute();

	void loadScores();

	ScoreRecord getScore(long key);

	void saveScore(long key, int score, long timestamp);

	void setContext(Context context);
}
