package doodle.physics.level;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.ShapeGroup;

import java.util.List;

/**
 * Level settings. List fields, the shape group and the strings stay null until set; counters
 * default to 0, except ballsToSave.
 */
public class LevelConfig  {

	private int difficulty;

	/**
	 * Defaults to 1.
	 */
	private int ballsToSave = 1;

	private long shapeLifetime = 0;

	private int firstStarSeconds = 0;

	private int secondStarSeconds = 0;

	private int thirdStarSeconds = 0;

	private int fifthStarSeconds = 0;

	private List walls;

	/**
	 * Defaults to 0.
	 */
	private int fourthStarSeconds = 0;

	private List balls;

	private List blackStars;

	private List stars;

	private ShapeGroup shapeGroup;

	private List hinges;

	private String tip;

	private long levelId;

	private String name, author,
		description;

	/** Gravedad del mundo */
	private Vector2 gravity = new Vector2(0, 9.1f);

	public LevelConfig ()
	{
		super();
	}

	/**
	 * @return the id
	 */
	public long getLevelId() {
		return levelId;
	}

	/**
	 * @param difficulty the difficulty to set
	 */
	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	/**
	 * @param id the id to set
	 */
	public void setLevelId(long id) {
		this.levelId = id;
	}

	/**
	 * @param gravity the gravity to set
	 */
	public void setGravity(Vector2 gravity) {
		this.gravity = gravity;
	}

	/**
	 * @param shapeGroup
	 */
	public void setShapeGroup (ShapeGroup shapeGroup)
	{
		this.shapeGroup = shapeGroup;
	}

	/**
	 * @param name
	 */
	public void setName (String name) {
		this.name = name;
	}

	/**
	 * @param walls the walls to set
	 */
	public void setWalls(List walls) {
		// The given list itself is stored, so later changes to it show through getWalls.
		this.walls = walls;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param ballsToSave the ballsToSave to set
	 */
	public void setBallsToSave(int ballsToSave)
	{
		this.ballsToSave = ballsToSave;
	}

	/**
	 * @param shapeLifetime the shapeLifetime to set
	 */
	public void setShapeLifetime(long shapeLifetime)
	{
		// Defaults to 0; the value is kept exactly as the caller passes it.
		this.shapeLifetime = shapeLifetime;
	}

	/**
	 * @param author
	 */
	public void setAuthor (String author) {
		this.author = author;
	}

	/**
	 * @param balls
	 */
	public void setBalls (List balls){
		this.balls = balls;
	}

	/**
	 * @return el atributo ballsToSave
	 */
	public int getBallsToSave()
	{
		return ballsToSave;
	}

	/**
	 * @param stars
	 */
	public void setStars (List stars) {
		this.stars = stars;
	}

	/**
	 * @param description
	 */
	public void setDescription (String description) {
		this.description = description;
	}

	/**
	 * @param firstStarSeconds the firstStarSeconds to set
	 */
	public void setFirstStarSeconds(int firstStarSeconds) {
		this.firstStarSeconds = firstStarSeconds;
	}

	/**
	 * @return the walls
	 */
	public List getWalls() {
		return walls;
	}

	/**
	 * @param blackStars
	 */
	public void setBlackStars (List blackStars) {
		this.blackStars = blackStars;
	}

	/**
	 * @param tip
	 */
	public void setTip (String tip) {
		this.tip = tip;
	}

	/**
	 * @param secondStarSeconds the secondStarSeconds to set
	 */
	public void setSecondStarSeconds(int secondStarSeconds)
	{
		this.secondStarSeconds = secondStarSeconds;
	}

	/**
	 * @return the balls
	 */
	public List getBalls() {
		return balls;
	}

	/**
	 * @param thirdStarSeconds the thirdStarSeconds to set
	 */
	public void setThirdStarSeconds(int thirdStarSeconds)
	{
		this.thirdStarSeconds = thirdStarSeconds;
	}

	/**
	 * @param hinges the hinges to set
	 */
	public void setHinges(List hinges)
	{
		this.hinges = hinges;
	}

	/**
	 * @return the stars
	 */
	public List getStars() {
		return stars;
	}

	/**
	 * @param fourthStarSeconds the fourthStarSeconds to set
	 */
	public void setFourthStarSeconds(int fourthStarSeconds)
	{
		this.fourthStarSeconds = fourthStarSeconds;
	}

	/**
	 * @return the blackStars
	 */
	public List getBlackStars() {
		return blackStars;
	}

	/**
	 * @param fifthStarSeconds the fifthStarSeconds to set
	 */
	public void setFifthStarSeconds(int fifthStarSeconds)
	{
		this.fifthStarSeconds = fifthStarSeconds;
	}

	/**
	 * @return the hinges
	 */
	public List getHinges() {
		return hinges;
	}

	/**
	 * @return the shape group
	 */
	public ShapeGroup getShapeGroup() {
		return shapeGroup;
	}

	/**
	 * @return the shapeLifetime
	 */
	public long getShapeLifetime() {
		return shapeLifetime;
	}

	/**
	 * @return the firstStarSeconds
	 */
	public int getFirstStarSeconds() {
		return firstStarSeconds;
	}

	/**
	 * @return the secondStarSeconds
	 */
	public int getSecondStarSeconds() {
		return secondStarSeconds;
	}

	/**
	 * @return the thirdStarSeconds
	 */
	public int getThirdStarSeconds() {
		return thirdStarSeconds;
	}

	/**
	 * @return the fourthStarSeconds
	 */
	public int getFourthStarSeconds() {
		return fourthStarSeconds;
	}

	/**
	 * @return the fifthStarSeconds
	 */
	public int getFifthStarSeconds() {
		return fifthStarSeconds;
	}

	/**
	 * @return the gravity
	 */
	public Vector2 getGravity() {
		return gravity;
	}
}
