/*
 * Runs the game's main-menu activity: it builds the rendering engine and camera, loads every
 * texture atlas, font and sound, assembles the menu scene with its text buttons and decorations,
 * and owns the submenu scenes and the level player. j() creates the engine and the scene objects,
 * k() fills textures and resources and needs the engine from j(), and l() turns the regions from
 * k() into sprites, wires each scene to the camera and mainScene, and returns mainScene.
 * Navigation state lives in the static GameConfig fields screenState, isPlaying and isPaused,
 * which onKeyDown reads and rewrites to move between menu, level list, play, pause and result.
 * Shared singletons supply resources, sound, config, levels and scores; onBeforeFinish releases
 * all of them and then ends the process.
 */
package doodle.physics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import doodle.physics.scene.ResourceManager;
import doodle.physics.core.scene.TextFactory;
import doodle.physics.score.ScoreRepository;
import doodle.physics.score.ScoreStore;
import doodle.physics.geometry.PhysicsUtils;
import doodle.physics.levels.Levels;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.state.StateManager;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.d.e;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * engine and surfaceView are not declared in this class; they come from AbstractMagicActivity, and
 * this class assigns both, engine in j() and surfaceView in f().
 */
public class MenuScenes2 extends AbstractMagicActivity {
	// --------------------------------------------------------------
	// textura na kterou se budou trhnout jednotlive animace
	private c backgroundRegion;
	/**
	 * Every region is cut in k() from the atlases held by resourceManager, and l() wraps them in
	 * sprites, so l() depends on k() having run first.
	 */
	private c vignettingRegion;
	private c logoRegion;
	private c playPlateRegion;
	private c optionsPlateRegion;
	private c helpPlateRegion;

	private c carRegion;
	private c ufoRegion;
	private c androidRegion;
	private c trainRegion;
	private c shipRegion;
	private c planeRegion;

	// lite region
	private c liteBadgeRegion;
	private c liteTextRegion;

	/**
	 * Background and vignetting both sit at 0,0, added through mainScene.b(0) and mainScene.b(4)
	 * respectively, with the title, plates and buttons added through b(1) and b(3).
	 */
	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c vignettingSprite;

	// lite sprites
	private org.anddev.andengine.b.d.c liteBadgeSprite;
	/**
	 * The lite sprites are only created when GameConfig.isDebugA is true and stay null otherwise;
	 * showMenu checks the same flag before passing them to mainScene.a.
	 */
	private org.anddev.andengine.b.d.c liteTextSprite;

	// ==========================
	private Typeface menuTypeface;

	// Textury pro jednotlive texty
	private org.anddev.andengine.opengl.a.a_2 playTexture;
	/**
	 * Each label gets its own 512x512 texture and font pair from createTextures, four for the menu
	 * words and two for the lite lines, so no two labels share a texture.
	 */
	private e playFont;
	private org.anddev.andengine.opengl.a.a_2 optionsTexture;
	private e optionsFont;
	private org.anddev.andengine.opengl.a.a_2 helpTexture;
	private e helpFont;
	private org.anddev.andengine.opengl.a.a_2 exitTexture;
	private e exitFont;
	private org.anddev.andengine.opengl.a.a_2 liteTexture1;
	private e liteFont1;
	private org.anddev.andengine.opengl.a.a_2 liteTexture2;
	private e liteFont2;

	/**
	 * Text buttons built in l() from the fonts above; showMenu passes the four menu buttons to
	 * mainScene.a again after hideMenu has called mainScene.c().
	 */
	private org.anddev.andengine.b.h.a playButton;
	private org.anddev.andengine.b.h.a optionsButton;
	private org.anddev.andengine.b.h.a helpButton;
	private org.anddev.andengine.b.h.a exitButton;
	private org.anddev.andengine.b.h.a liteLabel1;
	private org.anddev.andengine.b.h.a liteLabel2;

	/**
	 * The title and plates are centred horizontally in l(), at y 40 for the title, 140 for play,
	 * 240 for options and 335 for help.
	 */
	private org.anddev.andengine.b.d.c titleSprite;
	private org.anddev.andengine.b.d.c optionsPlateSprite;
	private org.anddev.andengine.b.d.c helpPlateSprite;
	private org.anddev.andengine.b.d.c playPlateSprite;

