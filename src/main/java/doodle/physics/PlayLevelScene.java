/*
 * Runs one level of a drawing physics game. It builds fixed joints, walls, balls, stars and black
 * stars from the level that LevelManager loads, and it turns finger strokes into player polygons
 * or pins. Every 0.1 s it checks the balls against the screen area, the black stars and the stars
 * to decide whether the player wins or loses. A level is set up by calling loadLevel, loadScene
 * and createLevel, in that order, and then start; retryLevel repeats the same sequence. State is
 * shared through the GameModel singleton and the static Parameters flags, and most scene or world
 * changes are posted with runOnUpdateThread.
 */
package doodle.physics;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import doodle.physics.body.BaseBody;
import doodle.physics.body.ShapeGroup;
import doodle.physics.body.SpriteBody;
import doodle.physics.config.ConfigurationManager;
import doodle.physics.level.LevelManager;
import doodle.physics.model.level.Level;
import doodle.physics.model.level.LevelJoint;
import doodle.physics.model.objects.MagicPolygon;
import doodle.physics.model.objects.ScreenJoint;
import doodle.physics.model.objects.ScreenPolygon;
import doodle.physics.model.objects.ScreenStar;
import doodle.physics.model.objects.Wall;
import doodle.physics.model.score.IScoreFactory;
import doodle.physics.model.score.ScoreFactory;
import doodle.physics.model.screen.GameModel;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;
import doodle.physics.tools.DrawPolygon;
import doodle.physics.tools.ImpulsePolygon;
import doodle.physics.tools.LenghtTooSmallException;
import doodle.physics.tools.ScreenElementCreator;
import doodle.physics.tools.SlenderException;
import doodle.physics.utils.Auxiliar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Handles scene touches for drawing, pinning, double-tap deletion and impulses, while
 * onAreaTouched leaves area touches unhandled.
 */
public class PlayLevelScene implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener{

	private MenuScenes2 menuScenes = null;
	private BaseGameActivity mainActivity = null;
	private LevelListScene2 levelListScene = null;
	private Scene mainScene = null;
	/**
	 * Passed to Auxiliar.expandClick after the tap position has been divided by
	 * PIXEL_TO_METER_RATIO_DEFAULT, so it widens the hit test in physics-world units rather than
	 * pixels.
	 */
	private final float CLICK_EXPAND_AMOUNT = 0.1f;
	
	private GameModel gameModel;
	private LevelManager levelManager;
	private IScoreFactory scoreFactory;
	private DoodleSoundManager doodleSoundManager;
	private ResourceManager resourceManager;
	private ConfigurationManager configManager;
	/**
	 * The stroke being drawn. It is created on the first ACTION_MOVE, ended on ACTION_UP, and null
	 * between strokes.
	 */
	private DrawPolygon activeTool = null;
	/**
	 * Cleared while addPhysicsPolygon runs. While it is false, onSceneTouchEvent ignores every
	 * touch and returns false.
	 */
	private boolean ready2Draw = true;
	/**
	 * Level walls, built with the wall flag set to true. They are removed only when they leave the
	 * world bounds in testCollisions.
	 */
	private List<ScreenPolygon> wallPolygons = null;
	/**
	 * Player-drawn polygons. These are the only polygons that can be impulsed, deleted by double
	 * tap or expired by lifetime.
	 */
	private List<ScreenPolygon> handPolygons = null;
	private List<SpriteBody> balls = null;
	private List<ScreenStar> stars = null;
	private List<ScreenStar> blackStars = null;
	/**
	 * Fixed level joints (deletable false), created before the walls so this list is already
	 * filled when createPolygon receives it.
	 */
	private List<ScreenJoint> joints = null;
	/**
	 * Pins placed by the player. They are deletable, and doubleTap can remove them.
	 */
	private List<ScreenJoint> handJoints = null;
	/**
	 * Z-indexes of player polygons and of long-press pins. removeFromAddedIds drops each match
	 * when one of them is deleted.
	 */
	private List<Integer> addedIds = null;
	private final boolean isDeleting = false;
	/**
	 * Set on a touch down that lands on a player polygon outside the double-tap window. While it
	 * is set, ACTION_MOVE does not start a stroke.
	 */
	private boolean isImpulsing = false;
	private ImpulsePolygon toolImpulse = null;
	/**
	 * Balls that reached a star in the current run. testGameOver compares this count with the
	 * level's getBalls2Save.
	 */
	private int savedBalls;
	/**
	 * Event time of the previous ACTION_DOWN. A value of 0 means no earlier touch, so the first
	 * touch down only records its time.
	 */
	private long touchDownTime;
	/**
	 * timeRunning adds up the milliseconds from timeStart to each pause or to game over.
	 * unPauseGame moves timeStart forward, so paused time is never counted.
	 */
	private long timeStart;
	private long timeRunning;

