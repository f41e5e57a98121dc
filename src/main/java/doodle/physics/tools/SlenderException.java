/*
 * Signals that a drawn outline's area-to-perimeter ratio is below the slenderness threshold.
 */
package doodle.physics.tools;

public class SlenderException extends Exception {
	private static final long serialVersionUID = -142048830828383288L;
}
