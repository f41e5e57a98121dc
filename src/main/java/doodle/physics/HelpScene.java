/*
 * Runs a paged help screen. loadResources builds fonts and texture regions and fills pageRegions
 * with nine entries, then buildScene creates the scene and shows page 0. prevPage and nextPage
 * move currentPage by one; each first calls hideNavigation to take down the old page's arrows,
 * button, page sprite and text, then showPage adds the new page. Pages 0 to 6 show a help image
 * with two lines of localized text, page 7 shows credits and page 8 a disclaimer. Call setCamera,
 * loadResources and buildScene in that order, and setMainScene before showScene or exitToMenu.
 */
package doodle.physics;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.resource.DoodleSoundManager;
import doodle.physics.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b.e;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.b.h.a;
import org.anddev.andengine.c.j;
import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;

public class HelpScene {
	/**
	 * Page positions in pageRegions: loadResources appends the seven help regions first, so
	 * entries 7 and 8 are the credits and disclaimer pages, and these constants must move with any
	 * change to that order.
	 */
	private static int CREDITS_INDEX   = 7;
	private static int DISCLAIMER_INDEX = 8;
	
	PlayLevel game;
    f mainScene;
	private e scene;
	private org.anddev.andengine.f.b.a_2 camera;
	private MenuScenes2 menuScenes;

	private Typeface typeface;
    private a_2 fontTexture50;
    private org.anddev.andengine.opengl.d.e font50;
    private a_2 fontTexture90;
    private org.anddev.andengine.opengl.d.e font90;
    private a_2 smallFontTexture;
    private org.anddev.andengine.opengl.d.e smallFont;
    private a_2 fontTexture70;
    private org.anddev.andengine.opengl.d.e font70;
    private a_2 fontTexture55;
    private org.anddev.andengine.opengl.d.e font55;
	
    ResourceManager resourceManager = ResourceManager.getInstance();
    DoodleSoundManager soundManager = DoodleSoundManager.getInstance();
	
	private c backgroundRegion;
	private c vignettingRegion;
	private c prevArrowRegion;
	private c nextArrowRegion;
	private c menuButtonRegion;
	private a_2 helpTexture;
	private c helpPageRegion1;
	private c helpPageRegion2;
	private c helpPageRegion3;
	private c helpPageRegion4;
	private c helpPageRegion5;
	private c helpPageRegion6;
	private c helpPageRegion7;
	private c pageBackdropRegion;
	private c secretLevelRegion;
	
	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c vignettingSprite;
	private org.anddev.andengine.b.d.c prevArrowSprite;
	private org.anddev.andengine.b.d.c nextArrowSprite;
	private org.anddev.andengine.b.d.c menuButtonSprite;
	private org.anddev.andengine.b.d.c pageSprite;
	private org.anddev.andengine.b.d.c secretLevelButton;
	
	private final int modeFirst = 0;
	private final int modeSecond = 1;
	private final int modeThird = 2;
	private final int modeFourth = 3;
	private final int modeFifth = 4;
	
	/**
	 * Raw list of regions, one per page, cast back to c in showPage; its size sets the last page,
	 * so with nine entries nextPage stops at 8 and the next arrow is left off there.
	 */
	private List pageRegions = new ArrayList();
	/**
	 * -1 means no page is shown yet, so the first nextPage lands on page 0; loadResources and
	 * reset both put it back to -1.
	 */
	private int currentPage = -1;
	private final int pageLimit = 15;
	
	public HelpScene(MenuScenes2 menuScenes)
	{
		this.menuScenes = menuScenes;
	}
	
