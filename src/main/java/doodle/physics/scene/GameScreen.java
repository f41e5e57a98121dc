/*
 * Holds one shared object that builds and tears down the play screen. It creates the engine, loads
 * texture regions into atlases, builds a layered scene with a physics world, builds a pause menu
 * on demand, records a level's result and releases everything at the end. The fields are the
 * shared state: initEngine fills engine; loadTextures fills the regions that initPhysicsScene,
 * buildButtons and the getters read; initPhysicsScene fills scene and physicsWorldHandle, which
 * the pause, clear, tutorial and listener methods then use. Guard flags make initEngine and
 * loadTextures run their bodies once per instance, while initPhysicsScene and showPauseMenu
 * rebuild on every call. win and onGameOver both fill WinLooseData, stop the controller and post
 * the result view through menuScenes, and releaseAll nulls the fields and the static instance so
 * the next getInstance starts from a fresh object.
 */
package doodle.physics.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.GameConfig;
import doodle.physics.GameSettings;
import doodle.physics.WinLooseData;
import doodle.physics.MenuScenes2;
import doodle.physics.Parameters;
import doodle.physics.PlayLevel;
import doodle.physics.body.ScoreRecord;
import doodle.physics.level.LevelConfig;
import doodle.physics.score.ScoreRepository;
import doodle.physics.score.ScoreStore;
import doodle.physics.geometry.PhysicsUtils;

import org.anddev.andengine.opengl.a.a_2;

/**
 * Singleton holding the play screen's regions, sprites, scene, engine and physics world. From the
 * code's dependencies, setCamera, setMenuScenes and setWorld must come before initEngine. After
 * that come loadTextures, then initPhysicsScene, then setListeners or showPauseMenu. releaseAll ends
 * the instance.
 */
public class GameScreen
{

    /**
     * These slot indices are not final. Assigning a new value to one changes which slot every
     * later scene.b lookup reads, in initPhysicsScene, toggleTutorial and clearScene alike.
     */
    public static int     LAYER_BACKGROUND = 0;

    /**
     * LAYER_TIP is the slot that receives tutorialSprite on level 1 and tipSprite when a tip
     * region exists, so toggleTutorial and clearScene both act on it.
     */
    public static int     LAYER_TIP        = 1;
    public static int     LAYER_OBJECTS    = 2;
    public static int     LAYER_BALLS      = 3;
    public static int     LAYER_SKETCH     = 4;
    public static int     LAYER_HINGES     = 5;
    public static int     LAYER_PAUSE      = 6;
    public static int     LAYER_TOP        = 7;

    public static int     LAYER_VIGNETTING = 8;
    /**
     * LAYER_BUTTONS receives the tutorial button and both tutorial labels, which is why
     * toggleTutorial swaps the labels in this slot.
     */
    public static int     LAYER_BUTTONS    = 9;

    /**
     * The static initializer calls getInstance, which sees null and builds the first object when
     * the class loads. releaseAll sets this back to null, so the next getInstance builds another
     * object with all fields at their initial values.
     */
    private static GameScreen instance        = getInstance();
    // Tùy chỉnh và widgets cho GUI
    private org.anddev.andengine.opengl.a.b.c  titleBackRegion;
    private org.anddev.andengine.opengl.a.b.c  pauseTextRegion;
    private org.anddev.andengine.opengl.a.b.c  cloudRegion;
    private org.anddev.andengine.opengl.a.b.c  planeRegion;
    private org.anddev.andengine.opengl.a.b.c  carRegion;

    private org.anddev.andengine.opengl.a.b.c  saberRegion;
    private org.anddev.andengine.opengl.a.b.c  shipRegion;
    private org.anddev.andengine.opengl.a.b.c  robotRegion;
    private org.anddev.andengine.opengl.a.b.c  helicopterRegion;
    private org.anddev.andengine.opengl.a.b.c  tutorialBackRegion;
    private org.anddev.andengine.opengl.a.b.c  showTutorialRegion;
    private org.anddev.andengine.opengl.a.b.c  hideTutorialRegion;
    private org.anddev.andengine.opengl.a.b.c  tutorialRegion;

    /**
     * Stays null until the first showPauseMenu. Each later showPauseMenu replaces it with a new
     * one from buildButtons, and both hidePauseMenu and releaseAll check it for null before using
     * it.
     */
    private org.anddev.andengine.b.b.e menuScene;

    private org.anddev.andengine.opengl.a.b.c    playIcon;
    private org.anddev.andengine.b.d.c    playButton;

    private org.anddev.andengine.opengl.a.b.c    retryIcon;
    private org.anddev.andengine.b.d.c    retryButton;

    private org.anddev.andengine.opengl.a.b.c    quitIcon;
    private org.anddev.andengine.b.d.c    quitButton;

    private org.anddev.andengine.b.d.c    spareSprite;
    private org.anddev.andengine.b.d.c    tutorialSprite;
    private org.anddev.andengine.b.d.c        titleBackSprite;
    private org.anddev.andengine.b.d.c        spareLabelA;
    private org.anddev.andengine.b.d.c        spareLabelB;
    private org.anddev.andengine.b.d.c        pauseTextSprite;

    private org.anddev.andengine.opengl.a.b.e     starRegion;
    private a_2              atlasBlackStar;
    private org.anddev.andengine.opengl.a.b.e     blackStarRegion;
    private org.anddev.andengine.b.d.c        tutorialButton;
    private org.anddev.andengine.b.d.c        showTutorialSprite;
    private org.anddev.andengine.b.d.c        hideTutorialSprite;

