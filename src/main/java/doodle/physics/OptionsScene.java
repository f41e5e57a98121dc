package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.config.ConfigurationManager;
import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.b.b.e;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.c.j;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;

/**
 * Builds the options screen: sound and quality toggle buttons, a back icon and fixed decorative
 * sprites. Call order is setCamera, loadTextures, setMainScene, createScene, present;
 * release leaves the instance unusable.
 */
public class OptionsScene
{
	private org.anddev.andengine.f.b.a_2 camera;
	private f mainScene;
	private MenuScenes2 menuScenes;
	
	
	private c backgroundRegion;
	private c vignettingRegion;
	private c logoRegion;
	private c titleRegion;
	private c carRegion;
	private c shipRegion;
	private c androidRegion;
	private c robotRegion;
	private c helicopterRegion;
	private c ufoRegion;
	private c backButtonRegion;

	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c vignettingSprite;
	
	private org.anddev.andengine.opengl.a.a_2 soundFontTexture;
	private org.anddev.andengine.opengl.d.e soundFont;

	private org.anddev.andengine.b.h.a qualityButton;
	private org.anddev.andengine.b.h.a soundButton;
	private org.anddev.andengine.b.d.c backButton;
	
	private e scene;
	
	private Typeface typeface;
	
	private ConfigurationManager configManager = ConfigurationManager.getInstance();
	private ResourceManager resourceManager = ResourceManager.getInstance();
	private DoodleSoundManager soundManager = DoodleSoundManager.getInstance();
	
	/**
	 * Layer indices for scene.b(...).
	 * createScene creates the layer with 4, so adding an index means raising that count.
	 */
	private final int layerBackground = 0;
	private final int layerOptions = 1;
	private final int layerButtons = 2;
	private final int layerTop = 3;
	
	/**
	 * Y positions in a layout 720 wide; each row is centred horizontally in that width.
	 */
	private final int soundRowY = 105;
	private final int qualityRowY = 225;
	private final int logoOffsetY = -64;
	private final int titleY = 233;
	private final int backButtonX = 10;
	private final int backButtonY = 370;

