/*
 * Holds the single game model that builds and owns the engine, the layered play scene, the physics
 * world and every texture region and sprite used while a level runs. The calls need an order:
 * setContext and setCamera first, then createEngine, loadResources, createScene and setListeners,
 * because each step reads what the one before it stored. pauseGame stacks a freshly built pause
 * scene over the play scene, and its buttons call back into the PlayLevelScene given to
 * setPlayLevelScene. win and loose fill the static WinLooseData fields, stop the game and post the
 * result screen on the update thread. resetScene and resetWorld empty the scene and world so they
 * can be reused, while destroy releases everything and clears the singleton so the next
 * getInstance starts over.
 */
package doodle.physics.model.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.GameSettings;
import doodle.physics.MenuScenes2;
import doodle.physics.Parameters;
import doodle.physics.PlayLevelScene;
import doodle.physics.WinLooseData;
import doodle.physics.body.ScoreRecord;
import doodle.physics.config.ConfigurationManager;
import doodle.physics.model.level.Level;
import doodle.physics.model.score.IScoreFactory;
import doodle.physics.model.score.ScoreFactory;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;
import doodle.physics.utils.Auxiliar;

import java.util.Iterator;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Model object that stores all the information about the game.
 * 
 */
public class GameModel {
	/**
	 * The static initializer calls getInstance while instance is still null, so the model is built
	 * eagerly the first time the class is touched, and the constructor's getInstance calls on the
	 * other managers run then too.
	 */
	private static GameModel instance = GameModel.getInstance();
		
	/**
	 * Used as the asset source in loadResources, passed to the sensor helper in createEngine and
	 * used to post the result screen, so it must be set before any of these run.
	 */
	private MenuScenes2 context; //Reference to the MenuScenes2 android class that contains the scene (to get the resources)
	/**
	 * Dereferenced by win, loose and the three pause buttons without a null check.
	 */
	private PlayLevelScene playLevelScene;
	private Camera camera;
	private Engine engine;
	private CameraScene scene;
	private CameraScene pauseScene;
	private PhysicsWorld physicsWorld;
	private ResourceManager resourceManager;
	private DoodleSoundManager doodleSoundManager;
	private IScoreFactory scoreFactory;
	private ConfigurationManager configManager;
	private Level currentLevel;
	private TextureHolder textureHolder;
	/**
	 * Set only by the first createEngine call; zero until then.
	 */
	private int cameraW;
	private int cameraH;
	//Flags to control the state of the object
	private boolean isResourcesLoaded = false;
	/**
	 * Once true, later createEngine calls return without doing anything, even when given a
	 * different size.
	 */
	private boolean isEngineCreated = false;
	/**
	 * True while the tutorial image and its hide label are attached; flipped by tutorial() and
	 * forced back to false by resetScene.
	 */
	private boolean isTutorialShowing = false; //control the state of the tutorial layer
	//Listeners
	private Scene.IOnSceneTouchListener onSceneTouchListener; 
	private Scene.IOnAreaTouchListener onAreaTouchListener;
	//Resources
	private Texture polygonTexture01; //Atlas with the polygon textures
	/**
	 * When this is null, createScene paints a white ColorBackground in place of a background
	 * sprite.
	 */
	private TextureRegion backgroundTextureRegion;
	/**
	 * Cut from the same 720x480 area as the play background; createPauseScene uses it as the
	 * bottom sprite of the pause scene.
	 */
	private TextureRegion background2TextureRegion; //pause screen
	private Sprite backgroundSprite;
	private TextureRegion vignettingTextureRegion;
	private Sprite vignettingSprite;
	private TextureRegion jointTextureRegion0;
	private TextureRegion jointTextureRegionF;
	private Texture ballTexture; //Texture of the ball (this object have a single texture)
	private TextureRegion ballTextureRegion;
	private Texture starTexture; //Texture for the star
	private TiledTextureRegion starTextureRegion;
	private Texture blackStarTexture; //Texture for black star
	private TiledTextureRegion blackStarTextureRegion;
	private TextureRegion lineTextureRegion; //Texture to create a line
	private Sprite tipSprite;
	private TextureRegion tipTextureRegion;
	private Sprite pauseSprite;
	private Sprite retrySprite;
	private Sprite quitSprite;
	private Sprite pauseTextSprite;
	private Sprite nextSprite;
	private Sprite shipSprite;
	private Sprite carSprite;
	private Sprite androidSprite;
	private Sprite cloudSprite;
	private Sprite robotSprite;
	private Sprite saberSprite;
	private Sprite helicopterSprite;
	private Sprite planeSprite;
	
	private Sprite titleBackSprite;
	private Sprite timeBackSprite;
	private Sprite tutorialBackSprite;
	private Sprite showTutorialSprite;
	private Sprite hideTutorialSprite;
	private Sprite tutorialSprite;
	
