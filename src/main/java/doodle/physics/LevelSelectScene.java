/*
 * Builds and runs the level selection screen. loadResources cuts texture regions and creates
 * fonts, createScene builds the six-layer levelListScene, and show rebuilds the current page and
 * passes the scene to mainScene. Each rebuild empties the level and rank layers and then adds, for
 * each level shown, a LevelButton, a number label and, if the level is unlocked and has a saved
 * score, a rank tile, followed by the page arrows and the practice and help buttons. Starting a
 * level, practice or help first goes through leaveScene and then hands the chosen scene to
 * mainScene. State is shared through the GameConfig fields screenState, currentLevel and
 * levelListPage. The game, loading screen, help scene, main scene and camera come from setters
 * that must run before the methods that read them.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.body.ScoreRecord;
import doodle.physics.score.ScoreRepository;
import doodle.physics.score.ScoreStore;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;
import org.anddev.andengine.opengl.d.e;

/**
 * Level list screen. Levels come in pages of ten, and the current page number (1 to 16) is kept in
 * GameConfig.levelListPage. Levels numbered up to GameSettings.unlockedLevel are unlocked.
 */
public class LevelSelectScene {
	/**
	 * Built once in createScene. rebuildLevelPage empties and refills its level and rank layers on
	 * every page change.
	 */
	org.anddev.andengine.b.b.e levelListScene;
	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c vignettingSprite;

	/**
	 * Regions are cut from the resource manager's textures in loadResources, and the buy-dialog
	 * ones in loadBuyDialogTextures. unload sets them all to null.
	 */
	private c backgroundRegion;
	private c vignettingRegion;
	private c leftArrowRegion;
	private c rightArrowRegion;
	private c menuButtonRegion;
	private c titleRegion;
	private c practiceButtonRegion;
	private c helpButtonRegion;

	/**
	 * Digit tiles for the level buttons. getDigitRegion picks one by the last decimal digit of the
	 * level id.
	 */
	private c digit0Region;
	private c digit1Region;
	private c digit2Region;
	private c digit3Region;
	private c digit4Region;
	private c digit5Region;
	private c digit6Region;
	private c digit7Region;
	private c digit8Region;
	private c digit9Region;

	/**
	 * Rank tiles chosen by createRankSprite from the score in a saved ScoreRecord.
	 */
	private c rankRegion0;
	private c rankRegion1;
	private c rankRegion2;
	private c rankRegion3;
	private c rankRegion4;
	private c rankRegion5;

	private c trainRegion;

	private c ufoRegion;
	private c carRegion;
	private c robotRegion;
	private c buyBackRegion;
	private c smileRegion;
	private c thanksRegion;

	/**
	 * Loaded from the asset font in loadFonts. Every font in this class is built on it, so it has
	 * to exist before loadBuyDialogTextures runs.
	 */
	private Typeface fontTypeface;
	private org.anddev.andengine.opengl.a.a_2 titleTexture;
	private e titleFont;

	private org.anddev.andengine.opengl.a.a_2 labelTexture;
	private e labelFont;

	private org.anddev.andengine.opengl.a.a_2 numberTexture;

	private e numberFont;

	private org.anddev.andengine.opengl.a.a_2 counterTexture;

	private e counterFont;

	private org.anddev.andengine.b.h.a practiceLabel;
	private org.anddev.andengine.b.h.a helpLabel;

	private org.anddev.andengine.opengl.a.a_2 buyQuestionTexture;
	private e buyQuestionFont;
	private org.anddev.andengine.opengl.a.a_2 buyConsiderTexture;
	private e buyConsiderFont;

	int highlightColor = Color.argb(255, 255, 200, 0);

	/**
	 * Created once in createScene. The practice and help buttons, by contrast, are recreated on
	 * every rebuild.
	 */
	private org.anddev.andengine.b.d.c backButton;
	private org.anddev.andengine.b.d.c practiceButton;
	private org.anddev.andengine.b.d.c helpButton;

	// Variables used in this menu
	org.anddev.andengine.b.b.e buyDialogScene;
	/**
	 * Supplies the saved ScoreRecord that addLevelEntry reads for each unlocked level.
	 */
	private ScoreRepository scoreRepository = ScoreStore.getInstance();

