/*
 * Holds the single game screen: an AndEngine engine and camera, a ten-layer game scene stepped by
 * a Box2D physics world, the textures, regions and fonts its sprites draw from, and three
 * one-layer overlay scenes for pause, win and loss. Callers go through createEngine, then
 * loadResources, then createScene, then setListeners, because each step uses what the one before
 * built: the engine's texture and font managers, the extracted regions, and the scene. The first
 * three steps are guarded by flags, so repeat calls do nothing. pauseGame and unpauseGame swap the
 * pause overlay in and out, resetScene and resetWorld empty layers and bodies between rounds, and
 * destroy tears everything down and drops the shared instance.
 */
package doodle.physics.model.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.Parameters;
import doodle.physics.R;
import doodle.physics.state.StateManager;
import doodle.physics.model.level.Level;
import doodle.physics.body.ShapeGroup;
import doodle.physics.resource.ResourceManager;
import doodle.physics.utils.Auxiliar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class ScreenModel {
	/**
	 * The instance is built as soon as the class is first touched, so StateManager must already
	 * hold a context by then; the constructor reads it once and keeps it.
	 */
	private static ScreenModel instance = getInstance();
	
	/**
	 * Supplies the texture manager handed to the engine and the shared game textures that
	 * loadResources cuts most regions from.
	 */
	private ResourceManager resourceManager;
	private StateManager stateManager;
	
	private Engine engine;
	private Camera camera;
	private int cameraW;
	private int cameraH;
	
	private Scene scene;
	private PhysicsWorld physicsWorld;
	
	/**
	 * Starts as a fresh Level from the constructor; loadResources sets its background, createScene
	 * reads its gravity, and resetLevel and destroy set it to null.
	 */
	private Level currentLevel;
	
	/**
	 * Collects the repeating polygon textures added in loadResources; destroy calls its own
	 * destroy before dropping it.
	 */
	private TextureHolder textureHolder;
	
	/**
	 * Made 1024x512 with repeating wrap in loadResources, so polygon shapes sampling past its
	 * edges tile the image.
	 */
	private Texture polygonTexture01;
	
	private Texture ballTexture;
	private TextureRegion ballTextureRegion;
	
	private Texture starTexture;
	/**
	 * Cut by loadResources into four 32x32 frames of a 128x32 texture; the black star region is
	 * cut the same way.
	 */
	private TiledTextureRegion starTextureRegion;
	
	private Texture blackStarTexture;
	private TiledTextureRegion blackStarTextureRegion;	
	
	private Texture winTitleFontTexture;
	private Font winTitleFont;
	private Texture winTextFontTexture;
	private Font winTextFont;
	private Texture looseTitleFontTexture;
	private Font looseTitleFont;
	private Texture looseTextFontTexture;
	private Font looseTextFont;
	
	private TextureRegion lineTextureRegion;
	
	private TextureRegion backgroundTextureRegion;
	private Sprite backgroundSprite; 
	
	private TextureRegion background2TextureRegion;
	
	private TextureRegion vignettingTextureRegion;
	private Sprite vignettingSprite; 
	
	/**
	 * Two 20x20 regions cut side by side from the first game texture; callers pick one through
	 * getJointTextureRegion0 or getJointTextureRegionF.
	 */
	private TextureRegion jointTextureRegion0;
	private TextureRegion jointTextureRegionF;
		
	private TextureRegion pointsStarTextureRegion;
	private TextureRegion pointsBlackStarTextureRegion;

	private Texture tipTexture;
	private TextureRegion tipTextureRegion;
	private Sprite tipSprite;
	
	private TextureRegion nextLevelTextureRegion;
	
	private TextureRegion starsBackTextureRegion;
	private TextureRegion titleBackTextureRegion;
	private TextureRegion timeBackTextureRegion;
	
	private TextureRegion cloudTextureRegion;
	private TextureRegion planeTextureRegion;
	private TextureRegion carTextureRegion;
	private TextureRegion saberTextureRegion;
	private TextureRegion shipTextureRegion;
	private TextureRegion androidTextureRegion;
	private TextureRegion robotTextureRegion;
	private TextureRegion helicopterTextureRegion;
	
	private Typeface typeface;
	
	/**
	 * Only ever set to true; a new instance built after destroy starts with all three false again,
	 * which lets the create and load steps run once more.
	 */
	private boolean isEngineCreated;
	private boolean isResourcesLoaded;
	private boolean isSceneCreated;
	
	/* Escena pausa */
	private CameraScene pauseScene;
	private TextureRegion pauseTextureRegion;
	private Texture pauseFontTexture;
	private Font pauseFont;
	private TextureRegion retryTextureRegion;
	private TextureRegion quitTextureRegion;
	private Sprite pauseSprite;
	private Sprite retrySprite;
	private Sprite quitSprite;
	
	/* Escena victoria */
	private CameraScene winScene;
	
	/* Escena derrota */
	private CameraScene looseScene;
	
	/**
	 * Read once in the constructor; loadResources, loadFonts and createPauseScene use it to open
	 * assets and read string resources.
	 */
	private Context context;
	
	/* Listeners */
	private Scene.IOnSceneTouchListener onSceneTouchListener;
	/**
	 * Kept only so setListeners can hand them to the scene; destroy nulls both.
	 */
	private Scene.IOnAreaTouchListener onAreaTouchListener;
	
	/**
	 * Indexes into the ten layers that createScene's Scene(10) builds; later layers draw over
	 * earlier ones, so vignetting at 8 covers the play layers and the modal layer 9 covers
	 * everything.
	 */
	public static int LAYER_BACKGROUND = 0;
	public static int LAYER_TIP = 1;
	public static int LAYER_MAGIC_OBJECTS = 2;
	public static int LAYER_BALL = 3;
	public static int LAYER_SKETCH = 4;
	public static int LAYER_JOINT = 5;
	public static int LAYER_SCORE = 6;
	public static int LAYER_AUXILIAR = 7;
	public static int LAYER_VIGNETTING = 8;
	public static int LAYER_MODAL = 9;
		
	/* Constructor */
	private ScreenModel() {
		// Inicializar
		isEngineCreated = false;
		isResourcesLoaded = false;
		
		isSceneCreated = false;
		
		resourceManager = ResourceManager.getInstance();
		stateManager = StateManager.getInstance();
		
		// A default level exists from the start so that loadResources and createScene, which touch
		// its background and gravity, work before any setCurrentLevel call.
		currentLevel = new Level();
		
		textureHolder = new TextureHolder();
		
		context = stateManager.getContext();
	}
	
	/* Obtener la única instancia de esta clase o crearla si no existe */
	public static ScreenModel getInstance() {
		// The static field initializer already calls this while the class loads, so this branch
		// builds a new model mainly after destroy has set instance to null.
		if (instance == null) {
			instance = new ScreenModel();
		}
		
		return instance;
	}
	
	/* Inicializar el motor */
	public void createEngine(int width, int height) {
		// A second call is ignored even with other sizes, so the camera keeps the width and height
		// of the first call.
		if (!isEngineCreated) {
			// Dimensiones de la cámara
			cameraW = width;
			cameraH = height;
			
			// Cámara
			camera = new Camera(0,0,cameraW,cameraH);
			// Opciones
			EngineOptions engineOptions = new EngineOptions(
					true,
					EngineOptions.ScreenOrientation.LANDSCAPE, 
					new RatioResolutionPolicy(cameraW,cameraH), 
					camera);
			
			// Touch events are handled on the update thread, the one that also steps the physics
			// world, so touch handlers can change bodies without racing the step.
			engineOptions.getTouchOptions().setRunOnUpdateThread(true);
			
			engineOptions.setNeedsSound(true);
			
			// Tells AndEngine not to use the vertex buffer object extension when rendering.
			engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
			
			// Holds a wake lock that keeps the screen on while the engine runs.
			engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			
			// Crear
			engine = new Engine(engineOptions);
	
			// Añadir el gestor de texturas
			if (resourceManager != null) {
				// The engine then loads textures through the same manager ResourceManager exposes;
				// without a ResourceManager the engine keeps its own default manager.
				engine.setTextureManager(resourceManager.getTextureManager());
			}
			
			Auxiliar.disableAllSensors(context, engine);
	
			// Actualizar flag
			isEngineCreated = true;
		}
	}
	
	/* Cargar recursos */
	public void loadResources() {
		// Needs createEngine to have run first: loadFonts and the loads at the end go through the
		// engine's managers, and engine is null before that.
		if (!isResourcesLoaded) {
			// Fuentes del juego
			loadFonts();
			
			// POLYGON
			polygonTexture01 = new Texture(1024, 512, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
			
			TextureRegionFactory.addTextureSourceFromAsset(polygonTexture01, context, "gfx/gameTextures4.png", 0, 0);
			
			textureHolder.addPolygonTextureToList(polygonTexture01);
					
			// Objetos mágicos
			ballTexture = new Texture(32,32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
			// A 32x32 texture holding the single ball image at its origin.
			ballTextureRegion = TextureRegionFactory.createFromAsset(ballTexture, context, "gfx/ball.png", 0, 0);
			
			starTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The 128x32 sheet is cut into 4 columns and 1 row, giving four 32x32 frames.
			starTextureRegion = TextureRegionFactory.createTiledFromAsset(starTexture, context, "gfx/star.png", 0, 0, 4, 1);
			
			blackStarTexture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			blackStarTextureRegion = TextureRegionFactory.createTiledFromAsset(blackStarTexture, context, "gfx/blackstar.png", 0, 0, 4, 1);
			
			// The level background is one rectangle from the origin to Parameters.SCREEN_WIDTH by
			// SCREEN_HEIGHT, wrapped in a ShapeGroup.
			ShapeGroup back = new ShapeGroup();
			List<Rectangle> rects = new ArrayList<Rectangle>();
			
			Rectangle rect = new Rectangle(0,0,Parameters.SCREEN_WIDTH,Parameters.SCREEN_HEIGHT);
			rects.add(rect);
			
			back.setShapes(rects);
			
			currentLevel.setBackground(back);
			
			// Elementos del juego
			// Líneas dibujadas
			lineTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture5(), 0, 0, 128, 128);
			
			// Elementos de los fondos
			// Backgrounds
			backgroundTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 0, 0, 720, 480);
			background2TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 0, 0, 720, 480);
			
			vignettingTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 0, 481, 720, 480);
						
			// Uniones
			jointTextureRegion0 = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 858, 0, 20, 20);
			jointTextureRegionF = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 881, 0, 20, 20);
						
			// Partes del background
			starsBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 0, 152, 415, 160);
			titleBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 0, 0, 650, 148);
			timeBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 0, 314, 503, 109);
						
			//Nubes, avión, coche...
			cloudTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 53, 137, 90);
			planeTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 868, 53, 128, 81);
			carTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 144, 152, 81);
			saberTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 888, 134, 120, 85);
			shipTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 836, 313, 71, 113);
			androidTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 915, 319, 72, 74);
			robotTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 412, 104, 83);
			helicopterTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 825, 427, 112, 66);
			
			// Botones elementos menu
			pauseTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 723,501,100,100);
			retryTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 824,502,100,100);
			nextLevelTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(),828,605,100,100);
			quitTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 928,503,100,100);
			
			// Puntuaciones
			pointsStarTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721,0,50,50);
			pointsBlackStarTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 772,0,50,50);
			
			// Cargar texturas en el motor
			engine.getTextureManager().loadTexture(polygonTexture01);
			engine.getTextureManager().loadTexture(ballTexture);
			engine.getTextureManager().loadTexture(starTexture);
			engine.getTextureManager().loadTexture(blackStarTexture);
			
			// Actualizar el flag
			isResourcesLoaded = true;
		}
	}
		
	/* Cargar las fontes de la escena */
	private void loadFonts() {
		// Fuentes de las escenas
		typeface = Typeface.createFromAsset(context.getAssets(), "font/thurston.ttf");
		// Black with alpha 200 of 255, so the glyphs are slightly see-through.
		int colorInside = Color.argb(200, 0, 0, 0);
		
		// Each font gets its own 512x512 texture to hold its glyphs at its size.
		winTitleFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		winTextFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		looseTitleFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		looseTextFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pauseFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Sizes run from 80 for the win text to 200 for the loss and pause titles; all are
		// antialiased and share one color.
		winTitleFont = new Font(winTitleFontTexture, typeface, 180.0f, true, colorInside);
		winTextFont = new Font(winTextFontTexture, typeface, 80.0f, true, colorInside);
		looseTitleFont = new Font(looseTitleFontTexture, typeface, 200.0f, true, colorInside);
		looseTextFont = new Font(looseTextFontTexture, typeface, 100.0f, true, colorInside);
		pauseFont = new Font(pauseFontTexture, typeface, 200.0f, true, colorInside);
		
		// Textures must be loaded and fonts registered with the font manager before Text built
		// from them renders; createPauseScene builds its title with looseTitleFont.
		engine.getTextureManager().loadTexture(winTitleFontTexture);
		engine.getTextureManager().loadTexture(winTextFontTexture);
		engine.getTextureManager().loadTexture(looseTitleFontTexture);
		engine.getTextureManager().loadTexture(looseTextFontTexture);
		engine.getTextureManager().loadTexture(pauseFontTexture);
		
		engine.getFontManager().loadFont(winTitleFont);
		engine.getFontManager().loadFont(winTextFont);
		engine.getFontManager().loadFont(looseTitleFont);
		engine.getFontManager().loadFont(looseTextFont);		
		engine.getFontManager().loadFont(pauseFont);
	}
	
	/* Crear la escena del juego */
	public void createScene() {
		if (!isSceneCreated) {		
			// Ten layers, indexed 0 to 9 by the LAYER_ constants.
			scene = new Scene(10);
			
			// Mundo
			physicsWorld = new FixedStepPhysicsWorld(30, new Vector2(currentLevel.getGravity().x, currentLevel.getGravity().y), false, 8, 1);
			// Registered on the scene, not the engine, so the world steps only while the scene
			// updates, which is what lets pauseGame halt it.
			scene.registerUpdateHandler(physicsWorld);
			
			// Fondo
			if (backgroundTextureRegion != null) {
				// Borrar el fondo de la escena (no se verá)
				scene.setBackgroundEnabled(false); 
				// Añadir el fondo a la escena
				backgroundSprite = new Sprite(0, 0, backgroundTextureRegion);
				scene.getChild(ScreenModel.LAYER_BACKGROUND).attachChild(backgroundSprite); 
			} else {
				scene.setBackground(new ColorBackground(1.0f, 1.0f, 1.0f));
			}
			
			// Cartel
			if (tipTextureRegion != null) {
				tipSprite = new Sprite(0, 0, tipTextureRegion);
				scene.getChild(ScreenModel.LAYER_TIP).attachChild(tipSprite);
			}
			
			// Luces
			vignettingSprite = new Sprite(0, 0, vignettingTextureRegion);
			scene.getChild(ScreenModel.LAYER_VIGNETTING).attachChild(vignettingSprite);	
			
			/* Crear las escenas superpuestas */
			// Escena pausa
			createPauseScene();
			
			// Escena victoria
			createWinScene();
			
			// Escena derrota
			createLooseScene();
			
			// Flag
			isSceneCreated = true;
		}
	}
	
	/* Establecer los listeners de la escena */
	public void setListeners(Scene.IOnSceneTouchListener onSceneTouchListener, Scene.IOnAreaTouchListener onAreaTouchListener) {
		// Requires createScene first, since scene is null until then.
		this.onSceneTouchListener = onSceneTouchListener;
		this.onAreaTouchListener = onAreaTouchListener;
		
		scene.setOnAreaTouchListener(this.onAreaTouchListener);
		scene.setOnSceneTouchListener(this.onSceneTouchListener);
	}
	
	/* Pausar el juego */
	public void pauseGame() {
		// Any child scene already shown is removed first, so the pause overlay is the only one.
		scene.clearChildScene();
				
		// Arguments are modalDraw false, modalUpdate true, modalTouch true: the game scene stays
		// drawn underneath but stops updating, so its physics world stops stepping, and touches
		// reach only the overlay.
		scene.setChildScene(pauseScene, false, true, true);

		// The three buttons come from the setters and must be set before the first pause;
		// attaching them last puts them above the backdrop, title and vignette on the overlay's
		// single layer.
		pauseScene.getLastChild().attachChild(pauseSprite);
		pauseScene.getLastChild().attachChild(retrySprite);
		pauseScene.getLastChild().attachChild(quitSprite);
		
		// Registering them makes the buttons hit-testable on the pause scene.
		pauseScene.registerTouchArea(pauseSprite);
		pauseScene.registerTouchArea(retrySprite);
		pauseScene.registerTouchArea(quitSprite);
	}
	
	/* Quitar pausa */
	public void unpauseGame() {
		// pauseGame() attaches and registers the three sprites again on every pause, so detaching
		// and clearing here prevents duplicates.
		pauseScene.clearTouchAreas();
		pauseScene.getLastChild().detachChild(pauseSprite);
		pauseScene.getLastChild().detachChild(retrySprite);
		pauseScene.getLastChild().detachChild(quitSprite);
		
		// Removing the child scene ends the modal blocking, so the game scene and its physics
		// world update again.
		scene.clearChildScene();
	}
	
	public Engine getEngine() {
		return engine;
	}

	public Scene getScene() {
		return scene;
	}
	
	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}
	
	public Level getCurrentLevel() {
		return currentLevel;
	}
	
	/**
	 * Replacing the level leaves the gravity of a physics world already built by createScene
	 * unchanged.
	 */
	public void setCurrentLevel(Level currentLevel) {
		this.currentLevel = currentLevel;
	}
	
	public Camera getCamera() {
		return camera;
	}

	public int getCameraW() {
		return cameraW;
	}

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
	
	public TextureRegion getPauseTextureRegion() {
		return pauseTextureRegion;
	}
	
	public TextureRegion getRetryTextureRegion() {
		return retryTextureRegion;
	}

	public TextureRegion getQuitTextureRegion() {
		return quitTextureRegion;
	}

	public Sprite getPauseSprite() {
		return pauseSprite;
	}

	public Sprite getRetrySprite() {
		return retrySprite;
	}
	
	public Sprite getQuitSprite() {
		return quitSprite;
	}

	/**
	 * Read by pauseGame, which attaches and registers whatever sprite this holds at that moment;
	 * the other two setters work the same way.
	 */
	public void setPauseSprite(Sprite pauseSprite) {
		this.pauseSprite = pauseSprite;
	}

	public void setRetrySprite(Sprite retrySprite) {
		this.retrySprite = retrySprite;
	}
	
	public void setQuitSprite(Sprite quitSprite) {
		this.quitSprite = quitSprite;
	}

	public CameraScene getPauseScene() {
		return pauseScene;
	}
	
	private void createPauseScene() {
		// The title text goes at y 70 and its backing at y 100, so the text starts 30 units above
		// the backing.
		int SUBTITLE_Y = 70;
		int TITLE_Y = 100;
		
		// Crear escena
		pauseScene = new CameraScene(1, camera);
		pauseScene.setBackgroundEnabled(false);
		
		// Decorados
		/* Background */
		Sprite backSprite = new Sprite(0,0,background2TextureRegion);
		pauseScene.getLastChild().attachChild(backSprite);
		
		/* Nave */
		Sprite shipSprite = new Sprite(0,0,shipTextureRegion);
		shipSprite.setPosition(20, 350);
		pauseScene.getLastChild().attachChild(shipSprite);
		
		/* Coche */
		Sprite carSprite = new Sprite (0,0, carTextureRegion);
		carSprite.setPosition(150,390);
		pauseScene.getLastChild().attachChild(carSprite);
		
		/* Nubes */
		Sprite cloudSprite = new Sprite(0,0,cloudTextureRegion);
		cloudSprite.setPosition(10, 10);
		pauseScene.getLastChild().attachChild(cloudSprite);
		
		/* Avión */
		Sprite planeSprite = new Sprite(0,0,planeTextureRegion);
		planeSprite.setPosition(550, 10);
		pauseScene.getLastChild().attachChild(planeSprite);
		
		/* Robot */
		Sprite robotSprite = new Sprite(0,0,robotTextureRegion);
		robotSprite.setPosition(400, 380);
		pauseScene.getLastChild().attachChild(robotSprite);
		
		/* Helicópetero */
		Sprite heliSprite = new Sprite(0,0,helicopterTextureRegion);
		heliSprite.setPosition(580, 300);
		pauseScene.getLastChild().attachChild(heliSprite);
		
		/* Sable */
		Sprite saberSprite = new Sprite(0,0,saberTextureRegion);
		saberSprite.setPosition(400, 5);
		pauseScene.getLastChild().attachChild(saberSprite);
		
		// Título
		// Fondo del título
		Sprite titleBack = new Sprite(0,0,titleBackTextureRegion);
		// Centers horizontally: on a screen 720 wide, the 650-wide backing lands at x (720 - 650)
		// * 0.5 = 35.
		titleBack.setPosition((Parameters.SCREEN_WIDTH-titleBack.getWidth())*0.5f, TITLE_Y);
		pauseScene.getLastChild().attachChild(titleBack);
		// Texto del título
		String title = context.getString(R.string.playlevel_pause_title);
		Text titleText = new Text(0,0,looseTitleFont,title,HorizontalAlign.CENTER);
		titleText.setPosition((Parameters.SCREEN_WIDTH-titleText.getWidth())*0.5f, SUBTITLE_Y);
		pauseScene.getLastChild().attachChild(titleText);
		
		/* Viñeteado */
		pauseScene.getLastChild().attachChild(vignettingSprite);
	}
	
	private void createWinScene() {
		// Holds only the backdrop, with the shared vignette sprite attached after it.
		winScene = new CameraScene(1,camera);
		winScene.setBackgroundEnabled(false);
		
		// Decorados
		/* Background */
		Sprite backSprite = new Sprite(0,0,background2TextureRegion);
		winScene.getLastChild().attachChild(backSprite);
		
		/* Viñeteado */
		winScene.getLastChild().attachChild(vignettingSprite);
	}
	
	private void createLooseScene() {
		// Built the same way as the win overlay: backdrop first, then the shared vignette sprite.
		looseScene = new CameraScene(1,camera);
		looseScene.setBackgroundEnabled(false);
		
		// Decorados
		/* Background */
		Sprite backSprite = new Sprite(0,0,background2TextureRegion);
		looseScene.getLastChild().attachChild(backSprite);
		
		/* Viñeteado */
		looseScene.getLastChild().attachChild(vignettingSprite);
	}
	
	
	/* Resetear el nivel */
	public void resetLevel() {
		// getCurrentLevel returns null after this until setCurrentLevel is called again.
		currentLevel = null;		
	}
	
	/* Resetear los layers de la escena */
	public void resetScene() {
		// LAYER_BACKGROUND is skipped, so the background sprite survives; every other layer is
		// emptied, including the vignetting layer that createScene fills only once.
		this.scene.getChild(ScreenModel.LAYER_TIP).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_MAGIC_OBJECTS).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_BALL).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_SKETCH).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_JOINT).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_SCORE).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_AUXILIAR).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_VIGNETTING).detachChildren();
		this.scene.getChild(ScreenModel.LAYER_MODAL).detachChildren();
	}
	
	/* "Resetear" el mundo de físicas */
	public void resetWorld() {
		// Does nothing before createScene has built the world.
		if (physicsWorld != null) {
			// Sprite-to-body connectors are dropped before any body is destroyed.
			physicsWorld.clearPhysicsConnectors();
			
			Iterator<Body> bodiesIt = physicsWorld.getBodies().iterator();
			while (bodiesIt.hasNext()) {				
				Body body = bodiesIt.next();
				physicsWorld.destroyBody(body);				
			}
			
			// Joints are destroyed after the bodies, then forces and connectors are cleared once
			// more before the world is reset.
			Iterator<Joint> jointsIt = physicsWorld.getJoints().iterator();
			while (jointsIt.hasNext()) {
				Joint joint = jointsIt.next();
				physicsWorld.destroyJoint(joint);
			}
			
			physicsWorld.clearForces();
			physicsWorld.clearPhysicsConnectors();
			
			physicsWorld.reset();
		}
	}
	
	/* Destruir */
	public void destroy() {		
		
		// Most fields are simply nulled; the sprite vertex buffers, scenes, world and engine below
		// also get explicit teardown calls.
		resourceManager = null;
		stateManager = null;
		
		// Manejadores de los recursos
		polygonTexture01 = null;
		
		ballTexture = null;
		ballTextureRegion = null;
		
		starTexture = null;
		starTextureRegion = null;
		
		blackStarTexture = null;
		blackStarTextureRegion = null;
		
		// Fuentes
		typeface = null;
		
		winTitleFontTexture = null;
		winTitleFont = null;
	
		winTextFontTexture = null;
		winTextFont = null;
		
		looseTitleFontTexture = null;
		looseTitleFont = null;	
		
		looseTextFontTexture = null;
		looseTextFont = null;
		
		// Texturas del juego
		lineTextureRegion = null;
		backgroundTextureRegion = null;
		background2TextureRegion = null;
		
		// Each screen-sized sprite that was created has its vertex buffer unloaded from the active
		// BufferObjectManager before its reference is dropped.
		if (backgroundSprite != null) {
			/* Backgrounds */
			BufferObjectManager.getActiveInstance().unloadBufferObject(backgroundSprite.getVertexBuffer());
		}
		backgroundSprite = null;
		
		if (vignettingSprite != null) {
			/* Vignetting */
			BufferObjectManager.getActiveInstance().unloadBufferObject(vignettingSprite.getVertexBuffer());
		}
		vignettingSprite = null;
		
		vignettingTextureRegion = null;
		
		jointTextureRegion0 = null;
		jointTextureRegionF = null;
		
		pointsStarTextureRegion = null;
		pointsBlackStarTextureRegion = null;

		tipTexture = null;
		tipTextureRegion = null;
	
		if (tipSprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(tipSprite.getVertexBuffer());
		}
		tipSprite = null;
		
		nextLevelTextureRegion = null;
		
		starsBackTextureRegion = null;
		
		titleBackTextureRegion = null;		

		timeBackTextureRegion = null;
		
		cloudTextureRegion = null;
		planeTextureRegion = null;
		carTextureRegion = null;
		saberTextureRegion = null;
		shipTextureRegion = null;
		androidTextureRegion = null;
		robotTextureRegion = null;
		helicopterTextureRegion = null;
		
		// Otros elementos
		pauseFontTexture = null;
		pauseFont = null;
		pauseTextureRegion = null;
		retryTextureRegion = null;
		quitTextureRegion = null;
		
		currentLevel = null;
		
		camera = null;
		
		// Escena y mundo
		if (scene != null) {
			// Teardown detaches all layers and drops touch areas, update handlers such as the
			// physics world, and entity modifiers before resetting the scene.
			scene.detachChildren();
			scene.clearTouchAreas();
			scene.clearUpdateHandlers();
			scene.clearEntityModifiers();
			
			scene.reset();
		}
		scene = null;
		
		// Both null checks let destroy run even if createEngine or createScene never ran.
		if (engine != null && physicsWorld != null) {
			engine.unregisterUpdateHandler(physicsWorld);
		}
		
		if (physicsWorld != null) {
			physicsWorld.clearForces();
			physicsWorld.clearPhysicsConnectors();
			// dispose releases the underlying Box2D world, so the object cannot step again.
			physicsWorld.dispose();
		}
		physicsWorld = null;
		
		if (engine != null) {
			// The update thread is interrupted and the engine stopped before its handlers are
			// cleared and its camera reset.
			engine.interruptUpdateThread();
			engine.stop();
			
			engine.clearUpdateHandlers();
			engine.getCamera().reset();	
		}
		engine = null;		
		
		onSceneTouchListener = null;
		onAreaTouchListener = null;
		
		context = null;
		
		if (textureHolder != null) {
			textureHolder.destroy();
			textureHolder = null;
		}
		
		// Escenas superpuestas
		// Pausar
		if (pauseScene != null) {		
			// Each overlay gets the same teardown as the game scene; for the pause overlay this
			// also detaches any buttons pauseGame left attached.
			pauseScene.detachChildren();
			pauseScene.clearTouchAreas();
			pauseScene.clearUpdateHandlers();
			pauseScene.clearEntityModifiers();
			
			pauseScene.reset();
		}
		pauseScene = null;
		
		if (winScene != null) {
			winScene.detachChildren();
			winScene.clearTouchAreas();
			winScene.clearUpdateHandlers();
			winScene.clearEntityModifiers();
			
			winScene.reset();
		}
		winScene = null;
		
		// Loose
		if (looseScene != null) {
			looseScene.detachChildren();
			looseScene.clearTouchAreas();
			looseScene.clearUpdateHandlers();
			looseScene.clearEntityModifiers();
			
			looseScene.reset();
		}
		looseScene = null;		
		
		// Clearing the static reference lets getInstance() build a fresh model. That model reads
		// the context again through StateManager.
		instance = null;		
	}
}
