/*
 * Turns the static WinLooseData results into an end-of-level screen. loadResources cuts regions
 * from the ResourceManager textures and builds four fonts, and createScene makes one sprite per
 * region. show then picks buildWinScene or buildLooseScene from WinLooseData.WIN, which lay out
 * those sprites plus new labels and buttons on layerMain and pass the scene to mainScene.a. hide
 * calls mainScene.b(), clears layerMain through clearScene and returns to the parent menu, so the
 * same sprites are laid out again on the next show. GameConfig.screenState is set to
 * SCREEN_WINLOOSE on every show.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.b.b.e;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;

/**
 * setCamera, loadResources and createScene come first, in that order, with setMainScene
 * and setGame before the first show. createScene builds sprites from the regions that
 * loadResources cuts, so the reverse order leaves them on null regions. Each show needs a hide
 * before the next one, and release comes last.
 */
public class LevelResultScreen {

	/** game */
	PlayLevel game;

	/** sounds */
	DoodleSoundManager soundManager;

	/** parent */
	private MenuScenes2 menuScenes;

	/** main scene */
	f mainScene;

	/** library */
	private ResourceManager resourceManager = ResourceManager.getInstance();

	/** camera */
	private org.anddev.andengine.f.b.a_2 camera;

	/** resources */
	private Typeface typeface;

	/** texture */
	private org.anddev.andengine.opengl.a.a_2 titleFontTexture;
	private org.anddev.andengine.opengl.a.a_2 textFontTexture;
	private org.anddev.andengine.opengl.a.a_2 bigFontTexture;
	private org.anddev.andengine.opengl.a.a_2 smallFontTexture;

	/** font */
	private org.anddev.andengine.opengl.d.e titleFont;
	private org.anddev.andengine.opengl.d.e textFont;
	private org.anddev.andengine.opengl.d.e bigFont;
	private org.anddev.andengine.opengl.d.e smallFont;

	/** scenes */
	private e scene;

	/** stage background */
	private c backgroundRegion;
	/**
	 * Made once in createScene and added to layerBack there; vignettingSprite goes to layerTop the
	 * same way, while the build methods only add to layerMain.
	 */
	private org.anddev.andengine.b.d.c backgroundSprite;

	private c vignettingRegion;
	private org.anddev.andengine.b.d.c vignettingSprite;

	/**
	 * The declarations pair each region with the other sprite's name, but createScene builds
	 * titleBackSprite from titleBackRegion and starsBackSprite from starsBackRegion.
	 */
	private c starsBackRegion;
	private org.anddev.andengine.b.d.c titleBackSprite;

	private c titleBackRegion;
	private org.anddev.andengine.b.d.c starsBackSprite;

	private c timeBackRegion;
	private org.anddev.andengine.b.d.c timeBackSprite;

	private c cloudRegion;
	private org.anddev.andengine.b.d.c cloudSprite;

	private c carRegion;
	private org.anddev.andengine.b.d.c carSprite;

	private c shipRegion;
	private org.anddev.andengine.b.d.c shipSprite;

	private c androidRegion;
	private org.anddev.andengine.b.d.c androidSprite;

	private c robotRegion;
	private org.anddev.andengine.b.d.c robotSprite;

	private c saberRegion;
	private org.anddev.andengine.b.d.c saberSprite;

	/** stage items */
	private c starOnRegion;
	private c starOffRegion;
	/**
	 * Each of the five star places has an On and an Off sprite; buildWinScene adds just one of
	 * each pair, chosen by the matching WinLooseData.STARn_ON flag.
	 */
	private org.anddev.andengine.b.d.c star1OnSprite;
	private org.anddev.andengine.b.d.c star1OffSprite;
	private org.anddev.andengine.b.d.c star2OnSprite;
	private org.anddev.andengine.b.d.c star2OffSprite;
	private org.anddev.andengine.b.d.c star3OnSprite;
	private org.anddev.andengine.b.d.c star3OffSprite;
	private org.anddev.andengine.b.d.c star4OnSprite;
	private org.anddev.andengine.b.d.c star4OffSprite;
	private org.anddev.andengine.b.d.c star5OnSprite;
	private org.anddev.andengine.b.d.c star5OffSprite;

