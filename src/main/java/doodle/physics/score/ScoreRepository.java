package doodle.physics.score;

import android.content.Context;

import doodle.physics.IFactory;
import doodle.physics.body.ScoreRecord;

public interface ScoreRepository extends IFactory {

	/**
	 * Redeclared from IFactory; ScoreStore uses it to drop its scores, context and singleton.
	 */
	@Override
	void destroy();

	void loadScores();

	ScoreRecord getScore(long key);

	void saveScore(long key, int score, long timestamp);

	void setContext(Context context);
}