	// jadro hry
	private org.anddev.andengine.f.b.a_2 camera;

	// containter view
	private FrameLayout rootLayout;

	/**
	 * Bottom-centred label laid over the render surface in f(); clearLoadingText hands it to a
	 * ClearTextTask on the UI thread.
	 */
	TextView loadingText;

	/**
	 * Loaded in onCreate from the same asset as menuTypeface; stays null if that load throws,
	 * because the error is only logged.
	 */
	protected Typeface fallbackFont;

	/**
	 * These are compared with GameConfig.screenState in onKeyDown.
	 */
	private final int STATE_MAIN = 0;
	private final int STATE_LEVEL_LIST = 1;
	private final int STATE_PLAYING = 2;
	private final int STATE_PAUSED = 3;
	private final int STATE_RESULT = 4;

	// population of managers
	private StateManager stateManager = StateManager.getInstance(); // state manager
	/**
	 * Each manager field holds the getInstance() object captured when the activity is constructed;
	 * onBeforeFinish releases each one and sets its field to null, so no method may use them
	 * afterwards.
	 */
	private doodle.physics.config.ConfigurationManager configManager = doodle.physics.config.ConfigurationManager.getInstance();
	private doodle.physics.resource.ResourceManager resourceManager = doodle.physics.resource.ResourceManager.getInstance();
	DoodleSoundManager soundManager = DoodleSoundManager.getInstance();
	private TextFactory fontManager = TextFactory.getInstance();
	private Levels levels = Levels.getInstance();
	private ScoreRepository scoreRepository = ScoreStore.getInstance();

	// popluation of scenes
	private OptionsScene optionsScene;
	/**
	 * The scene fields are constructed in j(), load their resources in k(), receive the camera and
	 * mainScene in l(), and are released behind null checks in onBeforeFinish.
	 */
	private HelpScene helpScene;
	private LevelSelectScene levelSelectScene;
	private LoadingScreen loadingScreen;
	private PlayLevel playLevel;
	private LevelResultScreen resultScreen;

	/**
	 * Null until l() builds it; onKeyDown ignores Back while it is null, and onBeforeFinish calls
	 * its methods directly, so it expects l() to have run.
	 */
	f mainScene;
	boolean loadingTextCleared = false;
	/**
	 * Created with the activity and final; onLiteExtras and onLiteExtrasEnd show and hide this
	 * single banner.
	 */
	final ads.AdBanner adBanner = new ads.AdBanner();

	/**
	 * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise, so
	 * code on the engine's thread can call this to reach the TextView.
	 */
	final void clearLoadingText()
	{
		this.runOnUiThread(new ClearTextTask(this));
	}

	/**
	 * Needs this.engine, so it only works after j(); k() calls it. Each of the six textures is
	 * passed to engine.g().a and each of the six fonts to engine.h().a, in the same order they
	 * were built.
	 */
	private void createTextures() {
		// Init
		this.menuTypeface = Typeface.createFromAsset(this.getAssets(), "font/thurston.ttf");
		// Black with alpha 200 out of 255, about 78 percent opaque, shared by all six fonts.
		int fontColor = Color.argb(200, 0, 0, 0);

		// ------------------------------------------------
		// Text textura
		this.playTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.optionsTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.helpTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.exitTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.liteTexture1 = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.liteTexture2 = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);

		// Font
		this.playFont = new e(this.playTexture, this.menuTypeface, 150, true, fontColor);
		this.optionsFont = new e(this.optionsTexture, this.menuTypeface, 150, true, fontColor);
		this.helpFont = new e(this.helpTexture, this.menuTypeface, 150, true, fontColor);
		this.exitFont = new e(this.exitTexture, this.menuTypeface, 150, true, fontColor);
		this.liteFont1 = new e(this.liteTexture1, this.menuTypeface, 50, true, fontColor);
		this.liteFont2 = new e(this.liteTexture2, this.menuTypeface, 35, true, fontColor);

		this.engine.g().a(this.playTexture);
		this.engine.g().a(this.optionsTexture);
		this.engine.g().a(this.helpTexture);
		this.engine.g().a(this.exitTexture);
		this.engine.g().a(this.liteTexture1);
		this.engine.g().a(this.liteTexture2);