	private c retryRegion;
	/**
	 * Replaced on every show: the win scene puts a BuyDialogButton and a MenuBackButton in these
	 * two fields, the loss scene a ShopButton and an ExitButton, each built on the same
	 * retryRegion and menuRegion.
	 */
	private org.anddev.andengine.b.d.c retryButton;

	private c menuRegion;
	private org.anddev.andengine.b.d.c menuButton;

	private c nextRegion;
	/**
	 * Assigned only when buildWinScene's regular-level check passes; otherwise it keeps the button
	 * from an earlier show, or null.
	 */
	private org.anddev.andengine.b.d.c nextButton;

	/**
	 * All four labels are recreated by each build, since their text comes from WinLooseData and
	 * the strings read at that moment.
	 */
	private org.anddev.andengine.b.h.a winTextLabel;
	private org.anddev.andengine.b.h.a winTitleLabel;
	private org.anddev.andengine.b.h.a looseTitleLabel;
	private org.anddev.andengine.b.h.a looseTextLabel;

	/** layers */
	private final int layerBack = 0;
	/**
	 * These, with layerBack, index the 3 layers created in createScene.
	 */
	private final int layerMain = 1;
	private final int layerTop = 2;

	// ===================================================
	// CONSTRUCTOR
	// ===================================================
	public LevelResultScreen(final MenuScenes2 menuScenes) {
		// Taken from the shared DoodleSoundManager instance; release sets it to null, after which
		// the playSound calls in both build methods would throw.
		this.soundManager = DoodleSoundManager.getInstance();
		this.menuScenes = menuScenes;
	}

