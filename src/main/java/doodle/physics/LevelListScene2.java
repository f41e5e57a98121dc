/*
 * Builds and runs the level-select screen: it loads its texture regions and fonts, assembles a
 * six-layer camera scene, and redraws a page of level tiles whenever the page changes. The
 * required order is loadResources, then loadScene, then showLevelList. The camera, main, loading,
 * play and help scene setters must be called first so the build steps and touch handlers can reach
 * them. Page number, current level and current screen live in the shared Parameters statics, and
 * unlock progress is read from GameSettings.unlockedLevel. Touching an unlocked tile, practice,
 * help or back closes this screen and hands the main scene's child slot to another scene. In the
 * lite build, pages past the first show a buy screen, overlaid as a child of this scene, instead
 * of tiles.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.body.ScoreRecord;
import doodle.physics.model.score.IScoreFactory;
import doodle.physics.model.score.ScoreFactory;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.HorizontalAlign;

public class LevelListScene2 {
	
	/**
	 * Supplies localized strings, the font asset and showMenu, which closeScreen calls to return
	 * to the menu.
	 */
	private MenuScenes2 menuScenes;
	private HelpScene helpScene;
	private Camera mainCamera;	
	private Scene mainScene;
	private PlayLevelScene playLevelScene;
	private LoadingScene loadingScene;
	/**
	 * The level-list scene built by loadScene; in the lite build, buyScene is laid over it as a
	 * child scene.
	 */
	private CameraScene scene;
	private CameraScene buyScene;
	
	private Sprite backgroundSprite;
	private Sprite vignettingSprite;
	
	private Typeface fontTypeface;
	
	private Font chooselevelFont;
	private Texture chooselevelFontTexture;
	private Font practiceFont;
	private Texture practiceFontTexture;
	private Font levelFont;
	private Texture levelFontTexture;
	/**
	 * Same typeface and size as levelFont but with alpha 100 instead of 200, so locked level
	 * labels render fainter.
	 */
	private Font levelalphaFont;
	private Texture levelalphaFontTexture;
	private Font buyQuestionFont;
	private Texture buyQuestionFontTexture;
	private Font buyConsiderFont;
	private Texture buyConsiderFontTexture;
	
	private Text practiceText;
	private Text helpText;
	
	/**
	 * Singletons fetched at construction; destroy nulls these references, so no method here may
	 * run after destroy.
	 */
	private ResourceManager resourceManager = ResourceManager.getInstance();
	private DoodleSoundManager doodleSoundManager = DoodleSoundManager.getInstance();
	
	/**
	 * Recreated on every drawScreen call; showBuyScreen also overwrites previousSprite with its
	 * own button.
	 */
	private Sprite previousSprite;
	private Sprite nextSprite;
	private Sprite backSprite;
	private Sprite practiceBackSprite;
	private Sprite helpBackSprite;
	
	private TextureRegion backgroundTextureRegion;
	private TextureRegion vignettingTextureRegion;
	private TextureRegion previousTextureRegion;
	private TextureRegion nextTextureRegion;
	private TextureRegion backTextureRegion;
	private TextureRegion chooseBackTextureRegion;
	private TextureRegion practiceBackTextureRegion;
	private TextureRegion helpBackTextureRegion;
	private TextureRegion level0BackTextureRegion;
	private TextureRegion level1BackTextureRegion;
	private TextureRegion level2BackTextureRegion;
	private TextureRegion level3BackTextureRegion;
	private TextureRegion level4BackTextureRegion;
	private TextureRegion level5BackTextureRegion;
	private TextureRegion level6BackTextureRegion;
	private TextureRegion level7BackTextureRegion;
	private TextureRegion level8BackTextureRegion;
	private TextureRegion level9BackTextureRegion;
	private TextureRegion stars0TextureRegion;
	private TextureRegion stars1TextureRegion;
	private TextureRegion stars2TextureRegion;
	private TextureRegion stars3TextureRegion;
	private TextureRegion stars4TextureRegion;
	private TextureRegion stars5TextureRegion;
	private TextureRegion trainTextureRegion;
	private TextureRegion ufoTextureRegion;
	private TextureRegion carTextureRegion;
	private TextureRegion robotTextureRegion;
	private TextureRegion buyBackTextureRegion;
	private TextureRegion smileTextureRegion;
	private TextureRegion thanksTextureRegion;
	
	/**
	 * Looked up per tile to draw the stars earned; a level with no stored record shows no stars.
	 */
	private IScoreFactory scoreFactory = ScoreFactory.getInstance();
	
	/**
	 * Logical screen size, matching the 720 by 480 background region; used to center the title and
	 * buy texts and to place the back and next buttons.
	 */
	private final int cameraW = 720;
	private final int cameraH = 480;
	
	int fontInnerColor2 = Color.argb(255, 255, 200, 0);
	
	//screen definition
	private final int LAYER_BACKGROUND = 0;
	/**
	 * These layer indexes address the six child layers of scene, and higher layers draw on top, so
	 * the vignette at 5 covers everything and the stars at 4 sit over the tiles.
	 */
	private final int LAYER_FIX = 1;
	private final int LAYER_BUTTONS = 2;
	private final int LAYER_TEXT = 3;
	private final int LAYER_STARS = 4;
	private final int LAYER_VIGNETTING = 5;
	
	//level icons definition
	private final int vSpace = 10;
	private final int hSpace = 0;
	/**
	 * Tile grid: the first tile sits at x 60, y 140, each column steps by levelbackWidth 120, and
	 * the second row starts at 140 + 105 + 10 = 255.
	 */
	private final int h1Pos = 60;
	private final int v1Pos = 140;
	private final int levelbackWidth = 120;
	private final int levelbackHeight = 105;
	
	
	/**
	 * Only stores the menu owner; the setters and loadResources must run before the scene can be
	 * built.
	 */
	public LevelListScene2(MenuScenes2 menuScenes) {
		this.menuScenes = menuScenes;
	}

	
	
	public void setMainCamera(Camera mainCamera) {
		this.mainCamera = mainCamera;
	}


	
	public void setLoadingScene(LoadingScene loadingScene) {
		this.loadingScene = loadingScene;
	}



	public void setMainScene(Scene mainScene) {
		this.mainScene = mainScene;
	}
	
	

	public void setPlayLevelScene(PlayLevelScene playLevelScene) {
		this.playLevelScene = playLevelScene;
	}
	
	

	public void setHelpScene(HelpScene helpScene) {
		this.helpScene = helpScene;
	}



	/**
	 * Must run before loadScene and showLevelList, which build sprites and texts from these
	 * regions and fonts. loadFonts comes first because prepareBuyScreen builds its fonts from
	 * fontTypeface.
	 */
	public void loadResources(Engine engine) {
		loadFonts(engine);
		
		// Each region is a pixel rectangle (x, y, width, height) cut from one of the shared
		// ResourceManager textures; the background covers the full 720 by 480 screen.
		backgroundTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture2(), 0, 0, 720, 480);
		vignettingTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 0, 481, 720, 480);
		
		nextTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 828, 605, 100, 100);
		previousTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 724, 605, 100, 100);
		
		backTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 824, 502, 100, 100);
		
		practiceBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture2(), 721, 0, 289, 103);
		helpBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture2(), 721, 105, 260, 98);
		chooseBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 654, 0, 333, 68);
		
		// One tile back per last digit of the level number; getLevelBackTextureRegion picks among
		// these ten.
		level0BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 654, 75, 101, 85);
		level1BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 756, 75, 99, 86);
		level2BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 861, 77, 92, 84);
		level3BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 441, 167, 99, 87);
		level4BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 546, 166, 104, 87);
		level5BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 654, 165, 100, 88);
		level6BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 756, 166, 104, 88);
		level7BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 864, 168, 100, 87);
		level8BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 546, 259, 102, 85);
		level9BackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 655, 258, 100, 85);
		
		// Star badges for 0 to 5 stars, all 120 by 39, chosen by getStarsSprite.
		stars0TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 13, 430, 120, 39);
		stars1TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 135, 430, 120, 39);
		stars2TextureRegion  = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 258, 430, 120, 39);
		stars3TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 13, 470, 120, 39);
		stars4TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 135, 470, 120, 39);
		stars5TextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 258, 470, 120, 39);
		trainTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 225, 199, 86);
		
		// Buy-screen regions and fonts exist only in the lite build; showBuyScreen relies on them
		// and is reached only when Parameters.isLite is set.
		if (Parameters.isLite) {
			prepareBuyScreen(engine);
		}
		
	}
	
	/**
	 * Builds the parts that stay fixed across pages: background, vignette, train, title and back
	 * button. Page-dependent tiles and buttons go on separate layers that drawScreen clears and
	 * refills.
	 */
	public void loadScene() {
		scene = new CameraScene(6, mainCamera);
		// With the background disabled, the full-screen sprite on layer 0 supplies the backdrop.
		scene.setBackgroundEnabled(false);
		
		backgroundSprite = new Sprite(0, 0, backgroundTextureRegion);
		vignettingSprite = new Sprite(0, 0, vignettingTextureRegion);
		scene.getChild(LAYER_BACKGROUND).attachChild(backgroundSprite);
		scene.getChild(LAYER_VIGNETTING).attachChild(vignettingSprite);
		
		Sprite trainSprite = new Sprite(0, 0, trainTextureRegion);
		// A lite page has a single row of tiles, so the train moves down into the space the second
		// row would otherwise fill (y 255 to 360).
		if (Parameters.isLite) {
			trainSprite.setPosition(450, 285);
		} else {
			trainSprite.setPosition(120, 53);
		}
		scene.getChild(LAYER_BACKGROUND).attachChild(trainSprite);
		
		Sprite chooseBackSprite = new Sprite(0, 0, chooseBackTextureRegion);
		// Centered horizontally; for the 333-wide region, x = (720 - 333) * 0.5 = 193.5.
		chooseBackSprite.setPosition((cameraW - chooseBackSprite.getWidth()) * 0.5f,  13);
		scene.getChild(LAYER_BACKGROUND).attachChild(chooseBackSprite);
		
		String chooseLevel = menuScenes.getString(R.string.levellist_title);
		Text chooseLevelText = new Text(0, 0, chooselevelFont, chooseLevel,HorizontalAlign.CENTER);
		chooseLevelText.setPosition((cameraW - chooseLevelText.getWidth()) * 0.5f, 20);
		scene.getChild(LAYER_TEXT).attachChild(chooseLevelText);
		
		//back
		backSprite = new Sprite(25, cameraH - 96 - 15, backTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts on release only; returning true for every event consumes the whole gesture.
				if(pSceneTouchEvent.isActionUp()) {
					doodleSoundManager.playSound(DoodleSoundManager.back);
					Parameters.currentScreen = Parameters.SCREEN_MENU;
					closeScreen();
				}    				
				return true;    			
			}  
		};
		// drawScreen never clears layer FIX, so the back button is attached only once.
		scene.getChild(LAYER_FIX).attachChild(backSprite);
		
	}
	
	/**
	 * Rebuilds the page before showing it, so unlocks and scores gained since the last visit
	 * appear, then sets the scene as the main scene's child.
	 */
	public void showLevelList() {
		Parameters.currentScreen = Parameters.SCREEN_LEVELLIST;
		drawScreen();
		mainScene.setChildScene(scene, false, true, true);
	}
	
	/**
	 * Creates four 512 by 512 font textures from the bundled typeface. Each texture must be loaded
	 * into the texture manager, and each font into the font manager, before Text objects using it
	 * render.
	 */
	private void loadFonts(Engine engine) {
		fontTypeface = Typeface.createFromAsset(menuScenes.getAssets(), "font/thurston.ttf");
		
		int chooselevelFontInnerColor = Color.argb(200, 0, 0, 0);
		int practiceFontInnerColor = Color.argb(200, 0, 0, 0);
		int levelFontInnerColor = Color.argb(200, 0, 0, 0);
		int levelalphaFontInnerColor = Color.argb(100, 0, 0, 0);
		
		chooselevelFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		chooselevelFont = new Font(chooselevelFontTexture, fontTypeface, 60, true, chooselevelFontInnerColor);
		practiceFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		practiceFont = new Font(practiceFontTexture, fontTypeface, 60, true, practiceFontInnerColor);
		levelFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelFont = new Font(levelFontTexture, fontTypeface, 120, true, levelFontInnerColor);
		levelalphaFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelalphaFont = new Font(levelalphaFontTexture, fontTypeface, 120, true, levelalphaFontInnerColor);
		
		engine.getTextureManager().loadTexture(chooselevelFontTexture);
		engine.getTextureManager().loadTexture(practiceFontTexture);
		engine.getTextureManager().loadTexture(levelFontTexture);
		engine.getTextureManager().loadTexture(levelalphaFontTexture);
		engine.getFontManager().loadFont(chooselevelFont);
		engine.getFontManager().loadFont(levelFont);
		engine.getFontManager().loadFont(practiceFont);
		engine.getFontManager().loadFont(levelalphaFont);
		
	}
	
	private void drawScreen() {
		// Removes the previous page's tiles, labels, stars and page buttons, and unregisters every
		// touch area including back, so nothing from the last page stays touchable.
		scene.getChild(LAYER_BUTTONS).detachChildren();
		scene.getChild(LAYER_STARS).detachChildren();
		scene.clearTouchAreas();
		
		// In the lite build, any page past the first shows the buy screen instead of tiles. No
		// page buttons or back area are registered on this scene then, which leaves only the buy
		// screen's previous button active.
		if (Parameters.isLite && Parameters.currentLevelPage > 1) {
			showBuyScreen();
		} else {
			//previous and next
			float topButtonY = 15;
			previousSprite = new Sprite(25, topButtonY, previousTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						previousPage();
					}    				
					return true;    			}  
			};
			// x = 720 - 96 - 30 = 594, placing the next button near the right edge.
			nextSprite = new Sprite(cameraW - 96 - 30, topButtonY, nextTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionUp()) {
						nextPage();
					}    				
					return true;    			}  
			};
			
			// This is the level number just before the page's first tile; for example, with 10
			// levels per page, page 3 gives 20, so the tiles show levels 21 to 30.
			int startingNumber = (Parameters.currentLevelPage - 1) * Parameters.NUM_LEVELS_PER_PAGE;
			
			int l1 = startingNumber + 1;		
			// Label centers step by 120 along with the tiles (114, 234, 354, 474, 594); row-one
			// labels sit at y 170, over tiles at y 140.
			createLevelButton(scene, l1, 114, 160 + vSpace, h1Pos, v1Pos);
			
			int l2 = l1 + 1;
			createLevelButton(scene, l2, 234, 160 + vSpace, h1Pos + levelbackWidth, v1Pos);  
			
			int l3 = l2 + 1;
			createLevelButton(scene, l3, 354, 160 + vSpace, h1Pos + 2 * levelbackWidth, v1Pos);  
			
			int l4 = l3 + 1;
			createLevelButton(scene, l4, 474, 160 + vSpace, h1Pos + 3 * levelbackWidth, v1Pos);  
			
			int l5 = l4 + 1;
			createLevelButton(scene, l5, 594, 160 + vSpace, h1Pos + 4 * levelbackWidth, v1Pos);    			
			
			// The second row of five is drawn only in the full build, so a lite page lists five
			// levels. Row-two tiles sit at y 255 and their labels at y 170 + 10 + 105 = 285.
			if (!Parameters.isLite) {
				int l6 = l5 + 1;
				createLevelButton(scene, l6, 114, 170 + vSpace + levelbackHeight, h1Pos, v1Pos + levelbackHeight + vSpace);  
				
				int l7 = l6 + 1;
				createLevelButton(scene, l7, 234, 170 + vSpace + levelbackHeight, h1Pos + levelbackWidth, v1Pos + levelbackHeight + vSpace);  
				
				int l8 = l7 + 1;
				createLevelButton(scene, l8, 354, 170 + vSpace + levelbackHeight, h1Pos + 2 * levelbackWidth, v1Pos + levelbackHeight + vSpace);  
				
				int l9 = l8 + 1;
				createLevelButton(scene, l9, 474, 170 + vSpace + levelbackHeight, h1Pos + 3 * levelbackWidth, v1Pos + levelbackHeight + vSpace);  
				
				int l0 = l9 + 1;
				createLevelButton(scene, l0, 594, 170 + vSpace + levelbackHeight, h1Pos + 4 * levelbackWidth, v1Pos + levelbackHeight + vSpace);   
			}
			
			// Page buttons appear only where a move is possible: previous from page 2 onward and
			// next up to page 14, matching the bounds in previousPage and nextPage.
			if (Parameters.currentLevelPage > 1) {
				scene.getChild(LAYER_BUTTONS).attachChild(previousSprite);
				scene.registerTouchArea(previousSprite);
			}
			
			if (Parameters.currentLevelPage < 15) {
				scene.getChild(LAYER_BUTTONS).attachChild(nextSprite);
				scene.registerTouchArea(nextSprite);
			}
			// Re-registered on every redraw because clearTouchAreas removed it above.
			scene.registerTouchArea(backSprite);
			
			drawPracticeButton();
		}
	}
	
	/**
	 * Adds one tile for levelNumber: the tile sprite, an optional stars badge and a centered
	 * number label, then registers the tile as touchable.
	 */
	private void createLevelButton(Scene scene, final int levelNumber, int textHPos, int textVPos, int buttonHPos, int buttonVPos) {	
		
		
		final Sprite levelSprite = new Sprite(buttonHPos, buttonVPos, getLevelBackTextureRegion(levelNumber)) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {    
					loadLevel(levelNumber);
				}    				
				return true;    			
			}  
		};  
		this.scene.getChild(LAYER_BUTTONS).attachChild(levelSprite);
		
		//Stars
		if (isLevelClickable(levelNumber)) {
			
			// Stars appear only for unlocked levels with a stored score. The badge sits 10 left of
			// and 70 below the tile's top-left corner; for example, a tile at 60,140 puts its
			// badge at 50,210.
			ScoreRecord score = scoreFactory.getScore(levelNumber);
			if (score != null) {
				int stars = score.getScore();
				Sprite starsSprite = getStarsSprite(buttonHPos - 10, buttonVPos + 70, stars);
				this.scene.getChild(LAYER_STARS).attachChild(starsSprite);
			}
		}
		
		//level number text
		String lString = levelText(levelNumber);
		Text levelText;
		// Levels above GameSettings.unlockedLevel get the lower-alpha font and a "?" label. Their tile
		// still registers a touch area, but loadLevel ignores them.
		if (isLevelClickable(levelNumber)) {
			levelText = new Text(0, 0, levelFont, lString,HorizontalAlign.CENTER);
		} else {
			levelText = new Text(0, 0, levelalphaFont, lString,HorizontalAlign.CENTER);
		}
		// Centers the label on textHPos, textVPos using its measured size, so one- and two-digit
		// numbers and "?" all center the same way.
		levelText.setPosition(textHPos - (levelText.getWidth() / 2), (textVPos) - (levelText.getHeight() / 2));
		// Placed on the buttons layer rather than LAYER_TEXT, so drawScreen's clearing of that
		// layer removes it on each page change.
		this.scene.getChild(LAYER_BUTTONS).attachChild(levelText); 
		
		this.scene.registerTouchArea(levelSprite);
	}
	
	/**
	 * Chooses art by the last decimal digit, so level 17 gets the 7 tile and level 20 the 0 tile;
	 * any remainder outside 1 to 9 keeps the level 0 default.
	 */
	private TextureRegion getLevelBackTextureRegion(int levelNumber) {
		TextureRegion output = level0BackTextureRegion;
		
		int lastDigit = levelNumber % 10;
		
		if (lastDigit == 1) {
			output = level1BackTextureRegion;
		} else if (lastDigit == 2) {
			output = level2BackTextureRegion;
		} else if (lastDigit == 3) {
			output = level3BackTextureRegion;
		} else if (lastDigit == 4) {
			output = level4BackTextureRegion;
		} else if (lastDigit == 5) {
			output = level5BackTextureRegion;
		} else if (lastDigit == 6) {
			output = level6BackTextureRegion;
		} else if (lastDigit == 7) {
			output = level7BackTextureRegion;
		} else if (lastDigit == 8) {
			output = level8BackTextureRegion;
		} else if (lastDigit == 9) {
			output = level9BackTextureRegion;
		} else if (lastDigit == 0) {
			output = level0BackTextureRegion;
		}
		
		return output;
	}
	
	/**
	 * Maps a star count to its badge; counts other than 1 to 5, such as 0 or a negative value, get
	 * the zero-star badge.
	 */
	private Sprite getStarsSprite(int x, int y, int stars) {
		
		Sprite output = new Sprite(x, y, stars0TextureRegion);
		
		if (stars == 1) {
			output = new Sprite(x, y, stars1TextureRegion);
		} else if (stars == 2) {
			output = new Sprite(x, y, stars2TextureRegion);
		} else if (stars == 3) {
			output = new Sprite(x, y, stars3TextureRegion);
		} else if (stars == 4) {
			output = new Sprite(x, y, stars4TextureRegion);
		} else if (stars == 5) {
			output = new Sprite(x, y, stars5TextureRegion);
		}
		
		return output;
	}
	
	/**
	 * Moves forward one page, up to page 15, playing a click and redrawing; at page 15 it does
	 * nothing. In the lite build, moving from page 1 redraws page 2 as the buy screen.
	 */
	private void nextPage() {
		if (Parameters.currentLevelPage < 15) {
			doodleSoundManager.playSound(DoodleSoundManager.click);
			Parameters.currentLevelPage++;
			drawScreen();
		}
	}
	
	/**
	 * Moves back one page, down to page 1; called by the previous button on both the list and the
	 * buy screen.
	 */
	private void previousPage() {
		if (Parameters.currentLevelPage > 1) {
			doodleSoundManager.playSound(DoodleSoundManager.click);
			Parameters.currentLevelPage--;
			drawScreen();
		}
	}
	
	/**
	 * Builds the help and practice buttons at y 405 with their labels at y 420. All four parts are
	 * recreated on each redraw because drawScreen clears the buttons layer and touch areas.
	 */
	private void drawPracticeButton() {
		int helpBackX = 490;
		int helpTextX = 570;
		
		int practiceBackX = 200;   
		int practiceTextX = 260;
		
		helpBackSprite = new Sprite(0, 0, helpBackTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					help();
				}    				
				return true;    			
			}  
		};
		helpBackSprite.setPosition(helpBackX, 405);   			
		scene.registerTouchArea(helpBackSprite);
		scene.getChild(LAYER_BUTTONS).attachChild(helpBackSprite);
		
		String helpString = menuScenes.getString(R.string.levellist_help);
		helpText = new Text(0, 0, practiceFont, helpString,HorizontalAlign.CENTER);
		helpText.setPosition(helpTextX, 420);
		scene.getChild(LAYER_BUTTONS).attachChild(helpText);
		
		practiceBackSprite = new Sprite(0, 0, practiceBackTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					practice();
				}    				
				return true;    			
			}  
		};
		practiceBackSprite.setPosition(practiceBackX, 405);   			
		scene.registerTouchArea(practiceBackSprite);
		scene.getChild(LAYER_BUTTONS).attachChild(practiceBackSprite);
		
		String practiceLevel = menuScenes.getString(R.string.levellist_practice);
		practiceText = new Text(0, 0, practiceFont, practiceLevel, HorizontalAlign.CENTER);
		practiceText.setPosition(practiceTextX, 420);
		scene.getChild(LAYER_BUTTONS).attachChild(practiceText);
	}
	
	/**
	 * Numbers above GameSettings.unlockedLevel are shown as "?".
	 */
	private String levelText(int level) {
		String ret = "?";
		if (level <= GameSettings.unlockedLevel) {
			ret = "" + level;
		}
		return ret;
	}
	
	/**
	 * A level is unlocked when level <= GameSettings.unlockedLevel. The stars check, the label
	 * font choice and loadLevel use this test, and levelText applies the same bound.
	 */
	private boolean isLevelClickable(long level) {
		boolean ret = false;
		if (level <= GameSettings.unlockedLevel) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Ignores locked levels. For an unlocked one, it shows the loading screen, sets
	 * Parameters.currentLevel before the playLevelScene calls, then resets, loads, builds and
	 * starts the game scene.
	 */
	private void loadLevel(long level) {
		if (isLevelClickable(level)) {
			doodleSoundManager.playSound(DoodleSoundManager.click);
			loadingScene.showLoading();
			Parameters.currentLevel = level;
			playLevelScene.cleanGame();
			playLevelScene.loadLevel();
			playLevelScene.loadScene();
			playLevelScene.createLevel();
			// closeScreen clears the main scene's child and shows the menu, so it must run before
			// setChildScene installs the game scene; in the other order the game scene would be
			// cleared.
			closeScreen();
			mainScene.setChildScene(playLevelScene.getScene());
			Parameters.currentScreen = Parameters.SCREEN_GAME;
			playLevelScene.start();
		}
	}
	
	/**
	 * Starts practice by setting Parameters.currentLevel to the fixed value 999999999, then runs
	 * the same load, build, swap and start sequence as loadLevel, without the unlock check or
	 * loading screen.
	 */
	private void practice() {
		doodleSoundManager.playSound(DoodleSoundManager.click);
		Parameters.currentLevel = 999999999;
		playLevelScene.loadLevel();
		playLevelScene.loadScene();
		playLevelScene.createLevel();
		
		closeScreen();
		mainScene.setChildScene(playLevelScene.getScene());
		Parameters.currentScreen = Parameters.SCREEN_GAME;
		playLevelScene.start();
	}
	
	/**
	 * Closes this screen first so the menu is restored, then replaces the main scene's child with
	 * the help scene and records the help screen state.
	 */
	private void help() {
		closeScreen();
		// Back to the first page with its navigation, which the secret level's button hides.
		helpScene.reset();
		mainScene.setChildScene(helpScene.getScene());
		Parameters.currentScreen = Parameters.SCREEN_HELP;
	}
	
	/**
	 * Every exit path uses this. Afterwards the main scene has no child, and callers that go
	 * elsewhere set a new child after it.
	 */
	private void closeScreen() {
		mainScene.clearChildScene();
		menuScenes.showMenu();
	}

	/**
	 * Drops references to regions, fonts, sprites and collaborators, and empties the scene.
	 * loadScene must have run first because scene is dereferenced here, and nothing in this object
	 * may be used afterwards.
	 */
	public void destroy() {
		backgroundTextureRegion = null;
		vignettingTextureRegion = null;
		previousTextureRegion = null;
		nextTextureRegion = null;
		backTextureRegion = null;
		chooseBackTextureRegion = null;
		practiceBackTextureRegion = null;
		helpBackTextureRegion = null;
		level0BackTextureRegion = null;
		level1BackTextureRegion = null;
		level2BackTextureRegion = null;
		level3BackTextureRegion = null;
		level4BackTextureRegion = null;
		level5BackTextureRegion = null;
		level6BackTextureRegion = null;
		level7BackTextureRegion = null;
		level8BackTextureRegion = null;
		level9BackTextureRegion = null;
		stars0TextureRegion = null;
		stars1TextureRegion = null;
		stars2TextureRegion = null;
		stars3TextureRegion = null;
		stars4TextureRegion = null;
		stars5TextureRegion = null;
		trainTextureRegion = null;
		ufoTextureRegion = null;
		carTextureRegion = null;
		robotTextureRegion = null;
		buyBackTextureRegion = null;
		smileTextureRegion = null;
		thanksTextureRegion = null;
		
		fontTypeface = null;
		
		chooselevelFontTexture = null;		
		chooselevelFont = null;
		practiceFontTexture = null;
		practiceFont = null;
		levelFontTexture = null;
		levelFont = null;
		levelalphaFontTexture = null;
		levelalphaFont = null;
		
		practiceText = null;
		helpText = null;
		
		buyQuestionFontTexture = null;
		buyQuestionFont = null;
		buyConsiderFontTexture = null;
		buyConsiderFont = null;
		
		loadingScene = null;
		
		backgroundSprite = null;
		vignettingSprite = null;
		previousSprite = null;
		nextSprite = null;
		backSprite = null;
		practiceBackSprite = null;
		helpBackSprite = null;
		
		// buyScene exists only after the lite buy screen has been shown, hence the null check.
		if (buyScene != null) {
			buyScene.detachChildren();
			buyScene = null;
		}
		
		scoreFactory = null;
		resourceManager = null;
		doodleSoundManager = null;
		
		// Detaches all layers and clears touch areas, update handlers and modifiers before the
		// scene reference is dropped.
		scene.detachChildren();
		scene.clearTouchAreas();
		scene.clearUpdateHandlers();
		scene.clearEntityModifiers();
		
		menuScenes = null;
		mainScene = null;
		mainCamera = null;
		playLevelScene = null;
		helpScene = null;

		scene = null;
		
		
	}



	/**
	 * Loads the lite-only buy-screen assets: two size-50 fonts on 512 by 128 textures, plus six
	 * regions for the banner, smile, thanks note and the ufo, car and robot figures.
	 */
	private void prepareBuyScreen(Engine engine) {
		int buyFontInnerColor = Color.argb(200, 0, 0, 0);
		
		buyQuestionFontTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// fontTypeface is set in loadFonts, so this only works after loadResources has called that.
		buyQuestionFont = new Font(buyQuestionFontTexture, fontTypeface, 50, true, buyFontInnerColor);
		buyConsiderFontTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		buyConsiderFont = new Font(buyConsiderFontTexture, fontTypeface, 50, true, buyFontInnerColor);
		
		engine.getTextureManager().loadTexture(buyQuestionFontTexture);
		engine.getTextureManager().loadTexture(buyConsiderFontTexture);
		engine.getFontManager().loadFont(buyQuestionFont);
		engine.getFontManager().loadFont(buyConsiderFont);
		
		buyBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 0, 0, 650, 148);
		smileTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 759, 259, 98, 85);
		thanksTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture3(), 508, 349, 374, 128);
		ufoTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 937, 395, 87, 74);
		carTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 144, 152, 81);
		robotTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture1(), 721, 412, 104, 83);
		
	}



	/**
	 * Builds a fresh two-layer overlay on each call and sets it as the child scene of the level
	 * list. Layer 0 holds the background, banner, two centered texts and figures; layer 1 holds
	 * the vignette, so it draws on top.
	 */
	private void showBuyScreen() {		
		buyScene = new CameraScene(2, mainCamera);
		buyScene.setBackgroundEnabled(false);
		
		buyScene.getChild(0).attachChild(new Sprite(0, 0, backgroundTextureRegion));
		
		int buyBackY = 130;
		int smileX = 570;
		int smileY = 210;
		int thanksX = 300;
		int thanksY = 330;
		int questionY = 155;
		int considerY = 195;
		
		Sprite buyBackSprite = new Sprite(0, 0, buyBackTextureRegion);
		// Centered horizontally; for the 650-wide banner, x = (720 - 650) * 0.5 = 35.
		buyBackSprite.setPosition((cameraW - buyBackSprite.getWidth()) * 0.5f,  buyBackY);
		buyScene.getChild(0).attachChild(buyBackSprite);
		
		String buyQuestion = menuScenes.getString(R.string.buy_question);
		Text buyQuestionText = new Text(0, 0, buyQuestionFont, buyQuestion,HorizontalAlign.CENTER);
		buyQuestionText.setPosition((cameraW - buyQuestionText.getWidth()) * 0.5f, questionY);
		buyScene.getChild(0).attachChild(buyQuestionText);
		
		String buyConsider = menuScenes.getString(R.string.buy_consider);
		Text buyConsiderText = new Text(0, 0, buyConsiderFont, buyConsider,HorizontalAlign.CENTER);
		buyConsiderText.setPosition((cameraW - buyConsiderText.getWidth()) * 0.5f, considerY);
		buyScene.getChild(0).attachChild(buyConsiderText);
		
		Sprite ufoBackSprite = new Sprite(0, 0, ufoTextureRegion);
		ufoBackSprite.setPosition(100, 300);
		buyScene.getChild(0).attachChild(ufoBackSprite);
		
		Sprite carBackSprite = new Sprite(0, 0, carTextureRegion);
		carBackSprite.setPosition(50, 400);
		buyScene.getChild(0).attachChild(carBackSprite);
		
		Sprite robotBackSprite = new Sprite(0, 0, robotTextureRegion);
		robotBackSprite.setPosition(600, 20);
		buyScene.getChild(0).attachChild(robotBackSprite);
		
		Sprite smileBackSprite = new Sprite(0, 0, smileTextureRegion);
		smileBackSprite.setPosition(smileX, smileY);
		buyScene.getChild(0).attachChild(smileBackSprite);
		
		Sprite thanksBackSprite = new Sprite(0, 0, thanksTextureRegion);
		thanksBackSprite.setPosition(thanksX, thanksY);
		buyScene.getChild(0).attachChild(thanksBackSprite);
		
		// The buy screen's own back-page button, at the same spot as the list's previous button.
		previousSprite = new Sprite(25, 15, previousTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					// Unregisters the overlay's button and removes the overlay before previousPage
					// redraws, so the redraw for the earlier page starts with no overlay present.
					buyScene.clearTouchAreas();
					scene.clearChildScene();
					previousPage();
				}    				
				return true;    			}  
		};
		buyScene.getChild(0).attachChild(previousSprite);
		buyScene.registerTouchArea(previousSprite);
		
		buyScene.getChild(1).attachChild(new Sprite(0, 0, vignettingTextureRegion));
		
		scene.setChildScene(buyScene);
		
		
	}
	
	
}
