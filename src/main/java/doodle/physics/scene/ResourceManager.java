/*
 * Holds references to an engine, camera, scene, physics world, touch listeners, typeface,
 * textures, sprites, buttons and sounds in one shared instance, and tears them down in release().
 * getInstance() creates the instance lazily. Construction pulls in the ResourceManager and
 * StateManager singletons, a new LevelConfig and an empty TextureBank, then reads the context from
 * StateManager. release() nulls the references and runs cleanup calls on the buttons, scene,
 * physics world, engine, texture bank and sounds. Last, it clears the singleton, so the next
 * getInstance() starts from scratch.
 */
package doodle.physics.scene;

import android.content.Context;
import android.graphics.Typeface;

import doodle.physics.state.StateManager;
import doodle.physics.level.LevelConfig;

import org.anddev.andengine.opengl.a.a_2;

public class ResourceManager {

	/**
	 * Each STATE_n holds the int n. They are static but not final, so their values can be
	 * reassigned at run time.
	 */
	public static int STATE_0 = 0;
	public static int STATE_1 = 1;
	public static int STATE_2 = 2;
	public static int STATE_3 = 3;
	public static int STATE_4 = 4;
	public static int STATE_5 = 5;
	public static int STATE_6 = 6;
	public static int STATE_7 = 7;
	public static int STATE_8 = 8;
	public static int STATE_9 = 9;
	
	// singleton instance
	private static ResourceManager instance = getInstance();
	
	/**
	 * Fully qualified because it names the ResourceManager of doodle.physics.resource, which
	 * shares this class's simple name. It is that package's singleton.
	 */
	private doodle.physics.resource.ResourceManager resourceManager = doodle.physics.resource.ResourceManager.getInstance();
	private StateManager stateManager = StateManager.getInstance();
	private LevelConfig levelConfig = new LevelConfig();
	/**
	 * Starts empty. release() clears and drops it, and only a new instance built by getInstance()
	 * gets another one.
	 */
	private TextureBank textureBank = new TextureBank();
	
	private boolean loaded = false;
	private boolean paused = false;
	private boolean running = false;
	
	/**
	 * Must stay below stateManager. Field initializers run in declaration order, so placed
	 * earlier this would call getContext() on null.
	 */
	private Context context = stateManager.getContext();
	private org.anddev.andengine.f.a_2 engine;
	private org.anddev.andengine.b.b.f scene;
	private Typeface typeface;
	private org.anddev.andengine.b.b.d areaTouchListener;
	private org.anddev.andengine.b.b.c sceneTouchListener;
	private org.anddev.andengine.g.a.a.b physicsWorld;
	private org.anddev.andengine.f.b.a_2 camera;
	
	private org.anddev.andengine.opengl.a.b.c spriteW;
	private org.anddev.andengine.opengl.a.b.c spriteX;
	private org.anddev.andengine.opengl.a.b.c spriteY;
	
	private org.anddev.andengine.opengl.a.b.c spriteW2;
	private org.anddev.andengine.opengl.a.b.c spriteX2;
	private org.anddev.andengine.opengl.a.b.c spriteY2;
	private org.anddev.andengine.opengl.a.b.c spriteZ2;
	
	private a_2 textureO;
	private org.anddev.andengine.opengl.d.e textureRegionP;
	private a_2 textureQ;
	private org.anddev.andengine.opengl.d.e textureRegionR;
	private a_2 textureS;
	private org.anddev.andengine.opengl.d.e textureRegionT;
	private a_2 textureU;
	private org.anddev.andengine.opengl.d.e textureRegionV;
	private org.anddev.andengine.opengl.a.b.c spriteA;
	private org.anddev.andengine.opengl.a.b.c spriteB;
	private org.anddev.andengine.opengl.a.b.c spriteC;
	private org.anddev.andengine.opengl.a.b.c spriteD;
	private org.anddev.andengine.opengl.a.b.c spriteE;
	private org.anddev.andengine.opengl.a.b.c spriteF;
	private org.anddev.andengine.opengl.a.b.c spriteG;
	private a_2 textureH;
	private org.anddev.andengine.opengl.d.e textureRegionI;
	private org.anddev.andengine.opengl.a.b.c spriteJ;
	private org.anddev.andengine.opengl.a.b.c spriteK;
	private org.anddev.andengine.opengl.a.b.c spriteL;
	
	private org.anddev.andengine.b.b.e soundObject;
	private org.anddev.andengine.b.b.e soundAj;
	
	private org.anddev.andengine.b.d.c buttonZ;
	private org.anddev.andengine.b.d.c buttonAb;
	private org.anddev.andengine.b.d.c buttonAi;
	