	private Sprite starsBackSprite;
	private TextureRegion titleBackTextureRegion;
	private TextureRegion pauseTextTextureRegion;
	private TextureRegion cloudTextureRegion;
	private TextureRegion planeTextureRegion;
	private TextureRegion carTextureRegion;
	private TextureRegion saberTextureRegion;
	private TextureRegion shipTextureRegion;
	private TextureRegion robotTextureRegion;
	private TextureRegion helicopterTextureRegion;
	
	private TextureRegion pauseTextureRegion;
	private TextureRegion tutorialBackTextureRegion;
	private TextureRegion showTutorialTextureRegion;
	private TextureRegion hideTutorialTextureRegion;
	private TextureRegion tutorialTextureRegion;
	private TextureRegion retryTextureRegion;
	private TextureRegion quitTextureRegion;
	//Creating layers to control the z-Index of objects
	public static int LAYER_BACKGROUND = 0;
	/**
	 * These indexes 0 to 9 pick one of the ten layers that createScene builds; a later layer is
	 * drawn over an earlier one, so the vignette and the buttons cover the ball, sketches and
	 * joints.
	 */
	public static int LAYER_TIP = 1;
	public static int LAYER_MAGIC_OBJECTS = 2;
	public static int LAYER_BALL = 3;
	public static int LAYER_SKETCH = 4;
	public static int LAYER_JOINT = 5;
	public static int LAYER_SCORE = 6;
	public static int LAYER_AUXILIAR = 7;
	public static int LAYER_VIGNETTING = 8;
	public static int LAYER_BUTTONS = 9;
	
	/** private constructor to make singleton with getInstance() method 
	 * */
	private GameModel() {
		// Runs during class initialization through the static field. The default Level lets
		// createScene read a gravity and an id before setCurrentLevel is ever called.
		resourceManager = ResourceManager.getInstance();
		doodleSoundManager = DoodleSoundManager.getInstance();
		scoreFactory = ScoreFactory.getInstance();
		configManager = ConfigurationManager.getInstance();
		currentLevel = new Level(); //create a default level to fill with all the info
		textureHolder = new TextureHolder(); //Class that store all the pointers to the textures/textures regions
	}
	
	/** assign the context to the class that contains the scene
	 * */
	public void setContext(MenuScenes2 context) {
		this.context = context;
	}

	/** make the object singleton
	 * @return GameModel instance.
	 * */
	public static GameModel getInstance() {
		// Not synchronized. After destroy sets instance to null, the next call builds a new model
		// with every flag false, so the engine and resources are created again.
		if (instance == null) {
			instance = new GameModel();
		}
		return instance;
	}
	
	/** assign the current scene to trigger events when is needed (WIN/LOOSE)
	 * @param playLevelScene PlayLevelScene current playScene
	 * */
	public void setPlayLevelScene(PlayLevelScene playLevelScene) {
		// Must be set before a level can end or be paused, since win, loose and the pause buttons
		// call into it.
		this.playLevelScene = playLevelScene;
	}
	