	// --------------------------------------------------------------------------------------------//
	//
	// Internal Methods
	//
	// --------------------------------------------------------------------------------------------//
	/**
	 * Font loader operations.
	 */
	private void loadFonts(final org.anddev.andengine.f.a_2 engine) {
		// Create font
		typeface = Typeface.createFromAsset(menuScenes.getAssets(), "font/thurston.ttf");

		// Create fonts
		final int fontColor = Color.argb(200, 0, 0, 0);

		// Create textures that hold the font
		titleFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);
		// Each of the four fonts gets its own 512 by 512 texture built with the same options.
		textFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);
		bigFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);
		smallFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);

		// Load fonts to system
		titleFont = new org.anddev.andengine.opengl.d.e(titleFontTexture, typeface, 180f, true,
				fontColor);
		// Sizes are 180 for the title, 80 for text, 200 for the big and 100 for the small font;
		// the win scene uses titleFont and textFont, the loss scene bigFont and smallFont, all in
		// the same colour with alpha 200.
		textFont = new org.anddev.andengine.opengl.d.e(textFontTexture, typeface, 80f, true, fontColor);
		bigFont = new org.anddev.andengine.opengl.d.e(bigFontTexture, typeface, 200f, true, fontColor);
		smallFont = new org.anddev.andengine.opengl.d.e(smallFontTexture, typeface, 100f, true, fontColor);

		// Load fonts to application
		engine.g().a(titleFontTexture);
		engine.g().a(textFontTexture);
		engine.g().a(bigFontTexture);
		engine.g().a(smallFontTexture);
		engine.h().a(titleFont);
		engine.h().a(textFont);
		engine.h().a(bigFont);
		engine.h().a(smallFont);
	}

	/**
	 * Set the scoring labels using information from the
	 * WinLooseData engine. This action can only take place after
	 * the variables have been set in WinLooseData.
	 */
	private void buildWinScene() {

		// Horizontal positions of the five stars
		final float star1Pos = 225 + 0;
		// The x offsets step by 55, 55, 60 and 55, so star 4 sits 5 further from star 3 than the
		// other gaps, with star 1 at 225 and star 5 at 450; every star uses y 280.
		final float star2Pos = 225 + 55;
		final float star3Pos = 225 + 110;
		final float star4Pos = 225 + 170;
		final float star5Pos = 225 + 225;

		// Both are set in every branch below; the win scene's retry button goes at buttonRetryX
		// and its menu button at buttonMenuX, both at y 350.
		float buttonMenuX;
		float buttonRetryX;
		// Levels other than 111111111, 999999999, 160 and (when isDebugA is set) 5 use 209
		// and 313, which line up 104 apart with the third button at 417. The listed levels use 256
		// and 370 instead.
		if (WinLooseData.LEVELNUM != 111111111 && WinLooseData.LEVELNUM != 999999999 && WinLooseData.LEVELNUM != 160
				&& (WinLooseData.LEVELNUM != 5 || !GameConfig.isDebugA)) {
			buttonMenuX = 313;
			buttonRetryX = 209;
		} else {
			// These two are 114 apart, the same x values the loss scene uses for its two buttons.
			buttonMenuX = 370;
			buttonRetryX = 256;
		}

		carSprite.d(550, 385);
		scene.b(layerMain).b(carSprite);
		shipSprite.d(600, 220);
		scene.b(layerMain).b(shipSprite);
		androidSprite.d(20, 220);
		scene.b(layerMain).b(androidSprite);
		cloudSprite.d(20, 320);
		scene.b(layerMain).b(cloudSprite);

		// x is half of SCREEN_WIDTH minus the sprite's g(); for example 720 and 650 would give 35.
		// The same formula places every label and panel in both layouts.
		titleBackSprite.d((Parameters.SCREEN_WIDTH - titleBackSprite.g()) * 0.5f, 45);
		scene.b(layerMain).b(titleBackSprite);

		// Worked value: with TIME 7 (seconds) the text is text1, a space, 7, a space, text2.
		final String onWinText = menuScenes.getString(R.string.playlevel_win_text1)
				+ " " + WinLooseData.TIME + " "
				+ menuScenes.getString(R.string.playlevel_win_text2);
		// The label is made at 0, 0 first because its x depends on its own g(), which is read on
		// the next line before d(textWin, textHeight) is called.
		winTextLabel = new org.anddev.andengine.b.h.a(0, 0, textFont, onWinText,
				org.anddev.andengine.c.j.CENTER);
		final float textWin = (Parameters.SCREEN_WIDTH - winTextLabel.g()) * 0.5f;
		final float textHeight = 160;
		winTextLabel.d(textWin, textHeight);
		scene.b(layerMain).b(winTextLabel);

		starsBackSprite.d((Parameters.SCREEN_WIDTH - starsBackSprite.g()) * 0.5f, 235);
		scene.b(layerMain).b(starsBackSprite);

		// Add TITLE
		final String onWinTitle = menuScenes.getString(R.string.playlevel_win_title);
		winTitleLabel = new org.anddev.andengine.b.h.a(0, 0, titleFont, onWinTitle,
				org.anddev.andengine.c.j.CENTER);
		final float titleWin = (Parameters.SCREEN_WIDTH - winTitleLabel.g()) * 0.5f;
		final float titleHeight = 20;
		winTitleLabel.d(titleWin, titleHeight);
		scene.b(layerMain).b(winTitleLabel);

		// Each star place gets exactly one sprite: with STAR1_ON true only star1OnSprite is added
		// at (225, 280), otherwise only star1OffSprite; stars 2 to 5 follow the same rule.
		if (WinLooseData.STAR1_ON == true) {
			star1OnSprite.d(star1Pos, 280);
			scene.b(layerMain).b(star1OnSprite);
		} else {
			star1OffSprite.d(star1Pos, 280);
			scene.b(layerMain).b(star1OffSprite);
		}

		if (WinLooseData.STAR2_ON == true) {
			star2OnSprite.d(star2Pos, 280);
			scene.b(layerMain).b(star2OnSprite);
		} else {
			star2OffSprite.d(star2Pos, 280);
			scene.b(layerMain).b(star2OffSprite);
		}

		if (WinLooseData.STAR3_ON == true) {
			star3OnSprite.d(star3Pos, 280);
			scene.b(layerMain).b(star3OnSprite);
		} else {
			star3OffSprite.d(star3Pos, 280);
			scene.b(layerMain).b(star3OffSprite);
		}

		if (WinLooseData.STAR4_ON == true) {
			star4OnSprite.d(star4Pos, 280);
			scene.b(layerMain).b(star4OnSprite);
		} else {
			star4OffSprite.d(star4Pos, 280);
			scene.b(layerMain).b(star4OffSprite);
		}
		if (WinLooseData.STAR5_ON == true) {
			star5OnSprite.d(star5Pos, 280);
			scene.b(layerMain).b(star5OnSprite);
		} else {
			star5OffSprite.d(star5Pos, 280);
			scene.b(layerMain).b(star5OffSprite);
		}

		final float retryY = 350;
		// Each new button receives this screen, and each is both added to layerMain and passed to
		// scene.a.
		retryButton = new BuyDialogButton(this, buttonRetryX, retryY, retryRegion);
		scene.b(layerMain).b(retryButton);
		scene.a(retryButton);

		final float backY = 350;
		menuButton = new MenuBackButton(this, buttonMenuX, backY, menuRegion);
		scene.b(layerMain).b(menuButton);
		scene.a(menuButton);

		// The third button is only shown for regular levels
		if (WinLooseData.LEVELNUM != 111111111 && WinLooseData.LEVELNUM != 999999999 && WinLooseData.LEVELNUM < 160
				&& (WinLooseData.LEVELNUM != 5 || !GameConfig.isDebugA)) {
			// This test differs from the one for the button x values: it requires LEVELNUM below
			// 160 rather than just not 160. A level of, say, 200 therefore keeps retry at 209 and
			// menu at 313 but gets no button at 417.
			final float nextX = 417;
			final float nextY = 350;
			nextButton = new NextLevelButton(this, nextX, nextY, nextRegion);
			scene.b(layerMain).b(nextButton);
			scene.a(nextButton);
		}

		// Runs only after every sprite, label and button is in place, with the same three true
		// arguments as the loss scene.
		mainScene.a(scene, true, true, true);

		// Start the end scene effects
		soundManager.playSound(DoodleSoundManager.great);
	}

	/**
	 * Set the scoring labels using information from the
	 * WinLooseData engine. This action can only take place after
	 * the variables have been set in WinLooseData.
	 */
	private void buildLooseScene() {
		// Create Panel Sprites
		carSprite.d(10, 385);
		// The loss layout reuses the car, android and cloud sprites at other spots and adds robot
		// and saber, which only this scene uses; ship and stars are left out.
		scene.b(layerMain).b(carSprite);

		robotSprite.d(560, 365);
		scene.b(layerMain).b(robotSprite);

		saberSprite.d(120, 335);
		scene.b(layerMain).b(saberSprite);

		androidSprite.d(480, 360);
		scene.b(layerMain).b(androidSprite);
		cloudSprite.d(10, 5);
		scene.b(layerMain).b(cloudSprite);

		// The title panel sits at y 75 here against 45 in the win scene, and timeBackSprite
		// appears only in this layout, at y 220.
		titleBackSprite.d((Parameters.SCREEN_WIDTH - titleBackSprite.g()) * 0.5f, 75);
		scene.b(layerMain).b(titleBackSprite);
		timeBackSprite.d((Parameters.SCREEN_WIDTH - timeBackSprite.g()) * 0.5f, 220);
		scene.b(layerMain).b(timeBackSprite);

		// Add TITLE
		final String onLooseTitle = menuScenes.getString(R.string.playlevel_loose_title);
		// The loss title uses bigFont (size 200) and the line under it smallFont (size 100), both
		// placed with the same x formula as the win labels.
		looseTitleLabel = new org.anddev.andengine.b.h.a(0, 0, bigFont, onLooseTitle,
				org.anddev.andengine.c.j.CENTER);
		final float titleLoose = (Parameters.SCREEN_WIDTH - looseTitleLabel.g()) * 0.5f;
		final float titleHeight = 45;
		looseTitleLabel.d(titleLoose, titleHeight);
		scene.b(layerMain).b(looseTitleLabel);

		final String onLooseText = menuScenes.getString(R.string.playlevel_loose_text);
		looseTextLabel = new org.anddev.andengine.b.h.a(0, 0, smallFont, onLooseText,
				org.anddev.andengine.c.j.CENTER);
		final float textLoose = (Parameters.SCREEN_WIDTH - looseTextLabel.g()) * 0.5f;
		final float textHeight = 215;
		looseTextLabel.d(textLoose, textHeight);
		scene.b(layerMain).b(looseTextLabel);

		// The two loss buttons sit at x 256 and 370 with y 310, 40 higher than the win scene's y
		// 350.
		final float retryX = 256;
		final float retryY = 310;
		// ShopButton and ExitButton share retryRegion and menuRegion with the win scene's buttons.
		retryButton = new ShopButton(this, retryX, retryY, retryRegion);
		scene.b(layerMain).b(retryButton);
		scene.a(retryButton);

		final float backX = 370;
		final float backY = 310;
		menuButton = new ExitButton(this, backX, backY, menuRegion);
		scene.b(layerMain).b(menuButton);
		scene.a(menuButton);

		mainScene.a(scene, true, true, true);

		// Start the end scene effects
		soundManager.playSound(DoodleSoundManager.oops);
	}

	private void clearScene() {
		// Only layerMain gets s(), so the background on layerBack and the vignetting on layerTop,
		// added once by createScene, stay for the next show; hide calls this after mainScene.b().
		scene.c();
		scene.b(layerMain).s();
	}

	// --------------------------------------------------------------------------------------------//
	//
	// Public Class Methods
	//
	// --------------------------------------------------------------------------------------------//

	public void createScene() {
		// Create Scene
		scene = new e(3, camera);
		scene.a(false);

		/** create items */
		star1OnSprite = new org.anddev.andengine.b.d.c(0, 0, starOnRegion);
		// All On star sprites use starOnRegion and all Off star sprites use starOffRegion.
		star1OffSprite = new org.anddev.andengine.b.d.c(0, 0, starOffRegion);
		star2OnSprite = new org.anddev.andengine.b.d.c(0, 0, starOnRegion);
		star2OffSprite = new org.anddev.andengine.b.d.c(0, 0, starOffRegion);
		star3OnSprite = new org.anddev.andengine.b.d.c(0, 0, starOnRegion);
		star3OffSprite = new org.anddev.andengine.b.d.c(0, 0, starOffRegion);
		star4OnSprite = new org.anddev.andengine.b.d.c(0, 0, starOnRegion);
		star4OffSprite = new org.anddev.andengine.b.d.c(0, 0, starOffRegion);
		star5OnSprite = new org.anddev.andengine.b.d.c(0, 0, starOnRegion);
		star5OffSprite = new org.anddev.andengine.b.d.c(0, 0, starOffRegion);

		// Every sprite starts at 0, 0; the build methods call d with fresh coordinates on every
		// show, so a position from the previous layout does not carry over.
		backgroundSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		vignettingSprite = new org.anddev.andengine.b.d.c(0, 0, vignettingRegion);
		carSprite = new org.anddev.andengine.b.d.c(0, 0, carRegion);
		shipSprite = new org.anddev.andengine.b.d.c(0, 0, shipRegion);
		androidSprite = new org.anddev.andengine.b.d.c(0, 0, androidRegion);
		cloudSprite = new org.anddev.andengine.b.d.c(0, 0, cloudRegion);
		robotSprite = new org.anddev.andengine.b.d.c(0, 0, robotRegion);
		saberSprite = new org.anddev.andengine.b.d.c(0, 0, saberRegion);
		titleBackSprite = new org.anddev.andengine.b.d.c(0, 0, titleBackRegion);
		starsBackSprite = new org.anddev.andengine.b.d.c(0, 0, starsBackRegion);
		timeBackSprite = new org.anddev.andengine.b.d.c(0, 0, timeBackRegion);

		// Added only here, once per createScene, unlike the layerMain contents that each show adds
		// again.
		scene.b(layerBack).b(backgroundSprite);
		scene.b(layerTop).b(vignettingSprite);
	}

	public void setGame(final PlayLevel game) {
		this.game = game;
	}

	public void setMainScene(final f mainScene) {
		this.mainScene = mainScene;
	}

	public void loadResources(final org.anddev.andengine.f.a_2 engine) {
		// font
		loadFonts(engine);

		// items
		final org.anddev.andengine.opengl.a.a_2 textureMain = resourceManager.getTexture1();
		final org.anddev.andengine.opengl.a.a_2 textureBack = resourceManager.getTexture2();
		final org.anddev.andengine.opengl.a.a_2 textureMenu = resourceManager.getTexture3();

		// Menu textures
		backgroundRegion = d.a(textureBack, 0, 0, 720, 480);

		// Result textures
		vignettingRegion = d.a(textureMain, 0, 481, 720, 480);
		// Regions are given as x, y, width, height in the source texture; for example cloudRegion
		// covers x 721 to 857 and y 53 to 142.
		cloudRegion = d.a(textureMain, 721, 53, 137, 90);
		carRegion = d.a(textureMain, 721, 144, 152, 81);
		shipRegion = d.a(textureMain, 836, 313, 71, 113);
		androidRegion = d.a(textureMain, 915, 319, 72, 74);
		robotRegion = d.a(textureMain, 721, 412, 104, 83);
		saberRegion = d.a(textureMain, 888, 134, 120, 85);
		starsBackRegion = d.a(textureMenu, 0, 152, 415, 160);
		titleBackRegion = d.a(textureMenu, 0, 0, 650, 148);
		timeBackRegion = d.a(textureMenu, 0, 314, 503, 109);

		// Icon textures
		retryRegion = d.a(textureMain, 824, 502, 100, 100);
		nextRegion = d.a(textureMain, 828, 605, 100, 100);
		menuRegion = d.a(textureMain, 928, 503, 100, 100);
		starOnRegion = d.a(textureMain, 721, 0, 50, 50);
		starOffRegion = d.a(textureMain, 772, 0, 50, 50);
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 camera) {
		this.camera = camera;
	}

	/******************************************************************************************************
	 * Show and hide
	 ******************************************************************************************************/
	public void show() {
		// Set before either build runs, so screenState already reads SCREEN_WINLOOSE while the
		// scene is laid out.
		GameConfig.screenState = Parameters.SCREEN_WINLOOSE;
		// WinLooseData must already hold the level's result; WIN true builds the star layout,
		// anything else the loss layout.
		if (WinLooseData.WIN == true) {
			buildWinScene();
		} else {
			buildLooseScene();
		}

	}

	/**
	 * mainScene.b() runs first, then clearScene, then showMenu on the parent; setMainScene
	 * must have run.
	 */
	public void hide() {
		mainScene.b();
		clearScene();
		menuScenes.showMenu();
	}

	/**
	 * Requires createScene to have run, since scene is dereferenced below without a null check. A
	 * second call throws NullPointerException because scene is null by then. After release, show
	 * and hide also fail because mainScene and menuScenes are null.
	 */
	public void release() {
		// Menu textures
		backgroundRegion = null;
		backgroundSprite = null;

		// Result textures
		typeface = null;
		carRegion = null;
		shipRegion = null;
		androidRegion = null;
		robotRegion = null;

		// Icon textures
		starOnRegion = null;
		starOffRegion = null;
		// Only the five Off star sprites pass their a_() value to b() on
		// org.anddev.andengine.opengl.e.b.a() before being set to null; the On sprites, buttons
		// and other sprites get no such call.
		if (star1OffSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(star1OffSprite.a_());
		}

		star1OffSprite = null;
		if (star2OffSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(star2OffSprite.a_());
		}
		star2OffSprite = null;
		if (star3OffSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(star3OffSprite.a_());
		}
		star3OffSprite = null;
		if (star4OffSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(star4OffSprite.a_());
		}
		star4OffSprite = null;
		if (star5OffSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(star5OffSprite.a_());
		}
		star5OffSprite = null;
		winTextLabel = null;
		winTitleLabel = null;
		looseTitleLabel = null;
		looseTextLabel = null;

		// Defaults
		resourceManager = null;
		soundManager = null;
		// The four scene calls run before scene is nulled; after this, scene, mainScene,
		// menuScenes, camera and game are all null.
		scene.s();
		scene.c();
		scene.t();
		scene.u();
		menuScenes = null;
		mainScene = null;
		camera = null;
		game = null;
		scene = null;
	}
}