    private org.anddev.andengine.opengl.a.b.c       lineRegion;
    private org.anddev.andengine.opengl.a.b.c       backgroundRegion;
    private org.anddev.andengine.opengl.a.b.c       backgroundRegionAlt;
    private org.anddev.andengine.b.d.c            backgroundSprite;
    private org.anddev.andengine.opengl.a.b.c       vignettingRegion;
    private org.anddev.andengine.b.d.c            vignettingSprite;
    private org.anddev.andengine.b.d.c        planeSprite;
    private org.anddev.andengine.b.d.c        helicopterSprite;
    private org.anddev.andengine.b.d.c        carSprite;
    private org.anddev.andengine.b.d.c        shipSprite;
    private org.anddev.andengine.b.d.c        sideSpriteE;
    private org.anddev.andengine.b.d.c        cloudSprite;
    private org.anddev.andengine.b.d.c        robotSprite;
    private org.anddev.andengine.b.d.c        saberSprite;

    private org.anddev.andengine.opengl.a.b.c       hingeRegion;
    private org.anddev.andengine.opengl.a.b.c       fixedHingeRegion;

    private org.anddev.andengine.opengl.a.b.c       tipRegion;
    private org.anddev.andengine.b.d.c            tipSprite;

    private a_2              atlasMain;
    private a_2              atlasBall;
    private org.anddev.andengine.opengl.a.b.c       ballRegion;

    private a_2              atlasStar;

    /**
     * Package-private and set by setController. win and onGameOver call it without a null check,
     * so it must be set before either runs, or they throw before the result view is posted.
     */
    PlayLevel       controller;
    private MenuScenes2        menuScenes;
    private org.anddev.andengine.b.b.d   areaTouchListener;
    private org.anddev.andengine.b.b.c   sceneTouchListener;
    /**
     * Built once by initEngine and nulled by releaseAll. loadTextures, stopEngine and releaseAll
     * read it.
     */
    private org.anddev.andengine.f.a_2              engine;
    /**
     * Replaced by a new object on every initPhysicsScene call. Everything that passes layers or
     * sprites to the scene works on whichever object the latest call created.
     */
    private org.anddev.andengine.b.b.e                scene;
    private org.anddev.andengine.g.a.a.b        physicsWorldHandle;
    private org.anddev.andengine.f.b.a_2              camera;

    /**
     * cameraWidth and cameraHeight are written only by initEngine, from its arguments, and passed
     * into the engine options there.
     */
    private int                 cameraWidth;
    private int                 cameraHeight;

    /**
     * These four singletons are fetched when the object is constructed: at class load for the
     * first instance, and at the first getInstance after releaseAll for later ones. releaseAll
     * nulls textures, scoreRepository, configManager and soundManager, so the methods that use
     * them do not work on a released object.
     */
    private doodle.physics.resource.ResourceManager         textures     = doodle.physics.resource.ResourceManager
                                              .getInstance();
    doodle.physics.resource.DoodleSoundManager         soundManager    = doodle.physics.resource.DoodleSoundManager
                                              .getInstance();
    private ScoreRepository       scoreRepository     = ScoreStore
                                              .getInstance();
    private doodle.physics.config.ConfigurationManager          configManager = doodle.physics.config.ConfigurationManager
                                              .getInstance();
    /**
     * Starts as a new LevelConfig, so getWorld returns a default config until setWorld replaces
     * it. clearWorld and releaseAll set it to null, after which win, onGameOver and
     * initPhysicsScene dereference null.
     */
    private LevelConfig           world        = new LevelConfig();
    /**
     * Built with the object, filled by loadTextures with atlasMain, and cleared and nulled by
     * releaseAll.
     */
    private TextureBank         textureBank          = new TextureBank();

    /**
     * texturesLoaded and engineStarted are set true at the end of loadTextures and initEngine.
     * Nothing in this class sets them back to false, so each of those bodies runs once per
     * instance, and only a fresh instance after releaseAll runs them again.
     */
    private boolean texturesLoaded = false;
    private boolean engineStarted  = false;

    /**
     * initPhysicsScene sets this true on level 1 and clearScene sets it false. toggleTutorial
     * flips it after each swap, so its value picks the branch of the next toggle.
     */
    private boolean   tutorialShowing   = false;

    /**
     * Private, so getInstance is the only way to get an object. The field initializers above run
     * here, fetching the four singletons and building a fresh LevelConfig and TextureBank.
     */
    private GameScreen()
    {

    }

    /**
     * Creates the object lazily when instance is null, which is the case at class load and after
     * releaseAll. Otherwise it returns the same object on every call.
     */
    public static GameScreen getInstance()
    {
        if (instance == null)
        {
            instance = new GameScreen();
        }

        return instance;
    }

