package doodle.physics.level;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.body.ShapeGroup;

import java.util.List;

/**
 * Level settings. List fields, the shape group and the strings stay null until set; counters
 * default to 0, except rounds.
 */
public class LevelConfig  {

	private int difficulty;

	/**
	 * Read and written by setSpeed and getSpeed, not by setRounds; defaults to 1.
	 */
	private int rounds = 1;

	private long timeLimit = 0;

	private int lives = 0;

	private int bonus = 0;

	private int coins = 0;

	private int stars = 0;

	private List blocks;

	/**
	 * The field behind setRounds and getRounds; defaults to 0.
	 */
	private int gravityRounds = 0;

	private List joints;

	private List triggers;

	private List sprites;

	private ShapeGroup shapeGroup;

	private List enemies;

	private String background;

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
	 * @param wears the blocks to set
	 */
	public void setBlocks(List wears) {
		// The given list itself is stored, so later changes to it show through getBlocks.
		this.blocks = wears;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param rounds the rounds to set
	 */
	public void setSpeed(int rounds)
	{
		this.rounds = rounds;
	}

	/**
	 * @param timeLimit the timeLimit to set
	 */
	public void setTimeLimit(long timeLimit)
	{
		// Defaults to 0; the value is kept exactly as the caller passes it.
		this.timeLimit = timeLimit;
	}

	/**
	 * @param author
	 */
	public void setAuthor (String author) {
		this.author = author;
	}

	/**
	 * @param joints
	 */
	public void setJoints (List joints){
		this.joints = joints;
	}

	/**
	 * @return el atributo rounds
	 */
	public int getSpeed()
	{
		return rounds;
	}

	/**
	 * @param sprites
	 */
	public void setSprites (List sprites) {
		this.sprites = sprites;
	}

	/**
	 * @param description
	 */
	public void setDescription (String description) {
		this.description = description;
	}

	/**
	 * @param lives the lives to set
	 */
	public void setLives(int lives) {
		this.lives = lives;
	}

	/**
	 * @return the blocks
	 */
	public List getBlocks() {
		return blocks;
	}

	/**
	 * @param triggers
	 */
	public void setTriggers (List triggers) {
		this.triggers = triggers;
	}

	/**
	 * @param background
	 */
	public void setBackground (String background) {
		this.background = background;
	}

	/**
	 * @param bonus the bonus to set
	 */
	public void setBonus(int bonus)
	{
		this.bonus = bonus;
	}

	/**
	 * @return the joints
	 */
	public List getJoints() {
		return joints;
	}

	/**
	 * @param coins the coins to set
	 */
	public void setCoins(int coins)
	{
		this.coins = coins;
	}

	/**
	 * @param enemies the enemies to set
	 */
	public void setEnemies(List enemies)
	{
		this.enemies = enemies;
	}

	/**
	 * @return the sprites
	 */
	public List getSprites() {
		return sprites;
	}

	/**
	 * @param rounds the rounds to set
	 */
	public void setRounds(int rounds)
	{
		this.gravityRounds = rounds;
	}

	/**
	 * @return the triggers
	 */
	public List getTriggers() {
		return triggers;
	}

	/**
	 * @param stars the stars to set
	 */
	public void setStars(int stars)
	{
		this.stars = stars;
	}

	/**
	 * @return the enemies
	 */
	public List getEnemies() {
		return enemies;
	}

	/**
	 * @return the shape group
	 */
	public ShapeGroup getShapeGroup() {
		return shapeGroup;
	}

	/**
	 * @return the timeLimit
	 */
	public long getTimeLimit() {
		return timeLimit;
	}

	/**
	 * @return the lives
	 */
	public int getLives() {
		return lives;
	}

	/**
	 * @return the bonus
	 */
	public int getBonus() {
		return bonus;
	}

	/**
	 * @return the coins
	 */
	public int getCoins() {
		return coins;
	}

	/**
	 * @return the rounds
	 */
	public int getRounds() {
		return gravityRounds;
	}

	/**
	 * @return the stars
	 */
	public int getStars() {
		return stars;
	}

	/**
	 * @return the gravity
	 */
	public Vector2 getGravity() {
		return gravity;
	}
}
