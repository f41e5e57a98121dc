package doodle.physics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.b.b.e;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.d;

/**
 * setCamera and loadResources must come before createLoadingScene, which reads
 * camera, backgroundRegion and font. show needs both createLoadingScene and setMainScene to
 * have run.
 */
public class LoadingScreen {

	/** main scene */
	private f mainScene;

	/** library */
	private ResourceManager resourceManager = ResourceManager.getInstance();
	private org.anddev.andengine.opengl.a.b.c backgroundRegion;

	/** camera */
	private org.anddev.andengine.f.b.a_2 camera;

	/** resources */
	private Context context;
	private Typeface typeface;

	/** texture */
	private org.anddev.andengine.opengl.a.a_2 fontTexture;

	/** font */
	private org.anddev.andengine.opengl.d.e font;

	/** scenes */
	private e scene;

	/** constructors */
	public LoadingScreen(final Context context) {
		this.context = context;
	}

	/******************************************************************************************************
	 * Support functions
	 ******************************************************************************************************/
	/** fonts */
	private void loadFonts(final org.anddev.andengine.f.a_2 engine) {
		// Create font
		typeface = Typeface.createFromAsset(context.getAssets(), "font/thurston.ttf");

		// Create fonts
		final int fontColor = Color.argb(200, 0, 0, 0);

		// Create textures that hold the font
		fontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);

		// Load fonts to system
		font = new org.anddev.andengine.opengl.d.e(fontTexture, typeface, 120f, true,
				fontColor);

		// Load fonts to application
		engine.g().a(fontTexture);
		engine.h().a(font);
	}

	/******************************************************************************************************
	 * Setup functions
	 ******************************************************************************************************/
	/** scene content */
	public void createLoadingScene() {
		// 3 layers
		scene = new e(3, camera);
		scene.a(true);
		scene.a(new org.anddev.andengine.b.b.a.a(0, 0, 0));

		// Stage 1. add background:
		final org.anddev.andengine.b.d.c backgroundSprite = new org.anddev.andengine.b.d.c(0, 0,
				backgroundRegion);
		// Worked value: if g() returns 546, x = (720 - 546) * 0.5 = 87.
		float x = (Parameters.SCREEN_WIDTH - backgroundSprite.g()) * 0.5f;
		float y = (Parameters.SCREEN_HEIGHT - backgroundSprite.j()) * 0.5f;
		backgroundSprite.d(x, y);
		scene.r().b(backgroundSprite);

		// Stage 2. add text type in:
		final String text = context.getString(R.string.loading);
		final org.anddev.andengine.b.h.a loadingText = new org.anddev.andengine.b.h.a(0, 0, font, text,
				org.anddev.andengine.c.j.CENTER);
		x = (Parameters.SCREEN_WIDTH - loadingText.g()) * 0.5f;
		// Only x is computed from the text; y stays fixed at 10.
		y = 10f;
		loadingText.d(x, y);
		scene.r().b(loadingText);
	}

	public void setMainScene(final f mainScene) {
		this.mainScene = mainScene;
	}

	public void loadResources(final org.anddev.andengine.f.a_2 engine) {
		// font
		loadFonts(engine);

		// background
		backgroundRegion = d.a(resourceManager.getTexture2(), 428, 963, 546, 61);
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 camera) {
		this.camera = camera;
	}

	/******************************************************************************************************
	 * Show and hide
	 ******************************************************************************************************/
	public void show() {
		mainScene.a(scene, true, true, true);
	}

	/**
	 * context and resourceManager are nulled, so loadResources or createLoadingScene after this
	 * throws NullPointerException. scene, mainScene and camera are kept, so show still
	 * has everything it reads.
	 */
	public void release() {
		context = null;
		resourceManager = null;
		backgroundRegion = null;
		typeface = null;
		fontTexture = null;
		font = null;
	}
}