	/**
	 * Takes the shared singletons and gives gameModel the menu context and the camera.
	 * mainActivity, mainScene and levelListScene must be set through the setters before any
	 * update-thread method or exitFromPause runs.
	 */
	public PlayLevelScene(final MenuScenes2 menuScenes, final Camera camera){

		gameModel = GameModel.getInstance();
		levelManager = LevelManager.getInstance();
		scoreFactory = ScoreFactory.getInstance();
		doodleSoundManager = DoodleSoundManager.getInstance();
		resourceManager = ResourceManager.getInstance();
		configManager = ConfigurationManager.getInstance();
		
		activeTool = null;
		
		ready2Draw = true;
		wallPolygons = new ArrayList<ScreenPolygon>();
		handPolygons = new ArrayList<ScreenPolygon>();
		balls = new ArrayList<SpriteBody>();
		stars = new ArrayList<ScreenStar>();
		blackStars = new ArrayList<ScreenStar>();
		joints = new ArrayList<ScreenJoint>();
		handJoints = new ArrayList<ScreenJoint>();
		addedIds = new ArrayList<Integer>();
		
		isImpulsing = false;
		toolImpulse = null;
		savedBalls = 0;
		touchDownTime = 0;
		timeStart = 0;
		timeRunning = 0;

		this.menuScenes = menuScenes;
		gameModel.setContext(menuScenes);
		gameModel.setCamera(camera);
	}

	public void setMainActivity(BaseGameActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	public void setMainScene(Scene mainScene){
		this.mainScene = mainScene;
	}

	public LevelListScene2 getLevelListScene() {
		return levelListScene;
	}

	public void setLevelListScene(LevelListScene2 levelListScene) {
		this.levelListScene = levelListScene;
	}

	/**
	 * Calls cleanGame first so the bodies and lists of the previous level are discarded. A null
	 * level is not stored in the model here. The level id is compared with PRACTICE_LEVEL_ID
	 * ignoring case; a practice level skips testGameOver and so never ends in a win or a loss.
	 */
	public void loadLevel(){
		cleanGame();
		Level level = levelManager.loadLevel(Parameters.currentLevel);
		if (level != null){
			gameModel.setCurrentLevel(level);
		}
		if (level != null && Parameters.PRACTICE_LEVEL_ID.equalsIgnoreCase(level.getIdentifier())){
			Parameters.isPracticeLevel = true;
		}else{
			Parameters.isPracticeLevel = false;
		}
	}

	/**
	 * Needs a non-null current level, because it calls getCurrentLevel().setBackground.
	 */
	public void createLevel(){

		drawLevel();
		// The background is one screen-sized rectangle. testCollisions removes any ball that no
		// longer overlaps it, which means any ball that has left the screen.
		ShapeGroup background = new ShapeGroup();
		List<Rectangle> rectangles = new ArrayList<Rectangle>();
		Rectangle rectangle = new Rectangle(0, 0, Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);
		rectangles.add(rectangle);
		background.setShapes(rectangles);
		gameModel.getCurrentLevel().setBackground(background);
		// Repeats every 0.1 s, but collisions are tested only while the game is running and not
		// paused, so the checks stay idle until start sets isGameRunning.
		gameModel.getScene().registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {  
			public void onTimePassed(final TimerHandler pTimerHandler) { 
				if (Parameters.isGameRunning && !Parameters.isGamePaused){
					testCollisions();
				}
			} 
		}));