	/**
	 * Expects hideNavigation to have run first: apart from the opening scene.b(1).s() call it only
	 * attaches, so the previous page's arrows, secret-level button and text are taken down by
	 * hideNavigation.
	 */
	private void showPage(int index)
	{
		scene.b(1).s();
		c pageRegion = (c)pageRegions.get(index);
		if(pageRegion != null)
		{
			// An arrow appears only when a neighbour exists: prev from page 1 on, next up to page
			// 7, so page 0 shows only next and page 8 only prev.
			if(index > 0)
			{
				scene.b(3).b(prevArrowSprite);
				scene.a(prevArrowSprite);
			}
			if(index < pageRegions.size()-1)
			{
				scene.b(3).b(nextArrowSprite);
				scene.a(nextArrowSprite);
			}
		}
		if(index < CREDITS_INDEX)
		{
			if(pageRegion != null)
			{
				org.anddev.andengine.b.d.c pageBackdrop = new org.anddev.andengine.b.d.c(0,0,pageBackdropRegion);
	    		// The backdrop and the page sprite use the same x formula and y 120, so the page
	    		// image lines up over its backdrop.
	    		pageBackdrop.d(Parameters.SCREEN_WIDTH * 0.5f - pageBackdrop.g() * 0.5f,120);
	    		scene.b(1).b(pageBackdrop);
	    		
	    		pageSprite = new org.anddev.andengine.b.d.c(0,0,pageRegion);
	    		pageSprite.d(Parameters.SCREEN_WIDTH * 0.5f - pageSprite.g() * 0.5f,120);
	    		scene.b(1).b(pageSprite);
			}

    		// Picks the first text line for pages 0 to 6; str stays null for any other index,
    		// which skips the text.
    		String str = null;
    		if(index == 0)
    		{
    			str = menuScenes.getString(R.string.help_screen_1a);
    		}
    		else if(index == 1)
    		{
    			str = menuScenes.getString(R.string.help_screen_2a);
    		}
    		else if(index == 2)
    		{
    			str = menuScenes.getString(R.string.help_screen_3a);
    		}
    		else if(index == 3)
    		{
    			str = menuScenes.getString(R.string.help_screen_4a);
    		}
    		else if(index == 4)
    		{
    			str = menuScenes.getString(R.string.help_screen_5a);
    		}
    		else if(index == 5)
    		{
    			str = menuScenes.getString(R.string.help_screen_6a);
    		}
    		else if(index == 6)
    		{
    			str = menuScenes.getString(R.string.help_screen_7a);
    		}

			if(str != null)
    		{
	    		a tempText = new a(0,0,font50,str,j.CENTER);
				// Anchored to the bottom edge: if SCREEN_HEIGHT is 480 and j() returns 50, y = 480
				// - 50 - 5 - 70 = 355; the second line uses 35 instead of 70 and gets 390, 35
				// pixels past the first.
				tempText.d(120, Parameters.SCREEN_HEIGHT - tempText.j() - 5 - 70);
				scene.b(2).b(tempText);	
    		}
    		
    		str = null;
    		if(index == 0)
    		{
    			str = menuScenes.getString(R.string.help_screen_1b);
    		}
    		else if(index == 1)
    		{
    			str = menuScenes.getString(R.string.help_screen_2b);
    		}
    		else if(index == 2)
    		{
    			str = menuScenes.getString(R.string.help_screen_3b);
    		}
    		else if(index == 3)
    		{
    			str = menuScenes.getString(R.string.help_screen_4b);
    		}
    		else if(index == 4)
    		{
    			str = menuScenes.getString(R.string.help_screen_5b);
    		}
    		else if(index == 5)
    		{
    			str = menuScenes.getString(R.string.help_screen_6b);
    		}
    		else if(index == 6)
    		{
    			str = menuScenes.getString(R.string.help_screen_7b);
    		}
    		
    		if(str != null)
    		{
				a tempText = new a(0,0,font50,str,j.CENTER);
				tempText.d(120, Parameters.SCREEN_HEIGHT - tempText.j() - 5 - 35);	    		
	    		scene.b(2).b(tempText);
    		}
		}
		else
		{
			// Credits and disclaimer pages are drawn only from string resources; their pageRegions
			// entry only decides which arrows appear.
			if(index == CREDITS_INDEX)
			{
	    		String str = menuScenes.getString(R.string.credits_title);
	    		a tempText = new a(0,0,font90,str,j.CENTER);
				// Each credits line is centred with the same half-width formula at a fixed y, 16
				// for the title and 100 to 382 below; only the version string sits at a fixed
				// (635,425) in smallFont.
				tempText.d(Parameters.SCREEN_WIDTH * 0.5f - tempText.g() * 0.5f ,16);
				scene.b(2).b(tempText);

				str = menuScenes.getString(R.string.credits_line1);
	    		a tempText2 = new a(0,0,font70,str,j.CENTER);
				tempText2.d(Parameters.SCREEN_WIDTH * 0.5f - tempText2.g() * 0.5f ,100);
				scene.b(2).b(tempText2);

				str = menuScenes.getString(R.string.credits_line2);
	    		a tempText3 = new a(0,0,font70,str,j.CENTER);
	    		tempText3.d(Parameters.SCREEN_WIDTH * 0.5f - tempText3.g() * 0.5f,154);
				scene.b(2).b(tempText3);

				str = menuScenes.getString(R.string.credits_line3);
				a tempText4 = new a(0,0,font70,str,j.CENTER);
		    	tempText4.d(Parameters.SCREEN_WIDTH * 0.5f - tempText4.g() * 0.5f,207);
				scene.b(2).b(tempText4);
				
				str = menuScenes.getString(R.string.credits_line4);
    			a tempText5 = new a(0,0,font70,str,j.CENTER);
    			tempText5.d(Parameters.SCREEN_WIDTH * 0.5f - tempText5.g() * 0.5f,272);
				scene.b(2).b(tempText5);
				
				str = menuScenes.getString(R.string.credits_line5);
    			a tempText6 = new a(0,0,font70,str,j.CENTER);
    			tempText6.d(Parameters.SCREEN_WIDTH * 0.5f - tempText6.g() * 0.5f,327);
				scene.b(2).b(tempText6);
					
				str = menuScenes.getString(R.string.credits_line6);
    			a tempText7 = new a(0,0,font70,str,j.CENTER);
    			tempText7.d(Parameters.SCREEN_WIDTH * 0.5f - tempText7.g() * 0.5f,382);
				scene.b(2).b(tempText7);
				
				str = menuScenes.getString(R.string.credits_version);
    			a tempText8 = new a(0,0,smallFont,str,j.CENTER);
    			tempText8.d(635,425);
				scene.b(2).b(tempText8);				
			}
			else if(index == DISCLAIMER_INDEX)
			{
				String str = menuScenes.getString(R.string.disclaimer0);
	    		a tempText = new a(0,0,font90,str,j.CENTER);
				// The disclaimer title sits 40 pixels right of centre; the lines under it use
				// font55 at fixed y values from 103 to 344.
				tempText.d(Parameters.SCREEN_WIDTH * 0.5f - tempText.g() * 0.5f + 40 ,16);
				scene.b(2).b(tempText);
				
				str = menuScenes.getString(R.string.disclaimer1);
	    		a tempText2 = new a(0,0,font55,str,j.CENTER);
				tempText2.d(Parameters.SCREEN_WIDTH * 0.5f - tempText2.g() * 0.5f ,103);
				scene.b(2).b(tempText2);
				
	    		str = menuScenes.getString(R.string.disclaimer2);
	    		a tempText3 = new a(0,0,font55,str,j.CENTER);
				tempText3.d(Parameters.SCREEN_WIDTH * 0.5f - tempText3.g() * 0.5f ,147);
				scene.b(2).b(tempText3);
				
				str = menuScenes.getString(R.string.disclaimer3);
	    		a tempText4 = new a(0,0,font55,str,j.CENTER);
				tempText4.d(Parameters.SCREEN_WIDTH * 0.5f - tempText4.g() * 0.5f ,191);
				scene.b(2).b(tempText4);
				
				str = menuScenes.getString(R.string.disclaimer4);
	    		a tempText5 = new a(0,0,font55,str,j.CENTER);
				tempText5.d(Parameters.SCREEN_WIDTH * 0.5f - tempText5.g() * 0.5f ,234);
				scene.b(2).b(tempText5);
				
				str = menuScenes.getString(R.string.disclaimer5);
	    		a tempText6 = new a(0,0,font55,str,j.CENTER);
				tempText6.d(Parameters.SCREEN_WIDTH * 0.5f - tempText6.g() * 0.5f ,300);
				scene.b(2).b(tempText6);		
				
				str = menuScenes.getString(R.string.disclaimer6);
	    		a tempText7 = new a(0,0,font55,str,j.CENTER);
				tempText7.d(Parameters.SCREEN_WIDTH * 0.5f - tempText7.g() * 0.5f ,344);
				scene.b(2).b(tempText7);
				
				// The secret-level button is built only while GameConfig.isDebugA is false, and a
				// new LevelStartButton is created on every visit to this page.
				if(!GameConfig.isDebugA)
				{
					secretLevelButton = new LevelStartButton(this,0,0,secretLevelRegion);
					secretLevelButton.d(390,400);
					scene.b(2).b(secretLevelButton);
					scene.a(secretLevelButton);
					
					str = menuScenes.getString(R.string.secret_level);
		    		a tempText8 = new a(0,0,font55,str,j.CENTER);
					tempText8.d(430,415);
					scene.b(2).b(tempText8);
				}
			}
		}
	}
	
