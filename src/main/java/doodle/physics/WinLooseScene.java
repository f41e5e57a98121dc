/*
 * Builds and runs the end-of-level overlay that is laid over the game scene, showing either a win
 * panel or a loss panel. Call the setters and loadResources first, then loadScene, because
 * loadScene needs the camera and the texture regions. showWinLoose reads the static WinLooseData
 * flags, fills the button layer of a three-layer CameraScene and installs it as a modal child of
 * the main scene. The retry, quit and next touch handlers all go through closeScreen, which
 * removes the overlay and empties the button layer so the next show starts from the persistent
 * background and vignetting alone.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.HorizontalAlign;

public class WinLooseScene {

	/**
	 * Overlay scene with three layers; created by loadScene and set to null by destroy, so every
	 * other method that touches it must run between those two calls.
	 */
	private CameraScene scene;
	
	private Camera mainCamera;
	
	/**
	 * Parent scene the overlay is installed on with setChildScene; clearChildScene in closeScreen
	 * removes it again, and the next button installs the play scene on it.
	 */
	private Scene mainScene;
	
	/**
	 * Receives the retry and next actions from the button handlers.
	 */
	private PlayLevelScene playLevelScene;
		
	//Fuentes
	private Typeface hanodedTypeface;
	
	/**
	 * Each font gets its own 512x512 texture, which loadFonts registers with the engine's texture
	 * manager.
	 */
	private Texture winTitleFontTexture;
	private Texture winTextFontTexture;
	private Texture looseTitleFontTexture;
	private Texture looseTextFontTexture;
	
	private Font winTitleFont;
	private Font winTextFont;
	private Font looseTitleFont;
	private Font looseTextFont;
	
	//Imagenes
	private TextureRegion backgroundTextureRegion;
	private TextureRegion vignettingTextureRegion;	
	private TextureRegion carTextureRegion; 
	private TextureRegion shipTextureRegion;
	private TextureRegion androidTextureRegion;
	private TextureRegion cloudTextureRegion;
	private TextureRegion robotTextureRegion;
	private TextureRegion saberTextureRegion;
	
	/**
	 * Yellow marks an earned star and black an unearned one; both are 50x50 regions side by side
	 * in the sprite atlas.
	 */
	private TextureRegion pointsStarTextureRegion;
	private TextureRegion pointsBlackStarTextureRegion;
	
	private TextureRegion retryTextureRegion;
	private TextureRegion nextTextureRegion;
	private TextureRegion quitTextureRegion;
	
	private TextureRegion titleBackTextureRegion;
	private TextureRegion starsBackTextureRegion;
	private TextureRegion timeBackTextureRegion;
	
	//Sprites
	private Sprite backgroundSprite; //Imagen de fondo
	private Sprite vignettingSprite;
	private Sprite carSprite;
	private Sprite shipSprite;
	private Sprite robotSprite;
	private Sprite saberSprite;
	private Sprite androidSprite;
	private Sprite cloudSprite;
	
	/**
	 * Each star slot has one yellow and one black sprite; createWinScene attaches just one of the
	 * pair, chosen by the matching STARn_ON flag.
	 */
	private Sprite star1YellowPointSprite;
	private Sprite star2YellowPointSprite;
	private Sprite star3YellowPointSprite;
	private Sprite star4YellowPointSprite;
	private Sprite star5YellowPointSprite;
	
	private Sprite star1BlackPointSprite;
	private Sprite star2BlackPointSprite;
	private Sprite star3BlackPointSprite;
	private Sprite star4BlackPointSprite;
	private Sprite star5BlackPointSprite;
	
	private Sprite retrySprite;
	private Sprite nextSprite;
	private Sprite quitSprite;
	
	private Sprite titleBackSprite;
	private Sprite starsBackSprite;
	private Sprite timeBackSprite; //Barra de tiempo 
	
	//Textos
	private Text winText;
	private Text greatText;
	private Text oopsText;
	private Text looseText;
	
	//Referencia al administrador de recursos
	private ResourceManager resourceManager = ResourceManager.getInstance();

	//Referencia al administrador de sonido
	private DoodleSoundManager doodleSoundManager = DoodleSoundManager.getInstance();
	
	//Capas
	private final int LAYER_BACKGROUND = 0;
	/**
	 * Indices into the CameraScene's three layers, which draw in index order, so the vignetting
	 * covers buttons and text; only LAYER_BUTTONS is emptied between shows.
	 */
	private final int LAYER_BUTTONS = 1;
	private final int LAYER_VIGNETTING = 2;
	
	//Referencia al escena padre
	private MenuScenes2 menuScenes;
	
	//*************************************************************************
	//METHODS
	//*************************************************************************
	
	public WinLooseScene(MenuScenes2 menuScenes){
		// Parent used for assets, string resources and showMenu.
		this.menuScenes = menuScenes;
	}
	
	public void setMainCamera(Camera mainCamera){
		this.mainCamera = mainCamera;
	}
	
	public void setMainScene(Scene mainScene){
		this.mainScene = mainScene;
	}
	
	public void setPlayLevelScene(PlayLevelScene playLevelScene){
		this.playLevelScene = playLevelScene;
	}
	
	/**
	 * Loads the fonts, then cuts regions as (x, y, width, height) pixel rectangles from the three
	 * shared textures held by ResourceManager; for example the background is the 720x480 block at
	 * the top-left corner of texture 2. It must run before loadScene, which builds its sprites
	 * from these regions.
	 */
	public void loadResources(Engine engine){
		
		//Carga las fuentes
		loadFonts(engine);
		
		//Texturas del juego
		Texture gameTexture1 = resourceManager.getGameTexture1(); //Sprites
		Texture gameTexture2 = resourceManager.getGameTexture2(); //Background
		Texture gameTexture3 = resourceManager.getGameTexture3(); //GUI
						
		backgroundTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture2, 0, 0, 720, 480);
		vignettingTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 0, 481, 720, 480);
		cloudTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 721, 53, 137, 90);
		carTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 721, 144, 152, 81);
		shipTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 836, 313, 71, 113);
		androidTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 915, 319, 72, 74);
		robotTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 721, 412, 104, 83);
		saberTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 888, 134, 120, 85);
		
		starsBackTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture3, 0, 152, 415, 160);
		titleBackTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture3, 0, 0, 650, 148);
		timeBackTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture3, 0, 314, 503, 109);
				
		retryTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 824, 502, 100, 100);
		nextTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 828, 605, 100, 100);
		quitTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 928, 503, 100, 100);
		
		pointsStarTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 721, 0, 50, 50);
		pointsBlackStarTextureRegion = TextureRegionFactory.extractFromTexture(gameTexture1, 772, 0, 50, 50);
		
	}

	/**
	 * Creates the typeface from the asset file, builds four sizes of it (180 and 80 for the win
	 * screen, 200 and 100 for the loss screen), and registers each texture and font with the
	 * engine so the Text objects built later can render.
	 */
	private void loadFonts(Engine engine){
		
		hanodedTypeface =  Typeface.createFromAsset(menuScenes.getAssets(), "font/thurston.ttf");
		// Black at alpha 200 out of 255, so glyphs are roughly 78% opaque.
		int fontInnerColor = Color.argb(200, 0, 0, 0);
		
		winTitleFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		winTextFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		looseTitleFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		looseTextFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		winTitleFont = new Font(winTitleFontTexture, hanodedTypeface, 180, true, fontInnerColor);
		winTextFont = new Font(winTextFontTexture, hanodedTypeface, 80, true, fontInnerColor);
		looseTitleFont = new Font(looseTitleFontTexture, hanodedTypeface, 200, true, fontInnerColor);
		looseTextFont = new Font(looseTextFontTexture, hanodedTypeface, 100, true, fontInnerColor);
			
		// Textures go to the texture manager and fonts to the font manager; both steps are needed
		// before any Text using these fonts is drawn.
		engine.getTextureManager().loadTexture(winTitleFontTexture);
		engine.getTextureManager().loadTexture(winTextFontTexture);
		engine.getTextureManager().loadTexture(looseTitleFontTexture);
		engine.getTextureManager().loadTexture(looseTextFontTexture);
		
		engine.getFontManager().loadFont(winTitleFont);
		engine.getFontManager().loadFont(winTextFont);
		engine.getFontManager().loadFont(looseTitleFont);
		engine.getFontManager().loadFont(looseTextFont);
		
	}
	
	/**
	 * Needs setMainCamera and loadResources to have run first. It creates every persistent sprite
	 * at the origin, and createWinScene or createLooseScene positions them on each show. Only the
	 * background and the vignetting are attached here, because they stay across shows while
	 * everything else goes in the button layer.
	 */
	public void loadScene(){
		
		scene = new CameraScene(3, mainCamera);
		// With the scene's own background fill off, nothing is cleared beneath the overlay, and
		// only the sprites attached here paint over the parent scene.
		scene.setBackgroundEnabled(false);	
		
		star1YellowPointSprite = new Sprite(0, 0, pointsStarTextureRegion);
		star1BlackPointSprite = new Sprite(0, 0, pointsBlackStarTextureRegion);
		star2YellowPointSprite = new Sprite(0, 0, pointsStarTextureRegion);
		star2BlackPointSprite = new Sprite(0, 0, pointsBlackStarTextureRegion);
		star3YellowPointSprite = new Sprite(0, 0, pointsStarTextureRegion);
		star3BlackPointSprite = new Sprite(0, 0, pointsBlackStarTextureRegion);
		star4YellowPointSprite = new Sprite(0, 0, pointsStarTextureRegion);
		star4BlackPointSprite = new Sprite(0, 0, pointsBlackStarTextureRegion);
		star5YellowPointSprite = new Sprite(0, 0, pointsStarTextureRegion);
		star5BlackPointSprite = new Sprite(0, 0, pointsBlackStarTextureRegion);
		
		backgroundSprite = new Sprite(0, 0, backgroundTextureRegion);
		vignettingSprite = new Sprite(0, 0, vignettingTextureRegion);
		carSprite = new Sprite(0, 0, carTextureRegion);
		shipSprite = new Sprite(0, 0, shipTextureRegion);
		androidSprite = new Sprite(0, 0, androidTextureRegion);
		cloudSprite = new Sprite(0, 0, cloudTextureRegion);
		robotSprite = new Sprite(0, 0, robotTextureRegion);
		saberSprite = new Sprite(0, 0, saberTextureRegion);
		
		titleBackSprite = new Sprite(0, 0, titleBackTextureRegion);
		starsBackSprite = new Sprite(0, 0, starsBackTextureRegion);
		timeBackSprite = new Sprite(0, 0, timeBackTextureRegion);
		
		scene.getChild(LAYER_BACKGROUND).attachChild(backgroundSprite);
		scene.getChild(LAYER_VIGNETTING).attachChild(vignettingSprite);
			
	}
	
	/**
	 * Picks the layout from WinLooseData.WIN. Each call attaches new content to LAYER_BUTTONS,
	 * which only cleanScene (run through closeScreen) empties, so closeScreen should run between
	 * two calls.
	 */
	public void showWinLoose(){
		
		if(WinLooseData.WIN){
			createWinScene();
		}else{
			createLooseScene();
		}
	}
	
	private void createWinScene(){
		
		int greatY = 20;
		int textY = 160;
		int titleBackY = 45;
		int starsBackY = 235;
		
		// Star x positions work out to 225, 280, 335, 395 and 450, so the 50-wide stars span x=225
		// to 500 on the row at y=280.
		int starOffset = 225;
		int star1PosX = 0+starOffset;
		int star2PosX = 55+starOffset;
		int star3PosX = 110+starOffset;
		int star4PosX = 170+starOffset;
		int star5PosX = 225+starOffset;
		
		int starsY = 280;
		
		// The 100-wide buttons sit 104 apart, so all three span x=209 to 517, centred at 363.
		int retryX = 209;
		int retryY = 350;
		int quitX = 313;
		int quitY = 350;
		int nextX = 417;
		int nextY = 350;
		
		// These cases are the complement of the next-button test further down (apart from levels
		// past NUM_LEVELS): the two fixed level numbers, the last level, and level 5 in the lite
		// build. Without next, retry and quit move to 256 and 370, so the pair spans 256 to 470
		// and keeps the same centre, 363.
		if(WinLooseData.LEVELNUM == 111111111L ||
				WinLooseData.LEVELNUM == 999999999L ||
				WinLooseData.LEVELNUM == Parameters.NUM_LEVELS ||
				(WinLooseData.LEVELNUM == 5L && Parameters.isLite)
		){
			retryX = 256;
			quitX = 370;
		}
		
		carSprite.setPosition(550, 385);
		scene.getChild(LAYER_BUTTONS).attachChild(carSprite);
		
		shipSprite.setPosition(600, 220);
		scene.getChild(LAYER_BUTTONS).attachChild(shipSprite);
				
		androidSprite.setPosition(20, 220);
		scene.getChild(LAYER_BUTTONS).attachChild(androidSprite);
		
		cloudSprite.setPosition(20, 320);
		scene.getChild(LAYER_BUTTONS).attachChild(cloudSprite);
		
		// Centred as (SCREEN_WIDTH - width) * 0.5; for example a width of 720 would put the
		// 650-wide title backing at x=35.
		titleBackSprite.setPosition((Parameters.SCREEN_WIDTH-titleBackSprite.getWidth())*0.5f, titleBackY);
		scene.getChild(LAYER_BUTTONS).attachChild(titleBackSprite);
		
		// The message is text1, a space, the time from WinLooseData, a space, then text2.
		String text = menuScenes.getString(R.string.playlevel_win_text1)
					+ " " + WinLooseData.TIME +  " " + 
					menuScenes.getString(R.string.playlevel_win_text2);
		// A new Text is made on each show because its content depends on TIME. It is positioned
		// after construction because its width is only known once the string is laid out.
		winText = new Text(0, 0, winTextFont, text, HorizontalAlign.CENTER);
		winText.setPosition((Parameters.SCREEN_WIDTH-winText.getWidth())*0.5f, textY);
		scene.getChild(LAYER_BUTTONS).attachChild(winText);
		
		starsBackSprite.setPosition((Parameters.SCREEN_WIDTH-starsBackSprite.getWidth())*0.5f, starsBackY);
		scene.getChild(LAYER_BUTTONS).attachChild(starsBackSprite);
				
		String great = menuScenes.getString(R.string.playlevel_win_title);
		// Attached after both backings, so within the same layer the title draws on top of them.
		greatText = new Text(0, 0, winTitleFont, great, HorizontalAlign.CENTER);
		greatText.setPosition((Parameters.SCREEN_WIDTH-greatText.getWidth())*0.5f, greatY);
		scene.getChild(LAYER_BUTTONS).attachChild(greatText);
					
		if(WinLooseData.STAR1_ON){
			star1YellowPointSprite.setPosition(star1PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star1YellowPointSprite);
		}else{
			star1BlackPointSprite.setPosition(star1PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star1BlackPointSprite);
		}
		
		if(WinLooseData.STAR2_ON){
			star2YellowPointSprite.setPosition(star2PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star2YellowPointSprite);
		}else{
			star2BlackPointSprite.setPosition(star2PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star2BlackPointSprite);
		}
		
		if(WinLooseData.STAR3_ON){
			star3YellowPointSprite.setPosition(star3PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star3YellowPointSprite);
		}else{
			star3BlackPointSprite.setPosition(star3PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star3BlackPointSprite);
		}
		
		if(WinLooseData.STAR4_ON){
			star4YellowPointSprite.setPosition(star4PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star4YellowPointSprite);
		}else{
			star4BlackPointSprite.setPosition(star4PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star4BlackPointSprite);
		}
		
		if(WinLooseData.STAR5_ON){
			star5YellowPointSprite.setPosition(star5PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star5YellowPointSprite);
		}else{
			star5BlackPointSprite.setPosition(star5PosX, starsY);
			scene.getChild(LAYER_BUTTONS).attachChild(star5BlackPointSprite);
		}    
		
		// The handler acts only on touch-up but returns true for every event, so down and move
		// events on the button are consumed too. closeScreen runs first, removing the overlay and
		// calling showMenu; currentScreen is then set to the game before retryLevel, so the game
		// value is the one that stays.
		retrySprite = new Sprite(retryX, retryY, retryTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					doodleSoundManager.playSound(DoodleSoundManager.click);
					closeScreen();
					Parameters.currentScreen = Parameters.SCREEN_GAME;
					playLevelScene.retryLevel();
				}
				return true;
			};
		};
		scene.getChild(LAYER_BUTTONS).attachChild(retrySprite);
		scene.registerTouchArea(retrySprite);
		
		// Here SCREEN_MENU is set before closeScreen, and the menu shown by closeScreen is where
		// control ends up.
		quitSprite = new Sprite(quitX, quitY, quitTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					doodleSoundManager.playSound(DoodleSoundManager.back);
					Parameters.currentScreen = Parameters.SCREEN_MENU;
					closeScreen();
				}
				return true;
			};
		};
		scene.getChild(LAYER_BUTTONS).attachChild(quitSprite);
		scene.registerTouchArea(quitSprite);
				
		//Boton siguiente solo si hay un nivel siguiente
		if(WinLooseData.LEVELNUM != 111111111L &&
			WinLooseData.LEVELNUM != 999999999L &&
			WinLooseData.LEVELNUM < Parameters.NUM_LEVELS &&
			(WinLooseData.LEVELNUM != 5L || !Parameters.isLite)
		){
			// The handler re-checks Parameters.currentLevel, not LEVELNUM, at touch time and does
			// nothing once it reaches NUM_LEVELS. On advance, the order is: close the overlay,
			// increment the level, then clean, load, rebuild and install the play scene as the
			// main scene's child. start comes last, after the scene is in place.
			nextSprite = new Sprite(nextX, nextY, nextTextureRegion){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()){
						doodleSoundManager.playSound(DoodleSoundManager.click);
						if(Parameters.currentLevel < Parameters.NUM_LEVELS){
							closeScreen();
							Parameters.currentLevel ++;
							playLevelScene.cleanGame();
							playLevelScene.loadLevel();
							playLevelScene.loadScene();
							playLevelScene.createLevel();
							mainScene.setChildScene(playLevelScene.getScene());
							Parameters.currentScreen = Parameters.SCREEN_GAME;
							playLevelScene.start();
						}
					}
					return true;
				};
			};
			scene.getChild(LAYER_BUTTONS).attachChild(nextSprite);
			scene.registerTouchArea(nextSprite);
		}
		
		// In setChildScene, modal draw is off and modal update and touch are on: the game stays
		// visible beneath, but it stops updating and receiving touches while the overlay is shown.
		mainScene.setChildScene(scene, false, true, true);
		doodleSoundManager.playSound(DoodleSoundManager.great);
		
	}
	
	/**
	 * The loss layout is fixed: it has no stars and no next button, and retry and quit sit at 256
	 * and 370, the same pair positions the win screen uses when next is hidden.
	 */
	private void createLooseScene(){
		
		int titleBackY = 75;
		int timeBackY = 220;
		int oopsY = 45;
		int textY = 215;
		int retryX = 256;
		int retryY = 310; 
		int quitX = 370;
		int quitY = 310;
		
		// The car, android and cloud sprites are shared with the win layout and are only
		// repositioned here; robot and saber appear only on this screen.
		carSprite.setPosition(10, 385);
		scene.getChild(LAYER_BUTTONS).attachChild(carSprite);
		
		robotSprite.setPosition(560, 365);
		scene.getChild(LAYER_BUTTONS).attachChild(robotSprite);
		
		saberSprite.setPosition(120, 335);
		scene.getChild(LAYER_BUTTONS).attachChild(saberSprite);
				
		androidSprite.setPosition(480, 360);
		scene.getChild(LAYER_BUTTONS).attachChild(androidSprite);
		
		cloudSprite.setPosition(10, 5);
		scene.getChild(LAYER_BUTTONS).attachChild(cloudSprite);
			
		titleBackSprite.setPosition((Parameters.SCREEN_WIDTH-titleBackSprite.getWidth())*0.5f, titleBackY);
		scene.getChild(LAYER_BUTTONS).attachChild(titleBackSprite);
		
		timeBackSprite.setPosition((Parameters.SCREEN_WIDTH-timeBackSprite.getWidth())*0.5f, timeBackY);
		scene.getChild(LAYER_BUTTONS).attachChild(timeBackSprite);
				
		String oops = menuScenes.getString(R.string.playlevel_loose_title);
		oopsText = new Text(0, 0, looseTitleFont, oops, HorizontalAlign.CENTER);
		oopsText.setPosition((Parameters.SCREEN_WIDTH-oopsText.getWidth())*0.5f, oopsY);
		scene.getChild(LAYER_BUTTONS).attachChild(oopsText);
		
		String text = menuScenes.getString(R.string.playlevel_loose_text);
		looseText = new Text(0, 0, looseTextFont, text, HorizontalAlign.CENTER);
		looseText.setPosition((Parameters.SCREEN_WIDTH-looseText.getWidth())*0.5f, textY);
		scene.getChild(LAYER_BUTTONS).attachChild(looseText);
					
		retrySprite = new Sprite(retryX, retryY, retryTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					doodleSoundManager.playSound(DoodleSoundManager.click);
					closeScreen();
					Parameters.currentScreen = Parameters.SCREEN_GAME;
					playLevelScene.retryLevel();
				}
				return true;
			};
		};
		scene.getChild(LAYER_BUTTONS).attachChild(retrySprite);
		scene.registerTouchArea(retrySprite);
		
		quitSprite = new Sprite(quitX, quitY, quitTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()){
					doodleSoundManager.playSound(DoodleSoundManager.back);
					Parameters.currentScreen = Parameters.SCREEN_MENU;
					closeScreen();
				}
				return true;
			};
		};
		scene.getChild(LAYER_BUTTONS).attachChild(quitSprite);
		scene.registerTouchArea(quitSprite);
		
		mainScene.setChildScene(scene, false, true, true);
		doodleSoundManager.playSound(DoodleSoundManager.oops);
		
	}
	
	/**
	 * Removes the touch areas and the button layer's children but leaves the background and
	 * vignetting attached, so the next show only has to refill LAYER_BUTTONS.
	 */
	private void cleanScene(){
		
		scene.clearTouchAreas();
		scene.getChild(LAYER_BUTTONS).detachChildren();
		
	}
	
	/**
	 * Detaches the overlay from the main scene, empties the button layer, then hands control to
	 * the menu. The button handlers may change currentScreen or the main scene's child after this
	 * returns.
	 */
	public void closeScreen(){
		
		mainScene.clearChildScene();
		cleanScene();
		menuScenes.showMenu();
		
	}
	
	/**
	 * Requires scene to be non-null, that is, loadScene has run and destroy has not; otherwise
	 * scene.detachChildren throws NullPointerException. It unloads the vertex buffers of the five
	 * black star sprites from the active BufferObjectManager before dropping them, and nulls
	 * references including the managers and the scene, so this instance cannot be shown again
	 * afterwards.
	 */
	public void destroy(){
		
		backgroundTextureRegion = null;
		backgroundSprite = null;
				
		hanodedTypeface = null;
		
		carTextureRegion = null;
		shipTextureRegion = null;
		androidTextureRegion = null;
		robotTextureRegion = null;
		
		pointsStarTextureRegion = null;
		pointsBlackStarTextureRegion = null;
		
		if(star1BlackPointSprite != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(star1BlackPointSprite.getVertexBuffer());
		star1BlackPointSprite = null;
		
		if(star2BlackPointSprite != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(star2BlackPointSprite.getVertexBuffer());
		star2BlackPointSprite = null;
		
		if(star3BlackPointSprite != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(star3BlackPointSprite.getVertexBuffer());
		star3BlackPointSprite = null;
		
		if(star4BlackPointSprite != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(star4BlackPointSprite.getVertexBuffer());
		star4BlackPointSprite = null;
		
		if(star5BlackPointSprite != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(star5BlackPointSprite.getVertexBuffer());
		star5BlackPointSprite = null;
		
		winText = null;
		greatText = null;
		oopsText = null;
		looseText = null;
		
		resourceManager = null;
		doodleSoundManager = null;
		
		scene.detachChildren();
		scene.clearTouchAreas();
		scene.clearUpdateHandlers();
		scene.clearEntityModifiers();
		
		menuScenes = null;
		mainScene = null;
		mainCamera = null;
		
		playLevelScene = null;	
		
		scene = null;
				
	}

}