	private org.anddev.andengine.opengl.a.b.c spriteAa;
	private org.anddev.andengine.opengl.a.b.c spriteAc;
	private org.anddev.andengine.opengl.a.b.c spriteAd;
	private org.anddev.andengine.opengl.a.b.c spriteAe;
	private org.anddev.andengine.opengl.a.b.c spriteAf;
	private a_2 textureAg;
	private org.anddev.andengine.opengl.a.b.c spriteAh;
	private org.anddev.andengine.opengl.a.b.c spriteAk;
	private a_2 textureAl;
	private a_2 textureAm;
	private org.anddev.andengine.opengl.a.b.c spriteAn;
	private a_2 textureAo;
	private org.anddev.andengine.opengl.a.b.e tileAp; 
	private a_2 textureAq; 
	private org.anddev.andengine.opengl.a.b.e tileAr;
	
	/*
	 ******************************************************************************************************************
	 * Singleton Instances
	 ******************************************************************************************************************
	 */
	
	private ResourceManager() {
		
	}
	/**
	 * Creates the instance on the first call, or again after release() has set instance to null.
	 * Otherwise it returns the same object every time.
	 */
	public static ResourceManager getInstance() {
		if(instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	/*
	 ******************************************************************************************************************
	 * Disposal
	 ******************************************************************************************************************
	 */
	
	public void release() {
		
		// Only the tail of this method is order-sensitive: scene, then the physics world, then the
		// engine. The plain null assignments before it only drop references.
		resourceManager = null;
		stateManager = null;
		textureAl = null;
		textureAm = null;
		spriteAn = null;
		textureAo = null;
		tileAp = null;
		textureAq = null;
		tileAr = null;
		typeface = null;
		textureO = null;
		textureRegionP = null;
		textureQ = null;
		textureRegionR = null;
		textureS = null;
		textureRegionT = null;
		textureU = null;
		textureRegionV = null;
		spriteW = null;
		spriteX = null;
		spriteY = null;
		
		// Each button's a_() result is passed to b() on the object returned by opengl.e.b.a()
		// before the field is nulled, because once nulled it can no longer be reached here. The
		// null check skips a button that was never created.
		if(buttonZ != null)
			org.anddev.andengine.opengl.e.b.a().b(buttonZ.a_());
			
		buttonZ = null;
		
		if(buttonAb != null)
			org.anddev.andengine.opengl.e.b.a().b(buttonAb.a_());
			
		buttonAb = null;
		
		spriteAa = null;
		spriteAc = null;
		spriteAd = null;
		spriteAe = null;
		spriteAf = null;
		textureAg = null;
		spriteAh = null;
		
		if(buttonAi != null)
			org.anddev.andengine.opengl.e.b.a().b(buttonAi.a_());
			
		buttonAi = null;
		spriteAk = null;
		spriteW2 = null;
		spriteX2 = null;
		spriteY2 = null;
		spriteZ2 = null;
		spriteA = null;
		spriteB = null;
		spriteC = null;
		spriteD = null;
		spriteE = null;
		spriteF = null;
		spriteG = null;
		textureH = null;
		textureRegionI = null;
		spriteJ = null;
		spriteK = null;
		spriteL = null;
		levelConfig = null;
		camera = null;
		
		// The scene is cleaned up before physicsWorld and engine are released below.
		if(scene != null) {
			scene.s();
			scene.c();
			scene.t();
			scene.u();
			scene.a();
		}
		
		scene = null;
		
		// Needs both engine and physicsWorld, so it must run before either field is cleared further
		// down.
		if(engine != null && physicsWorld != null)
			engine.a(physicsWorld);
		// Runs after engine.a(physicsWorld) above, so the world is passed to the engine before its
		// own c(), b() and d() calls.
		if(physicsWorld != null) {
			physicsWorld.c();
			physicsWorld.b();
			physicsWorld.d();
		}
		
		physicsWorld = null;
		
		// The last engine step is a() on whatever engine.d() returns. The engine field is cleared
		// only after all four calls.
		if(engine != null) {
			engine.j();
			engine.b();
			engine.i();
			engine.d().a();
		}
		
		engine = null;
		areaTouchListener = null;
		sceneTouchListener = null;
		context = null;
		
		// clear() empties the bank's list and sets it to null, so this bank cannot be reused. A
		// later instance gets a new TextureBank from its field initializer.
		if(textureBank != null) {
			textureBank.clear();
			textureBank = null;
		}
		
		// Each sound object goes through the same s(), c(), t(), u(), a() sequence as the scene.
		if(soundObject != null) {
			soundObject.s();
			soundObject.c();
			soundObject.t();
			soundObject.u();
			soundObject.a();
		}
		
		soundObject = null;
		
		if(soundAj != null) {
			soundAj.s();
			soundAj.c();
			soundAj.t();
			soundAj.u();
			soundAj.a();
		}
		
		soundAj = null;
		
		if(soundAj != null) {
			soundAj.s();
			soundAj.c();
			soundAj.t();
			soundAj.u();
			soundAj.a();
		}
		
		soundAj = null;
		// With the singleton cleared, the next getInstance() builds a new object and reruns every
		// field initializer, including a fresh context read from StateManager.getInstance().
		instance = null;
	}
		
}