    /**
     * Creates five fonts from font/thurston.ttf, all in black with alpha 200 of 255; smallFont has
     * size 50 like font50 but its own 256x256 texture. Each texture goes to engine.g().a and its
     * font to engine.h().a, the same pair of calls any added font follows.
     */
    private void loadFonts(org.anddev.andengine.f.a_2 engine)
    {
    	typeface = Typeface.createFromAsset(menuScenes.getAssets(), "font/thurston.ttf");
    	final int color = Color.argb (200, 0, 0, 0);;
    	
    	this.fontTexture50 = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
    	this.font50 = new org.anddev.andengine.opengl.d.e(this.fontTexture50, typeface, 50, true,color);

    	this.fontTexture70 = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
    	this.font70 = new org.anddev.andengine.opengl.d.e(this.fontTexture70, typeface, 70, true,color);
    	
    	this.fontTexture90 = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
    	this.font90 = new org.anddev.andengine.opengl.d.e(this.fontTexture90, typeface, 90, true,color);     
    	
    	this.smallFontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
    	this.smallFont = new org.anddev.andengine.opengl.d.e(this.smallFontTexture, typeface, 50, true,color);
    	
    	this.fontTexture55 = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
    	this.font55 = new org.anddev.andengine.opengl.d.e(this.fontTexture55, typeface, 55, true,color);

		engine.g().a(this.fontTexture50);
		engine.h().a(this.font50);
		
		engine.g().a(this.fontTexture70);
		engine.h().a(this.font70);
  
		engine.g().a(this.fontTexture90);
		engine.h().a(this.font90);
		
		engine.g().a(this.smallFontTexture);
		engine.h().a(this.smallFont);
		
		engine.g().a(this.fontTexture55);
		engine.h().a(this.font55);
    }
	
    
  	/**
  	 * Reverses what showPage adds: arrows and secret-level button through scene.b(3).c and
  	 * scene.b, pageSprite through scene.b(1).c, then scene.b(2).s() for the index all page text is
  	 * added under. currentPage is left unchanged.
  	 */
  	final void hideNavigation()
  	{
  		scene.b(3).c(prevArrowSprite);
		scene.b(prevArrowSprite);	
		
  		scene.b(3).c(nextArrowSprite);		
		scene.b(nextArrowSprite);

  		scene.b(3).c(secretLevelButton);		
		scene.b(secretLevelButton);

		scene.b(1).c(pageSprite);
		
		scene.b(2).s();

	}
  	