	/** creates engine object using the given camera size
	 * */
	public void createEngine(int width, int height) {
		// The engine is built only once per instance, from the camera and the given size, so
		// setCamera must be called first.
		if (!isEngineCreated) {
			this.cameraW = width;
			this.cameraH = height;
			// Needs setCamera first, because the camera is read here. The first argument asks for
			// full screen, and RatioResolutionPolicy keeps the width to height ratio, so 720 by
			// 480 keeps 1.5 and the view is letterboxed on screens with another ratio.
			EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(this.cameraW, this.cameraH), this.camera);
			// Touch events are handled on the update thread, so handlers such as tutorial() and
			// the pause buttons never run at the same time as a physics step or a scene update.
			engineOptions.getTouchOptions().setRunOnUpdateThread(true);
			engineOptions.setNeedsSound(true);
			engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
			engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			engine = new Engine(engineOptions);
			// The engine shares ResourceManager's texture manager, so the textures loaded in
			// loadResources and the ones ResourceManager owns all live in one manager.
			if (this.resourceManager != null) {
				engine.setTextureManager(this.resourceManager.getTextureManager());
			}
			Auxiliar.disableAllSensors(context, engine);
			// Set last, so an exception while building the engine leaves the flag false and a
			// later call tries again.
			isEngineCreated = true;
		}
		
	}
	
	/** load all the resources into the engine
	 * */
	public void loadResources() {
		// Runs at most once per model. It needs the engine from createEngine, whose texture
		// manager loads the textures at the end, and the context that serves the assets.
		if (!isResourcesLoaded) {
			//Load polygonTexture01
			this.polygonTexture01 = new Texture(1024, 512, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
			TextureRegionFactory.addTextureSourceFromAsset(polygonTexture01, context, "gfx/gameTextures4.png", 0, 0);
			textureHolder.addPolygonTextureToList(polygonTexture01);
			
			//Load ballTexture
			ballTexture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// createFromAsset places the image at 0,0 inside the 32x32 texture and returns a
			// region covering it.
			ballTextureRegion = TextureRegionFactory.createFromAsset(ballTexture, context, "gfx/ball.png", 0, 0);

			//Load starTexture
			starTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// createTiledFromAsset cuts the 128x32 texture into 4 columns and 1 row, giving four
			// 32x32 frames for the star sprite.
			starTextureRegion = TextureRegionFactory.createTiledFromAsset(starTexture, context, "gfx/star.png", 0,0, 4, 1);
			
			//Load blackStarTexture
			blackStarTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			blackStarTextureRegion = TextureRegionFactory.createTiledFromAsset(blackStarTexture, context, "gfx/blackstar.png", 0,0, 4, 1);

			//Load lineTexture
			lineTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture5(), 0, 0, 128, 128);
				
			//Load backgroundTexture
			backgroundTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 0, 0, 720, 480);
			//Load backgroundTexture2
			background2TextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 0, 0, 720, 480);
			//Load vignettingTexture
			vignettingTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 0, 481, 720, 480);
			//Load jointTexture0
			jointTextureRegion0 = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 858, 0, 20, 20);
			//Load jointTextureF
			jointTextureRegionF = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 881, 0, 20, 20);
			//Load titleBackTexture
			titleBackTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture3(), 0, 0, 650, 148);
			//Load cloudTexture
			cloudTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 721, 53, 137, 90);
			//Load planeTexture
			planeTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 868, 53, 128, 81);
			//Load carTexture
			carTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 721, 144, 152, 81);
			//Load saberTexture
			saberTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 888, 134, 120, 85);
			//Load shipTexture
			shipTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 836, 313, 71, 113);
			//Load robotTexture
			robotTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 721, 412, 104, 83);
			//Load helicopterTexture
			helicopterTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 825, 427, 112, 66);
			//Load pauseTextTexture
			pauseTextTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture2(), 735, 330, 232, 72);
			//Load tutorialBackTexture
			tutorialBackTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture2(), 0, 892, 425, 104);
			//Load showTutorialTexture
			showTutorialTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 721, 716, 249, 30);
			//Load hideTutorialTexture
			hideTutorialTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 721, 754, 224, 30);
			//Load tutorialTexture
			tutorialTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture6(), 0, 0, 720, 480);
			//Load pauseTexture
			pauseTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 723, 501, 100, 100);
			//load retryTexture
			retryTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 824, 502, 100, 100);
			//Load quitTexture
			quitTextureRegion = TextureRegionFactory.extractFromTexture(this.resourceManager.getGameTexture1(), 928, 503, 100, 100);
			
			
			// Only the four textures this method creates are loaded here. The remaining regions
			// are rectangles cut from textures that ResourceManager supplies.
			this.engine.getTextureManager().loadTexture(polygonTexture01);
			this.engine.getTextureManager().loadTexture(ballTexture);
			this.engine.getTextureManager().loadTexture(starTexture);
			this.engine.getTextureManager().loadTexture(blackStarTexture);
			
			// Set only after every region is built, so a failure partway through lets the next
			// call start the whole load again.
			isResourcesLoaded = true;
		}		
	}
	
	/** create all the scene and all the scene layers
	 * */
	public void createScene() {
		//create the scene with one layer per LAYER_ constant and the given camera
		this.scene =  new CameraScene(10, this.camera);
		//Create the physic world and attach it to the scene
		this.physicsWorld = new FixedStepPhysicsWorld(30, new Vector2(this.currentLevel.getGravity().x, this.currentLevel.getGravity().y), false, 8, 1);
		// The world advances 30 fixed steps per second with the current level's gravity, sleeping
		// disabled, 8 velocity and 1 position iterations. It is registered on the scene, so it
		// steps only while the scene updates, and a modal pause child scene freezes it.
		this.scene.registerUpdateHandler(this.physicsWorld);
		//add the background to the scene
		if (this.backgroundTextureRegion != null) {
			// The full-screen background sprite covers the scene, so the scene's own background
			// fill is turned off.
			this.scene.setBackgroundEnabled(false);
			this.backgroundSprite = new Sprite(0,0,this.backgroundTextureRegion);
			this.scene.getChild(LAYER_BACKGROUND).attachChild(this.backgroundSprite);
		} else {
			this.scene.setBackground(new ColorBackground(1f,1f,1f)); //if something goes wrong paint white
		}
		//add the tip to the scene (if exist)
		if (this.tipTextureRegion != null) {
			tipSprite = new Sprite(0,0,this.tipTextureRegion);
			this.scene.getChild(LAYER_TIP).attachChild(tipSprite);
		}
		//add the vignetting to the scene
		vignettingSprite = new Sprite(0,0,this.vignettingTextureRegion);
		// The vignette sits on layer 8, over all play layers and under the buttons.
		// createPauseScene later attaches this same sprite to the pause scene.
		this.scene.getChild(LAYER_VIGNETTING).attachChild(vignettingSprite);
		
		//If level is 1 then show the tutorial
		if (this.currentLevel.getId() == 1) {
			//Create the elements
			isTutorialShowing = true;
			// The tutorial is shown only on the level with id 1, and it starts visible: the hide
			// label and the tutorial image are attached, while the show label is created but left
			// detached. Lifting a finger on the back sprite toggles the state through tutorial(),
			// and returning true consumes the touch.
			tutorialBackSprite = new Sprite(0,0, this.tutorialBackTextureRegion){
				@Override
			    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

			            if(pSceneTouchEvent.isActionUp()){
			            	tutorial();
			            }
			            return true;
			    }
			};
			// Centred horizontally as (SCREEN_WIDTH - width) * 0.5. On a 720 wide screen the 425
			// wide back gives (720 - 425) * 0.5 = 147.5. The labels sit at y 432, 17 pixels below
			// the back's top at 415.
			tutorialBackSprite.setPosition((Parameters.SCREEN_WIDTH - tutorialBackSprite.getWidth()) * 0.5f, 415);
			this.scene.getChild(LAYER_BUTTONS).attachChild(tutorialBackSprite);
			// Without registration onAreaTouched is never called. resetScene unregisters it again.
			this.scene.registerTouchArea(tutorialBackSprite);			
			showTutorialSprite = new Sprite(0,0, this.showTutorialTextureRegion);
			showTutorialSprite.setPosition((Parameters.SCREEN_WIDTH - showTutorialSprite.getWidth()) * 0.5f, 432);
			hideTutorialSprite = new Sprite(0,0, this.hideTutorialTextureRegion);
			hideTutorialSprite.setPosition((Parameters.SCREEN_WIDTH - hideTutorialSprite.getWidth()) * 0.5f, 432);
			this.scene.getChild(LAYER_BUTTONS).attachChild(hideTutorialSprite);
			tutorialSprite = new Sprite(0,0,this.tutorialTextureRegion);
			tutorialSprite.setPosition(0,0);
			// Attached after the tip sprite on the same layer, so the tutorial image is drawn over
			// the tip.
			this.scene.getChild(LAYER_TIP).attachChild(tutorialSprite);
		}
		
		
	}
	
	/**
	 * Swaps the show and hide labels on the button layer and attaches or detaches the full-screen
	 * tutorial image. The flag is flipped at the end, so on entry it still describes what is
	 * currently on screen.
	 */
	private void tutorial() {
		if (isTutorialShowing) {
			//Hide the tutorial
			this.scene.getChild(LAYER_BUTTONS).detachChild(hideTutorialSprite);
			this.scene.getChild(LAYER_BUTTONS).attachChild(showTutorialSprite);
			this.scene.getChild(LAYER_TIP).detachChild(tutorialSprite);
		} else {
			//Show the tutorial
			this.scene.getChild(LAYER_BUTTONS).detachChild(showTutorialSprite);
			this.scene.getChild(LAYER_BUTTONS).attachChild(hideTutorialSprite);
			this.scene.getChild(LAYER_TIP).attachChild(tutorialSprite);
		}
		isTutorialShowing = !isTutorialShowing;
		
	}

	
	/** Set up the touch listeners of the scene
	 * 	@param onSceneTouchListener IOnSceneTouchListener
	 *  @param onAreaTouchListener IOnAreaTouchListener
	 * */
	public void setListeners(Scene.IOnSceneTouchListener onSceneTouchListener, Scene.IOnAreaTouchListener onAreaTouchListener) {
		// Needs the scene from createScene. Because createScene replaces the scene each time, the
		// listeners must be set again after every createScene call.
		this.onSceneTouchListener = onSceneTouchListener;
		this.onAreaTouchListener = onAreaTouchListener;
		this.scene.setOnAreaTouchListener(this.onAreaTouchListener);
		this.scene.setOnSceneTouchListener(this.onSceneTouchListener);		
	}
	
	/**
	 * Each call builds a new pause scene and new button sprites, replacing the earlier ones. The
	 * arguments to setChildScene turn off modal drawing and turn on modal updates and touches, so
	 * the frozen play scene stays visible underneath while it stops updating and receives no
	 * touches. clearChildScene first drops any child scene still attached.
	 */
	public void pauseGame() {
		this.doodleSoundManager.playSound(DoodleSoundManager.pause);
		createPauseScene();
		this.scene.clearChildScene();
		this.scene.setChildScene(pauseScene,false, true,true);
		Parameters.currentScreen = Parameters.SCREEN_PAUSE;
		this.pauseScene.registerTouchArea(this.pauseSprite);
		this.pauseScene.registerTouchArea(this.retrySprite);
		this.pauseScene.registerTouchArea(this.quitSprite);		
	}
	
	/**
	 * pauseScene is null when the game was never paused. Clearing its touch areas keeps the old
	 * buttons from reacting, and clearing the child scene lets the play scene and its physics
	 * update again.
	 */
	public void unpauseGame() {
		if (this.pauseScene != null) {
			this.pauseScene.clearTouchAreas();
		}		
		this.scene.clearChildScene();
	}
		
	public Engine getEngine() {
		return engine;
	}
	public CameraScene getScene() {
		return scene;
	}
	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}
	public Level getCurrentLevel() {
		return currentLevel;
	}
	public void setCurrentLevel(Level currentLevel) {
		this.currentLevel = currentLevel;
	}
	public Camera getCamera() {
		return camera;
	}
	public void setCamera(Camera camera) {
		this.camera = camera;
	}
	
	/**
	 * @return the cameraW
	 */
	public int getCameraW() {
		return cameraW;
	}

	/**
	 * @return the cameraH
	 */
	public int getCameraH() {
		return cameraH;
	}

	public TextureHolder getTextureHolder() {
		return textureHolder;
	}

	public TextureRegion getBallTextureRegion() {
		return ballTextureRegion;
	}

	public TiledTextureRegion getStarTextureRegion() {
		return starTextureRegion;
	}

	public TiledTextureRegion getBlackStarTextureRegion() {
		return blackStarTextureRegion;
	}

	public TextureRegion getJointTextureRegion0() {
		return jointTextureRegion0;
	}

	public TextureRegion getJointTextureRegionF() {
		return jointTextureRegionF;
	}

	public TextureRegion getLineTextureRegion() {
		return lineTextureRegion;
	}

	/**
	 * @return the pauseTextureRegion
	 */
	public TextureRegion getPauseTextureRegion() {
		return pauseTextureRegion;
	}

	/**
	 * @return the retryTextureRegion
	 */
	public TextureRegion getRetryTextureRegion() {
		return retryTextureRegion;
	}

	/**
	 * @return the quitTextureRegion
	 */
	public TextureRegion getQuitTextureRegion() {
		return quitTextureRegion;
	}
	
	/**
	 * @return the pauseSprite
	 */
	public Sprite getPauseSprite() {
		// This and the retry and quit sprites are null until the first pauseGame call, and each
		// pause replaces them with new objects.
		return pauseSprite;
	}

	/**
	 * @return the retrySprite
	 */
	public Sprite getRetrySprite() {
		return retrySprite;
	}

	/**
	 * @return the quitSprite
	 */
	public Sprite getQuitSprite() {
		return quitSprite;
	}
	
	public CameraScene getPauseScene() {
		return pauseScene;
	}

	/**
	 * Builds three layers but uses only layer 0, where attach order is draw order: background
	 * copy, decorations, title, buttons, pause text, then the vignette on top.
	 */
	private void createPauseScene() {
		pauseScene = new CameraScene(3, this.camera);
		pauseScene.setBackgroundEnabled(false);
		pauseScene.getChild(0).attachChild(new Sprite(0,0,this.background2TextureRegion));
		shipSprite = new Sprite(0, 0, this.shipTextureRegion);
		shipSprite.setPosition(20, 350);
		pauseScene.getChild(0).attachChild(shipSprite);
		carSprite = new Sprite(0, 0, this.carTextureRegion);
		carSprite.setPosition(150, 390);
		pauseScene.getChild(0).attachChild(carSprite);
		cloudSprite = new Sprite(0, 0, this.cloudTextureRegion);
		cloudSprite.setPosition(10, 10);
		pauseScene.getChild(0).attachChild(cloudSprite);
		planeSprite = new Sprite(0, 0, this.planeTextureRegion);
		planeSprite.setPosition(550, 10);
		pauseScene.getChild(0).attachChild(planeSprite);
		robotSprite = new Sprite(0,0, this.robotTextureRegion);
		robotSprite.setPosition(400, 380);
		pauseScene.getChild(0).attachChild(robotSprite);
		helicopterSprite = new Sprite(0,0,this.helicopterTextureRegion);
		helicopterSprite.setPosition(580, 300);
		pauseScene.getChild(0).attachChild(helicopterSprite);
		saberSprite = new Sprite(0,0, this.saberTextureRegion);
		saberSprite.setPosition(400, 5);
		pauseScene.getChild(0).attachChild(saberSprite);
		titleBackSprite = new Sprite(0,0, this.titleBackTextureRegion);
		// Centred horizontally with the same (SCREEN_WIDTH - width) * 0.5 formula as the tutorial
		// sprites.
		titleBackSprite.setPosition((Parameters.SCREEN_WIDTH - titleBackSprite.getWidth()) * 0.5f, 100);
		pauseScene.getChild(0).attachChild(titleBackSprite);
		// The buttons sit 110 apart at x 200, 310 and 420. Since each region is 100 wide, this
		// leaves a 10 pixel gap between neighbours.
		int pauseButton1X = 200;
		int pauseButton2X = 310;
		int pauseButton3X = 420;
		float pauseButtonY = 260; 
		
		// Resume button: on finger up it plays the click, has the play scene unpause and marks the
		// current screen as the game.
		pauseSprite = new Sprite(0, 0, this.pauseTextureRegion){
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                {
					doodleSoundManager.playSound(DoodleSoundManager.click);
					playLevelScene.unPauseGame();
					Parameters.currentScreen = Parameters.SCREEN_GAME;
                }

                return true;
            }
		};
		pauseSprite.setPosition(pauseButton1X, pauseButtonY);
		// Retry button: unpauses before restarting the level, so the pause child scene and its
		// touch areas are gone before retryLevel runs.
		retrySprite = new Sprite(0, 0, this.retryTextureRegion){
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                {
					doodleSoundManager.playSound(DoodleSoundManager.click);
					playLevelScene.unPauseGame();
					playLevelScene.retryLevel();
					Parameters.currentScreen = Parameters.SCREEN_GAME;
                }

                return true;
            }
		};
		retrySprite.setPosition(pauseButton2X, pauseButtonY);
		
		// Quit button: leaves through exitFromPause and marks the current screen as the menu.
		quitSprite = new Sprite(0, 0, this.quitTextureRegion){
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                {
					doodleSoundManager.playSound(DoodleSoundManager.click);
					playLevelScene.exitFromPause();
					Parameters.currentScreen = Parameters.SCREEN_MENU;
                }

                return true;
            }
		};
		quitSprite.setPosition(pauseButton3X, pauseButtonY);
		
		int pauseTextY = 140;
		pauseTextSprite = new Sprite(0,0,this.pauseTextTextureRegion);
		pauseTextSprite.setPosition((Parameters.SCREEN_WIDTH - pauseTextSprite.getWidth()) * 0.5f, pauseTextY);
		
		pauseScene.getChild(0).attachChild(pauseSprite);
		pauseScene.getChild(0).attachChild(retrySprite);
		pauseScene.getChild(0).attachChild(quitSprite);
		pauseScene.getChild(0).attachChild(pauseTextSprite);
		// Attached last, so the vignette is drawn over the buttons and text as it is in the play
		// scene.
		pauseScene.getChild(0).attachChild(this.vignettingSprite);
	}

	public void win(long timeStart, long timeRunning) {
		// A result is stored only when it earns more stars than the stored one.
		final int stars = Auxiliar.howManyStars(timeRunning, currentLevel);
		final ScoreRecord stored = scoreFactory.getScore(Parameters.currentLevel);
		// A null record means the level has never been scored. With a stored 3 stars, a 4 star win
		// is saved, while another 3 star win is not, so the earlier time is kept on a tie.
		if (stored == null || stored.getScore() < stars) {
			scoreFactory.saveScore(Parameters.currentLevel, stars, timeRunning);
		}
		//unlock the next level (up to level 150)
		if ((GameSettings.unlockedLevel <= Parameters.currentLevel) && (Parameters.currentLevel+1 <= Parameters.NUM_LEVELS)) {
			// Unlocking happens only when the level just won is the highest one unlocked. Winning
			// level 5 with unlockedLevel 5 unlocks 6 and saves the configuration, while replaying
			// level 3 changes nothing. On the last level the second test fails.
			GameSettings.unlockedLevel = Parameters.currentLevel + 1;
			configManager.saveConfiguration();
		}
		
		WinLooseData.reset();
		WinLooseData.LEVELNUM = currentLevel.getId();
		WinLooseData.WIN = true;
		// The cast applies to timeRunning before the division, and integer division truncates, so
		// 12,345 ms is stored as 12 seconds.
		WinLooseData.TIME = (int)timeRunning/1000;
		// One flag per star position 1 to 5, each decided by Auxiliar from the running time and
		// the level.
		WinLooseData.STAR1_ON = Auxiliar.isStarOn(1, timeRunning, currentLevel);
		WinLooseData.STAR2_ON = Auxiliar.isStarOn(2, timeRunning, currentLevel);
		WinLooseData.STAR3_ON = Auxiliar.isStarOn(3, timeRunning, currentLevel);
		WinLooseData.STAR4_ON = Auxiliar.isStarOn(4, timeRunning, currentLevel);
		WinLooseData.STAR5_ON = Auxiliar.isStarOn(5, timeRunning, currentLevel);
		
		// Unpausing first removes any pause child scene before the game is stopped and the result
		// screen is queued.
		playLevelScene.unPauseGame();
		playLevelScene.stopGame();				
		showResult();
	}
	
	public void loose() {
		// Only the level id and the loss flag are set; time and stars keep whatever values reset
		// left.
		WinLooseData.reset();
		WinLooseData.LEVELNUM = currentLevel.getId();
		WinLooseData.WIN = false;

		playLevelScene.unPauseGame();
		playLevelScene.stopGame();	
		showResult();
	}

	/**
	 * The result screen is shown on the update thread after stopGame's task, which clears the main
	 * scene's child scene, so the result stays on screen.
	 */
	private void showResult() {
		final MenuScenes2 menu = this.context;
		// The screen is shown from a task posted to the update thread. The Runnable uses the
		// context captured when the task is posted, not a later read of the field.
		menu.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				menu.getResultScreen().show();
			}
		});
	}
	
	public void stopEngine() {
		// The null check allows this to be called before createEngine or after destroy.
		if (engine != null) {
			this.engine.stop();
		}		
	}

	

	/**
	 * Resets the level.
	 */
	public void resetLevel() {
		// Until setCurrentLevel is called again, createScene fails when it reads the level's
		// gravity.
		currentLevel = null;
	}
	
	/** Remove all the objects on the scene but leave the layers
	 * 
	 * */
	public void resetScene() {
		// The background and vignette layers are left in place, so both survive the reset.
		// clearUpdateHandlers also removes the physics world that createScene registered, so
		// physics stops stepping until a new world is registered.
		if (tutorialBackSprite != null) {
			scene.unregisterTouchArea(tutorialBackSprite);
		}
		isTutorialShowing = false;
		scene.getChild(LAYER_TIP).detachChildren();		
		scene.getChild(LAYER_MAGIC_OBJECTS).detachChildren();	
		scene.getChild(LAYER_BALL).detachChildren();
		scene.getChild(LAYER_SKETCH).detachChildren();
		scene.getChild(LAYER_JOINT).detachChildren();
		scene.getChild(LAYER_SCORE).detachChildren();
		scene.getChild(LAYER_AUXILIAR).detachChildren();
		scene.getChild(LAYER_BUTTONS).detachChildren();
		
		scene.clearUpdateHandlers();
	}

	/**
	 * Resets the world, removing all bodies and joints from world.
	 */
	public void resetWorld() {
		// Physics connectors are cleared before any body is destroyed, so no sprite is still tied
		// to a destroyed body. Joints are then removed, and forces and connectors are cleared
		// again before the world resets.
		if (this.physicsWorld != null) {
			this.physicsWorld.clearPhysicsConnectors();
			
			final Iterator<Body> bodiesIt = this.physicsWorld.getBodies().iterator();
			while (bodiesIt.hasNext()) {
				final Body body = bodiesIt.next();
				this.physicsWorld.destroyBody(body);
			}
			
			final Iterator<Joint> jointsIt = this.physicsWorld.getJoints().iterator();
			while (jointsIt.hasNext()) {
				final Joint joint = jointsIt.next();
				this.physicsWorld.destroyJoint(joint);
			}
			this.physicsWorld.clearForces();
			this.physicsWorld.clearPhysicsConnectors();
			this.physicsWorld.reset();
		}
	}
	
	/**
	 * Method to destroy Model, recycling all of its elements.
	 */
	public void destroy() {
		//Unload all resources from memory
		this.resourceManager = null; //it is a singleton
		this.scoreFactory = null; //it is a singleton
		this.polygonTexture01 = null;
		this.ballTexture = null;
		this.ballTextureRegion = null;
		this.starTexture = null;
		this.starTextureRegion = null;
		this.blackStarTexture = null;
		this.blackStarTextureRegion = null;
		this.lineTextureRegion = null;
		this.backgroundTextureRegion = null;
		this.background2TextureRegion = null;
		if (this.backgroundSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.backgroundSprite.getVertexBuffer());
		}		
		this.backgroundSprite = null;
		
		if (this.vignettingSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.vignettingSprite.getVertexBuffer());
		}
		this.vignettingSprite = null;
		this.vignettingTextureRegion = null;
		this.jointTextureRegion0 = null;
		this.jointTextureRegionF = null;
		this.tipTextureRegion = null;
		if (this.tipSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.tipSprite.getVertexBuffer());
		}
		this.tipSprite = null;
		if (this.pauseSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.pauseSprite.getVertexBuffer());
		}
		this.pauseSprite = null;
		if (this.retrySprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.retrySprite.getVertexBuffer());
		}
		this.retrySprite = null;
		if (this.quitSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.quitSprite.getVertexBuffer());
		}
		this.quitSprite = null;
		if (this.nextSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.nextSprite.getVertexBuffer());
		}
		this.nextSprite = null;
		if (this.carSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.carSprite.getVertexBuffer());
		}
		this.carSprite = null;
		if (this.shipSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.shipSprite.getVertexBuffer());
		}
		this.shipSprite = null;
		if (this.androidSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.androidSprite.getVertexBuffer());
		}
		this.androidSprite = null;
		if (this.cloudSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.cloudSprite.getVertexBuffer());
		}
		this.cloudSprite = null;
		if (this.robotSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.robotSprite.getVertexBuffer());
		}
		this.robotSprite = null;
		if (this.saberSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.saberSprite.getVertexBuffer());
		}
		this.saberSprite = null;
		if (this.helicopterSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.helicopterSprite.getVertexBuffer());
		}
		this.helicopterSprite = null;
		if (this.planeSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.planeSprite.getVertexBuffer());
		}
		this.planeSprite = null;
		if (this.titleBackSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.titleBackSprite.getVertexBuffer());
		}
		this.titleBackSprite = null;
		if (this.timeBackSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.timeBackSprite.getVertexBuffer());
		}
		this.timeBackSprite = null;
		if (this.starsBackSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.starsBackSprite.getVertexBuffer());
		}
		this.starsBackSprite = null;
		if (this.pauseTextSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.pauseTextSprite.getVertexBuffer());
		}
		this.pauseTextSprite = null;
		if (this.tutorialBackSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.tutorialBackSprite.getVertexBuffer());
		}
		this.tutorialBackSprite = null;
		if (this.showTutorialSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.showTutorialSprite.getVertexBuffer());
		}
		this.showTutorialSprite = null;
		if (this.hideTutorialSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.hideTutorialSprite.getVertexBuffer());
		}
		this.hideTutorialSprite = null;
		if (this.tutorialSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(this.tutorialSprite.getVertexBuffer());
		}
		this.tutorialSprite = null;
		this.pauseTextTextureRegion = null;
		this.titleBackTextureRegion = null;
		this.cloudTextureRegion = null;
		this.planeTextureRegion = null;
		this.carTextureRegion = null;
		this.saberTextureRegion = null;
		this.shipTextureRegion = null;
		this.robotTextureRegion = null;
		this.helicopterTextureRegion = null;
		this.pauseTextureRegion = null;
		this.tutorialBackTextureRegion = null;
		this.showTutorialTextureRegion = null;
		this.hideTutorialTextureRegion = null;
		this.tutorialTextureRegion = null;
		this.retryTextureRegion = null;
		this.quitTextureRegion = null;
		
		
		this.currentLevel = null;
		this.camera = null;
		this.scene.detachChildren();
		this.scene.clearTouchAreas();
		this.scene.clearUpdateHandlers();
		this.scene.clearEntityModifiers();
		this.scene.reset();
		this.scene = null;
		
		// The physics world is unregistered, cleared and disposed before the engine is stopped and
		// dropped.
		this.engine.unregisterUpdateHandler(physicsWorld);
		this.physicsWorld.clearForces();
		this.physicsWorld.clearPhysicsConnectors();
		this.physicsWorld.dispose();
		this.physicsWorld = null;
		
		engine.interruptUpdateThread();
		engine.stop();
		engine.clearUpdateHandlers();
		engine.getCamera().reset();
		
		this.engine = null;
		
		this.physicsWorld = null;
		this.onSceneTouchListener = null;
		this.onAreaTouchListener = null;
		this.context = null;
		if (this.textureHolder != null) {
			this.textureHolder.destroy();
		}
		this.textureHolder = null;		
		if (this.pauseScene != null) {
			this.pauseScene.detachChildren();
			this.pauseScene.clearTouchAreas();
			this.pauseScene.clearUpdateHandlers();
			this.pauseScene.clearEntityModifiers();
			this.pauseScene.reset();
		}		
		this.pauseScene = null;
		// The configuration, including the unlocked level, is saved before the manager reference
		// is dropped. Setting instance to null comes last, so the next getInstance builds a new
		// model.
		configManager.saveConfiguration();
		this.configManager = null;
		this.doodleSoundManager = null;
		instance = null;
	}
}