    /**
     * Swaps which of showTutorialSprite and hideTutorialSprite is used, and switches tutorialSprite
     * along with them. showTutorialSprite, hideTutorialSprite and tutorialSprite are only created in
     * initPhysicsScene for level 1, so other levels pass nulls here.
     */
    final void toggleTutorial()
    {
        // true matches the setup in initPhysicsScene, where hideTutorialSprite and tutorialSprite
        // were passed to b. This branch passes those two to c and showTutorialSprite to b. The else
        // branch reverses all three.
        if (tutorialShowing)
        {
            scene.b(LAYER_BUTTONS).c(
                                                                                         hideTutorialSprite);
            scene.b(LAYER_BUTTONS).b(
                                                                                        showTutorialSprite);
            scene.b(LAYER_TIP).c(
                                                                                        tutorialSprite);
        }
        else
        {
            scene.b(LAYER_BUTTONS).c(
                                                                                         showTutorialSprite);
            scene.b(LAYER_BUTTONS).b(
                                                                                        hideTutorialSprite);
            scene.b(LAYER_TIP).b(
                                                                                        tutorialSprite);
        }

        // The flag is flipped after the three calls, so it always describes the branch just taken.
        // Two toggles in a row run each branch once.
        tutorialShowing = !tutorialShowing;
    }