	private ResourceManager resourceManager = ResourceManager.getInstance();

	// Plays the menu sounds
	DoodleSoundManager soundManager = DoodleSoundManager.getInstance();

	/**
	 * Sprites are centred against these sizes, and the vignetting region is cut from the buttons
	 * texture just below this height.
	 */
	private final int screenWidth = 720;
	private final int screenHeight = 480;

	/**
	 * These indices are passed to levelListScene.b(), and levelListScene is built with 6 layers in
	 * createScene, so they must stay within 0..5.
	 */
	private final int baseLayer = 0;
	private final int backButtonLayer = 1;
	/**
	 * Level buttons, labels, page arrows and the practice and help buttons all share this layer,
	 * which rebuildLevelPage empties on every page change.
	 */
	private final int levelLayer = 2;
	private final int titleLayer = 3;
	private final int rankLayer = 4;
	private final int vignettingLayer = 5;

	/**
	 * With 10 per page, page 3 starts at level 1 + (3 - 1) * 10 = 21.
	 */
	private final int pageSize = 10;
	private final int zeroIndex = 0;
	/**
	 * Button x positions step by 120 from here (60, 180, 300, 420, 540), and each label centre
	 * sits 54 to the right of its button.
	 */
	private final int firstColumnOffset = 60;
	/**
	 * Only the top row uses this offset: buttons sit at y 140 and label centres at 140 + 30 = 170.
	 * The second row uses the fixed values 255 and 285.
	 */
	private final int rowOffsetA = 140;
	private final int rowOffsetB = 120;
	private final int rowOffsetC = 105;

	// Reference to parent controller to work with states
	private MenuScenes2 menuScenes;

	// Parent scene that hosts the scenes of this menu as child scenes
	private f mainScene;
	// Passed to the scenes created here
	private org.anddev.andengine.f.b.a_2 camera;

	// The game scene started from the level list
	private PlayLevel game;

	// Provides the scene opened by openHelp
	private HelpScene helpScene;

	// Shown when a level is started
	private LoadingScreen loadingScreen;

	/**
	 * Only stores the controller. Resources and scenes are built later by loadResources and
	 * createScene.
	 */
	public LevelSelectScene(MenuScenes2 menuScenes) {
		// Store the local reference to the parent controller in order to interact with
		// the rest of the game
		this.menuScenes = menuScenes;
	}