	private org.anddev.andengine.opengl.a.a_2 qualityFontTexture;
	private org.anddev.andengine.opengl.d.e qualityFont;
	
	
public OptionsScene(MenuScenes2 menuScenes)
	{
		this.menuScenes = menuScenes;
	}

private void createFonts(org.anddev.andengine.f.a_2 engine)
{		
	typeface = Typeface.createFromAsset(this.menuScenes.getAssets(), "font/thurston.ttf");
	
		// Shadow alpha 200 of 255 for both fonts.
		final int shadowColor = Color.argb(200, 0, 0, 0);

	    this.soundFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.qualityFontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		// Both fonts are size 120. The sound button uses soundFont and the quality button uses
		// qualityFont, including after a toggle.
		this.soundFont = new org.anddev.andengine.opengl.d.e(this.soundFontTexture, typeface, 120, true, shadowColor);
		this.qualityFont = new org.anddev.andengine.opengl.d.e(this.qualityFontTexture, typeface, 120, true, shadowColor);
		
		// Registers the textures and fonts with the engine. This must run before createScene creates
		// the buttons that draw with them.
		engine.g().a(this.soundFontTexture);
		engine.g().a(this.qualityFontTexture);
		engine.h().a(this.soundFont);
		engine.h().a(this.qualityFont);
		
	
	}

private void createOptionButtons()
{
	String soundText;
	String qualityText;
	
	// Any quality value other than 2 or 0 shows the quality_1 label.
	if(GameSettings.quality == 2)
		qualityText = this.menuScenes.getString(R.string.options_quality_2);
	else if(GameSettings.quality == 0)		
		qualityText = this.menuScenes.getString(R.string.options_quality_0);
	else		
		qualityText = this.menuScenes.getString(R.string.options_quality_1);
	
	if(GameSettings.soundOn)
		soundText = this.menuScenes.getString(R.string.options_sound_on);		
	else
		soundText = this.menuScenes.getString(R.string.options_sound_off);
	
	soundButton = new ResetButton2(this, 0, 0, soundFont, soundText, j.CENTER);
	// Centres the button: if g() returns 300, x = (720 - 300) * 0.5 = 210.
	soundButton.d((Parameters.SCREEN_WIDTH - soundButton.g()) * 0.5f, this.soundRowY);
	
	// Each button goes into two places: the buttons layer and scene.a. The toggles must
	// undo both before replacing it.
	scene.b(layerButtons).b(this.soundButton);
	scene.a(this.soundButton);
	
	qualityButton = new NextLevelButton2(this, 0, 0, qualityFont, qualityText, j.CENTER);	
	qualityButton.d((Parameters.SCREEN_WIDTH - qualityButton.g()) * 0.5f, this.qualityRowY);
	
	scene.b(layerButtons).b(this.qualityButton);
	scene.a(this.qualityButton);
	
}

final void toggleQuality()
{
	soundManager.play(DoodleSoundManager.click);

	// Detach the old button in both places before the field is overwritten. Otherwise the old
	// instance stays in the scene with no reference left to remove it.
	scene.b(qualityButton);
	scene.b(layerButtons).c(qualityButton);

	String qualityText;
	
	// quality cycles 2 -> 0 -> 1 -> 2
	if(GameSettings.quality == 2)
	{
		qualityText =  this.menuScenes.getString(R.string.options_quality_0);
		GameSettings.quality = 0;
	}
	else if(GameSettings.quality == 0)
	{
		qualityText = this.menuScenes.getString(R.string.options_quality_1);
		GameSettings.quality = 1;
	}
	else
	{
		qualityText = this.menuScenes.getString(R.string.options_quality_2);
		GameSettings.quality = 2;
	}
	
	qualityButton = new PreviousLevelButton(this, 0, 0, qualityFont, qualityText, j.CENTER);	
	qualityButton.d((Parameters.SCREEN_WIDTH - qualityButton.g()) * 0.5f, this.qualityRowY);
	
	scene.b(layerButtons).b(this.qualityButton);
	scene.a(this.qualityButton);
	
	// Runs after GameSettings changes so it picks up the new setting.
	configManager.refresh();
	
}

		
final void toggleSound()
{
	soundManager.play(DoodleSoundManager.click);
	
	// Same detach-before-replace order as toggleQuality.
	scene.b(soundButton);
	scene.b(layerButtons).c(soundButton);

	String soundText;
	// Checks the value before the flip, so each label names the new state.
	if(!GameSettings.soundOn)
	{
		soundText = this.menuScenes.getString(R.string.options_sound_on);		
		GameSettings.soundOn = true; 
	}
	else
	{
		soundText = this.menuScenes.getString(R.string.options_sound_off);
		GameSettings.soundOn = false;
	}
	soundButton = new ResetButtonAlt(this, 0, 0, soundFont, soundText, j.CENTER);
	soundButton.d((Parameters.SCREEN_WIDTH - soundButton.g()) * 0.5f, this.soundRowY);
	
	scene.b(layerButtons).b(this.soundButton);
	scene.a(this.soundButton);
	
	configManager.refresh();
}

final void goBack()
{
	// Needs setMainScene to have been called, or mainScene is null here.
	soundManager.play(DoodleSoundManager.back);
	this.mainScene.b();
	this.menuScenes.showMenu();
}	

/**
 * Uses the regions from loadTextures and the camera from setCamera, so both must run first.
 */
public void createScene()
{

		this.backgroundSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		this.vignettingSprite = new org.anddev.andengine.b.d.c(0, 0, vignettingRegion);
		
		this.scene = new e(4, camera);
		this.scene.a(false);
		
		this.scene.b(layerBackground).b(this.backgroundSprite);
		this.scene.b(layerTop).b(this.vignettingSprite);
		
		// Decorative sprites at fixed coordinates, all in the background layer.
		org.anddev.andengine.b.d.c carSprite = new org.anddev.andengine.b.d.c(140, 380, carRegion);
		
		scene.b(layerBackground).b(carSprite);
		
		org.anddev.andengine.b.d.c shipSprite = new org.anddev.andengine.b.d.c(10, 10, shipRegion);
		
		scene.b(layerBackground).b(shipSprite);
		
		org.anddev.andengine.b.d.c ufoSprite = new org.anddev.andengine.b.d.c(620, 20, ufoRegion);
		
		scene.b(layerBackground).b(ufoSprite);
		
		org.anddev.andengine.b.d.c androidSprite = new org.anddev.andengine.b.d.c(630, 100, androidRegion);
		
		scene.b(layerBackground).b(androidSprite);
		
		org.anddev.andengine.b.d.c robotSprite = new org.anddev.andengine.b.d.c(600, 350, robotRegion);
		
		scene.b(layerBackground).b(robotSprite);
		
		org.anddev.andengine.b.d.c helicopterSprite = new org.anddev.andengine.b.d.c(200, 20, helicopterRegion);
		
		scene.b(layerBackground).b(helicopterSprite);
		
		// Runs after scene exists, because the buttons are added to it.
		createOptionButtons();
		
		backButton = new RestartButton(this, backButtonX, backButtonY, backButtonRegion);
		
		scene.b(layerButtons).b(backButton);
		scene.a(backButton);
		
		org.anddev.andengine.b.d.c logoSprite = new org.anddev.andengine.b.d.c(0, 0, logoRegion);
		logoSprite.d(90.0F);
		logoSprite.d((Parameters.SCREEN_WIDTH - logoSprite.g()) * 0.5f, logoOffsetY);
		
		scene.b(layerOptions).b(logoSprite);
		
		org.anddev.andengine.b.d.c titleSprite = new org.anddev.andengine.b.d.c(0, 0, titleRegion);
		titleSprite.d((Parameters.SCREEN_WIDTH - titleSprite.g()) * 0.5f, titleY);

		scene.b(layerOptions).b(titleSprite);
	
}

public void setMainScene(f mainScene)
{
	this.mainScene = mainScene;
}

/**
 * Must run before createScene. The regions are cut from two shared textures held by ResourceManager.
 */
public void loadTextures(org.anddev.andengine.f.a_2 engine)
{

	createFonts(engine);

	org.anddev.andengine.opengl.a.a_2 mainTexture = resourceManager.getMainTexture();
	org.anddev.andengine.opengl.a.a_2 menuTexture = resourceManager.getMenuTexture();
			
	backgroundRegion = d.a(menuTexture,0, 0, 720, 480);
	// Uses the main texture, not the menu one used by backgroundRegion.
	vignettingRegion = d.a(resourceManager.getMainTexture(),0, 481, 720, 480);
	logoRegion = d.a(menuTexture,917, 455, 107, 461);
	titleRegion = d.a(menuTexture,428, 918, 546, 106);
	backButtonRegion = d.a(mainTexture, 824, 502, 100, 100);
	  
	carRegion = d.a(mainTexture,721, 144, 152, 81);
	shipRegion = d.a(mainTexture,836, 313, 71, 113);
	androidRegion = d.a(mainTexture, 915, 319, 72, 74);
	robotRegion = d.a(mainTexture,721, 412, 104, 83);
	helicopterRegion = d.a(mainTexture,825, 427, 112, 66);
	ufoRegion = d.a(mainTexture,937, 395, 87, 74);
  
}

public void setCamera(org.anddev.andengine.f.b.a_2 camera)
{
	this.camera = camera;	
}

public void present()
{
	// Needs createScene first; before that scene is null.
	GameConfig.screenState = Parameters.SCREEN_OPTIONS;
	this.mainScene.a(scene, true, true, true);
}


/**
 * Any call other than setters on this instance after this throws. scene must exist, so
 * createScene must have run.
 */
public void release()
{
	this.backgroundRegion = null;
	this.backgroundSprite = null;	
	this.vignettingRegion = null;
	this.vignettingSprite = null;
	this.logoRegion = null;
	this.titleRegion = null;
	this.typeface = null;
	this.soundFontTexture = null;
	this.soundFont = null;
	this.qualityFontTexture = null;
	this.qualityFont = null;
	this.soundButton = null;
	this.qualityButton = null;
	this.carRegion = null;
	this.shipRegion = null;
	this.androidRegion = null;
	this.robotRegion = null;
	this.helicopterRegion = null;
	this.ufoRegion = null;
	this.backButtonRegion = null;
	this.backButton = null;
	// Refreshes before the reference is dropped.
	this.configManager.refresh();
	this.configManager = null;
	this.resourceManager = null;
	this.soundManager = null;
	
	scene.s();
	scene.c();
	scene.t();
	scene.u();
	
	this.menuScenes = null;
	this.mainScene = null;
	this.camera = null;

	this.scene = null;
	
}


}