    // thêm các button vào menu
    private void buildButtons()
    {
        // Every call builds a new menuScene and new sprites and buttons, overwriting the fields
        // from any earlier call. camera must already be set because it goes into the menu scene
        // constructor.
        menuScene = new org.anddev.andengine.b.b.e(3, camera);
        menuScene.a(false);

        // Only slot 0 of menuScene is used in this class. It receives the background made from
        // backgroundRegionAlt, then ship, car, cloud, plane, robot, helicopter, saber and the
        // title, then the three buttons and the pause text, and vignettingSprite last.
        menuScene.b(0)
                .b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegionAlt));

        shipSprite = new org.anddev.andengine.b.d.c(0, 0, shipRegion);
        shipSprite.d(20, 350);
        menuScene.b(0).b(
                                                                                       shipSprite);

        carSprite = new org.anddev.andengine.b.d.c(0, 0, carRegion);
        carSprite.d(150, 390);
        menuScene.b(0).b(
                                                                                       carSprite);

        cloudSprite = new org.anddev.andengine.b.d.c(0, 0, cloudRegion);
        cloudSprite.d(10, 10);
        menuScene.b(0).b(
                                                                                       cloudSprite);

        planeSprite = new org.anddev.andengine.b.d.c(0, 0, planeRegion);
        planeSprite.d(550, 10);
        menuScene.b(0).b(
                                                                                       planeSprite);

        robotSprite = new org.anddev.andengine.b.d.c(0, 0, robotRegion);
        robotSprite.d(400, 380);
        menuScene.b(0).b(
                                                                                       robotSprite);

        helicopterSprite = new org.anddev.andengine.b.d.c(0, 0, helicopterRegion);
        helicopterSprite.d(580, 300);
        menuScene.b(0).b(
                                                                                       helicopterSprite);

        saberSprite = new org.anddev.andengine.b.d.c(0, 0, saberRegion);
        saberSprite.d(400, 5);
        menuScene.b(0).b(
                                                                                       saberSprite);

        titleBackSprite = new org.anddev.andengine.b.d.c(0, 0, titleBackRegion);
        // The x value is (SCREEN_WIDTH - g()) * 0.5. With SCREEN_WIDTH 720 and g() 650 that gives
        // 35. pauseTextSprite and the level-1 tutorial sprites use the same rule.
        titleBackSprite.d((Parameters.SCREEN_WIDTH - titleBackSprite.g()) * 0.5f, 100);
        menuScene.b(0).b(titleBackSprite);

        // The field names differ from the classes: playButton holds a LevelOneButton, retryButton
        // a LevelTwoButton and quitButton a MenuButton, each given this instance. All three are
        // passed 260 as y, with x values 200, 310 and 420, spaced 110 apart.
        playButton = new LevelOneButton(this, 0, 0,
                                                                                                    playIcon);
        playButton.d(200, 260);

        retryButton = new LevelTwoButton(this, 0, 0,
                                                                                                         retryIcon);
        retryButton.d(310, 260);

        quitButton = new MenuButton(this, 0, 0,
                                                                                   quitIcon);
        quitButton.d(420, 260);

        pauseTextSprite = new org.anddev.andengine.b.d.c(0, 0,
                                                                                   pauseTextRegion);
        // Uses the centering rule of titleBackSprite with y 140. This sprite goes into slot 0
        // after the three buttons.
        pauseTextSprite.d((Parameters.SCREEN_WIDTH - pauseTextSprite.g()) * 0.5f, 140);

        menuScene.b(0).b(
                                                                                        playButton);
        menuScene.b(0).b(
                                                                                        retryButton);
        menuScene.b(0).b(
                                                                                        quitButton);
        menuScene.b(0).b(
                                                                                        pauseTextSprite);

        // vignettingSprite is created in initPhysicsScene, so showPauseMenu must come after it.
        menuScene.b(0).b(
                                                                                        vignettingSprite);
    }

    /*
     * ACT: khởi tạo engine
     */
    public void initEngine(int width, int height)
    {
        // engineStarted turns later calls into no-ops, so a second call with a different width and
        // height keeps the first engine and the first camera size. camera is read here and passed
        // into the options, so setCamera must come first.
        if (!engineStarted)
        {
            cameraWidth = width;
            cameraHeight = height;
            final org.anddev.andengine.f.a.d opts = new org.anddev.andengine.f.a.d(
                                                                                                                  true,
                                                                                                                  org.anddev.andengine.f.a.a_2.LANDSCAPE,
                                                                                                                  new org.anddev.andengine.f.a.a.c(
                                                                                                                                                          cameraWidth,
                                                                                                                                                          cameraHeight),
                                                                                                                  camera);
            // These option calls all run on opts before the engine constructor below receives it.
            // A change made to opts after that constructor is not covered by this method.
            opts.a().a(true);
            opts.a(true);
            opts.b().a();
            opts.a(org.anddev.andengine.f.a.e.SCREEN_ON);

            this.engine = new org.anddev.andengine.f.a_2(opts);

            // The texture manager is passed only when the ResourceManager singleton is non-null.
            // loadTextures later uses textures without such a check.
            if (textures != null)
            {
                engine.a(textures.getTextureManager());
            }

            // Runs only after the engine exists, and reads menuScenes, so setMenuScenes must come
            // before initEngine.
            PhysicsUtils.loadAssets(menuScenes,
                    engine);

            // Set only after the whole body has run. An exception above leaves it false, and the
            // next call starts over.
            this.engineStarted = true;
        }
    }

    /*
     * ACT: ghi nhận kết quả màn chơi
     */
    public void win(long startTime,
            long time)
    {
        // The result is stored under GameConfig.currentLevel, with the score derived from the elapsed
        // time and the current world, when it earns more stars than the stored one. world must be
        // non-null here, so clearWorld must not run before this.
        final int stars = PhysicsUtils.countStars(time, this.world);
        // getScore of the stored record is compared with the new star count. A missing record
        // (null) always saves. A tie keeps the old record: stored 3 and new 3 saves nothing, while
        // stored 3 and new 4 saves 4 with this time.
        final ScoreRecord stored = this.scoreRepository.getScore(GameConfig.currentLevel);
        if (stored == null || stored.getScore() < stars)
        {
            this.scoreRepository.saveScore(GameConfig.currentLevel, stars, time);
        }

        // This unlocks the next level only if it is not already unlocked and stays within 160.
        // With currentLevel 12 and unlockedLevel 12, unlockedLevel becomes 13. With unlockedLevel already 20 nothing changes.
        // With currentLevel 160 the check 161 <= 160 fails, so unlockedLevel never passes 160.
        if ((GameSettings.unlockedLevel <= GameConfig.currentLevel)
                && (GameConfig.currentLevel + 1L <= 160L))
        {
            GameSettings.unlockedLevel = GameConfig.currentLevel + 1L;

            // refresh runs only when unlockedLevel has just changed, not on every win.
            configManager.refresh();
        }

        // reset comes first so every WinLooseData field starts from its reset value, not from the
        // previous round, before this win is written.
        WinLooseData.reset();
        WinLooseData.LEVELNUM = world.getLevelId();
        WinLooseData.WIN = true;
        // time is cast to int before dividing, so the division is integer division and drops the
        // remainder: 65432 gives 65, and 999 gives 0.
        WinLooseData.TIME = ((int) time)
                / 1000;

        // The five flags come from five separate hasStar calls with the same time and world, not
        // from the stars value computed above, so the two are kept consistent only by
        // PhysicsUtils.
        WinLooseData.STAR1_ON = PhysicsUtils.hasStar(1, time,
                        world);
        WinLooseData.STAR2_ON = PhysicsUtils.hasStar(2, time,
                        world);
        WinLooseData.STAR3_ON = PhysicsUtils.hasStar(3, time,
                        world);
        WinLooseData.STAR4_ON = PhysicsUtils.hasStar(4, time,
                        world);
        WinLooseData.STAR5_ON = PhysicsUtils.hasStar(5, time,
                        world);

        // WinLooseData is filled completely before the controller and the result view are called.
        this.controller.unpauseGame();
        // stopGame follows unpauseGame on the same controller. If setController was never called,
        // a NullPointerException ends win here, before showResult.
        this.controller.stopGame();

        // Runs last, after WinLooseData is complete and the controller is stopped, so the result
        // view reads this win's values.
        showResult();
    }

    /**
     * menuScenes is read by initEngine, loadTextures and showResult, so it must be set before the
     * first of these runs. releaseAll sets it back to null.
     */
    public void setMenuScenes(MenuScenes2 menuScenes)
    {
        this.menuScenes = menuScenes;
    }

    /**
     * The controller is used only by win and onGameOver, which both call unpauseGame and then
     * stopGame on it.
     */
    public void setController(PlayLevel controller)
    {
        this.controller = controller;
    }

    /**
     * The config is read later by initPhysicsScene for gravity and level id, and by win and
     * onGameOver for stars and level number. Passing null has the same effect as clearWorld.
     */
    public void setWorld(LevelConfig world)
    {
        this.world = world;
    }

    /**
     * this.scene is the scene from initPhysicsScene and must already exist.
     */
    public void setListeners(
            org.anddev.andengine.b.b.d areaTouchListener,
            org.anddev.andengine.b.b.c sceneTouchListener)
    {
        // The fields are kept so releaseAll can null them. The listeners go only to the current
        // scene, so a scene rebuilt by a later initPhysicsScene does not get them unless
        // setListeners is called again.
        this.areaTouchListener = areaTouchListener;
        this.sceneTouchListener = sceneTouchListener;

        // sceneTouchListener is passed before areaTouchListener.
        this.scene.a(this.sceneTouchListener);
        this.scene.a(this.areaTouchListener);
    }

    /**
     * The camera is used by initEngine's options and by the scene constructors in initPhysicsScene
     * and buildButtons, so it must be set before any of them.
     */
    public void setCamera(org.anddev.andengine.f.b.a_2 camera)
    {
        this.camera = camera;
    }

    public void loadTextures()
    {
        // engine must already exist, because engine.g() is called at the end, and textures must be
        // non-null, because its getters are called without a check. texturesLoaded is set only
        // after every region and the four engine.g().a calls, so a failure partway leaves it false
        // and the next call repeats everything.
        if (!texturesLoaded)
        {
            atlasMain = new a_2(
                                                                                         1024,
                                                                                         512,
                                                                                         org.anddev.andengine.opengl.a.e.h);

            // The image for atlasMain goes in through this d.a call, whose result is not stored.
            // The ball, star and black-star loads below each return a region that is kept in a
            // field.
            org.anddev.andengine.opengl.a.b.d.a(
                    atlasMain, menuScenes, "gfx/gameTextures4.png", 0, 0);

            // Only atlasMain is added to textureBank. textureBank.clear() in releaseAll touches
            // nothing else from this method.
            textureBank.add(atlasMain);

            atlasBall = new a_2(
                                                                                        32,
                                                                                        32,
                                                                                        org.anddev.andengine.opengl.a.e.f);

            ballRegion = org.anddev.andengine.opengl.a.b.d.b(
                            atlasBall, menuScenes, "gfx/ball.png", 0, 0);

            atlasStar = new a_2(
                                                                                        128,
                                                                                        32,
                                                                                        org.anddev.andengine.opengl.a.e.f);

            // starRegion and blackStarRegion come from an overload with two more int arguments and
            // are typed ...a.b.e, unlike the ...a.b.c regions. getStarRegion and
            // getBlackStarRegion return them as that type.
            starRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                      atlasStar,
                                                                                      menuScenes,
                                                                                      "gfx/star.png",
                                                                                      0, 0, 4, 1);

            atlasBlackStar = new a_2(
                                                                                               128,
                                                                                               32,
                                                                                               org.anddev.andengine.opengl.a.e.f);

            blackStarRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                           atlasBlackStar,
                                                                                           menuScenes,
                                                                                           "gfx/blackstar.png",
                                                                                           0, 0, 4, 1);

            // From here on, regions are built from textures held by the ResourceManager rather
            // than from atlases made in this method. None of these textures are passed to
            // engine.g().a or textureBank below.
            lineRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                           textures.getLineTexture(), 0, 0, 128, 128);

            backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(
                    textures.getGameTexture(), 0, 0, 720, 480);

            // backgroundRegionAlt uses the same texture and rectangle as backgroundRegion. The
            // main scene uses backgroundRegion and buildButtons uses backgroundRegionAlt, so each
            // sprite is built from its own region object.
            backgroundRegionAlt = org.anddev.andengine.opengl.a.b.d.a(
                    textures.getGameTexture(), 0, 0, 720, 480);

            vignettingRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 0, 481,
                                                                             720, 480);

            hingeRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                                    textures.getGameTexture(),
                                                                                                    858,
                                                                                                    0,
                                                                                                    20,
                                                                                                    20);

            fixedHingeRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                                    textures.getGameTexture(),
                                                                                                    881,
                                                                                                    0,
                                                                                                    20,
                                                                                                    20);

            titleBackRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                    textures.getTitleTexture(), 0, 0,
                                                                                    650, 148);

            cloudRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                     textures.getGameTexture(),
                                                                                     721, 53, 137, 90);

            planeRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                     textures.getGameTexture(),
                                                                                     868, 53, 128, 81);

            carRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                           textures.getGameTexture(), 721, 144,
                                                                           152, 81);

            saberRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 888,
                                                                              134, 120, 85);

            shipRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 836,
                                                                              313, 71, 113);

            robotRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              412, 104, 83);

            helicopterRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                textures.getGameTexture(), 825,
                                                                                427, 112, 66);

            pauseTextRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                       textures.getMenuTexture(),
                                                                                       735, 330, 232,
                                                                                       72);

            tutorialBackRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                 textures.getMenuTexture(), 0, 892,
                                                                                 425, 104);

            showTutorialRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              716, 249, 30);

            hideTutorialRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              754, 224, 30);

            tutorialRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                                   textures.getOverlayTexture(),
                                                                                   0, 0, 720, 480);

            playIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 723,
                                                                             501, 100, 100);

            retryIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 824,
                                                                             502, 100, 100);

            quitIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 928,
                                                                             503, 100, 100);

            // All four atlases created above are passed to engine.g().a here, and only after every
            // region has been built from them.
            engine.g().a(atlasMain);
            engine.g().a(atlasBall);
            engine.g().a(atlasStar);
            engine.g().a(
                                             atlasBlackStar);

            texturesLoaded = true;
        }
    }

    /*
     * ACT: tạo scene và physics world
     */
    public void initPhysicsScene()
    {
        // Each call builds a new scene and replaces the previous one. The 10 is one more than the
        // highest LAYER_ index, LAYER_BUTTONS = 9.
        scene = new org.anddev.andengine.b.b.e(10, camera);

        // Gravity is copied into a new Vector2 from the x and y of world.getGravity(), so world
        // must be non-null here. The new handle replaces the old one without destroyPhysics being
        // called in this method, so any teardown of the previous handle depends on the caller
        // running destroyPhysics before this.
        this.physicsWorldHandle = new org.anddev.andengine.g.a.a.e(
                                                                                                             30,
                                                                                                             new Vector2(
                                                                                                                             world.getGravity().x,
                                                                                                                             world.getGravity().y),
                                                                                                             false,
                                                                                                             8,
                                                                                                             1);

        // The new handle goes to the new scene right after it is created, before any sprite is
        // added.
        scene.a(this.physicsWorldHandle);

        // backgroundRegion is non-null only after loadTextures. Calling this before loadTextures
        // takes the else branch, passing a new ...b.b.a.a(1, 1, 1) to scene.a instead of building
        // backgroundSprite.
        if (this.backgroundRegion != null)
        {
            scene.a(false);
            this.backgroundSprite = new org.anddev.andengine.b.d.c(
                                                                                                    0,
                                                                                                    0,
                                                                                                    this.backgroundRegion);
            scene.b(LAYER_BACKGROUND).b(
                                                                                                   this.backgroundSprite);
        }
        else
        {
            scene
                    .a(new org.anddev.andengine.b.b.a.a(
                                                                                1, 1, 1));
        }

        if (this.tipRegion != null)
        {
            this.tipSprite = new org.anddev.andengine.b.d.c(
                                                                                                0, 0,
                                                                                                this.tipRegion);

            scene.b(LAYER_TIP).b(
                                                                                           this.tipSprite);
        }

        // vignettingRegion is only set by loadTextures. This same vignettingSprite is later added to
        // menuScene by buildButtons.
        this.vignettingSprite = new org.anddev.andengine.b.d.c(0, 0,
                    this.vignettingRegion);

        scene.b(LAYER_VIGNETTING).b(
                                                                                       this.vignettingSprite);

        // Level 1 alone gets the tutorial button, the show and hide labels and tutorialSprite.
        // clearScene and toggleTutorial rely on these fields being set only on this path.
        if (world.getLevelId() == 1L)
        {
            // Set together with attaching hideTutorialSprite and tutorialSprite below, so the first
            // toggle takes the true branch.
            tutorialShowing = true;

            // The tutorial button is a RestartButton given this instance. It goes into
            // LAYER_BUTTONS and also to scene.a, and clearScene later passes it to scene.b. Its x
            // uses the same centering rule as titleBackSprite, with y 415.
            this.tutorialButton = new RestartButton(this, 0, 0,
                                                                                                           tutorialBackRegion);
            this.tutorialButton.d((Parameters.SCREEN_WIDTH - this.tutorialButton.g()) * 0.5f,
                    415);

            scene.b(LAYER_BUTTONS)
                    .b(tutorialButton);
            scene.a(this.tutorialButton);

            // showTutorialSprite is built but not attached here. It is first passed to b by
            // toggleTutorial's true branch. Both labels share y 432, so the swap keeps the
            // text in place.
            showTutorialSprite = new org.anddev.andengine.b.d.c(0, 0,
                                                                                                 showTutorialRegion);
            showTutorialSprite.d(
                                                                                             (Parameters.SCREEN_WIDTH - showTutorialSprite
                                                                                                             .g()) * 0.5f,
                                                                                             432);

            hideTutorialSprite = new org.anddev.andengine.b.d.c(0, 0,
                                                                                                 hideTutorialRegion);
            hideTutorialSprite.d(
                                                                                             (Parameters.SCREEN_WIDTH - hideTutorialSprite
                                                                                                             .g()) * 0.5f,
                                                                                             432);

            scene.b(LAYER_BUTTONS).b(
                                                                                            hideTutorialSprite);

            // tutorialSprite is built from tutorialRegion and passed 0, 0 in d, then goes into
            // LAYER_TIP, where toggleTutorial and clearScene act on it later.
            tutorialSprite = new org.anddev.andengine.b.d.c(0, 0, tutorialRegion);
            tutorialSprite.d(0, 0);
            scene.b(LAYER_TIP).b(
                                                                                            tutorialSprite);
        }
    }

    /**
     * buildButtons must come first because it creates menuScene, which the next calls use.
     * soundManager.playSound and screenState are updated on every show.
     */
    public void showPauseMenu()
    {
        // The sound plays on every call, before any building, so it plays even if a later step
        // fails.
        soundManager.playSound(doodle.physics.resource.DoodleSoundManager.pause);

        // Rebuilds menuScene and all its sprites on every call. initPhysicsScene must already have
        // run, because vignettingSprite and scene come from it.
        buildButtons();

        // scene.b() runs before the new menuScene is passed to scene.a. hidePauseMenu makes the
        // same scene.b() call.
        scene.b();
        scene.a(menuScene, true, true, true);
        // screenState is set on every show. hidePauseMenu leaves it unchanged.
        GameConfig.screenState = 3;

        // These are the buttons created by buildButtons during this call, not the ones from an
        // earlier pause.
        menuScene.a(playButton);
        menuScene.a(retryButton);
        menuScene.a(quitButton);
    }

    public void hidePauseMenu()
    {
        // menuScene stays null until showPauseMenu has run.
        if (menuScene != null)
        {
            // menuScene keeps its reference after c(), so releaseAll still reaches it later, and
            // the next showPauseMenu replaces it with a new one.
            menuScene.c();
        }

        // scene is not checked for null, so this needs a prior initPhysicsScene and must not run
        // after releaseAll.
        scene.b();
    }

    /**
     * Null before initEngine and after releaseAll.
     */
    public org.anddev.andengine.f.a_2 getEngine()
    {
        return engine;
    }

    /**
     * Null before the first initPhysicsScene and after releaseAll. After each initPhysicsScene it
     * returns the newly built object.
     */
    public org.anddev.andengine.b.b.e getScene()
    {
        return scene;
    }

    /**
     * The returned handle is the one from the latest initPhysicsScene. destroyPhysics does not
     * null it; releaseAll does.
     */
    public org.anddev.andengine.g.a.a.b getPhysicsWorld()
    {
        return physicsWorldHandle;
    }

    /**
     * Returns the default LevelConfig until setWorld is called, and null after clearWorld or
     * releaseAll.
     */
    public LevelConfig getWorld()
    {
        return world;
    }

    /**
     * Holds atlasMain once loadTextures has run. Null after releaseAll.
     */
    public TextureBank getTextureBank()
    {
        return textureBank;
    }

    /**
     * This and the region getters below return null before loadTextures and after releaseAll,
     * because loadTextures is the only place in this class that sets these regions.
     */
    public org.anddev.andengine.opengl.a.b.c getBallRegion()
    {
        return ballRegion;
    }

    public org.anddev.andengine.opengl.a.b.e getStarRegion()
    {
        return starRegion;
    }

    public org.anddev.andengine.opengl.a.b.e getBlackStarRegion()
    {
        return blackStarRegion;
    }

    public org.anddev.andengine.opengl.a.b.c getHingeRegion()
    {
        return hingeRegion;
    }

    public org.anddev.andengine.opengl.a.b.c getFixedHingeRegion()
    {
        return fixedHingeRegion;
    }

    public org.anddev.andengine.opengl.a.b.c getLineRegion()
    {
        return lineRegion;
    }

    /**
     * This mirrors the end of win, but it saves no score, unlocks nothing, and leaves
     * seconds and the five ratings at whatever WinLooseData.reset() sets.
     */
    public void onGameOver()
    {
        WinLooseData.reset();
        // world must be non-null here, so this throws after clearWorld.
        WinLooseData.LEVELNUM = world.getLevelId();
        WinLooseData.WIN = false;

        // The same two controller calls as in win. A controller never set stops this method before
        // showResult.
        this.controller.unpauseGame();
        this.controller.stopGame();

        showResult();
    }

    /**
     * The result view is shown on the update thread after the tasks posted above, whose last step
     * clears the main scene's child scene, so the result stays on screen.
     */
    private void showResult()
    {
        // The local copy is what the runnable reads, so releaseAll nulling this.menuScenes later
        // does not affect a runnable that is already posted. menuScenes must still be non-null
        // when this runs.
        final MenuScenes2 menu = this.menuScenes;
        menu.a(new Runnable()
        {
            public void run()
            {
                // getResultScreen is called when the runnable runs, not when it is posted.
                menu.getResultScreen().show();
            }
        });
    }

    public void stopEngine()
    {
        // engine is null only before initEngine or after releaseAll. releaseAll itself also calls
        // engine.b() on its way out.
        if (engine != null)
        {
            engine.b();
        }
    }

    public void clearWorld()
    {
        // Afterwards getWorld returns null, and win, onGameOver and initPhysicsScene throw on
        // their first world access until setWorld supplies a config.
        world = null;
    }

    /**
     * Every layer except LAYER_BACKGROUND (0) and LAYER_VIGNETTING (8) is passed to s(), so
     * background and vignetting survive this call.
     */
    public void clearScene()
    {
        // tutorialButton is only non-null after a level-1 initPhysicsScene.
        if (this.tutorialButton != null)
        {
            // tutorialButton is not nulled here. A clearScene after a later non-level-1
            // initPhysicsScene still passes the old button to the new scene's b.
            scene
                    .b(
                               this.tutorialButton);
        }

        // After this reset, the next toggleTutorial takes the false branch.
        tutorialShowing = false;
        scene.b(LAYER_TIP).s();
        scene.b(LAYER_OBJECTS).s();
        scene.b(LAYER_BALLS).s();
        scene.b(LAYER_SKETCH).s();
        scene.b(LAYER_HINGES).s();
        scene.b(LAYER_PAUSE).s();
        scene.b(LAYER_TOP).s();
        scene.b(LAYER_BUTTONS).s();
        // scene.t() runs only after all eight slots have been passed to s(), and scene must be
        // non-null.
        scene.t();
    }

    public void destroyPhysics()
    {
        // Nothing runs when the handle is null, which is the case before the first
        // initPhysicsScene and after releaseAll.
        if (this.physicsWorldHandle != null)
        {
            // b() is called here before the loops and again near the end, after c().
            this.physicsWorldHandle.b();

            // Every body from e() is passed to a(Body) before any joint from f() is passed to
            // a(Joint).
            for (final Body body : this.physicsWorldHandle
                    .e())
            {
                this.physicsWorldHandle.a(body);
            }

            for (final Joint joint : this.physicsWorldHandle
                    .f())
            {
                this.physicsWorldHandle.a(joint);
            }

            this.physicsWorldHandle.c();

            this.physicsWorldHandle.b();
            // The handle stays in its field after this, so getPhysicsWorld and releaseAll still
            // see the same object.
            this.physicsWorldHandle.a();
        }
    }

    /**
     * releaseAll dereferences scene, engine, physicsWorldHandle and configManager without null
     * checks and nulls them along the way. It can therefore run only once per instance, and only
     * after initEngine and initPhysicsScene. A second call on a held reference throws
     * NullPointerException at scene.s().
     */
    public void releaseAll()
    {
        // Plain references are nulled first. scene, engine and the physics handle are handled only
        // after every sprite field, because each non-null sprite's a_() is read before that field
        // is nulled.
        textures = null;

        scoreRepository = null;

        atlasMain = null;
        atlasBall = null;
        ballRegion = null;
        atlasStar = null;
        starRegion = null;
        atlasBlackStar = null;
        blackStarRegion = null;

        lineRegion = null;
        backgroundRegion = null;
        backgroundRegionAlt = null;

        // Each sprite field below follows the same pattern: when non-null, its a_() goes to
        // org.anddev.andengine.opengl.e.b.a().b and the field is then nulled. Sprites never built,
        // such as the tutorial ones outside level 1 or the menu ones when no pause happened, are
        // skipped by the check.
        if (backgroundSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 backgroundSprite.a_());
        }

        backgroundSprite = null;

        if (vignettingSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 vignettingSprite.a_());
        }

        vignettingSprite = null;
        vignettingRegion = null;

        hingeRegion = null;
        fixedHingeRegion = null;

        tipRegion = null;

        if (tipSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 tipSprite.a_());
        }

        tipSprite = null;

        if (playButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 playButton.a_());
        }

        playButton = null;

        if (retryButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 retryButton.a_());
        }

        retryButton = null;

        if (quitButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 quitButton.a_());
        }

        quitButton = null;

        if (spareSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 spareSprite.a_());
        }

        spareSprite = null;

        if (carSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   carSprite.a_());
        }

        carSprite = null;

        if (shipSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   shipSprite.a_());
        }

        shipSprite = null;

        if (sideSpriteE != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteE.a_());
        }

        sideSpriteE = null;

        if (cloudSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   cloudSprite.a_());
        }

        cloudSprite = null;

        if (robotSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   robotSprite.a_());
        }

        robotSprite = null;

        if (saberSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   saberSprite.a_());
        }

        saberSprite = null;

        if (helicopterSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   helicopterSprite.a_());
        }

        helicopterSprite = null;

        if (planeSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   planeSprite.a_());
        }

        planeSprite = null;

        if (titleBackSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   titleBackSprite.a_());
        }

        titleBackSprite = null;

        if (spareLabelA != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   spareLabelA.a_());
        }

        spareLabelA = null;

        if (spareLabelB != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   spareLabelB.a_());
        }

        spareLabelB = null;

        if (pauseTextSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   pauseTextSprite.a_());
        }

        pauseTextSprite = null;

        if (tutorialButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   tutorialButton.a_());
        }

        tutorialButton = null;

        if (showTutorialSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   showTutorialSprite.a_());
        }

        showTutorialSprite = null;

        if (hideTutorialSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   hideTutorialSprite.a_());
        }

        hideTutorialSprite = null;

        if (tutorialSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   tutorialSprite.a_());
        }

        tutorialSprite = null;

        pauseTextRegion = null;

        titleBackRegion = null;

        cloudRegion = null;

        planeRegion = null;

        carRegion = null;

        saberRegion = null;
        shipRegion = null;
        robotRegion = null;
        helicopterRegion = null;
        playIcon = null;

        tutorialBackRegion = null;
        showTutorialRegion = null;
        hideTutorialRegion = null;
        tutorialRegion = null;

        retryIcon = null;
        quitIcon = null;

        // world is nulled here as in clearWorld, so this object can no longer start a level.
        world = null;

        camera = null;

        // scene must be non-null here. It goes through s, c, t, u and a in that order before the
        // field is dropped.
        scene.s();

        scene.c();

        scene.t();

        scene.u();

        scene.a();

        scene = null;

        // physicsWorldHandle is passed to engine.a before its own c, b and d calls. Both engine
        // and the handle are used without checks, so initEngine and initPhysicsScene must both
        // have run.
        engine.a(
                            physicsWorldHandle);

        physicsWorldHandle.c();

        physicsWorldHandle.b();

        physicsWorldHandle.d();

        physicsWorldHandle = null;

        // The engine goes through j, b and i, then d().a(), before the field is dropped.
        engine.j();
        engine.b();

        engine.i();

        engine.d().a();

        engine = null;

        physicsWorldHandle = null;
        areaTouchListener = null;
        sceneTouchListener = null;
        menuScenes = null;

        // On a first call textureBank is the object built with the instance, so clear() runs. Only
        // atlasMain was added to it.
        if (textureBank != null)
        {
            textureBank.clear();
            textureBank = null;
        }

        // menuScene exists only if showPauseMenu ran at least once. It goes through the same five
        // calls as scene, in the same order.
        if (menuScene != null)
        {
            menuScene
                    .s();
            menuScene
                    .c();
            menuScene
                    .t();
            menuScene
                    .u();
            menuScene
                    .a();
        }

        menuScene = null;
        
        // refresh runs on configManager before the field is dropped. After this the object holds no
        // configuration, score or sound reference.
        configManager.refresh();
        configManager = null;
        
        // soundManager is the last singleton reference dropped, after the configuration refresh
        // above.
        soundManager = null;
        
        // With the static reference gone, the next getInstance builds a fresh object whose
        // texturesLoaded and engineStarted are false, so initEngine and loadTextures run their
        // bodies again on it.
        instance = null;
    }
}
