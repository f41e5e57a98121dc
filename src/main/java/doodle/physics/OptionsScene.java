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
	private c backgroundRegion2;
	private c logoRegion;
	private c titleRegion;
	private c buttonRegion1;
	private c buttonRegion2;
	private c buttonRegion3;
	private c buttonRegion4;
	private c buttonRegion5;
	private c buttonRegion6;
	private c iconRegion;

	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c backgroundSprite2;
	
	private org.anddev.andengine.opengl.a.a_2 fontTexture;
	private org.anddev.andengine.opengl.d.e fontNormal;

	private org.anddev.andengine.b.h.a qualityButton;
	private org.anddev.andengine.b.h.a soundButton;
	private org.anddev.andengine.b.d.c backButton;
	
	private e optionsLayer;
	
	private Typeface font;
	
	private ConfigurationManager configManager = ConfigurationManager.getInstance();
	private ResourceManager textureManager = ResourceManager.getInstance();
	private DoodleSoundManager soundManager = DoodleSoundManager.getInstance();
	
	/**
	 * Layer indices for optionsLayer.b(...).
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

	private org.anddev.andengine.opengl.a.a_2 fontTexture2;
	private org.anddev.andengine.opengl.d.e fontNormal2;
	
	
public OptionsScene(MenuScenes2 menuScenes)
	{
		this.menuScenes = menuScenes;
	}

private void createFonts(org.anddev.andengine.f.a_2 engine)
{		
	font = Typeface.createFromAsset(this.menuScenes.getAssets(), "font/thurston.ttf");
	
		// Shadow alpha 200 of 255 for both fonts.
		final int shadowColor = Color.argb(200, 0, 0, 0);

	    this.fontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.fontTexture2 = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		// Both fonts are size 120. The sound button uses fontNormal and the quality button uses
		// fontNormal2, including after a toggle.
		this.fontNormal = new org.anddev.andengine.opengl.d.e(this.fontTexture, font, 120, true, shadowColor);
		this.fontNormal2 = new org.anddev.andengine.opengl.d.e(this.fontTexture2, font, 120, true, shadowColor);
		
		// Registers the textures and fonts with the engine. This must run before createScene creates
		// the buttons that draw with them.
		engine.g().a(this.fontTexture);
		engine.g().a(this.fontTexture2);
		engine.h().a(this.fontNormal);
		engine.h().a(this.fontNormal2);
		
	
	}

private void createOptionButtons()
{
	String btnText;
	String qualText;
	
	// Any quality value other than 2 or 0 shows the quality_1 label.
	if(GameSettings.quality == 2)
		qualText = this.menuScenes.getString(R.string.options_quality_2);
	else if(GameSettings.quality == 0)		
		qualText = this.menuScenes.getString(R.string.options_quality_0);
	else		
		qualText = this.menuScenes.getString(R.string.options_quality_1);
	
	if(GameSettings.soundOn)
		btnText = this.menuScenes.getString(R.string.options_sound_on);		
	else
		btnText = this.menuScenes.getString(R.string.options_sound_off);
	
	soundButton = new ResetButton2(this, 0, 0, fontNormal, btnText, j.CENTER);
	// Centres the button: if g() returns 300, x = (720 - 300) * 0.5 = 210.
	soundButton.d((720.0F - soundButton.g()) * 0.5f, this.soundRowY);
	
	// Each button goes into two places: the buttons layer and optionsLayer.a. The toggles must
	// undo both before replacing it.
	optionsLayer.b(layerButtons).b(this.soundButton);
	optionsLayer.a(this.soundButton);
	
	qualityButton = new NextLevelButton2(this, 0, 0, fontNormal2, qualText, j.CENTER);	
	qualityButton.d((720.0F - qualityButton.g()) * 0.5f, this.qualityRowY);
	
	optionsLayer.b(layerButtons).b(this.qualityButton);
	optionsLayer.a(this.qualityButton);
	
}

final void toggleQuality()
{
	soundManager.play(DoodleSoundManager.click);

	// Detach the old button in both places before the field is overwritten. Otherwise the old
	// instance stays in the scene with no reference left to remove it.
	optionsLayer.b(qualityButton);
	optionsLayer.b(layerButtons).c(qualityButton);

	String qualText;
	
	// quality cycles 2 -> 0 -> 1 -> 2
	if(GameSettings.quality == 2)
	{
		qualText =  this.menuScenes.getString(R.string.options_quality_0);
		GameSettings.quality = 0;
	}
	else if(GameSettings.quality == 0)
	{
		qualText = this.menuScenes.getString(R.string.options_quality_1);
		GameSettings.quality = 1;
	}
	else
	{
		qualText = this.menuScenes.getString(R.string.options_quality_2);
		GameSettings.quality = 2;
	}
	
	qualityButton = new PreviousLevelButton(this, 0, 0, fontNormal2, qualText, j.CENTER);	
	qualityButton.d((720.0F - qualityButton.g()) * 0.5f, this.qualityRowY);
	
	optionsLayer.b(layerButtons).b(this.qualityButton);
	optionsLayer.a(this.qualityButton);
	
	// Runs after GameSettings changes so it picks up the new setting.
	configManager.refresh();
	
}

		
final void toggleSound()
{
	soundManager.play(DoodleSoundManager.click);
	
	// Same detach-before-replace order as toggleQuality.
	optionsLayer.b(soundButton);
	optionsLayer.b(layerButtons).c(soundButton);

	String btnText;
	// Checks the value before the flip, so each label names the new state.
	if(!GameSettings.soundOn)
	{
		btnText = this.menuScenes.getString(R.string.options_sound_on);		
		GameSettings.soundOn = true; 
	}
	else
	{
		btnText = this.menuScenes.getString(R.string.options_sound_off);
		GameSettings.soundOn = false;
	}
	soundButton = new ResetButtonAlt(this, 0, 0, fontNormal, btnText, j.CENTER);
	soundButton.d((720.0F - soundButton.g()) * 0.5f, this.soundRowY);
	
	optionsLayer.b(layerButtons).b(this.soundButton);
	optionsLayer.a(this.soundButton);
	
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
		this.backgroundSprite2 = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion2);
		
		this.optionsLayer = new e(4, camera);
		this.optionsLayer.a(false);
		
		this.optionsLayer.b(layerBackground).b(this.backgroundSprite);
		this.optionsLayer.b(layerTop).b(this.backgroundSprite2);
		
		// Decorative sprites at fixed coordinates, all in the background layer.
		org.anddev.andengine.b.d.c section1Sprite = new org.anddev.andengine.b.d.c(140, 380, buttonRegion1);
		
		optionsLayer.b(layerBackground).b(section1Sprite);
		
		org.anddev.andengine.b.d.c section2Sprite = new org.anddev.andengine.b.d.c(10, 10, buttonRegion2);
		
		optionsLayer.b(layerBackground).b(section2Sprite);
		
		org.anddev.andengine.b.d.c section3Sprite = new org.anddev.andengine.b.d.c(620, 20, buttonRegion6);
		
		optionsLayer.b(layerBackground).b(section3Sprite);
		
		org.anddev.andengine.b.d.c section4Sprite = new org.anddev.andengine.b.d.c(630, 100, buttonRegion3);
		
		optionsLayer.b(layerBackground).b(section4Sprite);
		
		org.anddev.andengine.b.d.c section5Sprite = new org.anddev.andengine.b.d.c(600, 350, buttonRegion4);
		
		optionsLayer.b(layerBackground).b(section5Sprite);
		
		org.anddev.andengine.b.d.c section6Sprite = new org.anddev.andengine.b.d.c(200, 20, buttonRegion5);
		
		optionsLayer.b(layerBackground).b(section6Sprite);
		
		// Runs after optionsLayer exists, because the buttons are added to it.
		createOptionButtons();
		
		backButton = new RestartButton(this, backButtonX, backButtonY, iconRegion);
		
		optionsLayer.b(layerButtons).b(backButton);
		optionsLayer.a(backButton);
		
		org.anddev.andengine.b.d.c logoSprite = new org.anddev.andengine.b.d.c(0, 0, logoRegion);
		logoSprite.d(90.0F);
		logoSprite.d((720.0F - logoSprite.g()) * 0.5f, logoOffsetY);
		
		optionsLayer.b(layerOptions).b(logoSprite);
		
		org.anddev.andengine.b.d.c titleSprite = new org.anddev.andengine.b.d.c(0, 0, titleRegion);
		titleSprite.d((720.0F - titleSprite.g()) * 0.5f, titleY);

		optionsLayer.b(layerOptions).b(titleSprite);
	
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

	org.anddev.andengine.opengl.a.a_2 mainTexture = textureManager.getMainTexture();
	org.anddev.andengine.opengl.a.a_2 menuTexture = textureManager.getMenuTexture();
			
	backgroundRegion = d.a(menuTexture,0, 0, 720, 480);
	// Uses the main texture, not the menu one used by backgroundRegion.
	backgroundRegion2 = d.a(textureManager.getMainTexture(),0, 481, 720, 480);
	logoRegion = d.a(menuTexture,917, 455, 107, 461);
	titleRegion = d.a(menuTexture,428, 918, 546, 106);
	iconRegion = d.a(mainTexture, 824, 502, 100, 100);
	  
	buttonRegion1 = d.a(mainTexture,721, 144, 152, 81);
	buttonRegion2 = d.a(mainTexture,836, 313, 71, 113);
	buttonRegion3 = d.a(mainTexture, 915, 319, 72, 74);
	buttonRegion4 = d.a(mainTexture,721, 412, 104, 83);
	buttonRegion5 = d.a(mainTexture,825, 427, 112, 66);
	buttonRegion6 = d.a(mainTexture,937, 395, 87, 74);
  
}

public void setCamera(org.anddev.andengine.f.b.a_2 camera)
{
	this.camera = camera;	
}

public void present()
{
	// Needs createScene first; before that optionsLayer is null.
	GameConfig.screenState = Parameters.SCREEN_OPTIONS;
	this.mainScene.a(optionsLayer, true, true, true);
}


/**
 * Any call other than setters on this instance after this throws. optionsLayer must exist, so
 * createScene must have run.
 */
public void release()
{
	this.backgroundRegion = null;
	this.backgroundSprite = null;	
	this.backgroundRegion2 = null;
	this.backgroundSprite2 = null;
	this.logoRegion = null;
	this.titleRegion = null;
	this.font = null;
	this.fontTexture = null;
	this.fontNormal = null;
	this.fontTexture2 = null;
	this.fontNormal2 = null;
	this.soundButton = null;
	this.qualityButton = null;
	this.buttonRegion1 = null;
	this.buttonRegion2 = null;
	this.buttonRegion3 = null;
	this.buttonRegion4 = null;
	this.buttonRegion5 = null;
	this.buttonRegion6 = null;
	this.iconRegion = null;
	this.backButton = null;
	// Refreshes before the reference is dropped.
	this.configManager.refresh();
	this.configManager = null;
	this.textureManager = null;
	this.soundManager = null;
	
	optionsLayer.s();
	optionsLayer.c();
	optionsLayer.t();
	optionsLayer.u();
	
	this.menuScenes = null;
	this.mainScene = null;
	this.camera = null;

	this.optionsLayer = null;
	
}


}