	/**
	 * Ranks 1 to 5 pick the matching tile. Any other rank, including 0 or a negative one, falls
	 * back to rankRegion0.
	 */
	private org.anddev.andengine.b.d.c createRankSprite(final int x, final int y, final int rank) {
		org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion0);
		if (rank == 1) {
			sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion1);
		} else if (rank == 2) {
			sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion2);
		} else if (rank == 3) {
			sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion3);
		} else if (rank == 4) {
			sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion4);
		} else if (rank == 5) {
			sprite = new org.anddev.andengine.b.d.c(x, y, rankRegion5);
		}
		return sprite;
	}

	/**
	 * Uses the last decimal digit: level 23 gives 23 % 10 = 3, so digit3Region. A negative level
	 * gives a negative remainder, which matches no branch and keeps digit0Region.
	 */
	private c getDigitRegion(final int level) {
		c region = digit0Region;
		int rem = level % 10;
		if (rem == 1) {
			region = digit1Region;
		} else if (rem == 2) {
			region = digit2Region;
		} else if (rem == 3) {
			region = digit3Region;
		} else if (rem == 4) {
			region = digit4Region;
		} else if (rem == 5) {
			region = digit5Region;
		} else if (rem == 6) {
			region = digit6Region;
		} else if (rem == 7) {
			region = digit7Region;
		} else if (rem == 8) {
			region = digit8Region;
		} else if (rem == 9) {
			region = digit9Region;
		} else if (rem == 0) {
			region = digit0Region;
		}
		return region;
	}

	/**
	 * buttonX and buttonY place the button. labelX and labelY give the middle of the number label.
	 */
	private void addLevelEntry(final f scene, final int id, final int labelX, final int labelY, final int buttonX, final int buttonY) {
		// The button carries the full id, but its tile shows only the id's last digit. The label
		// added below shows the whole number, or ? when the level is locked.
		LevelButton levelButton = new LevelButton(this, buttonX, buttonY, getDigitRegion(id), id);
		levelListScene.b(levelLayer).b(levelButton);
		// A rank tile is added only for an unlocked level with a saved record. It is placed 10 to
		// the left of and 70 below the button's position.
		if (isLevelUnlocked(id)) {
			final ScoreRecord record = scoreRepository.getScore(id);
			if (record != null) {
				final org.anddev.andengine.b.d.c rankSprite = createRankSprite(buttonX - 10, buttonY + 70, record.getScore());
				levelListScene.b(rankLayer).b(rankSprite);
			}
		}
		final String labelText = formatLevelLabel(id);
		// Locked levels are labelled in the faded counter font
		org.anddev.andengine.b.h.a label;
		if (isLevelUnlocked(id)) {
			label = new org.anddev.andengine.b.h.a(0, 0, numberFont, labelText, org.anddev.andengine.c.j.CENTER);
		} else {
			label = new org.anddev.andengine.b.h.a(0, 0, counterFont, labelText, org.anddev.andengine.c.j.CENTER);
		}
		// Shifting by half of g() and j() makes labelX and labelY the middle of the label.
		label.d(labelX - label.g() / 2, labelY - label.j() / 2);
		levelListScene.b(levelLayer).b(label);
		// The button is both added to the level layer and passed to levelListScene.a. The arrows
		// and the practice and help buttons get the same two calls.
		levelListScene.a(levelButton);
	}

	/**
	 * Takes a long so that int level ids and the long GameConfig.currentLevel use the same test.
	 */
	private boolean isLevelUnlocked(final long id) {
		// With unlockedLevel 7, ids 1 to 7 pass and id 8 does not.
		return id <= GameSettings.unlockedLevel;
	}

	private String formatLevelLabel(final int level) {
		// Applies the same unlock test: with unlockedLevel 7, level 5 gives "5" and level 12 gives
		// "?".
		String text = "?";
		if (level <= GameSettings.unlockedLevel) {
			text = level + "";
		}
		return text;
	}

	/**
	 * Locked levels are ignored. The id is stored in GameConfig.currentLevel before any game call
	 * runs, and screenState becomes SCREEN_GAME only after the game context has been handed to mainScene.
	 */
	void startLevel(final long levelId) {
		if (isLevelUnlocked(levelId)) {
			soundManager.playSound(DoodleSoundManager.click);
			// The loading screen is shown before any of the level-building calls run.
			loadingScreen.show();
			GameConfig.currentLevel = levelId;
			game.resetLevel();
			game.startLevel();
			game.initPhysicsScene();
			game.startGame();
			// leaveScene runs mainScene.b() and menuScenes.showMenu() before the game scene is
			// passed to mainScene.a.
			leaveScene();
			mainScene.a(game.getGameScene(), true, true, true);
			GameConfig.screenState = Parameters.SCREEN_GAME;
			// startPlaying comes last, after screenState is already SCREEN_GAME.
			game.startPlaying();
		}
	}

	private void loadFonts(final org.anddev.andengine.f.a_2 engine) {
		fontTypeface = Typeface.createFromAsset(menuScenes.getAssets(), "font/thurston.ttf");
		final int titleTextColor = Color.argb(200, 0, 0, 0);
		final int labelTextColor = Color.argb(200, 0, 0, 0);
		final int numberTextColor = Color.argb(200, 0, 0, 0);
		// Alpha 100 against 200 for the other fonts. Labels in counterFont therefore draw fainter
		// than those in numberFont at the same size 120.
		final int counterTextColor = Color.argb(100, 0, 0, 0);
		titleTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		titleFont = new e(titleTexture, fontTypeface, 60, true, titleTextColor);
		labelTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		labelFont = new e(labelTexture, fontTypeface, 60, true, labelTextColor);
		numberTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		numberFont = new e(numberTexture, fontTypeface, 120, true, numberTextColor);
		counterTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		counterFont = new e(counterTexture, fontTypeface, 120, true, counterTextColor);
		engine.g().a(titleTexture);
		engine.g().a(labelTexture);
		engine.g().a(numberTexture);
		engine.g().a(counterTexture);
		engine.h().a(titleFont);
		engine.h().a(numberFont);
		engine.h().a(labelFont);
		engine.h().a(counterFont);
	}

	/**
	 * Called from loadResources only when isDebugA is set, so these fonts and regions stay null
	 * otherwise. showBuyDialog uses them and is reached only under that same flag.
	 */
	private void loadBuyDialogTextures(final org.anddev.andengine.f.a_2 engine) {
		final int buyTextColor = Color.argb(200, 0, 0, 0);
		buyQuestionTexture = new org.anddev.andengine.opengl.a.a_2(512, 128, org.anddev.andengine.opengl.a.e.f);
		buyQuestionFont = new e(buyQuestionTexture, fontTypeface, 50, true, buyTextColor);
		buyConsiderTexture = new org.anddev.andengine.opengl.a.a_2(512, 128, org.anddev.andengine.opengl.a.e.f);
		buyConsiderFont = new e(buyConsiderTexture, fontTypeface, 50, true, buyTextColor);
		engine.g().a(buyQuestionTexture);
		engine.g().a(buyConsiderTexture);
		engine.h().a(buyQuestionFont);
		engine.h().a(buyConsiderFont);
		buyBackRegion = d.a(resourceManager.getLevelsTexture(), 0, 0, 650, 148);
		smileRegion = d.a(resourceManager.getLevelsTexture(), 759, 259, 98, 85);
		thanksRegion = d.a(resourceManager.getLevelsTexture(), 508, 349, 374, 128);
		ufoRegion = d.a(resourceManager.getButtonsTexture(), 937, 395, 87, 74);
		carRegion = d.a(resourceManager.getButtonsTexture(), 721, 144, 152, 81);
		robotRegion = d.a(resourceManager.getButtonsTexture(), 721, 412, 104, 83);
	}

	/**
	 * Empties the level and rank layers and fills them again for the current page. When isDebugA
	 * is set and the page is past the first, the buy dialog is shown in place of the list.
	 */
	private void rebuildLevelPage() {
		// Both layers are emptied before refilling, so a page change keeps no entries from the
		// previous page.
		levelListScene.b(levelLayer).s();
		levelListScene.b(rankLayer).s();
		levelListScene.c();

		// Pages after the first show the buy dialog when isDebugA is set
		if (GameConfig.isDebugA && GameConfig.levelListPage > 1) {
			showBuyDialog();
		} else {
			// The arrows are recreated on each rebuild and attached below only when the page
			// number allows.
			prevArrow = new StartButton(this, 25, 15, leftArrowRegion);
			nextArrow = new ResetButton(this, screenWidth - 96 - 30, 15, rightArrowRegion);
			// First level of the page: page 1 starts at 1, and page 16 starts at 1 + 15 * 10 =
			// 151.
			int start = zeroIndex + 1 + (GameConfig.levelListPage - 1) * pageSize;

			addLevelEntry(levelListScene, start, firstColumnOffset + 54, rowOffsetA + 30, firstColumnOffset, rowOffsetA);
			++start;
			addLevelEntry(levelListScene, start, firstColumnOffset + 174, rowOffsetA + 30, firstColumnOffset + 120,
					rowOffsetA);
			++start;
			addLevelEntry(levelListScene, start, firstColumnOffset + 294, rowOffsetA + 30, firstColumnOffset + 240,
					rowOffsetA);
			++start;
			addLevelEntry(levelListScene, start, firstColumnOffset + 414, rowOffsetA + 30, firstColumnOffset + 360,
					rowOffsetA);
			++start;
			addLevelEntry(levelListScene, start, firstColumnOffset + 534, rowOffsetA + 30, firstColumnOffset + 480,
					rowOffsetA);

			// With isDebugA set, only the first row of five is added. Page 1 then shows levels 1
			// to 5, and later pages show the buy dialog instead.
			if (!GameConfig.isDebugA) {
				++start;
				// The second row continues the count, so page 2 shows levels 11 to 15 on top and
				// 16 to 20 here.
				addLevelEntry(levelListScene, start, firstColumnOffset + 54, 285,
						firstColumnOffset, 255);
				++start;
				addLevelEntry(levelListScene, start, firstColumnOffset + 174, 285,
						firstColumnOffset + 120, 255);
				++start;
				addLevelEntry(levelListScene, start, firstColumnOffset + 294, 285,
						firstColumnOffset + 240, 255);
				++start;
				addLevelEntry(levelListScene, start, firstColumnOffset + 414, 285,
						firstColumnOffset + 360, 255);
				++start;
				addLevelEntry(levelListScene, start, firstColumnOffset + 534, 285,
						firstColumnOffset + 480, 255);
			}

			// No previous arrow on page 1 and no next arrow on page 16, matching the bounds
			// checked in previousPage and nextPage.
			if (GameConfig.levelListPage > 1) {
				levelListScene.b(levelLayer).b(prevArrow);
				levelListScene.a(prevArrow);
			}
			if (GameConfig.levelListPage < 16) {
				levelListScene.b(levelLayer).b(nextArrow);
				levelListScene.a(nextArrow);
			}
			// backButton was built once in createScene; only its registration is repeated on each
			// rebuild.
			levelListScene.a(backButton);
			addMenuLabels();
		}
	}

	/**
	 * The page stays within 1 to 16. At page 16 the call does nothing, not even the click sound.
	 */
	final void nextPage() {
		if (GameConfig.levelListPage < 16) {
			soundManager.playSound(DoodleSoundManager.click);
			++GameConfig.levelListPage;
			rebuildLevelPage();
		}
	}

	/**
	 * At page 1 the call does nothing.
	 */
	final void previousPage() {
		if (GameConfig.levelListPage > 1) {
			soundManager.playSound(DoodleSoundManager.click);
			--GameConfig.levelListPage;
			rebuildLevelPage();
		}
	}

	private void addMenuLabels() {
		// Buttons and labels are new objects on every call, because rebuildLevelPage empties the
		// level layer they sit in.
		helpButton = new ActionButton(this, 0, 0, helpButtonRegion);
		helpButton.d(screenWidth - 125 - 105, 405);
		levelListScene.a(helpButton);
		levelListScene.b(levelLayer).b(helpButton);
		final String helpText = menuScenes.getString(R.string.levellist_help);

		helpLabel = new org.anddev.andengine.b.h.a(0, 0, labelFont, helpText, org.anddev.andengine.c.j.CENTER);
		helpLabel.d(screenWidth - 150, 420);
		levelListScene.b(levelLayer).b(helpLabel);

		practiceButton = new ScreenSizeButton(this, 0, 0, practiceButtonRegion);
		practiceButton.d(200, 405);
		levelListScene.a(practiceButton);
		levelListScene.b(levelLayer).b(practiceButton);
		final String practiceText = menuScenes.getString(R.string.levellist_practice);

		practiceLabel = new org.anddev.andengine.b.h.a(0, 0, labelFont, practiceText, org.anddev.andengine.c.j.CENTER);
		practiceLabel.d(260, 420);
		levelListScene.b(levelLayer).b(practiceLabel);
	}

	/**
	 * Uses the fixed level id 999999999 with no unlock check. Unlike startLevel, it does not call
	 * resetLevel.
	 */
	final void startPracticeGame() {
		soundManager.playSound(DoodleSoundManager.click);
		GameConfig.currentLevel = 999999999L;
		game.startLevel();
		game.initPhysicsScene();
		game.startGame();
		leaveScene();
		mainScene.a(game.getGameScene(), true, true, true);
		GameConfig.screenState = Parameters.SCREEN_GAME;
		game.startPlaying();
	}

	final void openHelp() {
		// leaveScene runs first, so the help scene is handed to mainScene only after
		// menuScenes.showMenu.
		leaveScene();
		// Back to the first page with its navigation, which the secret level's button hides.
		helpScene.reset();
		mainScene.a(helpScene.getScene(), true, true, true);
		// SCREEN_HELP is set only after the help scene has been passed to mainScene.
		GameConfig.screenState = Parameters.SCREEN_HELP;
	}

	final void leaveScene() {
		// Shared exit path for startLevel, startPracticeGame and openHelp.
		mainScene.b();
		menuScenes.showMenu();
	}

	/**
	 * rebuildLevelPage sets nextArrow to a ResetButton and prevArrow to a StartButton.
	 */
	private org.anddev.andengine.b.d.c nextArrow;
	private org.anddev.andengine.b.d.c prevArrow;

	/**
	 * A two-layer scene. Its left arrow is a RetryButton stored in prevArrow, which replaces the
	 * page arrow. Layer 1 takes the same vignettingSprite instance that levelListScene uses.
	 */
	private void showBuyDialog() {
		// A new dialog scene is built on every call.
		buyDialogScene = new org.anddev.andengine.b.b.e(2, camera);
		buyDialogScene.a(false);
		// Layer 0 holds the background, the panel, both texts and the decoration sprites. Layer 1
		// holds only the vignetting overlay.
		buyDialogScene.b(0).b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegion));
		final org.anddev.andengine.b.d.c buyBack = new org.anddev.andengine.b.d.c(0, 0, buyBackRegion);
		buyBack.d((screenWidth - buyBack.g()) * 0.5f, 130);
		buyDialogScene.b(0).b(buyBack);
		final String questionText = menuScenes.getString(R.string.buy_question);
		final org.anddev.andengine.b.h.a questionLabel = new org.anddev.andengine.b.h.a(0, 0, buyQuestionFont, questionText,
				org.anddev.andengine.c.j.CENTER);
		questionLabel.d((screenWidth - questionLabel.g()) * 0.5f, 155);
		buyDialogScene.b(0).b(questionLabel);
		final String considerText = menuScenes.getString(R.string.buy_consider);
		final org.anddev.andengine.b.h.a considerLabel = new org.anddev.andengine.b.h.a(0, 0, buyConsiderFont, considerText,
				org.anddev.andengine.c.j.CENTER);
		considerLabel.d((screenWidth - considerLabel.g()) * 0.5f, 195);
		buyDialogScene.b(0).b(considerLabel);
		final org.anddev.andengine.b.d.c ufo = new org.anddev.andengine.b.d.c(0, 0, ufoRegion);
		ufo.d(100, 300);
		buyDialogScene.b(0).b(ufo);
		final org.anddev.andengine.b.d.c car = new org.anddev.andengine.b.d.c(0, 0, carRegion);
		car.d(50, 400);
		buyDialogScene.b(0).b(car);
		final org.anddev.andengine.b.d.c robot = new org.anddev.andengine.b.d.c(0, 0, robotRegion);
		robot.d(600, 20);
		buyDialogScene.b(0).b(robot);
		final org.anddev.andengine.b.d.c smile = new org.anddev.andengine.b.d.c(0, 0, smileRegion);
		smile.d(570, 210);
		buyDialogScene.b(0).b(smile);
		final org.anddev.andengine.b.d.c thanks = new org.anddev.andengine.b.d.c(0, 0, thanksRegion);
		thanks.d(300, 330);
		buyDialogScene.b(0).b(thanks);
		prevArrow = new RetryButton(this, 25, 15, leftArrowRegion);
		buyDialogScene.b(0).b(prevArrow);
		buyDialogScene.a(prevArrow);
		buyDialogScene.b(1).b(vignettingSprite);
		levelListScene.a(buyDialogScene, true, true, true);
	}

	/**
	 * Reads the regions from loadResources and the camera from setCamera, so both
	 * must be done first.
	 */
	public void createScene() {
		// Six layers, matching the layer index fields 0 to 5.
		levelListScene = new org.anddev.andengine.b.b.e(6, camera);
		levelListScene.a(false);

		backgroundSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		vignettingSprite = new org.anddev.andengine.b.d.c(0, 0, vignettingRegion);
		levelListScene.b(baseLayer).b(backgroundSprite);
		levelListScene.b(vignettingLayer).b(vignettingSprite);

		final org.anddev.andengine.b.d.c trainSprite = new org.anddev.andengine.b.d.c(0, 0, trainRegion);
		// The train sprite moves when isDebugA is set.
		if (GameConfig.isDebugA) {
			trainSprite.d(450, 285);
		} else {
			trainSprite.d(120, 53);
		}
		levelListScene.b(baseLayer).b(trainSprite);

		final org.anddev.andengine.b.d.c titleSprite = new org.anddev.andengine.b.d.c(0, 0, titleRegion);
		titleSprite.d((screenWidth - titleSprite.g()) * 0.5f, 13);
		levelListScene.b(baseLayer).b(titleSprite);

		final String titleText = menuScenes.getString(R.string.levellist_title);
		final org.anddev.andengine.b.h.a titleLabel = new org.anddev.andengine.b.h.a(0, 0, titleFont, titleText,
				org.anddev.andengine.c.j.CENTER);
		titleLabel.d((screenWidth - titleLabel.g()) * 0.5f, 20);
		levelListScene.b(titleLayer).b(titleLabel);

		// Sits 15 above the bottom edge for a 96-high button: y = 480 - 96 - 15 = 369. It is only
		// added to the layer here; rebuildLevelPage does the registration.
		backButton = new ContinueButton(this, 25, screenHeight - 96 - 15, menuButtonRegion);
		levelListScene.b(backButtonLayer).b(backButton);
	}

	/**
	 * game, loadingScreen, helpScene and mainScene are read when show, startLevel,
	 * startPracticeGame or openHelp run, so these setters are needed before those calls.
	 */
	public void setGame(final PlayLevel game) {
		this.game = game;
	}

	public void setLoadingScreen(final LoadingScreen loadingScreen) {
		this.loadingScreen = loadingScreen;
	}

	public void setHelpScene(final HelpScene helpScene) {
		this.helpScene = helpScene;
	}

	public void setMainScene(final f mainScene) {
		this.mainScene = mainScene;
	}

	public void loadResources(final org.anddev.andengine.f.a_2 engine) {
		// Fonts are loaded first so that fontTypeface already exists when loadBuyDialogTextures
		// builds its fonts at the end.
		loadFonts(engine);

		backgroundRegion = d.a(resourceManager.getBackgroundTexture(), 0, 0, screenWidth,
				screenHeight);

		// Taken from the buttons texture starting at y = 480 + 1 = 481, as a 720 by 480 area.
		vignettingRegion = d.a(resourceManager.getButtonsTexture(), 0, screenHeight + 1, screenWidth, screenHeight);

		rightArrowRegion = d.a(resourceManager.getButtonsTexture(), 828, 605, 100, 100);

		leftArrowRegion = d.a(resourceManager.getButtonsTexture(), 724, 605, 100, 100);

		menuButtonRegion = d.a(resourceManager.getButtonsTexture(), 824, 502, 100, 100);

		// Both regions lie to the right of the 720-wide background area, starting at x = 721.
		practiceButtonRegion = d.a(resourceManager.getBackgroundTexture(), 721, 0, 289, 103);
		helpButtonRegion = d.a(resourceManager.getBackgroundTexture(), 721, 105, 260, 98);

		titleRegion = d.a(resourceManager.getLevelsTexture(), 654, 0, 333, 68);
		// The digit regions differ slightly in width and height, so the level button tiles are not
		// all the same size.
		digit0Region = d.a(resourceManager.getLevelsTexture(), 654, 75, 101, 85);
		digit1Region = d.a(resourceManager.getLevelsTexture(), 756, 75, 99, 86);
		digit2Region = d.a(resourceManager.getLevelsTexture(), 861, 77, 92, 84);
		digit3Region = d.a(resourceManager.getLevelsTexture(), 441, 167, 99, 87);
		digit4Region = d.a(resourceManager.getLevelsTexture(), 546, 166, 104, 87);
		digit5Region = d.a(resourceManager.getLevelsTexture(), 654, 165, 100, 88);
		digit6Region = d.a(resourceManager.getLevelsTexture(), 756, 166, 104, 88);
		digit7Region = d.a(resourceManager.getLevelsTexture(), 864, 168, 100, 87);
		digit8Region = d.a(resourceManager.getLevelsTexture(), 546, 259, 102, 85);
		digit9Region = d.a(resourceManager.getLevelsTexture(), 655, 258, 100, 85);

		// Six rank tiles in two rows of three, each 120 by 39.
		rankRegion0 = d.a(resourceManager.getLevelsTexture(), 13, 430, 120, 39);
		rankRegion1 = d.a(resourceManager.getLevelsTexture(), 135, 430, 120, 39);
		rankRegion2 = d.a(resourceManager.getLevelsTexture(), 258, 430, 120, 39);
		rankRegion3 = d.a(resourceManager.getLevelsTexture(), 13, 470, 120, 39);
		rankRegion4 = d.a(resourceManager.getLevelsTexture(), 135, 470, 120, 39);
		rankRegion5 = d.a(resourceManager.getLevelsTexture(), 258, 470, 120, 39);
		trainRegion = d.a(resourceManager.getButtonsTexture(), 721, 225, 199, 86);

		// Buy-dialog resources are loaded only under isDebugA, the only case in which
		// showBuyDialog can be reached.
		if (GameConfig.isDebugA) {
			loadBuyDialogTextures(engine);
		}
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 camera) {
		this.camera = camera;
	}

	/**
	 * The page is rebuilt before levelListScene is handed to mainScene.
	 */
	public void show() {
		// Rebuilding on every show rereads GameSettings.unlockedLevel and the saved scores, so
		// entries reflect their values at that moment.
		GameConfig.screenState = Parameters.SCREEN_LEVELLIST;
		rebuildLevelPage();
		mainScene.a(levelListScene, true, true, true);
	}

	/**
	 * Afterwards levelListScene and menuScenes are null, so this object cannot be shown again.
	 * buyDialogScene is cleared only if it was built.
	 */
	public void unload() {
		// Most fields are simply set to null. Only buyDialogScene and levelListScene receive calls
		// before being cleared.
		backgroundRegion = null;
		vignettingRegion = null;
		leftArrowRegion = null;
		rightArrowRegion = null;
		menuButtonRegion = null;
		titleRegion = null;
		practiceButtonRegion = null;
		helpButtonRegion = null;

		digit0Region = null;
		digit1Region = null;
		digit2Region = null;
		digit3Region = null;
		digit4Region = null;
		digit5Region = null;
		digit6Region = null;
		digit7Region = null;
		digit8Region = null;
		digit9Region = null;

		rankRegion0 = null;
		rankRegion1 = null;
		rankRegion2 = null;
		rankRegion3 = null;
		rankRegion4 = null;
		rankRegion5 = null;

		trainRegion = null;

		ufoRegion = null;
		carRegion = null;
		robotRegion = null;
		buyBackRegion = null;
		smileRegion = null;
		thanksRegion = null;

		fontTypeface = null;
		titleTexture = null;
		titleFont = null;

		labelTexture = null;
		labelFont = null;
		numberTexture = null;
		numberFont = null;
		counterTexture = null;
		counterFont = null;
		practiceLabel = null;
		helpLabel = null;

		buyQuestionTexture = null;
		buyQuestionFont = null;
		buyConsiderTexture = null;
		buyConsiderFont = null;

		backgroundSprite = null;
		vignettingSprite = null;

		prevArrow = null;
		nextArrow = null;

		loadingScreen = null;

		backButton = null;
		practiceButton = null;
		helpButton = null;

		if (buyDialogScene != null) {
			buyDialogScene.s();
			buyDialogScene = null;
		}

		scoreRepository = null;
		resourceManager = null;
		soundManager = null;
		// levelListScene is used here without a null check, so createScene must have run before
		// unload.
		levelListScene.s();
		levelListScene.c();
		levelListScene.t();
		levelListScene.u();

		menuScenes = null;
		mainScene = null;
		camera = null;
		game = null;
		helpScene = null;
		levelListScene = null;
	}
}