		this.engine.h().a(this.playFont);
		this.engine.h().a(this.optionsFont);
		this.engine.h().a(this.helpFont);
		this.engine.h().a(this.exitFont);
		this.engine.h().a(this.liteFont1);
		this.engine.h().a(this.liteFont2);
	}

	/**
	 * Each submenu plays the click sound before it is shown; l() plays the splash sound.
	 */
	final void showLevelSelect() {
		this.soundManager.playSound(DoodleSoundManager.click);
		this.levelSelectScene.show();
	}

	final void showOptions() {
		this.soundManager.playSound(DoodleSoundManager.click);
		this.optionsScene.present();
	}

	final void showHelp() {
		this.soundManager.playSound(DoodleSoundManager.click);
		// reset() runs before showScene() on every call, not only the first.
		this.helpScene.reset();
		this.helpScene.showScene();
	}

	/**
	 * Builds the view tree: a full-size FrameLayout holding the engine's RenderSurfaceView and the
	 * loading label, then sets it as content. surfaceView.a(this.engine) uses the engine, so j()
	 * must already have set it.
	 */
	@Override
	protected void f() {
		// generate all layouts
		this.rootLayout = new FrameLayout(this);
		LayoutParams frameLParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// get margin
		float density = getResources().getDisplayMetrics().density;
		// Divides by density rather than multiplying, so the padding shrinks on denser screens:
		// density 2.0 gives Math.round(6.0f) = 6 px, density 1.5 gives 8, density 0.75 gives 16.
		int margin = Math.round(12 / density);

		// add loading text
		this.loadingText = new TextView(this);
		this.loadingText.setText("LOADING...");
		this.loadingText.setTextColor(Color.rgb(227, 208, 179));
		// setTextSize(float) takes scaled pixels, so the 10 sp label also follows the user's
		// font-size setting.
		this.loadingText.setTextSize(10);
		// The label shares the surface's centred layout params, and this gravity plus the bottom
		// padding puts its text at the bottom centre of that area.
		this.loadingText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		this.loadingText.setPadding(0, 0, 0, margin);

		// create the surface View
		this.surfaceView = new RenderSurfaceView(this);
		this.surfaceView.a(this.engine);

		LayoutParams surfaceViewLayoutParams = new LayoutParams((ViewGroup.MarginLayoutParams) super.g());
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		// add them
		this.rootLayout.addView(this.surfaceView, surfaceViewLayoutParams);
		// FrameLayout draws later children on top, so adding the label after the surface keeps it
		// visible over the rendered menu.
		this.rootLayout.addView(this.loadingText, surfaceViewLayoutParams);

		// set this view
		this.setContentView(this.rootLayout, frameLParams);
	}

	@Override
	public void i() {
	}

	/**
	 * Builds everything that needs no textures: state manager, levels reloaded with 0, camera,
	 * engine and every scene object, and returns the engine. helpScene and resultScreen are
	 * constructed before playLevel but only receive it through setGame once it exists.
	 */
	@Override
	public org.anddev.andengine.f.a_2 j() {
		this.stateManager.init(this);
		this.levels.setContext(this);
		this.levels.reload(0);
		// The camera, the resolution below and every centering formula (SCREEN_WIDTH - width) * 0.5
		// use the screen size in Parameters.
		this.camera = new org.anddev.andengine.f.b.a_2(0, 0, Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);

		// engine options
		org.anddev.andengine.f.a.d engineOptions = new org.anddev.andengine.f.a.d(true,
				org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.c(Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT), this.camera);

		engineOptions.a().a(true);

		// set everything to engine
		this.engine = new org.anddev.andengine.f.a_2(engineOptions);
		this.engine.a(this.resourceManager.getTextureManager());
		this.engine.a(this.soundManager.getSoundManager());
		PhysicsUtils.loadAssets(this, this.engine);
		this.engine.c().a(org.anddev.andengine.f.a.e.SCREEN_ON);

		// create scenes
		this.loadingScreen = new LoadingScreen(this);
		this.optionsScene = new OptionsScene(this);
		this.helpScene = new HelpScene(this);
		this.resultScreen = new LevelResultScreen(this);
		// setActivity and initEngine run right after construction, before any scene is handed
		// playLevel through setGame.
		this.playLevel = new PlayLevel(this, this.camera);
		this.playLevel.setActivity(this);
		this.playLevel.initEngine();
		this.helpScene.setGame(this.playLevel);
		this.resultScreen.setGame(this.playLevel);
		// levelSelectScene is created last and receives both playLevel and helpScene.
		this.levelSelectScene = new LevelSelectScene(this);
		this.levelSelectScene.setGame(this.playLevel);
		this.levelSelectScene.setHelpScene(this.helpScene);

		return this.engine;
	}

	/**
	 * Loads in a fixed order: resource and sound managers init, the six text textures, six image
	 * atlases each filled from a png at 0,0, the regions cut from them,
	 * resourceManager.loadTextures, then each scene's own loading with this.engine, with
	 * soundManager.start as the final step.
	 */
	@Override
	public void k() 
	{
		// create my shitload of managers
		this.resourceManager.init(this);
		this.soundManager.init(this);
		createTextures();

		// create texture for main menu + simple one
		this.resourceManager.setTexture1(new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture1(), this, "gfx/gameTextures1.png", 0, 0);

		this.resourceManager.setTexture2(new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture2(), this, "gfx/gameTextures2.png", 0, 0);

		this.resourceManager.setTexture3(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.f));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture3(), this, "gfx/gameTextures3.png", 0, 0);

		this.resourceManager.setTexture4(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.f));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture4(), this, "gfx/gameTextures4.png", 0, 0);

		this.resourceManager.setTexture5(new org.anddev.andengine.opengl.a.a_2(128, 128, org.anddev.andengine.opengl.a.e.h));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture5(), this, "gfx/gameTextures5.png", 0, 0);

		this.resourceManager.setTexture6(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.h));
		org.anddev.andengine.opengl.a.b.d
				.b(this.resourceManager.getTexture6(), this, "gfx/gameTextures6.png", 0, 0);

		// ----------------------
		// region per animaci
		this.backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture2(), 0, 0, 720,
				480);
		this.vignettingRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 0, 481,
				720, 480);

		this.logoRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture2(), 721, 0, 289,
				103);
		this.playPlateRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture2(), 0, 892, 425,
				104);
		this.optionsPlateRegion = org.anddev.andengine.opengl.a.b.d
				.a(this.resourceManager.getTexture2(), 721, 105, 260, 98);
		this.helpPlateRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture2(), 721, 207,
				273, 114);
		this.carRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 721, 144, 152,
				81);
		this.ufoRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 937, 395, 87, 74);
		this.trainRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 721, 225, 199, 86);
		this.androidRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 915, 319, 72, 74);
		this.shipRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture1(), 836, 313, 71, 113);
		this.planeRegion = org.anddev.andengine.opengl.a.b.d
				.a(this.resourceManager.getTexture1(), 868, 53, 128, 81);

		// lite regions
		this.liteBadgeRegion = org.anddev.andengine.opengl.a.b.d.a(this.resourceManager.getTexture2(), 721, 0, 289,
				103);
		this.liteTextRegion = org.anddev.andengine.opengl.a.b.d
				.a(this.resourceManager.getTexture3(), 759, 259, 98, 85);

		// vse co nahrajeme dopredu...jen co bude pouzitu jako textura NE FONT
		this.resourceManager.loadTextures();

		// nacte resrouces pro zbytek aplikace
		this.loadingScreen.loadResources(this.engine);
		this.optionsScene.loadTextures(this.engine);
		this.helpScene.loadResources(this.engine);
		this.levelSelectScene.loadResources(this.engine);
		this.resultScreen.loadResources(this.engine);

		this.playLevel.loadTextures();

		this.soundManager.start();
	}

	/**
	 * Builds and returns mainScene from the regions and fonts prepared in k(): mainScene.b(0) gets
	 * background and decorations, b(1) the title and plates, b(3) the text buttons and lite items,
	 * b(4) the vignetting. It then loads config and scores, wires every scene, plays the splash
	 * sound and registers buttons and listeners.
	 */
	@Override
	public f l() {
		this.backgroundSprite = new org.anddev.andengine.b.d.c(0, 0,
				this.backgroundRegion);
		this.vignettingSprite = new org.anddev.andengine.b.d.c(0, 0, this.vignettingRegion);
		// Built with 5; this method adds children through b(0), b(1), b(3) and b(4) and leaves
		// b(2) untouched.
		this.mainScene = new f(5);
		this.mainScene.a(false);
		this.mainScene.b(0).b(this.backgroundSprite);
		this.mainScene.b(4).b(this.vignettingSprite);

		// play sprite
		this.playPlateSprite = new org.anddev.andengine.b.d.c(0, 0, this.playPlateRegion);
		// Centring example: with a 425-wide play plate and a SCREEN_WIDTH of 720, x = (720 - 425)
		// * 0.5 = 147.5.
		this.playPlateSprite.d((Parameters.SCREEN_WIDTH - this.playPlateSprite.g()) * 0.5f, 140);
		this.mainScene.b(1).b(this.playPlateSprite);

		// options
		this.optionsPlateSprite = new org.anddev.andengine.b.d.c(0, 0, this.optionsPlateRegion);
		this.optionsPlateSprite.d((Parameters.SCREEN_WIDTH - this.optionsPlateSprite.g()) * 0.5f, 240);
		this.mainScene.b(1).b(this.optionsPlateSprite);

		// title
		this.titleSprite = new org.anddev.andengine.b.d.c(0, 0, this.logoRegion);
		this.titleSprite.d((Parameters.SCREEN_WIDTH - this.titleSprite.g()) * 0.5f, 40);
		this.mainScene.b(1).b(this.titleSprite);

		// help
		this.helpPlateSprite = new org.anddev.andengine.b.d.c(0, 0, this.helpPlateRegion);
		this.helpPlateSprite.d((Parameters.SCREEN_WIDTH - this.helpPlateSprite.g()) * 0.5f, 335);
		this.mainScene.b(1).b(this.helpPlateSprite);

		// vytavreni textu
		// play
		String menuText = getString(R.string.menu_play);
		this.playButton = new LevelCompleteButton(this, 0, 0, this.playFont, menuText,
				org.anddev.andengine.c.j.CENTER);
		// The four text buttons sit at y 10, 110, 210 and 310 and are centred with the same
		// formula as the plates.
		this.playButton.d((Parameters.SCREEN_WIDTH - this.playButton.g()) * 0.5f, 10);
		this.mainScene.b(3).b(this.playButton);

		// options
		menuText = getString(R.string.menu_options);
		this.optionsButton = new MenuStartSprite(this, 0, 0, this.optionsFont, menuText,
				org.anddev.andengine.c.j.CENTER);
		this.optionsButton.d((Parameters.SCREEN_WIDTH - this.optionsButton.g()) * 0.5f, 110);
		this.mainScene.b(3).b(this.optionsButton);

		// help
		menuText = getString(R.string.menu_help);
		this.helpButton = new MenuOptionsSprite(this, 0, 0, this.helpFont, menuText, org.anddev.andengine.c.j.CENTER);
		this.helpButton.d((Parameters.SCREEN_WIDTH - this.helpButton.g()) * 0.5f, 210);
		this.mainScene.b(3).b(this.helpButton);

		// ----------------------------------------
		// exit
		menuText = getString(R.string.menu_exit);
		this.exitButton = new MenuHelpSprite(this, 0, 0, this.exitFont, menuText,
				org.anddev.andengine.c.j.CENTER);
		this.exitButton.d((Parameters.SCREEN_WIDTH - this.exitButton.g()) * 0.5f, 310);
		this.mainScene.b(3).b(this.exitButton);

		// dekorace hlavni pozadi
		org.anddev.andengine.b.d.c carDecoration = new org.anddev.andengine.b.d.c(30, 25, this.carRegion);
		carDecoration.d(-20);
		this.mainScene.b(0).b(carDecoration);
		org.anddev.andengine.b.d.c trainDecoration = new org.anddev.andengine.b.d.c(15, 355, this.trainRegion);
		this.mainScene.b(0).b(trainDecoration);
		org.anddev.andengine.b.d.c androidDecoration = new org.anddev.andengine.b.d.c(643, 401, this.androidRegion);
		this.mainScene.b(0).b(androidDecoration);
		org.anddev.andengine.b.d.c shipDecoration = new org.anddev.andengine.b.d.c(70, 190, this.shipRegion);
		shipDecoration.d(-30);
		this.mainScene.b(0).b(shipDecoration);
		org.anddev.andengine.b.d.c planeDecoration = new org.anddev.andengine.b.d.c(550, 250, this.planeRegion);
		this.mainScene.b(0).b(planeDecoration);

		// nacteni ostatnich zdroju - splash
		this.configManager.init(this);
		this.configManager.load();
		this.scoreRepository.setContext(this);
		this.scoreRepository.loadScores();
		// Each scene receives camera and mainScene before its create or build call;
		// levelSelectScene gets loadingScreen only after createScene, and playLevel's
		// initPhysicsScene runs last, once it has mainScene and levelSelectScene.
		this.optionsScene.setCamera(this.camera);
		this.optionsScene.setMainScene(this.mainScene);
		this.optionsScene.createScene();
		this.helpScene.setCamera(this.camera);
		this.helpScene.setMainScene(this.mainScene);
		this.helpScene.buildScene();
		this.loadingScreen.setCamera(this.camera);
		this.loadingScreen.setMainScene(this.mainScene);
		this.loadingScreen.createLoadingScene();
		this.levelSelectScene.setCamera(this.camera);
		this.levelSelectScene.setMainScene(this.mainScene);
		this.levelSelectScene.createScene();
		this.levelSelectScene.setLoadingScreen(this.loadingScreen);
		this.resultScreen.setCamera(this.camera);
		this.resultScreen.setMainScene(this.mainScene);
		this.resultScreen.createScene();
		this.playLevel.setMainScene(this.mainScene);
		this.playLevel.setLevelSelectScene(this.levelSelectScene);
		this.playLevel.initPhysicsScene();

		// text button
		if (GameConfig.isDebugA) 
		{
			// textura k liste
			this.liteBadgeSprite = new MenuButton(this, 0, 0, this.liteBadgeRegion);
			this.liteBadgeSprite.d(510, -10);
			this.mainScene.a(this.liteBadgeSprite);
			this.mainScene.b(3).b(this.liteBadgeSprite);

			// text textura -lite (1)
			menuText = getString(R.string.lite1);
			this.liteLabel1 = new org.anddev.andengine.b.h.a(0, 0, this.liteFont1, menuText,
					org.anddev.andengine.c.j.CENTER);
			this.liteLabel1.d(590, 5);
			this.mainScene.b(3).b(this.liteLabel1);

			// text textura -lite (2)
			menuText = getString(R.string.lite2);
			this.liteLabel2 = new org.anddev.andengine.b.h.a(0, 0, this.liteFont2, menuText,
					org.anddev.andengine.c.j.CENTER);
			this.liteLabel2.d(530, 40);
			this.mainScene.b(3).b(this.liteLabel2);

			// textura k liste
			this.liteTextSprite = new OptionsButton(this, 0, 0, this.liteTextRegion);
			this.liteTextSprite.d(620, 74);
			this.mainScene.a(this.liteTextSprite);
			this.mainScene.b(3).b(this.liteTextSprite);
		} 
		else
		{
			// plna verze
			org.anddev.andengine.b.d.c ufoDecoration = new org.anddev.andengine.b.d.c(606, 130, this.ufoRegion);
			this.mainScene.b(0).b(ufoDecoration);

		}

		this.soundManager.playSound(DoodleSoundManager.splash);

		// attach button listeners
		this.mainScene.a(this.playButton);
		this.mainScene.a(this.optionsButton);
		this.mainScene.a(this.helpButton);
		this.mainScene.a(this.exitButton);

		// attach lite listeners
		if (GameConfig.isDebugA) {
			onLiteExtras();
			this.mainScene.a(new org.anddev.andengine.f.c.b.b(10, true, new MenuListener(this)));
		}

		this.mainScene.a(new org.anddev.andengine.f.c.b.b(10, new OptionsListener(this)));

		return this.mainScene;
	}

	/**
	 * Tears down in order: drops region, sprite, font and camera references, releases and nulls
	 * every manager, runs mainScene's and the engine's cleanup calls, releases each scene behind a
	 * null check, then the state manager and the scene-package ResourceManager, and finally
	 * finishes and kills the process. It calls mainScene and engine methods directly, so l() must
	 * have run.
	 */
	@Override
	public void onBeforeFinish()
	{
		// region per animaci
		this.backgroundRegion = null;
		this.logoRegion = null;
		this.playPlateRegion = null;
		this.optionsPlateRegion = null;
		this.helpPlateRegion = null;

		this.carRegion = null;
		this.ufoRegion = null;
		this.androidRegion = null;
		this.trainRegion = null;
		this.shipRegion = null;
		this.planeRegion = null;

		// lite regions
		this.liteBadgeRegion = null;
		this.liteTextRegion = null;

		this.backgroundSprite = null;
		this.vignettingSprite = null;

		// lite sprites
		this.liteBadgeSprite = null;
		this.liteTextSprite = null;

		// ==========================
		this.menuTypeface = null;

		// Textury pro jednotlive texty
		this.playTexture = null;
		this.playFont = null;
		this.optionsTexture = null;
		this.optionsFont = null;
		this.helpTexture = null;
		this.helpFont = null;
		this.exitTexture = null;
		this.exitFont = null;

		this.titleSprite = null;
		this.playPlateSprite = null;
		this.optionsPlateSprite = null;
		this.helpPlateSprite = null;

		// jadro hry
		this.camera = null;
		// ------------------------

		// unload managers
		this.resourceManager.unloadTextures();
		this.resourceManager = null;
		this.soundManager.release();
		this.soundManager = null;
		this.fontManager.release();
		this.fontManager = null;
		this.configManager.unload();
		this.configManager.release();
		this.configManager = null;
		this.levels.release();
		this.levels = null;
		this.scoreRepository.destroy();
		this.scoreRepository = null;

		// unload scene + engine
		this.mainScene.s();
		this.mainScene.c();
		this.mainScene.t();
		this.mainScene.u();
		this.engine.b();
		this.engine.i();
		this.mainScene = null;

		// Release scenes
		if (this.optionsScene != null)
			this.optionsScene.release();
		this.optionsScene = null;
		if (this.helpScene != null)
			this.helpScene.dispose();
		this.helpScene = null;
		if (this.levelSelectScene != null)
			this.levelSelectScene.unload();
		this.levelSelectScene = null;
		if (this.loadingScreen != null)
			this.loadingScreen.release();
		this.loadingScreen = null;
		if (this.resultScreen != null)
			this.resultScreen.release();
		this.resultScreen = null;
		if (this.playLevel != null)
			this.playLevel.release();
		this.playLevel = null;

		// unload state manager
		if (this.stateManager != null)
			this.stateManager.release();
		this.stateManager = null;

		// release resourcemanager
		ResourceManager.getInstance().release();
		
		// The call just above uses doodle.physics.scene.ResourceManager from the imports, a
		// different class from the resourceManager field of doodle.physics.resource that was
		// nulled earlier.
		finish();
		// The process is ended right after finish(), so every release above, including
		// scoreRepository.destroy(), must come before this line. Nothing placed after it runs, and no
		// getInstance() object survives it.
		Process.killProcess(Process.myPid());
	}

	/**
	 * Returns null before j() has created the screen and after onBeforeFinish has cleared it.
	 */
	public LevelResultScreen getResultScreen() {
		return this.resultScreen;
	}

	/**
	 * super.onCreate and all window setup run inside one outer try, so any exception there,
	 * including from requestWindowFeature, which Android accepts only before content is set, is
	 * logged and onCreate still returns normally.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Log.d("MenuScenes.onCreate", "init");

		try 
		{
			super.onCreate(savedInstanceState);
			// Landscape is forced here on the window and also passed to the engine options in j().
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// fallback font
			try {
				this.fallbackFont = Typeface.createFromAsset(this.getAssets(), "font/thurston.ttf");
			} catch (Exception e) 
			{
				Log.e("MenuScenes2.onCreate", "Error loading font");
			}
		} 
		catch (Exception e)
		{
			Log.e("MenuScenes.onCreate", "Generic error: " + e.getStackTrace());
		}

		Log.d("MenuScenes.onCreate", "end");
	}

	/**
	 * Back acts only once mainScene exists and branches on GameConfig.screenState; Menu toggles
	 * pause only while GameConfig.isPlaying is true. Both are read on ACTION_DOWN only.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) 
		{
			// back button
			if (this.mainScene != null) 
			{
				// from main menu
				if (GameConfig.screenState == this.STATE_MAIN) {
					finishWithoutTransition();
				}
				else if (GameConfig.screenState == this.STATE_PLAYING) {
					// In STATE_PLAYING, Back does nothing unless isPlaying is set.
					if (GameConfig.isPlaying == true) {
						this.playLevel.stopGame();
						showMenu();
						GameConfig.screenState = this.STATE_MAIN;
					}
				}
				else if (GameConfig.screenState == this.STATE_PAUSED) 
				{
					// Back while paused resumes play instead of leaving the level, moving
					// screenState from 3 to 2.
					this.playLevel.unpauseGame();
					GameConfig.screenState = this.STATE_PLAYING;
				} 
				else if (GameConfig.screenState == this.STATE_RESULT) {
					// From the result screen, Back returns to the level list: screenState 4
					// becomes 1.
					this.resultScreen.hide();
					this.levelSelectScene.show();
					GameConfig.screenState = this.STATE_LEVEL_LIST;
				} 
				else {
					// Covers STATE_LEVEL_LIST (1) and any value not listed above; mainScene.b()
					// runs before showMenu re-registers the buttons, and screenState returns to 0.
					this.mainScene.b();
					showMenu();
					GameConfig.screenState = this.STATE_MAIN;
				}
			}
		} 
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN && GameConfig.isPlaying) 
		{
			// pauseGame leaves screenState as it is here; unpausing sets it back to 2.
			if (GameConfig.isPaused == false) {
				this.playLevel.pauseGame();

			} else {
				this.playLevel.unpauseGame();
				GameConfig.screenState = this.STATE_PLAYING;
			}
		}

		// Back and menu are reported as handled; other keys, such as volume, go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU
				|| super.onKeyDown(keyCode, event);
	}

	/**
	 * V pripade zobrazeni novy vrstvy se zbytek vypne
	 */
	public void hideMenu() 
	{
		// Clears GameConfig.soundEnabled along with calling mainScene.c(); showMenu sets the flag
		// back to true, so the two are meant to be called as a pair.
		GameConfig.soundEnabled = false;
		this.mainScene.c();
	}

	/**
	 * Zapne vsechna tlacitka
	 */
	public void showMenu() {
		// zapne sound
		GameConfig.soundEnabled = true;

		// add butoons again
		this.mainScene.a(this.playButton);
		this.mainScene.a(this.optionsButton);
		this.mainScene.a(this.helpButton);
		this.mainScene.a(this.exitButton);

		// attach lite listeners
		if (GameConfig.isDebugA) {
			// Same isDebugA check as in l(), so the lite sprites are registered again only in the
			// build that created them.
			this.mainScene.a(this.liteBadgeSprite);
			this.mainScene.a(this.liteTextSprite);
		}
	}

	/**
	 * Otevre stranku aplikace v obchode.
	 */
	public void openMarketPage() {
		// Builds an ACTION_VIEW intent for the app's market-scheme page and leaves the choice of
		// handler to Android's intent resolution.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		// If no app handles the market scheme, startActivity throws ActivityNotFoundException;
		// the game then stays where it is.
		browserIntent.setData(Uri.parse("market://details?id=doodle.physics"));
		try {
			this.startActivity(browserIntent);
		} catch (ActivityNotFoundException e) {
			Log.e("MenuScenes2.openMarketPage", "No app for the market page");
		}
	}

	// The Lite version's ad: shown around play and hidden by the menu's timer.
	public void onLiteExtras() 
	{
		// Called from l() in the lite build, right after the main menu has been built.
		this.adBanner.show();
	}

	public void onLiteExtrasEnd() {
		this.adBanner.hide();
	}
}
