/*
 * Runs one playable level: it builds hinges, walls, balls, stars and black stars from the current
 * LevelConfig, turns touches into drawn shapes, hinges, drags and double-tap deletions, and queues
 * Runnable tasks through activity.a for collision passes, pausing, restarting and deferred body
 * removal. Those tasks read and change the lists balls, stars, blackStars, bodies and walls
 * directly, along with completedCount, collisionRunning and the two time fields. A round needs
 * setActivity first, then startLevel, initPhysicsScene, startGame and startPlaying in that order,
 * as RestartLevelTask does. resetLevel clears a round; release tears everything down for good.
 */
package doodle.physics;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import doodle.physics.body.BaseBody;
import doodle.physics.body.ContactBody;
import doodle.physics.body.FilteredBody;
import doodle.physics.body.PathLayer;
import doodle.physics.body.PointPath;
import doodle.physics.body.ShapeGroup;
import doodle.physics.body.SpriteBody;
import doodle.physics.body.TexturedBody;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;
import doodle.physics.geometry.PhysicsUtils;
import doodle.physics.levels.Levels;
import doodle.physics.level.LevelConfig;
import doodle.physics.level.MotionState;
import doodle.physics.scene.GameScreen;
import doodle.physics.score.ScoreRepository;
import doodle.physics.score.ScoreStore;
import doodle.physics.sketch.DegenerateShapeException;
import doodle.physics.sketch.DragVelocity;
import doodle.physics.sketch.ShapeFactory;
import doodle.physics.sketch.SketchManager;
import doodle.physics.sketch.SmallShapeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.anddev.andengine.b.b.c;
import org.anddev.andengine.b.b.d;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PlayLevel implements c, d {
	/**
	 * Spread passed to PhysicsUtils.crossPoints around a touch point that has already been divided
	 * by PIXEL_TO_METER_RATIO_DEFAULT, so it is in the physics world's units rather than pixels;
	 * handleDoubleTap and findShapeAt both use it.
	 */
	private final float tolerance = 0.1F;

	LevelSelectScene levelSelectScene;
	GameScreen gameManager = GameScreen.getInstance();
	private Levels levelRepository = Levels.getInstance();
	private ScoreRepository scoreRepository = ScoreStore.getInstance();
	f mainScene = null;
	private BaseGameActivity activity = null;
	private DoodleSoundManager soundManager = DoodleSoundManager.getInstance();
	private SketchManager activeGesture = null;
	private ResourceManager resourceManager = ResourceManager.getInstance();
	private doodle.physics.config.ConfigurationManager configManager = doodle.physics.config.ConfigurationManager.getInstance();
	/**
	 * False for the whole of spawnShape; while it is false the scene touch handler returns false
	 * without reading the event, so no gesture starts while a shape is being built.
	 */
	private boolean readyToDraw = true;
	MenuScenes2 menuScenes;

	/**
	 * Walls built from the level; CollisionCheckTask drops them only when they leave the world
	 * bounds, and they never expire and are never removed by a double tap.
	 */
	List walls = new ArrayList();
	/**
	 * Shapes drawn by the player, oldest first; the touch searches walk them from the end so the
	 * newest shape wins, and CollisionCheckTask drops them when they leave the bounds or outlive
	 * their lifetime.
	 */
	List bodies = new ArrayList();
	/**
	 * Live balls; CollisionCheckTask removes at most one per pass, and checkLevelComplete compares
	 * the size of this list with the number of balls still needed.
	 */
	List balls = new ArrayList();
	List stars = new ArrayList();
	List blackStars = new ArrayList();
	private List fixedHinges = new ArrayList();
	private List removableHinges = new ArrayList();
	/**
	 * Z-indexes of player-made shapes and removable hinges, pruned through removeId whenever one
	 * of them goes away.
	 */
	private List createdIds = new ArrayList();
	private final boolean developerMode = false;
	/**
	 * Set when a touch-down lands on a drawn shape; while it is set, move events do not sketch and
	 * the release hands the point to dragHandler instead of finishing a stroke.
	 */
	private boolean draggingObject = false;
	private DragVelocity dragHandler = null;
	/**
	 * Event time of the previous touch-down; 0 means there was none, so the first touch-down of
	 * this object's life neither double-taps nor picks a shape to drag.
	 */
	private long lastTouchTime = 0L;
	/**
	 * Balls that reached a star, compared with the world's getBallsToSave() target in
	 * checkLevelComplete.
	 */
	int completedCount = 0;
	/**
	 * Re-entry guard owned by CollisionCheckTask, which skips its pass while the flag is set and
	 * clears it in finally.
	 */
	boolean collisionRunning;
	long levelStartTime = 0L;
	/**
	 * Play time banked across pauses: ElapsedTimeUpdater and gameOver add to it, while resetLevel
	 * and startPlaying set it back to zero.
	 */
	long elapsedTime = 0L;

	public PlayLevel(MenuScenes2 menuScenes, org.anddev.andengine.f.b.a_2 camera) {
		this.collisionRunning = false;
		this.menuScenes = menuScenes;
		this.gameManager.setMenuScenes(menuScenes);
		this.gameManager.setCamera(camera);
	}

	/**
	 * Builds a player shape from a finished stroke. It returns -1 only when createShape throws
	 * SmallShapeException, because that catch leaves the initial value in place. It returns -2 for
	 * DegenerateShapeException and 0 in every other case, including a full item count, a null
	 * shape or any other exception. The touch handler turns -1 into a hinge.
	 */
	private int spawnShape(PointPath pointPath) {
		int result = -1;
		this.readyToDraw = false;
		try {
			// The test is strict greater-than: with maxItems 10, a shape is still made when the
			// size is 10, giving 11, and only the next stroke is refused.
			if (bodies.size() > GameConfig.maxItems) {
				result = 0;
			} else {
				ShapeFactory pathFactory = new ShapeFactory();
				ContactBody contactBody = pathFactory.createShape(
						this.gameManager.getPhysicsWorld(), this.resourceManager,
						pointPath, this.gameManager.getTextureBank(), false,
						this.fixedHinges, this.removableHinges);
				if (contactBody != null) {
					// The lifetime comes from the level's shape lifetime. CollisionCheckTask removes
					// the shape once now - getTime() exceeds it; 0 means it never expires.
					contactBody.setLifetime(gameManager.getWorld().getShapeLifetime());
					contactBody.setTime(System.currentTimeMillis());
					this.gameManager.getScene().b(GameScreen.LAYER_OBJECTS)
							.b(contactBody.getShape());
					// The connector ties the drawn shape to its body. It is given to the physics
					// world and also stored on the body, so removeBodyContacts can hand it back
					// when the shape is deleted.
					org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(
							contactBody.getShape(), contactBody.getBody(), true,
							true);
					this.gameManager.getPhysicsWorld().a(connector);
					contactBody.addListener(connector);

					this.bodies.add(contactBody);
					this.createdIds.add(Integer.valueOf(contactBody.getZIndex()));
				}
				result = 0;
			}
		} catch (SmallShapeException smallEx) {
		}catch (DegenerateShapeException degenerateEx) {
			result =  -2;
		} catch (Exception e) {
			Log.d("Error", "Error");
			result = 0;
		}
		this.readyToDraw = true;
		return result;
	}

	/**
	 * Removes every entry equal to id, so duplicates all go; an id that is not present changes
	 * nothing.
	 */
	void removeId(int id) {
		Iterator iterator = this.createdIds.iterator();
		while (iterator.hasNext())
			if (((Integer) iterator.next()).intValue() == id)
				iterator.remove();
	}

	/**
	 * Only queues the teardown as a RemoveBodyTask; the caller must drop the body from its own
	 * list, which CollisionCheckTask and handleDoubleTap both do right after the call.
	 */
	void scheduleRemoveBody(ContactBody body) {
		this.activity.a(new RemoveBodyTask(this, body));
	}

	/**
	 * Hands every connector stored on the body through addListener to the physics world's b; the
	 * removal paths call this before passing the body itself to the world.
	 */
	void removeBodyContacts(BaseBody body) {
		Iterator iterator = body.getListeners().iterator();
		while (iterator.hasNext())
			this.gameManager.getPhysicsWorld().b(
					(org.anddev.andengine.g.a.a.d) iterator.next());
	}

	/**
	 * Adds the running time, then clears isPlaying so CollisionCheckTask stops calling
	 * checkLevelComplete. true takes the win path, false the onGameOver path.
	 */
	private void gameOver(boolean win) {
		// The time since levelStartTime is added to whatever elapsedTime already holds from
		// earlier pauses.
		this.elapsedTime += System.currentTimeMillis() - this.levelStartTime;
		GameConfig.isPlaying = false;
		// isPractice is cleared too, so the next round counts as a normal level unless startLevel
		// sets the flag again.
		GameConfig.isPractice = false;
		if (win)
			win();
		else
			lose();
	}

	/**
	 * Tries the newest drawn shape under the point first. If there is none, it tries a removable
	 * hinge. If there is still none, it places a new removable hinge there.
	 */
	private void handleDoubleTap(Vector2 touchPoint) {
		// Walks bodies backwards so that, where shapes overlap, the most recently drawn one under
		// the finger is deleted.
		ListIterator listIterator = this.bodies
				.listIterator(this.bodies.size());
		// The touch arrives in pixels while fixtures are in physics units, so both coordinates are
		// divided by the pixel-to-meter ratio before crossPoints spreads them by tolerance.
		List touchPoints = PhysicsUtils.crossPoints(new Vector2(touchPoint.x / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
				touchPoint.y / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), this.tolerance);

		boolean pointContained = false;
		while (listIterator.hasPrevious()) {
			ContactBody body = (ContactBody) listIterator.previous();
			Iterator fixtureIterator = body.getBody().getFixtureList().iterator();
			while (fixtureIterator.hasNext()) {
				Fixture fixture = (Fixture) fixtureIterator.next();
				if (PhysicsUtils.containsPoint(touchPoints, fixture)) {
					pointContained = true;
					playDeleteSound();
					scheduleRemoveBody(body);
					removeId(body.getZIndex());
					// The shape leaves bodies at once; its sprite, connectors and body are handled
					// later by the queued RemoveBodyTask.
					listIterator.remove();
					break;
				}
			}
			if (pointContained == true)
				break;
		}
		if (pointContained == false) {
			// Hinges are tested in pixel space instead: a JTS point at the raw touch coordinates
			// is buffered into a disc of radius 40 pixels.
			com.vividsolutions.jts.geom.Geometry touchArea = new com.vividsolutions.jts.geom.GeometryFactory().createPoint(
					new com.vividsolutions.jts.geom.Coordinate(touchPoint.x, touchPoint.y)).buffer(40.0D);
			ListIterator hingeIterator = this.removableHinges
					.listIterator(this.removableHinges.size());
			while (hingeIterator.hasPrevious()) {
				FilteredBody filteredBody = (FilteredBody) hingeIterator
						.previous();
				if (filteredBody.accepts(touchArea)) {
					pointContained = true;
					playDeleteSound();
					this.gameManager.getScene()
							.b(GameScreen.LAYER_HINGES)
							.c(filteredBody.getSprite());
					// Unlike drawn shapes, a hinge's sprite and body are passed to the layer and
					// the physics world right here rather than through a queued task.
					this.gameManager.getPhysicsWorld().a(
							filteredBody.getBody());
					removeId(filteredBody.getZIndex());
					hingeIterator.remove();
					break;
				}
			}
		}
		if (pointContained == false) {
			// Nothing was hit, so the double tap places a removable hinge at the pixel touch point
			// and records its id.
			FilteredBody hinge = createHinge(touchPoint, true, false, 0.0F, 0.0F);
			if (hinge != null) {
				this.createdIds.add(Integer
						.valueOf(hinge.getZIndex()));
			}
		}
	}

	/**
	 * Uses the same newest-first fixture test as handleDoubleTap but only reports the shape it
	 * finds; it returns null when no fixture of any drawn shape contains the touch's crossPoints.
	 */
	private ContactBody findShapeAt(Vector2 touchPoint) {
		List touchPoints = PhysicsUtils.crossPoints(new Vector2(touchPoint.x / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
				touchPoint.y / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), this.tolerance);
		ListIterator listIterator = this.bodies
				.listIterator(this.bodies.size());

		boolean pointContained = false;
		ContactBody contactBody = null;
		while (listIterator.hasPrevious()) {
			ContactBody candidate = (ContactBody) listIterator.previous();
			Iterator fixtureIterator = candidate.getBody().getFixtureList().iterator();
			while (fixtureIterator.hasNext()) {
				Fixture fixture = (Fixture) fixtureIterator.next();
				if (PhysicsUtils.containsPoint(touchPoints, fixture)) {
					contactBody = candidate;
					pointContained = true;
					break;
				}
			}
			if (pointContained) {
				return contactBody;
			}
		}
		return contactBody;
	}

	/**
	 * Hinges are created before walls so fixedHinges and removableHinges are already filled when
	 * addWall passes them to createShape. Each list may be null.
	 */
	private void loadLevel() {
		if (this.gameManager.getWorld() != null) {
			List hinges = this.gameManager.getWorld().getHinges();
			if (hinges != null) {
				Iterator iterator = hinges.iterator();
				while (iterator.hasNext()) {
					MotionState motionState = (MotionState) iterator.next();
					// Level hinges use removable false, so they land in fixedHinges with no id
					// recorded. A double tap never removes them.
					createHinge(motionState.getPosition(), false,
							motionState.isMotorEnabled(), motionState.getMotorSpeed(),
							motionState.getMotorTorque());
				}
			}
			List wallLayers = this.gameManager.getWorld().getWalls();
			if (wallLayers != null) {
				Iterator iterator = wallLayers.iterator();
				while (iterator.hasNext()) {
					PathLayer pathLayer = (PathLayer) iterator.next();
					addWall(pathLayer);
				}
			}
			List ballPositions = this.gameManager.getWorld().getBalls();
			if (ballPositions != null) {
				Iterator iterator = ballPositions.iterator();
				while (iterator.hasNext()) {
					Vector2 position = (Vector2) iterator.next();
					addBall(position);
				}
			}
			List starPositions = this.gameManager.getWorld().getStars();
			if (starPositions != null) {
				Iterator iterator = starPositions.iterator();
				while (iterator.hasNext()) {
					Vector2 position = (Vector2) iterator.next();
					addStar(position);
				}
			}
			List blackStarPositions = this.gameManager.getWorld().getBlackStars();
			if (blackStarPositions != null) {
				Iterator iterator = blackStarPositions.iterator();
				while (iterator.hasNext()) {
					Vector2 position = (Vector2) iterator.next();
					addBlackStar(position);
				}
			}
		}
	}

	/**
	 * Queues one CollisionCheckTask; if an earlier pass is still running, the new one returns at
	 * once because collisionRunning is set.
	 */
	final void runCollisionCheck() {
		this.activity.a(new CollisionCheckTask(this));
	}

	private void playDeleteSound() {
		this.soundManager.play(DoodleSoundManager.delete);
	}

	/**
	 * getBallsToSave() is the number of balls that must reach a star. With target 3, completed 1 and
	 * one ball left, 1 < 2 and the level fails. Both branches never fire together, since
	 * equality leaves 0 needed.
	 */
	final void checkLevelComplete() {
		if (this.balls.size() < gameManager.getWorld().getBallsToSave() - completedCount) {
			gameOver(false);
		}
		if (gameManager.getWorld().getBallsToSave() == completedCount) {
			gameOver(true);
		}
	}

	private void win() {
		this.gameManager.win(this.levelStartTime, this.elapsedTime);
	}

	private void lose() {
		this.gameManager.onGameOver();
	}

	/**
	 * When removable is true the hinge uses hingeRegion and goes into removableHinges, where a
	 * double tap can remove it. Otherwise it uses fixedHingeRegion and goes into fixedHinges.
	 * Returns null only for a null position.
	 */
	public FilteredBody createHinge(Vector2 position, boolean removable, boolean motor, float motorSpeed, float motorTorque) {

		FilteredBody filteredBody = null;
		if (position != null) {
			org.anddev.andengine.opengl.a.b.c region = gameManager
					.getHingeRegion();
			if (!removable) {
				region = this.gameManager.getFixedHingeRegion();
			}
			ShapeFactory shapeFactory = new ShapeFactory();
			filteredBody = shapeFactory.createHinge(
					this.gameManager.getPhysicsWorld(), position, region,
					removable, motor, motorSpeed, motorTorque);
			this.gameManager.getScene().b(GameScreen.LAYER_HINGES)
					.b(filteredBody.getSprite());
			if (removable) {
				this.removableHinges.add(filteredBody);
			} else {
				this.fixedHinges.add(filteredBody);
			}
		}
		return filteredBody;
	}

	public void startLevel() {
		resetLevel();
		// The level is looked up by GameConfig.currentLevel; resetLevel has already cleared the
		// previous world.
		LevelConfig gameLevel = this.levelRepository.getLevel(Long.valueOf(GameConfig.currentLevel));
		// When no level matches currentLevel, the world stays as resetLevel left it and isPractice
		// ends up false.
		if (gameLevel != null) {
			this.gameManager.setWorld(gameLevel);
		}
		// Level id 999999999 sets isPractice, which keeps CollisionCheckTask from ever calling
		// checkLevelComplete.
		if (gameLevel != null && Parameters.PRACTICE_LEVEL_ID.equalsIgnoreCase(gameLevel.getName())) {
			GameConfig.isPractice = true;
		} else {
			GameConfig.isPractice = false;
		}
	}

	/**
	 * Creates one connector for the ball sprite and one more for each extra shape from getShapes.
	 * All of them are bound to the same body and stored with addListener, so removeBodyContacts
	 * later hands back every one.
	 */
	public void addBall(Vector2 position) {
		if (position != null) {
			ShapeFactory shapeFactory = new ShapeFactory();
			SpriteBody spriteBody = shapeFactory.createBall(
					this.gameManager.getPhysicsWorld(), position,
					this.gameManager.getBallRegion());
			this.gameManager.getScene().b(GameScreen.LAYER_BALLS)
					.b(spriteBody.getSprite());
			org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(
					spriteBody.getSprite(), spriteBody.getBody(), true, true);
			spriteBody.addListener(connector);

			this.gameManager.getPhysicsWorld().a(connector);
			Iterator iterator = spriteBody.getShapes().iterator();
			while (iterator.hasNext()) {
				org.anddev.andengine.b.f.c part = (org.anddev.andengine.b.f.c) iterator
						.next();
				org.anddev.andengine.g.a.a.d partConnector = new org.anddev.andengine.g.a.a.d(
						part, spriteBody.getBody(), true, true);
				gameManager.getPhysicsWorld().a(partConnector);
				spriteBody.addListener(partConnector);
			}
			this.balls.add(spriteBody);
		}
	}

	/**
	 * Level walls go through createShape with the flag true and get no lifetime or id. A path that
	 * is too small or degenerate is only logged, so one bad wall does not stop loadLevel from
	 * building the rest.
	 */
	public void addWall(PathLayer pathLayer) {
		if (pathLayer != null) {
			try {
				ShapeFactory shapeFactory = new ShapeFactory();
				ContactBody contactBody = shapeFactory.createShape(
						gameManager.getPhysicsWorld(), resourceManager,
						pathLayer.getPath(), gameManager.getTextureBank(), true, fixedHinges,
						removableHinges);
				if (contactBody != null) {
					this.gameManager.getScene()
							.b(GameScreen.LAYER_OBJECTS)
							.b(contactBody.getShape());
					org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(
							contactBody.getShape(), contactBody.getBody(),
							true, true);
					this.gameManager.getPhysicsWorld().a(connector);
					contactBody.addListener(connector);
					this.walls.add(contactBody);
				}
			} catch (SmallShapeException e) {
				Log.e("PlayLevel.createWall", "The length is too small");
			} catch (DegenerateShapeException e) {
				Log.e("PlayLevel.createWall", "Bad slender");
			}
		}
	}

	public void setLevelSelectScene(LevelSelectScene levelSelectScene) {
		this.levelSelectScene = levelSelectScene;
	}

	public void setMainScene(f mainScene) {
		this.mainScene = mainScene;
	}

	public void setActivity(BaseGameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scene touch handler. It returns false when there is no physics world or a shape is being
	 * built. Otherwise code 0 starts a gesture, 2 extends a sketch and 1 finishes it, each
	 * returning true; any other code falls through with false.
	 */
	@Override
	public boolean a(f touchedScene,
			org.anddev.andengine.e.a.a_2 touchEvent) {
		boolean handled = false;
		if (this.gameManager.getPhysicsWorld() != null) {
			if (this.readyToDraw) {
				switch (touchEvent.e()) {
				case 0:
					ContactBody touchedShape = null;
					this.dragHandler = null;
					// A stroke whose finger-up went to another screen is dropped, not continued.
					this.activeGesture = null;
					Vector2 touchPoint = new Vector2(touchEvent.b(),
							touchEvent.c());
					long eventTime = touchEvent.i().getEventTime();
					// Double taps and drags are judged against the previous touch-down, so the
					// very first touch-down only records eventTime; any draw sound still playing
					// is stopped first.
					if (this.lastTouchTime != 0L) {
						this.soundManager.stop(DoodleSoundManager.draw);
						// The gap is measured from one touch-down to the next, not from the last
						// release, and it must be strictly below DOUBLE_TAP_TIME.
						if (eventTime - this.lastTouchTime < Parameters.DOUBLE_TAP_TIME) {
							handleDoubleTap(touchPoint);
						} else {
							// Otherwise a touch on a drawn shape starts a drag, with DragVelocity
							// given the touch point and the shape. A touch on empty space clears
							// the drag flag, so the moves that follow sketch.
							if ((touchedShape = findShapeAt(touchPoint)) != null) {
								this.draggingObject = true;
								this.dragHandler = new DragVelocity(touchPoint,
										touchedShape);
							} else {
								this.draggingObject = false;
							}
						}
					}
					this.lastTouchTime = eventTime;
					handled = true;
					break;
				case 2:
					// Sketching is skipped entirely while a drag is in progress; a new
					// SketchManager is made on the first move after activeGesture was cleared.
					if (!this.draggingObject) {
						if (this.activeGesture == null) {
							this.activeGesture = new SketchManager(this.gameManager.getScene());
						}
						if (this.activeGesture != null) {
							if (GameSettings.soundOn
									&& this.activeGesture.pointCount() == 2) {
								this.soundManager.play(DoodleSoundManager.draw);
							}
							this.activeGesture.extendLine(
									touchEvent.b(),
									touchEvent.c(),
									this.gameManager.getLineRegion());
						}
					}
					handled = true;
					break;
				case 1:
					PointPath currentPointPath = null;
					Vector2 releasePoint = new Vector2(touchEvent.b(),
							touchEvent.c());
					if (this.activeGesture != null) {
						this.soundManager.stop(DoodleSoundManager.draw);
						currentPointPath = this.activeGesture
								.finishLine(this.gameManager.getLineRegion());
						// A one-point stroke is a press. Held more than 200 ms, for example 250
						// ms, it pins a removable hinge at the release point; a 150 ms press does
						// nothing.
						if (currentPointPath.size() == 1) {
							long downTime = touchEvent.i().getDownTime();
							long upTime = touchEvent.i().getEventTime();
							if (upTime - downTime > 200L) {
								this.soundManager.play(DoodleSoundManager.pin);
								FilteredBody hinge = createHinge(releasePoint,
										true, false, 0.0F, 0.0F);
								if (hinge != null)
									this.createdIds.add(Integer
											.valueOf(hinge.getZIndex()));
							}
						} else if (currentPointPath.size() != 2) {
							if (currentPointPath.size() >= 3 && spawnShape(currentPointPath) == -1) {
								this.soundManager.play(DoodleSoundManager.pin);
								FilteredBody hinge = createHinge(releasePoint,
										true, false, 0.0F, 0.0F);
								if (hinge != null)
									this.createdIds.add(Integer
											.valueOf(hinge.getZIndex()));
							}
						}
						// s() is called on the sketch layer after every finished stroke, whatever
						// became of it, and activeGesture is reset for the next stroke.
						this.gameManager.getScene()
								.b(GameScreen.LAYER_SKETCH).s();
						this.activeGesture = null;
					} else if (this.draggingObject && this.dragHandler != null) {
						this.dragHandler.applyDragVelocity(releasePoint);
					}
					this.draggingObject = false;
					handled = true;
				}
			} else {
				handled = false;
			}
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * Always returns false for area touches.
	 */
	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent,
			org.anddev.andengine.b.b.a_2 area, float x,
			float y) {
		return false;
	}

	/**
	 * loadLevel reads hinges, walls, balls and stars from getWorld(), so startLevel must already
	 * have set the world.
	 */
	public void startGame() {
		loadLevel();
		ShapeGroup shapeGroup = new ShapeGroup();
		List shapes = new ArrayList();
		// A single 720x480 shape forms the world's group. CollisionCheckTask removes balls that
		// are not inside it.
		shapes.add(new org.anddev.andengine.b.f.c(0.0F, 0.0F,
				Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT));
		shapeGroup.setShapes(shapes);
		this.gameManager.getWorld().setShapeGroup(shapeGroup);
		this.gameManager.getScene().a(
				new org.anddev.andengine.f.c.b.b(0.1F, true,
						new PauseListener(this)));
		// startPlaying sets levelStartTime again and zeroes elapsedTime, so the later call decides
		// the round's timing.
		this.levelStartTime = System.currentTimeMillis();
		this.soundManager.play(DoodleSoundManager.splash);
		// Registers this object for both interfaces it implements and as the controller; release
		// later passes null for both listeners.
		this.gameManager.setListeners(this, this);
		this.gameManager.setController(this);
	}

	public void addStar(Vector2 position) {
		if (position != null) {
			ShapeFactory shapeFactory = new ShapeFactory();
			TexturedBody texturedBody = shapeFactory.createStar(
					this.gameManager.getPhysicsWorld(), position,
					this.gameManager.getStarRegion());
			// Gives each star sprite's a() a value from 150 to 160, since Math.round(10 * random)
			// lies in 0..10, so the value differs slightly from star to star.
			texturedBody.getSprite().a(150L + Math.round(10.0D * Math.random()));
			this.gameManager.getScene().b(GameScreen.LAYER_OBJECTS)
					.b(texturedBody.getSprite());
			this.stars.add(texturedBody);
		}
	}

	/**
	 * This method and the other queueing entry points below only pass a task to activity.a, so
	 * setActivity must have been called first.
	 */
	public void exitFromPause() {
		this.activity.a(new GameRestartFullTask(this));
	}

	public void addBlackStar(Vector2 position) {
		if (position != null) {
			ShapeFactory shapeFactory = new ShapeFactory();
			TexturedBody texturedBody = shapeFactory.createStar(
					this.gameManager.getPhysicsWorld(), position,
					this.gameManager.getBlackStarRegion());
			texturedBody.getSprite().a(150L + Math.round(10.0D * Math.random()));
			this.gameManager.getScene().b(GameScreen.LAYER_OBJECTS)
					.b(texturedBody.getSprite());
			this.blackStars.add(texturedBody);
		}
	}

	public void stopGame() {
		this.activity.a(new GameRestartTask(this));
	}

	/**
	 * Zeroes the score and timers, and stops the engine and destroys physics before clearing the
	 * scene and the world. It then clears each object list and swaps in a new one, so anything
	 * still holding an old list sees it empty. createdIds and lastTouchTime are left as they are.
	 */
	public void resetLevel() {
		this.completedCount = 0;
		this.levelStartTime = 0L;
		this.elapsedTime = 0L;

		gameManager.stopEngine();
		gameManager.destroyPhysics();
		gameManager.clearScene();
		gameManager.clearWorld();

		this.fixedHinges.clear();
		this.fixedHinges = new ArrayList();

		this.balls.clear();
		this.balls = new ArrayList();

		this.removableHinges.clear();
		this.removableHinges = new ArrayList();

		this.walls.clear();
		this.walls = new ArrayList();

		this.bodies.clear();
		this.bodies = new ArrayList();

		this.stars.clear();

		this.stars = new ArrayList();

		this.blackStars.clear();
		this.blackStars = new ArrayList();

		if (GameConfig.isDebugA)
			this.menuScenes.onLiteExtrasEnd();
	}

	/**
	 * isPlaying true enables the completion checks in CollisionCheckTask; gameOver clears it
	 * again.
	 */
	public void startPlaying() {
		// Cleared so that a stale guard does not skip the first collision pass of the new round.
		this.collisionRunning = false;
		this.menuScenes.hideMenu();
		this.gameManager.getEngine().a();
		this.levelStartTime = System.currentTimeMillis();
		this.elapsedTime = 0L;
		GameConfig.isPlaying = true;

		// randomDelay is in [0, 5), so the first argument ranges from 5.0 up to just under 10.0.
		float randomDelay = (float) Math.random() * 5.0F;
		// Only with isDebugA: the extras are restarted, and a handler with TimerFinishListener,
		// which calls onLiteExtrasEnd, is added to the scene with a value from 5 to 10.
		if (GameConfig.isDebugA) {
			this.menuScenes.onLiteExtrasEnd();
			this.menuScenes.onLiteExtras();
			this.gameManager.getScene().a(
					new org.anddev.andengine.f.c.b.b(5.0F + randomDelay, true,
							new TimerFinishListener(this)));
		}
	}

	public void loadTextures() {
		this.gameManager.loadTextures();
	}

	public void initEngine() {
		this.gameManager.initEngine(
				Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);
	}

	public void initPhysicsScene() {
		this.gameManager.initPhysicsScene();
	}

	public f getGameScene() {
		return this.gameManager.getScene();
	}

	public void retryLevel() {
		this.activity.a(new RestartLevelTask(this));
	}

	/**
	 * ElapsedTimeUpdater banks the elapsed time and sets isPaused, which stops
	 * CollisionCheckTask's completion checks.
	 */
	public void pauseGame() {
		this.activity.a(new ElapsedTimeUpdater(this));
	}

	public void unpauseGame() {
		this.activity.a(new GameStartTask(this));
	}

	/**
	 * Final teardown: world, scene and listeners go first, then every list and manager reference
	 * is nulled. Any later call or still-queued task that touches them would throw
	 * NullPointerException, so use resetLevel and startLevel for a new round instead.
	 */
	public void release() {

		this.gameManager.destroyPhysics();
		this.gameManager.clearScene();
		this.gameManager.clearWorld();
		this.gameManager.setListeners(null, null);

		if (this.activeGesture != null) {
			this.activeGesture.release();
		}
		this.activeGesture = null;
		this.dragHandler = null;
		if (this.balls != null) {
			this.balls.clear();
			this.balls = null;
		}
		if (this.walls != null) {
			this.walls.clear();
			this.walls = null;
		}
		if (this.bodies != null) {
			this.bodies.clear();
			this.bodies = null;
		}
		if (this.stars != null) {
			this.stars.clear();
			this.stars = null;
		}
		if (this.blackStars != null) {
			this.blackStars.clear();
			this.blackStars = null;
		}
		if (this.fixedHinges != null) {
			this.fixedHinges.clear();
			this.fixedHinges = null;
		}
		if (this.removableHinges != null) {
			this.removableHinges.clear();
			this.removableHinges = null;
		}
		if (this.createdIds != null) {
			this.createdIds.clear();
			this.createdIds = null;
		}
		if (this.gameManager != null) {
			this.gameManager.releaseAll();
			this.gameManager = null;
		}
		if (this.levelRepository != null) {
			this.levelRepository = null;
		}
		if (this.scoreRepository != null) {
			this.scoreRepository = null;
		}
		if (this.configManager != null) {
			this.configManager = null;
		}
		if (this.resourceManager != null) {
			this.resourceManager = null;
		}
		if (this.soundManager != null) {
			this.soundManager = null;
		}
		this.menuScenes = null;
		this.activity = null;
	}
}
