/*
 * Builds and shows a loading overlay: a background sprite cut from the shared game texture, with a
 * localized text line above it drawn in a font made from a TTF asset. Calls need an order:
 * setMainCamera, then loadResources with the engine, then loadScene, and finally showLoading,
 * which also needs setMainScene. Without this order, loadScene or showLoading work on null fields.
 * destroy only clears this object's references.
 */
package doodle.physics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.resource.ResourceManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.HorizontalAlign;

public class LoadingScene {

	private ResourceManager resourceManager = ResourceManager.getInstance();
	private Context context;
	private Camera mainCamera;
	private Scene mainScene;
	private CameraScene scene;
	
	// Resources
	private TextureRegion loadingBackTextureRegion;
	
	private Typeface hanodedTypeface;
	private Texture loadingFontTexture;
	private Font loadingFont;
		
    /**
     * Constructor.
     * @param context Context
     */
    public LoadingScene(Context context){
    	
    	this.context = context;
    	
    }
    
    /**
     * Sets the main Camera.
     * @param mainCamera Camera
     */
	public void setMainCamera(Camera mainCamera){
		
		this.mainCamera = mainCamera;
		
	}
	
	/**
	 * Sets the main Scene.
	 * @param mainScene Scene
	 */
	public void setMainScene(Scene mainScene){
		
		this.mainScene = mainScene;
		
	}
	
	/**
	 * Load TextureRegion resources.
	 */
	public void loadResources(Engine engine){
		
		loadFonts(engine);
		// Cuts a 546x61 region at (428, 963) from the shared game texture; loadScene turns it into
		// the background sprite.
		loadingBackTextureRegion = TextureRegionFactory.extractFromTexture(resourceManager.getGameTexture2(), 428, 963, 546, 61);
		
	}
	
	/**
	 * Load TTF fonts resources
	 */
	private void loadFonts(Engine engine){
		
		hanodedTypeface = Typeface.createFromAsset(context.getAssets(), "font/thurston.ttf");
		// Black glyph colour at alpha 200 out of 255.
		int fontInnerColor = Color.argb(200, 0, 0, 0);
		// A 512x512 texture holds the glyphs of the size-120 font, with bilinear filtering and
		// premultiplied alpha.
		loadingFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingFont = new Font(loadingFontTexture, hanodedTypeface, 120, true, fontInnerColor);
		// The engine's texture and font managers get both objects, which makes the text usable for
		// drawing.
		engine.getTextureManager().loadTexture(loadingFontTexture);
		engine.getFontManager().loadFont(loadingFont);
		
	}
	
	/**
	 * Load the scene.
	 */
	public void loadScene(){
		
		// A camera-fixed scene with 3 layers; getLastChild below returns its top layer, which
		// holds the sprite and the text.
		scene = new CameraScene(3, mainCamera);
		scene.setBackgroundEnabled(true);
		scene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));
		
		// Loading background.
		Sprite loadingBackSprite = new Sprite(0, 0, loadingBackTextureRegion);
		// Centres the sprite: with a 546x61 region, x = (720 - 546) * 0.5 = 87 and y = (480 - 61)
		// * 0.5 = 209.5.
		loadingBackSprite.setPosition((Parameters.SCREEN_WIDTH - loadingBackSprite.getWidth())*0.5f, (Parameters.SCREEN_HEIGHT - loadingBackSprite.getHeight())*0.5f);
		scene.getLastChild().attachChild(loadingBackSprite);
		
		// Loading string.
		final String loading = context.getString(R.string.loading);
		final Text loadingText = new Text(0, 0, loadingFont, loading, HorizontalAlign.CENTER);
		// Centred horizontally in the same way, 10 pixels from the top edge.
		loadingText.setPosition((Parameters.SCREEN_WIDTH - loadingText.getWidth())*0.5f, 10.0f);
        scene.getLastChild().attachChild(loadingText);
        
	}
	
	 
	/**
	 * Shows the loading screen.
	 */
	public void showLoading(){
		
		// In AndEngine's argument order, drawing is not modal but updates and touch are, so the
		// main scene still draws while its updates and touches stop.
		mainScene.setChildScene(scene, false, true, true);
		
	}
	 
	/**
	 * Destroy all resources.
	 */
	public void destroy(){
		
		// After this, loadResources would fail on the nulled resourceManager and context, so the
		// object can't be reused.
		context = null;
		resourceManager = null;
		
		// Texture regions
		loadingBackTextureRegion = null;
		
		// Fonts.
		hanodedTypeface = null;
		loadingFontTexture = null;
		loadingFont = null;
		
	}
	
}