	/**
	 * Steps back one page; currentPage changes only when the result stays at 0 or above.
	 */
	final void prevPage()
	{
		hideNavigation();
		if(currentPage - 1 >= 0)
		{
			currentPage--;
			showPage(currentPage);	
		}	
	}

	/**
	 * The upper bound is pageRegions.size() - 1, 8 with nine entries, so from -1 the first call
	 * shows page 0.
	 */
	final void nextPage()
	{
		hideNavigation();
		if(currentPage + 1  <= pageRegions.size() - 1)
		{
			currentPage++;
			showPage(currentPage);	
		}
	}

	/**
	 * Navigation buttons are placed at fixed positions: prev arrow (10,15), next arrow (610,15),
	 * menu button (10,365), each built with this HelpScene.
	 */
	private void createPrevArrow()
	{
		prevArrowSprite = new ShowLevelsButton(this,10,15,prevArrowRegion);	
	}

	private void createNextArrow()
	{
		nextArrowSprite = new PracticeButton(this,610,15,nextArrowRegion);	
	}

	private void createMenuButton()
	{
		menuButtonSprite = new BackButton(this,10,365,menuButtonRegion);		
	}
	
	/**
	 * Plays the back sound, then calls mainScene.b() before menuScenes.showMenu(); setMainScene
	 * must have run.
	 */
	final void exitToMenu()
	{
        soundManager.playSound(DoodleSoundManager.back);
		mainScene.b();
		menuScenes.showMenu();
	}

	public f getScene() { return this.scene; }
    public void setGame(PlayLevel game) { this.game = game; }
    public void setMainScene(f mainScene) { this.mainScene = mainScene; }
	    
