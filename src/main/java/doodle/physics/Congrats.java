/*
 * Builds a congratulations screen. It sets up a landscape camera and an engine with the screen
 * kept on, then loads a font, two font atlases and three texture atlases from assets. It then
 * fills a four-layer scene with a background, a particle system, title and message sprites, two
 * centered text lines and an exit button. k must run before l, since l reads the regions and fonts
 * that k fills in. exitGame releases the scene and finishes the activity.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.geometry.PhysicsUtils;

import org.anddev.andengine.b.a.a.g;
import org.anddev.andengine.b.a.c.a;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.f.a.d;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.d.e;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Congrats extends BaseGameActivity { 
	private f scene;
	private org.anddev.andengine.f.b.a_2 camera;
	/**
	 * These are indexes into the scene's four layers and must stay below the count of 4 passed in
	 * l.
	 */
	private final int backgroundLayer = 0;
	private final int spriteLayer = 1;
	private final int middleLayer = 2;
	private final int textLayer = 3;
	
	private org.anddev.andengine.opengl.a.a_2 atlas1;
	private org.anddev.andengine.opengl.a.a_2 atlas2;
	private org.anddev.andengine.opengl.a.a_2 atlas3;
	private c particleRegion;
	private c backgroundRegion;
	private c buttonRegion;
	private c titleRegion;
	private c messageRegion;
	private org.anddev.andengine.b.d.c exitButton;
	
	private Typeface typeface;
	private org.anddev.andengine.opengl.a.a_2 titleFontAtlas;
	private e titleFont;
	private org.anddev.andengine.opengl.a.a_2 hopeFontAtlas;
	private e hopeFont;
	
	private void loadFonts() {
		this.typeface = Typeface.createFromAsset(this.getAssets(), "font/thurston.ttf");
		// Alpha 200 of 255 gives a partly transparent black, shared by both fonts.
		final int textColor = Color.argb(200, 0, 0, 0);
		this.titleFontAtlas = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.titleFont = new e(this.titleFontAtlas, typeface, 80, true, textColor);
		// The second font repeats the typeface, size 80 and color, but it gets its own 512x512
		// atlas instead of sharing the first.
		this.hopeFontAtlas = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		this.hopeFont = new e(this.hopeFontAtlas, this.typeface, 80, true, textColor);
		
		a_3.g().a(this.titleFontAtlas);
		a_3.g().a(this.hopeFontAtlas);
		
		a_3.h().a(this.titleFont);
		a_3.h().a(this.hopeFont);
    }
	
	/**
	 * This method needs a non-null scene. The field is set only in l and cleared here, so it can
	 * run only after l and only once per scene.
	 */
	final void exitGame() {
        this.scene.s();
        this.scene.c();
        this.scene.t();
        this.scene.u();
        a_3.b();
        a_3.i();
        this.scene = null;
        this.finish();
    }
	
	@Override
	public void i() {
    }
	
	@Override
	public org.anddev.andengine.f.a_2 j() {
		// first set the camera with dimension, etc.
		this.camera = new org.anddev.andengine.f.b.a_2(0, 0, Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT);
		// Orientation is fixed to landscape, and both the option object and the camera are sized
		// to SCREEN_WIDTH by SCREEN_HEIGHT.
		final d cameraOptions = new d(true, org.anddev.andengine.f.a.a_2.LANDSCAPE,
				   new org.anddev.andengine.f.a.a.c(Parameters.SCREEN_WIDTH, Parameters.SCREEN_HEIGHT), camera);
		cameraOptions.a().a(true);
		// a_3 is assigned before PhysicsUtils.loadAssets and the screen-on call, because both read
		// it. The same object is returned.
		a_3 = new org.anddev.andengine.f.a_2(cameraOptions);
		
		PhysicsUtils.loadAssets(this, a_3);
        
        // don't auto-lock to a sleep mode.
        a_3.c().a(org.anddev.andengine.f.a.e.SCREEN_ON);
        return a_3;
	}
	
	@Override
	public void k() {
		loadFonts();
		// Each atlas takes a whole PNG placed at its origin. The first two are 1024x1024 and the
		// third is 1024x512.
		this.atlas1 = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f); 
		org.anddev.andengine.opengl.a.b.d.b(this.atlas1, this, "gfx/gameTextures1.png",0,0); 
		this.atlas2 = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(this.atlas2, this, "gfx/gameTextures2.png",0,0);
		this.atlas3 = new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(this.atlas3, this, "gfx/gameTextures3.png",0,0);
		
		// Regions are pixel rectangles given as x, y, width, height. For example, the message
		// region starts at y 312 with height 111 and so ends at 423, inside atlas3's 512 rows.
		this.backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas2, 0, 0, 720, 480);
		this.buttonRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas1, 824, 502, 100, 100);
		this.particleRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas1, 903, 0, 36, 34);
		this.titleRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas2, 425, 917, 552, 107);
		this.messageRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlas3, 0, 312, 508, 111);
		
		// Each atlas goes in its own one-element array, after all regions have been cut from it.
		a_3.g().a(new org.anddev.andengine.opengl.a.a_2[]{this.atlas1});
		a_3.g().a(new org.anddev.andengine.opengl.a.a_2[]{this.atlas2});
		a_3.g().a(new org.anddev.andengine.opengl.a.a_2[]{this.atlas3});
	}
	
	@Override
	public f l() {
		// The four layers match indexes 0 to 3 in the layer fields.
		this.scene = new f(4);
		scene.a(false);
		
		this.scene.b(backgroundLayer).b(new org.anddev.andengine.b.d.c(0,0,this.backgroundRegion));
		
		// Particles come from a point at (340, 190), and the system gets four modifiers before it
		// joins the sprite layer.
		final org.anddev.andengine.b.a.b.b emitter = new org.anddev.andengine.b.a.b.b(340.0f, 190.0f);
        final org.anddev.andengine.b.a.a_2 particleSystem = new org.anddev.andengine.b.a.a_2(emitter, 5.0f, 5.0f, 360, this.particleRegion);
        particleSystem.a(new org.anddev.andengine.b.a.a.c(-100f, 100f, -30, -60));
        particleSystem.a(new org.anddev.andengine.b.a.a.d(0, 360f));
        particleSystem.a(new g());
        particleSystem.a(new a(15.0f, 20.0f));
        this.scene.b(spriteLayer).b(particleSystem);
        
        org.anddev.andengine.b.d.c element = new org.anddev.andengine.b.d.c(0, 0, this.titleRegion);
        // x is (SCREEN_WIDTH - g()) * 0.5 and y is fixed at 150. If SCREEN_WIDTH is 720 and g()
        // returns 552, x is 84.
        element.d((Parameters.SCREEN_WIDTH - element.g()) * .5f, 150);
        this.scene.b(spriteLayer).b(element);
        
        element = new org.anddev.andengine.b.d.c(0, 0, this.messageRegion);
        element.d((Parameters.SCREEN_WIDTH - element.g()) * .5f, 230);
        this.scene.b(spriteLayer).b(element);
        
        final String text = this.getString(R.string.congrats_congratulations);
        org.anddev.andengine.b.h.a textElement = new org.anddev.andengine.b.h.a(0, 0, this.titleFont, text, org.anddev.andengine.c.j.CENTER);
        // The text lines use the same x formula on their own g() and sit at y 160 and 240, 10
        // below the sprites at 150 and 230.
        textElement.d((Parameters.SCREEN_WIDTH - textElement.g()) * .5f, 160);
        this.scene.b(textLayer).b(textElement);
        
        final String hopeText = this.getString(R.string.congrats_hope);
        textElement = new org.anddev.andengine.b.h.a(0, 0, this.hopeFont, hopeText, org.anddev.andengine.c.j.CENTER);
        textElement.d((Parameters.SCREEN_WIDTH - textElement.g()) * .5f, 240);
        this.scene.b(textLayer).b(textElement);
        
        // The button sits at (25, 369) on the sprite layer. Unlike the other elements, it is also
        // passed to scene.a.
        this.exitButton = new CongratsButton(this, 25, 369, this.buttonRegion);
        this.scene.b(spriteLayer).b(this.exitButton);
        this.scene.a(this.exitButton);
        
        return this.scene;
	}
}
