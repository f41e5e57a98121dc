/*
 * Holds one saved score as a key, the score and a timestamp, all starting at 0; ScoreStore fills
 * these records from its score file and writes them back to it.
 */
package doodle.physics.body;

public class ScoreRecord {

	private long key = 0;
	private long timestamp = 0;
	private int score = 0;

	public long getKey() {
		return key;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setKey(long key) {
		this.key = key;
	}

	public int getScore() {
		return score;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