		timeStart = System.currentTimeMillis();
		doodleSoundManager.playSound(DoodleSoundManager.splash);
		// Sends the scene touch events to this object and lets the model call back into it.
		gameModel.setListeners(this, this);
		gameModel.setPlayLevelScene(this);
	}

	/**
	 * Runs on the update thread. The pause child scene is cleared only if the game is paused, then
	 * the game child scene is closed and the level list is shown. stopGame does the same steps
	 * without showing the list.
	 */
	public void exitFromPause(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (Parameters.isGamePaused){
					gameModel.getScene().clearChildScene();
				}
				Parameters.isGamePaused = false;
				Parameters.isGameRunning = false;
				cleanGame();
				mainScene.clearChildScene();
				levelListScene.showLevelList();
			}
		});
	}

	public void stopGame(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (Parameters.isGamePaused){
					gameModel.getScene().clearChildScene();
				}
				Parameters.isGamePaused = false;
				Parameters.isGameRunning = false;
				cleanGame();
				mainScene.clearChildScene();
			}
		});
	}

	/**
	 * Stops the engine and resets the model's world, level and scene. Each object list is then
	 * cleared and replaced with a new empty list. In lite mode it also calls onLiteExtrasEnd.
	 */
	public void cleanGame(){
		savedBalls = 0;
		timeStart = 0;
		timeRunning = 0;
		gameModel.stopEngine();
		gameModel.resetWorld();
		gameModel.resetLevel();
		gameModel.resetScene();
		joints.clear();
		joints = new ArrayList<ScreenJoint>();
		handJoints.clear();
		handJoints = new ArrayList<ScreenJoint>();
		wallPolygons.clear();
		wallPolygons = new ArrayList<ScreenPolygon>();
		handPolygons.clear();
		handPolygons = new ArrayList<ScreenPolygon>();
		balls.clear();
		balls = new ArrayList<SpriteBody>();
		blackStars.clear();
		blackStars = new ArrayList<ScreenStar>();
		stars.clear();
		stars = new ArrayList<ScreenStar>();
		if (Parameters.isLite){
			menuScenes.onLiteExtrasEnd();
		}
	}

	/**
	 * Sets isGameRunning, which lets the 0.1 s collision timer start testing. It also restarts the
	 * timing from zero.
	 */
	public void start(){
		menuScenes.hideMenu();
		gameModel.getEngine().start();
		timeStart = System.currentTimeMillis();
		timeRunning = 0;
		Parameters.isGameRunning = true;
		// The ad is hidden again after 5 to 10 seconds, since randomDelay falls in [0, 5).
		final float randomDelay = (float)(Math.random()) * 5;
		if (Parameters.isLite){
			menuScenes.onLiteExtrasEnd();
			menuScenes.onLiteExtras();
			// The handler repeats, so onLiteExtrasEnd is called again every period. For example, a
			// randomDelay of 2.3 gives calls every 7.3 s.
			gameModel.getScene().registerUpdateHandler(new TimerHandler(5 + randomDelay, true, new ITimerCallback() {  
				public void onTimePassed(final TimerHandler pTimerHandler) { 
					menuScenes.onLiteExtrasEnd();
				} 
			}));	
		}
	}

	public void loadResources(){
		gameModel.loadResources();
	}

	public void loadEngine(){
		gameModel.createEngine(Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);
	}

	public void loadScene(){
		gameModel.createScene();
	}

	public Scene getScene(){
		return gameModel.getScene();
	}

	/**
	 * The local lists shadow the fields of the same names, but each create method adds to the
	 * fields. Joints are built before walls so that the joints field already holds them when
	 * createPolygon runs for each wall.
	 */
	private void drawLevel(){

		if (gameModel.getCurrentLevel() != null){
			List<LevelJoint> joints = gameModel.getCurrentLevel().getJoints();
			if (joints != null){
				Iterator<LevelJoint> itJoints = joints.iterator();
				while(itJoints.hasNext()){
					LevelJoint joint = itJoints.next();
					createJoint(joint.getPosition(), false, joint.isEngine(), joint.getEngineSpeed(), joint.getEngineTorque());
				}
			}

			List<Wall> walls = gameModel.getCurrentLevel().getWalls();
			if (walls != null){
				Iterator<Wall> itWalls = walls.iterator();
				while(itWalls.hasNext()){
					Wall wall = itWalls.next();
					createWall(wall);
				}
			}

			List<Vector2> balls = gameModel.getCurrentLevel().getBalls();
			if (balls != null){
				Iterator<Vector2> itBalls = balls.iterator();
				while(itBalls.hasNext()){
					Vector2 ball = itBalls.next();
					createBall(ball);
				}
			}

			List<Vector2> stars = gameModel.getCurrentLevel().getStars();
			if (stars != null){
				Iterator<Vector2> itStars = stars.iterator();
				while(itStars.hasNext()){
					Vector2 star = itStars.next();
					createStar(star);
				}
			}

			List<Vector2> blackStars = gameModel.getCurrentLevel().getBlackStars();
			if (blackStars != null){
				Iterator<Vector2> itBlackStars = blackStars.iterator();
				while(itBlackStars.hasNext()){
					Vector2 blackStar = itBlackStars.next();
					createBlackStar(blackStar);
				}
			}
		}
	}

	/**
	 * A wall that throws LenghtTooSmallException or SlenderException is logged and left out of the
	 * level. The outline connector is stored as a listener so that removePhysicsConnector can
	 * unregister it when the wall is removed.
	 */
	public void createWall(Wall wall){

		if (wall != null){		
			try {
				ScreenPolygon wallPolygon;
				ScreenElementCreator polygonCreator = new ScreenElementCreator();
				wallPolygon = polygonCreator.createPolygon(gameModel.getPhysicsWorld(), resourceManager, wall.getPolygon(), 
						gameModel.getTextureHolder(), true, this.joints, this.handJoints);
				if (wallPolygon != null){
					gameModel.getScene().getChild(GameModel.LAYER_MAGIC_OBJECTS).attachChild(wallPolygon.getOutlinePolygon());
					// The two true arguments make the outline follow both the position and the
					// rotation of the body.
					final PhysicsConnector outlineConnector = new PhysicsConnector(wallPolygon.getOutlinePolygon(), wallPolygon.getBody(), true, true);
					gameModel.getPhysicsWorld().registerPhysicsConnector(outlineConnector);
					wallPolygon.addListener(outlineConnector);
					wallPolygons.add(wallPolygon);
				}
			} catch (LenghtTooSmallException e) {
				Log.e("PlayLevel.createWall", "The length is too small");
			} catch (SlenderException e) {
				Log.e("PlayLevel.createWall", "Bad slender");
			}
		}
	}

	/**
	 * Connects the ball sprite and each of its extra rectangles to the one body. Every connector
	 * is stored as a listener so that testCollisions can unregister all of them before it destroys
	 * the body.
	 */
	public void createBall(Vector2 ball){

		if (ball != null){
			SpriteBody ballPolygon;
			ScreenElementCreator polygonCreator = new ScreenElementCreator();
			ballPolygon = polygonCreator.createBall(gameModel.getPhysicsWorld(), 
					ball, gameModel.getBallTextureRegion());
			gameModel.getScene().getChild(GameModel.LAYER_BALL).attachChild(ballPolygon.getSprite());
			final PhysicsConnector spriteConnector = new PhysicsConnector(ballPolygon.getSprite(), ballPolygon.getBody(), true, true);
			ballPolygon.addListener(spriteConnector);
			gameModel.getPhysicsWorld().registerPhysicsConnector(spriteConnector);

			Iterator<Rectangle> itRectangles = ballPolygon.getShapes().iterator();
			while(itRectangles.hasNext()){
				Rectangle rectangle = itRectangles.next();
				final PhysicsConnector rectangleConnector = new PhysicsConnector(rectangle, ballPolygon.getBody(), true, true);	
				gameModel.getPhysicsWorld().registerPhysicsConnector(rectangleConnector);
				ballPolygon.addListener(rectangleConnector);
			}			
			balls.add(ballPolygon);
		}
	}

	public void createStar(Vector2 star){

		if (star != null){
			ScreenStar starPolygon;
			ScreenElementCreator polygonCreator = new ScreenElementCreator();
			starPolygon = polygonCreator.createStar(gameModel.getPhysicsWorld(), 
					star, gameModel.getStarTextureRegion());
			// The frame duration is 150 plus a rounded value from 0 to 10 ms, so the star
			// animations run at slightly different speeds. Stars get no PhysicsConnector.
			starPolygon.getSprite().animate(150 + Math.round(Math.random() * 10));
			gameModel.getScene().getChild(GameModel.LAYER_MAGIC_OBJECTS).attachChild(starPolygon.getSprite());			
			stars.add(starPolygon);
		}
	}

	/**
	 * Same as createStar but with the black-star texture. testCollisions destroys any ball that
	 * touches a black star without counting it as saved.
	 */
	public void createBlackStar(Vector2 blackStar){

		if (blackStar != null){
			ScreenStar blackStarPolygon;
			ScreenElementCreator polygonCreator = new ScreenElementCreator();
			blackStarPolygon = polygonCreator.createStar(gameModel.getPhysicsWorld(), 
					blackStar, gameModel.getBlackStarTextureRegion());
			blackStarPolygon.getSprite().animate(150 + Math.round(Math.random() * 10));
			gameModel.getScene().getChild(GameModel.LAYER_MAGIC_OBJECTS).attachChild(blackStarPolygon.getSprite());			
			blackStars.add(blackStarPolygon);
		}
	}

	/**
	 * Deletable pins use texture 0 and go into handJoints. Fixed level joints use texture F and go
	 * into joints. Returns null when position is null.
	 */
	public ScreenJoint createJoint(Vector2 position, boolean deletable, boolean engine, float engineSpeed, float engineTorque){

		ScreenJoint output = null;
		if (position != null){
			TextureRegion textureRegion = gameModel.getJointTextureRegion0();
			if (!deletable){
				textureRegion = gameModel.getJointTextureRegionF();
			}
			ScreenJoint jointPolygon;
			ScreenElementCreator polygonCreator = new ScreenElementCreator();
			jointPolygon = polygonCreator.createJoint(gameModel.getPhysicsWorld(), 
					position, textureRegion, deletable, engine, engineSpeed, engineTorque);
			gameModel.getScene().getChild(GameModel.LAYER_JOINT).attachChild(jointPolygon.getSprite());
			if (deletable){
				handJoints.add(jointPolygon);
			}else{
				joints.add(jointPolygon);
			}
			output = jointPolygon;
		}
		return output;
	}

	/**
	 * Touches are used only when a physics world exists and no polygon is being added. The handled
	 * actions return true; any other action returns false.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		boolean output = false;
		if (gameModel.getPhysicsWorld() != null){
			if(ready2Draw){
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN:

					toolImpulse = null;
					// A stroke whose finger-up went to another screen is dropped, not continued.
					activeTool = null;
					final Vector2 touchPos = new Vector2(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());

					// Taps are compared with the previous down time. For example, downs at 1000
					// and 1200 ms are 200 ms apart, which counts as a double tap whenever
					// DOUBLE_TAP_TIME is above 200. Otherwise the tap may start an impulse on the
					// newest player polygon under the finger.
					final long eventTime = pSceneTouchEvent.getMotionEvent().getEventTime();
					if (touchDownTime != 0){
						doodleSoundManager.stopSound(DoodleSoundManager.draw);
						if (eventTime - touchDownTime < Parameters.DOUBLE_TAP_TIME){
							doubleTap(touchPos);
						}else{
							ScreenPolygon touched = testTouched(touchPos);
							if (touched != null){
								isImpulsing = true;
								toolImpulse = new ImpulsePolygon(touchPos, touched);
							}else{
								isImpulsing = false;
							}
						}
					}
					touchDownTime = eventTime;
					output = true;
					break;

				case TouchEvent.ACTION_UP:

					final Vector2 upPos = new Vector2(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					if(activeTool != null){
						doodleSoundManager.stopSound(DoodleSoundManager.draw);
						final MagicPolygon polygon = activeTool.endPolygon(gameModel.getLineTextureRegion());

						// A stroke that recorded a single point is treated as a press. It becomes
						// a pin only when the finger was held longer than LONG_TAP_TIME.
						if (polygon.getNumPoints() == 1){

							final long downTime = pSceneTouchEvent.getMotionEvent().getDownTime();
							final long currentEventTime = pSceneTouchEvent.getMotionEvent().getEventTime();
							if (currentEventTime - downTime > Parameters.LONG_TAP_TIME){
								doodleSoundManager.playSound(DoodleSoundManager.pin);
								ScreenJoint joint = createJoint(upPos, true, false, 0, 0);
								if (joint != null){
									addedIds.add(joint.getZIndex());
								}
							}
						}else{
							// Strokes with exactly two points are discarded. A result of -1,
							// meaning the stroke was too short, falls back to a pin at the release
							// point, and that pin is not added to addedIds. A result of -2
							// (slender) creates nothing.
							if (polygon.getNumPoints() >= 3){
								final int result = addPhysicsPolygon(polygon);
								if (result == -1){
									//Length too small
									doodleSoundManager.playSound(DoodleSoundManager.pin);
									createJoint(upPos, true, false, 0, 0);
								}
							}
						}

						// Clears the preview lines of the finished stroke, whatever its outcome.
						gameModel.getScene().getChild(GameModel.LAYER_SKETCH).detachChildren();
						activeTool = null;
					}else if(isImpulsing && toolImpulse != null){
						// Only reached when no stroke was drawn. The impulse is applied using the
						// release point.
						toolImpulse.impulse(upPos);
					}

					isImpulsing = false;
					output = true;
					break;

				case TouchEvent.ACTION_MOVE:

					// Movement during an impulse drag never starts a stroke.
					if (!isImpulsing){
						if(activeTool == null){
							activeTool = new DrawPolygon(gameModel.getScene());
						}

						if(activeTool != null)
						{
							//Sound when start drawing
							if (GameSettings.soundOn && activeTool.getNumPoints() == 2){
								doodleSoundManager.playSound(DoodleSoundManager.draw);
							}

							activeTool.addPoint(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), gameModel.getLineTextureRegion());
						}
					}
					output = true;
					break;
				}
			}
		}
		return output;
	}

	/**
	 * Deletes at most one object per double tap. Player polygons are searched first, then player
	 * pins, and level walls and fixed joints are never candidates.
	 */
	private void doubleTap(final Vector2 position){
		ScreenPolygon scrPolygon = null;

		// The search walks backwards from the end of the list, so the most recently drawn polygon
		// under the tap is removed first.
		final ListIterator<ScreenPolygon> itPolygons = handPolygons.listIterator(handPolygons.size());
		final Vector2 normalizedPos = new Vector2(position.x / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, position.y / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
		final List<Vector2> expandedClick = Auxiliar.expandClick(normalizedPos, CLICK_EXPAND_AMOUNT);
		boolean somethingHasBeenDeleted = false;
		while(itPolygons.hasPrevious()){
			scrPolygon = itPolygons.previous();
			Iterator<Fixture> itFixture = scrPolygon.getBody().getFixtureList().iterator();
			while(itFixture.hasNext()){
				Fixture fix = itFixture.next();
				if (Auxiliar.testClickOnFixture(expandedClick, fix)){
					playDeleteSound();
					// removePolygon only posts the detach and destroy, while itPolygons.remove
					// drops the polygon from the list at once.
					removePolygon(scrPolygon);
					removeFromAddedIds(scrPolygon.getZIndex());
					itPolygons.remove();
					somethingHasBeenDeleted = true;
					break;
				}
			}
			if (somethingHasBeenDeleted){
				break;
			}
		}

		if (!somethingHasBeenDeleted){
			GeometryFactory geometryFactory = new GeometryFactory();
			Point point = geometryFactory.createPoint(new Coordinate(position.x, position.y));
			// Pins are hit-tested in screen pixels, not meters. The tap point is buffered by 40
			// into a JTS circle polygon, and the newest pin that intersects it is removed.
			final Polygon jtsPolygon = (Polygon) point.buffer(40);
			final ListIterator<ScreenJoint> itJoints = handJoints.listIterator(handJoints.size());
			ScreenJoint scrJoint = null; 
			while(itJoints.hasPrevious()){
				scrJoint = itJoints.previous();
				if (scrJoint.intersectsWith(jtsPolygon)){
					playDeleteSound();
					gameModel.getScene().getChild(GameModel.LAYER_JOINT).detachChild(scrJoint.getSprite());
					gameModel.getPhysicsWorld().destroyBody(scrJoint.getBody());
					removeFromAddedIds(scrJoint.getZIndex());
					itJoints.remove();
					break;
				}
			}
		}
	}

	/**
	 * Uses the same newest-first fixture test as doubleTap but removes nothing. It returns the hit
	 * player polygon, or null when the tap hits none.
	 */
	private ScreenPolygon testTouched(Vector2 position){

		ScreenPolygon output = null;
		final Vector2 normalizedPos = new Vector2(position.x / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, position.y / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);

		final List<Vector2> expandedClick = Auxiliar.expandClick(normalizedPos, CLICK_EXPAND_AMOUNT);
		final ListIterator<ScreenPolygon> itPolygons = handPolygons.listIterator(handPolygons.size());
		boolean somethingHasBeenFound = false;
		while(itPolygons.hasPrevious()){
			final ScreenPolygon scrPolygon = itPolygons.previous();
			final Iterator<Fixture> itFixture = scrPolygon.getBody().getFixtureList().iterator();
			while(itFixture.hasNext()){
				final Fixture fix = itFixture.next();
				if (Auxiliar.testClickOnFixture(expandedClick, fix)){
					output = scrPolygon;
					somethingHasBeenFound = true;
					break;
				}
			}
			if (somethingHasBeenFound){
				break;
			}
		}

		return output;
	}

	/**
	 * Posts showMenu to the update thread.
	 */
	public void enableMenuListeners(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				menuScenes.showMenu();
			}
		});
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		return false;
	}

	
	/**
	 * Returns 0 on success, when the polygon limit is reached, when the creator returns null, or
	 * when any other exception is logged. It returns -1 when the stroke is too short and -2 when
	 * it is too slender. ready2Draw is false for the whole call and set back after the catches, so
	 * touches are ignored meanwhile.
	 */
	private int addPhysicsPolygon(final MagicPolygon magicPolygon){
		
		int output = 0;
		ready2Draw = false;
		try {
			// The test uses <=, so the count can reach MAX_NUM_POLYGONS + 1. For example, with a
			// limit of 5, a sixth polygon is accepted and a seventh is refused.
			if (handPolygons.size() <= Parameters.MAX_NUM_POLYGONS){
				ScreenPolygon handPolygon;
				ScreenElementCreator polygonCreator = new ScreenElementCreator();
				handPolygon = polygonCreator.createPolygon(gameModel.getPhysicsWorld(), resourceManager, magicPolygon, gameModel.getTextureHolder(), 
						false, this.joints, this.handJoints);
				if (handPolygon != null){
					// The lifetime comes from the level's polygonTimeOnScreen, and the creation
					// time is saved for the expiry check in testCollisions.
					handPolygon.setLifetime(gameModel.getCurrentLevel().getPolygonTimeOnScreen());
					handPolygon.setTime(System.currentTimeMillis());					
					gameModel.getScene().getChild(GameModel.LAYER_MAGIC_OBJECTS).attachChild(handPolygon.getOutlinePolygon());
					final PhysicsConnector outlineConnector = new PhysicsConnector(handPolygon.getOutlinePolygon(), handPolygon.getBody(), true, true);
					gameModel.getPhysicsWorld().registerPhysicsConnector(outlineConnector);
					handPolygon.addListener(outlineConnector);
					handPolygons.add(handPolygon);
					addedIds.add(handPolygon.getZIndex());
				}
			}
		} catch (LenghtTooSmallException e) {
			output = -1;
			
		} catch (SlenderException e) {
			output = -2;
			
		}catch (Exception e){
			Log.d("Error", "Error");
			
		}
		ready2Draw = true;
		
		return output;
	}
	
	private void testCollisions(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// The flags are checked again because state can change between the timer tick and
				// the moment this runnable runs.
				if (Parameters.isGameRunning && !Parameters.isGamePaused){
					
					final ShapeGroup background = gameModel.getCurrentLevel().getBackground();
										
					final long currentTime = System.currentTimeMillis();
					// Declared outside the loop and never reset, so once one ball is removed the
					// remaining balls are skipped for this tick and checked on later ticks.
					boolean ballRemoved = false;
					Iterator<SpriteBody> itBalls = balls.iterator();
					while(itBalls.hasNext()){
						SpriteBody ball = itBalls.next();
						if (!ballRemoved){
							// A ball that no longer overlaps the screen-sized background has left
							// the screen. It is destroyed without counting as saved.
							if (!ball.overlaps(background)){
								ballRemoved = true;
								gameModel.getScene().getChild(GameModel.LAYER_BALL).detachChild(ball.getSprite());
								removePhysicsConnector(ball);
								gameModel.getPhysicsWorld().destroyBody(ball.getBody());
								itBalls.remove();
							}
						}
						if (!ballRemoved){
							Iterator<ScreenStar> itBlackStars = blackStars.iterator();
							while(itBlackStars.hasNext()){
								ScreenStar blackStar = itBlackStars.next();
								if (ball.overlaps(blackStar)){
									ballRemoved = true;
									gameModel.getScene().getChild(GameModel.LAYER_BALL).detachChild(ball.getSprite());
									removePhysicsConnector(ball);
									gameModel.getPhysicsWorld().destroyBody(ball.getBody());
									itBalls.remove();
									break;
								}
							}
						}
						// Only a star hit increases savedBalls. The star itself stays in place.
						if (!ballRemoved){
							Iterator<ScreenStar> itStars = stars.iterator();
							while(itStars.hasNext()){
								final ScreenStar star = itStars.next();
								if (ball.overlaps(star)){
									ballRemoved = true;
									gameModel.getScene().getChild(GameModel.LAYER_BALL).detachChild(ball.getSprite());
									removePhysicsConnector(ball);
									gameModel.getPhysicsWorld().destroyBody(ball.getBody());
									itBalls.remove();
									savedBalls++;
									break;
								}
							}
						}
					}

					// Practice levels never reach game over.
					if (!Parameters.isPracticeLevel && Parameters.isGameRunning && !Parameters.isGamePaused){
						testGameOver();
					}
					Iterator<ScreenPolygon> itPolygons = handPolygons.iterator();
					while(itPolygons.hasNext()){
						final ScreenPolygon polygon = itPolygons.next();

						final float posX = polygon.getBody().getPosition().x;
						final float posY = polygon.getBody().getPosition().y;

						// Body positions are in physics units. Any body outside x from -22.5 to 45
						// or y from -15 to 30 is removed.
						if (posX > 45.0f ||
								posX < -22.5f ||
								posY > 30.0f ||
								posY < -15.0f){

							removePolygon(polygon);
							removeFromAddedIds(polygon.getZIndex());
							itPolygons.remove();
						}else{
							// A polygonTimeOnScreen of 0 means the polygon never expires. Otherwise it is
							// removed once that many milliseconds have passed since creation.
							if (polygon.getLifetime() != 0){ 	
								// For example, a lifetime of 5000 and a creation time of 10000 ms
								// remove the polygon at the first tick after 15000 ms.
								if (currentTime - polygon.getTime() > polygon.getLifetime()){
									removePolygon(polygon);
									removeFromAddedIds(polygon.getZIndex());
									itPolygons.remove();
								}
							}
						}
					}

					// Walls have no lifetime, so only the bounds check applies to them.
					itPolygons = wallPolygons.iterator();
					while(itPolygons.hasNext()){
						final ScreenPolygon polygon = itPolygons.next();

						final float posX = polygon.getBody().getPosition().x;
						final float posY = polygon.getBody().getPosition().y;

						if (posX > 45.0f ||
								posX < -22.5f ||
								posY > 30.0f ||
								posY < -15.0f){

							removePolygon(polygon);						
							itPolygons.remove();
						}
					}
				}
			}
		});
	}
	
	private void playDeleteSound(){
		
		doodleSoundManager.playSound(DoodleSoundManager.delete);
	}
	
	/**
	 * Removes every entry equal to the id, so duplicates are removed as well.
	 */
	private void removeFromAddedIds(final int id){
		
		final Iterator<Integer> it = addedIds.iterator();
		while(it.hasNext()){
			int addedId = it.next();
			if (addedId == id){
				it.remove();
			}
		}
	}

	/**
	 * Unregisters every connector stored on the body, so no sprite keeps following a body that is
	 * about to be destroyed.
	 */
	private void removePhysicsConnector(final BaseBody object){		
		Iterator<PhysicsConnector> itPC = object.getListeners().iterator();
		while(itPC.hasNext()){
			gameModel.getPhysicsWorld().unregisterPhysicsConnector(itPC.next());
		}
	}
	
	private void testGameOver(){
		// The player loses when too few balls remain to reach the target. For example, with a
		// target of 3, 1 saved and 1 left, 1 < 2 means a loss. The two checks cannot both pass,
		// because a loss here would need a negative ball count once savedBalls equals the target.
		if (balls.size() < gameModel.getCurrentLevel().getBalls2Save() - savedBalls){
			gameOver(false);
		}

		if (gameModel.getCurrentLevel().getBalls2Save() == savedBalls){
			gameOver(true);
		}
	}
	
	private void gameOver(final boolean win){
		// Adds the last running stretch to timeRunning. Clearing isGameRunning stops further
		// collision testing.
		timeRunning += System.currentTimeMillis() - timeStart;
		Parameters.isGameRunning = false;
		Parameters.isPracticeLevel = false;
		if (win){
			win();
		}else{
			loose();
		}
	}
	
	/**
	 * Runs on the update thread and repeats the full setup sequence: clean, load the level, create
	 * the scene, build the objects, attach the scene and start.
	 */
	public void retryLevel(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				gameModel.unpauseGame();
				Parameters.isGamePaused = false;
				Parameters.isGameRunning = false;

				cleanGame();
				loadLevel();
				loadScene();
				createLevel();
				mainScene.setChildScene(gameModel.getScene());
				start();
			}
		});
	}
	
	private void nextLevel(){
		// Moves forward only while currentLevel is below NUM_LEVELS, then closes the game screen.
		if (Parameters.currentLevel < Parameters.NUM_LEVELS){
			Parameters.currentLevel += 1;
			closeScreen();
		}
	}
	
	public void closeScreen(){
		mainScene.clearChildScene();
	}
	
	private void removePolygon(final ScreenPolygon polygon){
		// The detach and destroy are posted, so they run after the caller has already removed the
		// polygon from its list.
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				gameModel.getScene().getChild(GameModel.LAYER_MAGIC_OBJECTS).detachChild(polygon.getOutlinePolygon());
				removePhysicsConnector(polygon);
				gameModel.getPhysicsWorld().destroyBody(polygon.getBody());
			}
		});
	}
	
	public void pauseGame(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// For example, starting at 0 and pausing at 4000 gives 4000. Unpausing at 10000
				// and winning at 13000 then adds 3000, for a total of 7000.
				timeRunning += System.currentTimeMillis() - timeStart;
				gameModel.pauseGame();
				Parameters.isGamePaused = true;
			}
		});
	}
	
	public void unPauseGame(){
		mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				timeStart = System.currentTimeMillis();	
				gameModel.unpauseGame();
				Parameters.isGamePaused = false;
			}
		});
	}
	
	private void win(){
		gameModel.win(timeStart, timeRunning);
	}
	
	private void loose(){
		gameModel.loose();
	}
	
	public void destroy(){

		// Releases the world, level and scene, then clears and nulls every list and manager
		// reference. Nearly every method would fail after this call, because the fields it relies
		// on are null.
		gameModel.resetWorld();
		gameModel.resetLevel();
		gameModel.resetScene();
		
		// Stops this object from receiving any more touch callbacks.
		gameModel.setListeners(null, null);
		
		if (activeTool != null){
			activeTool.destroy();
		}	
		activeTool = null;
		
		toolImpulse = null;
		
		if (balls != null){
			balls.clear();
			balls = null;
		}
				
		if (wallPolygons != null){
			wallPolygons.clear();
			wallPolygons = null;
		}
		
		if (handPolygons != null){
			handPolygons.clear();
			handPolygons = null;
		}
		
		if (stars != null){
			stars.clear();
			stars = null;
		}
		
		if (blackStars != null){
			blackStars.clear();
			blackStars = null;
		}
				
		if (joints != null){
			joints.clear();
			joints = null;
		}
				
		if (handJoints != null){
			handJoints.clear();
			handJoints = null;
		}
		if (addedIds != null){
			addedIds.clear();
			addedIds = null;
		}		

		if (gameModel != null){
			gameModel.destroy();
			gameModel = null;
		}
		
		if (levelManager != null){
			levelManager = null;
		}
		
		if (scoreFactory != null){
			scoreFactory = null;
		}
		
		if (configManager != null){
			configManager = null;
		}
		
		if (resourceManager != null){
			resourceManager = null;
		}		
		
		if (doodleSoundManager != null){
			doodleSoundManager = null;
		}
		
		menuScenes = null;
		mainActivity = null;
	}
}
