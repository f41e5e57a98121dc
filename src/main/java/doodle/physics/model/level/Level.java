/*
 * Holds the data of one level as plain fields with getters and setters: walls, ball, star and
 * black-star positions, joints, timing values, descriptive text, gravity, a tip and a background
 * ShapeGroup. No method computes anything. Values are stored by whatever code builds the level and
 * read back unchanged.
 */
package doodle.physics.model.level;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.ShapeGroup;
import doodle.physics.model.objects.Wall;

import java.util.List;

public class Level {

	/**
	 * Starts at 1 from the constructor. No setter checks it against the number of balls.
	 */
	private int balls2Save;
	/**
	 * The lists are never created here, so each one stays null until its setter is called. Readers
	 * must check for null.
	 */
	private List<Wall> walls;
	private List<Vector2> balls;
	private List<Vector2> stars;
	private List<Vector2> blackStars;
	private List<LevelJoint> joints;
	private int seconds;
	private long id;
	private String identifier;
	private String name;
	private String author;
	private int difficulty;
	
	/**
	 * Starts at 0. Nothing in this class changes it except its setter.
	 */
	private long polygonTimeOnScreen = 0;
	
	// Expressed in seconds
	private int firstStarSeconds = 0;
	private int secondStarSeconds = 0;
	private int thirdStarSeconds = 0;
	private int fourthStarSeconds = 0;
	private int fifthStarSeconds = 0;
	
	private Vector2 gravity;
	
	private ShapeGroup background;
	
	private String tip;
	
	/**
	 * Repeats the field initializers for polygonTimeOnScreen and the five star thresholds, and
	 * sets balls2Save to 1. The lists, texts and background stay null. No setter checks the
	 * thresholds for order or sign.
	 */
	public Level(){
		balls2Save = 1;
		polygonTimeOnScreen = 0;
		firstStarSeconds = 0;
		secondStarSeconds = 0;
		thirdStarSeconds = 0;
		fourthStarSeconds = 0;
		fifthStarSeconds = 0;
		// A new Vector2 is made for each level, so levels do not share one default gravity object.
		// The y value of 9.1 is positive and x is 0.
		gravity = new Vector2(0, 9.1f);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public int getBalls2Save() {
		return balls2Save;
	}

	public void setBalls2Save(int balls2Save) {
		this.balls2Save = balls2Save;
	}

	/**
	 * Returns the stored list itself and not a copy. Changes made by a caller show up in this
	 * level.
	 */
	public List<Wall> getWalls() {
		return walls;
	}

	public void setWalls(List<Wall> walls) {
		this.walls = walls;
	}

	public List<Vector2> getBalls() {
		return balls;
	}

	public void setBalls(List<Vector2> balls) {
		this.balls = balls;
	}

	public List<Vector2> getStars() {
		return stars;
	}

	public void setStars(List<Vector2> stars) {
		this.stars = stars;
	}

	public List<Vector2> getBlackStars() {
		return blackStars;
	}

	public void setBlackStars(List<Vector2> blackStars) {
		this.blackStars = blackStars;
	}

	public List<LevelJoint> getJoints() {
		return joints;
	}

	public void setJoints(List<LevelJoint> joints) {
		this.joints = joints;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public ShapeGroup getBackground() {
		return background;
	}

	public void setBackground(ShapeGroup background) {
		this.background = background;
	}

	public long getPolygonTimeOnScreen() {
		return polygonTimeOnScreen;
	}

	public void setPolygonTimeOnScreen(long polygonTimeOnScreen) {
		this.polygonTimeOnScreen = polygonTimeOnScreen;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public int getFirstStarSeconds() {
		return firstStarSeconds;
	}

	public void setFirstStarSeconds(int firstStarSeconds) {
		this.firstStarSeconds = firstStarSeconds;
	}

	public int getSecondStarSeconds() {
		return secondStarSeconds;
	}

	public void setSecondStarSeconds(int secondStarSeconds) {
		this.secondStarSeconds = secondStarSeconds;
	}

	public int getThirdStarSeconds() {
		return thirdStarSeconds;
	}

	public void setThirdStarSeconds(int thirdStarSeconds) {
		this.thirdStarSeconds = thirdStarSeconds;
	}

	public int getFourthStarSeconds() {
		return fourthStarSeconds;
	}

	public void setFourthStarSeconds(int fourthStarSeconds) {
		this.fourthStarSeconds = fourthStarSeconds;
	}

	public int getFifthStarSeconds() {
		return fifthStarSeconds;
	}

	public void setFifthStarSeconds(int fifthStarSeconds) {
		this.fifthStarSeconds = fifthStarSeconds;
	}

	/**
	 * Returns the stored vector, so mutating it through this getter changes the level's gravity.
	 */
	public Vector2 getGravity() {
		return gravity;
	}

	public void setGravity(Vector2 gravity) {
		this.gravity = gravity;
	}
}