	/**
	 * Run once before buildScene: it appends nine entries to pageRegions without clearing, so a
	 * second call would leave eighteen and move the last page to index 17.
	 */
	public void loadResources(org.anddev.andengine.f.a_2 engine) 
	{
		loadFonts(engine);
		
        backgroundRegion = d.a(resourceManager.getBackgroundTexture(),0,0, 720, 480);
        vignettingRegion = d.a(resourceManager.getUiTexture(),0,481, 720, 480);
        nextArrowRegion = d.a(resourceManager.getUiTexture(),828,605,100,100);  
        prevArrowRegion = d.a(resourceManager.getUiTexture(),724,605,100,100); 
        menuButtonRegion = d.a(resourceManager.getUiTexture(),824,502,100,100); 
        
        helpTexture = new a_2(1024,1024,org.anddev.andengine.opengl.a.e.f); 	
        d.b(helpTexture, menuScenes, "gfx/helpTextures.png", 0, 0); 
        
        // helpTexture is a grid of 512x240 cells, two per row: cell k sits at x (k%2)*512, y
        // (k/2)*240, so helpPageRegion5 (k 4) is at (0,480) and the backdrop takes the eighth cell
        // at (512,720).
        helpPageRegion1 = d.a(helpTexture,0,0,512,240);
        helpPageRegion2 = d.a(helpTexture,512,0,512,240);
        helpPageRegion3 = d.a(helpTexture,0,240,512,240);
        helpPageRegion4 = d.a(helpTexture,512,240,512,240);
        helpPageRegion5 = d.a(helpTexture,0,480,512,240);
        helpPageRegion6 = d.a(helpTexture,512,480,512,240);
        helpPageRegion7 = d.a(helpTexture,0,720,512,240);
        pageBackdropRegion = d.a(helpTexture,512,720,512,240);      
        
        secretLevelRegion = d.a(resourceManager.getBackgroundTexture(),721,0,289,103);  
        
        engine.g().a(new a_2[]{helpTexture});
        
        pageRegions.add(helpPageRegion1);
        pageRegions.add(helpPageRegion2);
        pageRegions.add(helpPageRegion3);
        pageRegions.add(helpPageRegion4);
        pageRegions.add(helpPageRegion5);
        pageRegions.add(helpPageRegion6);
        pageRegions.add(helpPageRegion7);
        // credits and disclaimer pages only show the background
        pageRegions.add(backgroundRegion);
        pageRegions.add(backgroundRegion);
        currentPage = -1;
	}
  
    public void setCamera(org.anddev.andengine.f.b.a_2 camera) { this.camera = camera; }
    
	/**
	 * Needs setCamera and loadResources first. The background, vignetting sprite and menu button
	 * are never touched by hideNavigation, so they stay for the scene's life, and the closing
	 * nextPage shows page 0 because currentPage is -1.
	 */
	public void buildScene()
	{
		scene = new e(5, camera);
		scene.a(false);
		
        backgroundSprite = new org.anddev.andengine.b.d.c(0,0,backgroundRegion);
        vignettingSprite = new org.anddev.andengine.b.d.c(0,0,vignettingRegion);

        scene.b(0).b(backgroundSprite);
        scene.b(4).b(vignettingSprite);

		createMenuButton();
		createNextArrow();
		createPrevArrow();
		scene.b(3).b(menuButtonSprite);
		scene.a(menuButtonSprite);
		
		nextPage();
	}
	
	/**
	 * Records Parameters.SCREEN_HELP in the shared GameConfig.screenState before handing the scene
	 * to mainScene.a.
	 */
	public void showScene()
	{
		GameConfig.screenState = Parameters.SCREEN_HELP;
		mainScene.a(scene,true,true,true);
	}
	
	/**
	 * Drops every reference; scene.s() has to run before scene is nulled. Afterwards no other
	 * method works, since they read scene, menuScenes or pageRegions, and a second call would
	 * reach scene.s() on a null field.
	 */
	public void dispose()
	{
		typeface = null;
	    fontTexture50 = null;
	    font50 = null;
	    fontTexture90 = null;
	    font90 = null;
	    smallFontTexture = null;
	    smallFont = null;
	    fontTexture70 = null;
	    font70 = null;
	    fontTexture55 = null;
	    font55 = null;
	    secretLevelRegion = null;
		secretLevelButton = null;
	    backgroundRegion = null;
	    vignettingRegion = null;
	    prevArrowRegion = null;
	    nextArrowRegion = null;
	    menuButtonRegion = null;
	    helpTexture = null;
	    helpPageRegion1 = null;
	    helpPageRegion2 = null;
	    helpPageRegion3 = null;
	    helpPageRegion4 = null;
	    helpPageRegion5 = null;
	    helpPageRegion6 = null;
	    helpPageRegion7 = null;
	    pageBackdropRegion = null;
	    backgroundSprite = null;
	    vignettingSprite = null;
	    prevArrowSprite = null;
	    nextArrowSprite = null;
	    menuButtonSprite = null;
	    pageSprite = null;
	    
	    scene.s();
	    menuScenes = null;
        mainScene = null;
        camera = null;
       
	    scene = null;
        game = null;
        
	    resourceManager = null;
	    soundManager = null;

        if(pageRegions != null){pageRegions.clear();pageRegions = null;}
    }
	
	/**
	 * Sets currentPage back to -1 and clears the shown page through hideNavigation, so nextPage
	 * redraws page 0.
	 */
	public void reset()
	{
		currentPage = -1;
		hideNavigation();		
		nextPage();
	}
}
