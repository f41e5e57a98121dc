package doodle.physics.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.GameConfig;
import doodle.physics.GameSettings;
import doodle.physics.WinLooseData;
import doodle.physics.MenuScenes2;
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
 * that come loadTextures, then initPhysicsScene, then attachScene or showScene. releaseAll ends
 * the instance.
 */
public class GameScreen
{

    /**
     * Indices into the scene built in initPhysicsScene. They are static but not final, so changing
     * one changes every later lookup in this class.
     */
    public static int     LAYER_BACKGROUND = 0;

    public static int     LAYER_MAIN       = 1;
    public static int     LAYER_OVERLAY    = 2;
    public static int     LAYER_HUD        = 3;
    public static int     LAYER_EFFECTS    = 4;
    public static int     LAYER_MENU       = 5;
    public static int     LAYER_PAUSE      = 6;
    public static int     LAYER_TOP        = 7;

    public static int     LAYER_GROUND     = 8;
    public static int     LAYER_BALL       = 9;

    /**
     * This initializer runs during class initialization while instance is still null, so the first
     * touch of GameScreen already builds the object and runs the field initializers below. The
     * LAYER_ fields are declared above this line, so they already hold their values when the
     * constructor runs.
     */
    private static GameScreen instance        = getInstance();
    // Tùy chỉnh và widgets cho GUI
    private org.anddev.andengine.opengl.a.b.c  titleSprite;
    private org.anddev.andengine.opengl.a.b.c  subtitleSprite;
    private org.anddev.andengine.opengl.a.b.c  buttonFrameA;
    private org.anddev.andengine.opengl.a.b.c  buttonFrameB;
    private org.anddev.andengine.opengl.a.b.c  panelA;

    private org.anddev.andengine.opengl.a.b.c  iconPanel;
    private org.anddev.andengine.opengl.a.b.c  sidePanel;
    private org.anddev.andengine.opengl.a.b.c  cardPanel;
    private org.anddev.andengine.opengl.a.b.c  bannerPanel;
    private org.anddev.andengine.opengl.a.b.c  boardTexture;
    private org.anddev.andengine.opengl.a.b.c  textLineA;
    private org.anddev.andengine.opengl.a.b.c  textLineB;
    private org.anddev.andengine.opengl.a.b.c  overlayTexture;

    private org.anddev.andengine.b.b.e menuScene;

    private org.anddev.andengine.opengl.a.b.c    playIcon;
    private org.anddev.andengine.b.d.c    playButton;

    private org.anddev.andengine.opengl.a.b.c    menuIcon;
    private org.anddev.andengine.b.d.c    levelTwoButton;

    private org.anddev.andengine.opengl.a.b.c    quitIcon;
    private org.anddev.andengine.b.d.c    quitButton;

    private org.anddev.andengine.b.d.c    spareSprite;
    private org.anddev.andengine.b.d.c    replaySprite;
    private org.anddev.andengine.b.d.c        titleLabel;
    private org.anddev.andengine.b.d.c        spareLabelA;
    private org.anddev.andengine.b.d.c        spareLabelB;
    private org.anddev.andengine.b.d.c        pauseLabel;

    private org.anddev.andengine.opengl.a.b.e     starSprite;
    private a_2              blackStarTexture;
    private org.anddev.andengine.opengl.a.b.e     blackStarSprite;
    private org.anddev.andengine.b.d.c        continueButton;
    private org.anddev.andengine.b.d.c        lineSpriteA;
    private org.anddev.andengine.b.d.c        lineSpriteB;

    private org.anddev.andengine.opengl.a.b.c       logoRegion;
    private org.anddev.andengine.opengl.a.b.c       backgroundRegion;
    private org.anddev.andengine.opengl.a.b.c       backgroundRegionAlt;
    private org.anddev.andengine.b.d.c            backgroundSprite;
    private org.anddev.andengine.opengl.a.b.c       groundRegion;
    private org.anddev.andengine.b.d.c            groundSprite;
    private org.anddev.andengine.b.d.c        sideSpriteA;
    private org.anddev.andengine.b.d.c        sideSpriteB;
    private org.anddev.andengine.b.d.c        sideSpriteC;
    private org.anddev.andengine.b.d.c        sideSpriteD;
    private org.anddev.andengine.b.d.c        sideSpriteE;
    private org.anddev.andengine.b.d.c        sideSpriteF;
    private org.anddev.andengine.b.d.c        sideSpriteG;
    private org.anddev.andengine.b.d.c        sideSpriteH;

    private org.anddev.andengine.opengl.a.b.c       soundIcon;
    private org.anddev.andengine.opengl.a.b.c       musicIcon;

    private org.anddev.andengine.opengl.a.b.c       extraRegion;
    private org.anddev.andengine.b.d.c            extraSprite;

    private a_2              atlasMain;
    private a_2              atlasBall;
    private org.anddev.andengine.opengl.a.b.c       ballRegion;

    private a_2              atlasStar;

    PlayLevel       controller;
    private MenuScenes2        menuScenes;
    private org.anddev.andengine.b.b.d   sceneTemplate;
    private org.anddev.andengine.b.b.c   sceneInfo;
    private org.anddev.andengine.f.a_2              engine;
    private org.anddev.andengine.b.b.e                scene;
    private org.anddev.andengine.g.a.a.b        physicsWorldHandle;
    private org.anddev.andengine.f.b.a_2              camera;

    private int                 cameraWidth;
    private int                 cameraHeight;

    /**
     * These run inside the constructor, so the singletons are fetched as soon as GameScreen is
     * first loaded.
     */
    private doodle.physics.resource.ResourceManager         textures     = doodle.physics.resource.ResourceManager
                                              .getInstance();
    doodle.physics.resource.DoodleSoundManager         sequencer    = doodle.physics.resource.DoodleSoundManager
                                              .getInstance();
    private ScoreRepository       timeline     = ScoreStore
                                              .getInstance();
    private doodle.physics.config.ConfigurationManager          soundManager = doodle.physics.config.ConfigurationManager
                                              .getInstance();
    /**
     * The default lets initPhysicsScene run even if setWorld was never called.
     */
    private LevelConfig           world        = new LevelConfig();
    private TextureBank         hud          = new TextureBank();

    /**
     * Set once by loadTextures and initEngine. Nothing here sets them back to false.
     */
    private boolean texturesLoaded = false;
    private boolean engineStarted  = false;

    private boolean   ballFlipped   = false;

    private GameScreen()
    {

    }

    /**
     * After releaseAll sets instance to null, this creates a new object.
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
     * Swaps which of lineSpriteA and lineSpriteB is used, and switches replaySprite along with
     * them. lineSpriteA, lineSpriteB and replaySprite are only created in initPhysicsScene for
     * level 1, so other levels pass nulls here.
     */
    final void toggleBallFlip()
    {
        // true matches the setup in initPhysicsScene, where lineSpriteB and replaySprite were
        // passed to b. This branch passes those two to c and lineSpriteA to b. The else branch
        // reverses all three.
        if (ballFlipped)
        {
            scene.b(LAYER_BALL).c(
                                                                                         lineSpriteB);
            scene.b(LAYER_BALL).b(
                                                                                        lineSpriteA);
            scene.b(LAYER_MAIN).c(
                                                                                        replaySprite);
        }
        else
        {
            scene.b(LAYER_BALL).c(
                                                                                         lineSpriteA);
            scene.b(LAYER_BALL).b(
                                                                                        lineSpriteB);
            scene.b(LAYER_MAIN).b(
                                                                                        replaySprite);
        }

        // The flag flips only after the branch, so the branch always reflects the state before the
        // call.
        ballFlipped = !ballFlipped;
    }

    // thêm các button vào menu
    private void buildButtons()
    {
        menuScene = new org.anddev.andengine.b.b.e(3, camera);
        menuScene.a(false);

        menuScene.b(0)
                .b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegionAlt));

        sideSpriteD = new org.anddev.andengine.b.d.c(0, 0, sidePanel);
        sideSpriteD.d(20, 350);
        menuScene.b(0).b(
                                                                                       sideSpriteD);

        sideSpriteC = new org.anddev.andengine.b.d.c(0, 0, panelA);
        sideSpriteC.d(150, 390);
        menuScene.b(0).b(
                                                                                       sideSpriteC);

        sideSpriteF = new org.anddev.andengine.b.d.c(0, 0, buttonFrameA);
        sideSpriteF.d(10, 10);
        menuScene.b(0).b(
                                                                                       sideSpriteF);

        sideSpriteA = new org.anddev.andengine.b.d.c(0, 0, buttonFrameB);
        sideSpriteA.d(550, 10);
        menuScene.b(0).b(
                                                                                       sideSpriteA);

        sideSpriteG = new org.anddev.andengine.b.d.c(0, 0, cardPanel);
        sideSpriteG.d(400, 380);
        menuScene.b(0).b(
                                                                                       sideSpriteG);

        sideSpriteB = new org.anddev.andengine.b.d.c(0, 0, bannerPanel);
        sideSpriteB.d(580, 300);
        menuScene.b(0).b(
                                                                                       sideSpriteB);

        sideSpriteH = new org.anddev.andengine.b.d.c(0, 0, iconPanel);
        sideSpriteH.d(400, 5);
        menuScene.b(0).b(
                                                                                       sideSpriteH);

        titleLabel = new org.anddev.andengine.b.d.c(0, 0, titleSprite);
        // This centers within 720. With g() at 650, x is (720 - 650) * 0.5 = 35.
        titleLabel.d((720 - titleLabel.g()) * 0.5f, 100);
        menuScene.b(0).b(titleLabel);

        playButton = new LevelOneButton(this, 0, 0,
                                                                                                    playIcon);
        playButton.d(200, 260);

        levelTwoButton = new LevelTwoButton(this, 0, 0,
                                                                                                         menuIcon);
        levelTwoButton.d(310, 260);

        quitButton = new MenuButton(this, 0, 0,
                                                                                   quitIcon);
        quitButton.d(420, 260);

        pauseLabel = new org.anddev.andengine.b.d.c(0, 0,
                                                                                   subtitleSprite);
        pauseLabel.d((720 - pauseLabel.g()) * 0.5f, 140);

        menuScene.b(0).b(
                                                                                        playButton);
        menuScene.b(0).b(
                                                                                        levelTwoButton);
        menuScene.b(0).b(
                                                                                        quitButton);
        menuScene.b(0).b(
                                                                                        pauseLabel);

        // groundSprite is created in initPhysicsScene, so showScene must come after it.
        menuScene.b(0).b(
                                                                                        groundSprite);
    }

    /*
     * ACT: khởi tạo engine
     */
    public void initEngine(int w, int h)
    {
        // Repeat calls are no-ops once the engine exists. The flag only resets with a new instance
        // after releaseAll.
        if (!engineStarted)
        {
            cameraWidth = w;
            cameraHeight = h;
            // camera must be set with setCamera before this. menuScenes is also used below, so
            // setMenuScenes must also come first.
            final org.anddev.andengine.f.a.d opts = new org.anddev.andengine.f.a.d(
                                                                                                                  true,
                                                                                                                  org.anddev.andengine.f.a.a_2.LANDSCAPE,
                                                                                                                  new org.anddev.andengine.f.a.a.c(
                                                                                                                                                          cameraWidth,
                                                                                                                                                          cameraHeight),
                                                                                                                  camera);
            opts.a().a(true);
            opts.a(true);
            opts.b().a();
            opts.a(org.anddev.andengine.f.a.e.SCREEN_ON);

            this.engine = new org.anddev.andengine.f.a_2(opts);

            // textures is only ever null after releaseAll.
            if (textures != null)
            {
                engine.a(textures.getUpdateHandler());
            }

            PhysicsUtils.loadAssets(menuScenes,
                    engine);

            this.engineStarted = true;
        }
    }

    /*
     * ACT: ghi nhận kết quả màn chơi
     */
    public void updateFrame(long timeAccel,
            long time)
    {
        // The result is stored under GameConfig.currentLevel, with the score derived from the elapsed
        // time and the current world, when it earns more stars than the stored one. world must be
        // non-null here, so clearWorld must not run before this.
        final int stars = PhysicsUtils.countStars(time, this.world);
        final ScoreRecord stored = this.timeline.getScore(GameConfig.currentLevel);
        if (stored == null || stored.getScore() < stars)
        {
            this.timeline.saveScore(GameConfig.currentLevel, stars, time);
        }

        // This unlocks the next level only if it is not already unlocked and stays within 160.
        // With currentLevel 12 and unlockedLevel 12, unlockedLevel becomes 13. With unlockedLevel already 20 nothing changes.
        // With currentLevel 160 the check 161 <= 160 fails, so unlockedLevel never passes 160.
        if ((GameSettings.unlockedLevel <= GameConfig.currentLevel)
                && (GameConfig.currentLevel + 1L <= 160L))
        {
            GameSettings.unlockedLevel = GameConfig.currentLevel + 1L;

            soundManager.refresh();
        }

        // reset comes first so every WinLooseData field starts from its reset value, not from the
        // previous round, before this win is written.
        WinLooseData.reset();
        WinLooseData.LEVELNUM = world.getLevelId();
        WinLooseData.WIN = true;
        // The cast applies to time before the division, and integer division truncates, so 65999
        // ms gives 65. A time above Integer.MAX_VALUE ms wraps during the cast.
        WinLooseData.TIME = ((int) time)
                / 1000;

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
        this.controller.openAbout();
        this.controller.showDialog();

        showResult();
    }

    public void setMenuScenes(MenuScenes2 menuScenes)
    {
        this.menuScenes = menuScenes;
    }

    public void setController(PlayLevel control)
    {
        this.controller = control;
    }

    public void setWorld(LevelConfig world)
    {
        this.world = world;
    }

    /**
     * The parameter named scene shadows the field. this.scene is the scene from initPhysicsScene
     * and must already exist.
     */
    public void attachScene(
            org.anddev.andengine.b.b.d scene,
            org.anddev.andengine.b.b.c sceneInfo)
    {
        this.sceneTemplate = scene;
        this.sceneInfo = sceneInfo;

        // sceneInfo is passed before sceneTemplate.
        this.scene.a(this.sceneInfo);
        this.scene.a(this.sceneTemplate);
    }

    public void setCamera(org.anddev.andengine.f.b.a_2 camera)
    {
        this.camera = camera;
    }

    public void loadTextures()
    {
        // Runs once per instance. It needs engine from initEngine, menuScenes, and a non-null
        // textures.
        if (!texturesLoaded)
        {
            // All atlas sizes here are powers of two: 1024x512, 32x32 and 128x32.
            atlasMain = new a_2(
                                                                                         1024,
                                                                                         512,
                                                                                         org.anddev.andengine.opengl.a.e.h);

            org.anddev.andengine.opengl.a.b.d.a(
                    atlasMain, menuScenes, "gfx/gameTextures4.png", 0, 0);

            // Only atlasMain is added to hud. hud.clear() in releaseAll touches nothing else from
            // this method.
            hud.add(atlasMain);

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

            starSprite = org.anddev.andengine.opengl.a.b.d.a(
                                                                                      atlasStar,
                                                                                      menuScenes,
                                                                                      "gfx/star.png",
                                                                                      0, 0, 4, 1);

            blackStarTexture = new a_2(
                                                                                               128,
                                                                                               32,
                                                                                               org.anddev.andengine.opengl.a.e.f);

            blackStarSprite = org.anddev.andengine.opengl.a.b.d.a(
                                                                                           blackStarTexture,
                                                                                           menuScenes,
                                                                                           "gfx/blackstar.png",
                                                                                           0, 0, 4, 1);

            // These regions come from the textures held by textures, not from the atlases built
            // above.
            logoRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                           textures.getLogoTexture(), 0, 0, 128, 128);

            backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(
                    textures.getGameTexture(), 0, 0, 720, 480);

            // backgroundRegionAlt uses exactly the same rectangle as backgroundRegion, so the menu
            // and game backgrounds show the same image.
            backgroundRegionAlt = org.anddev.andengine.opengl.a.b.d.a(
                    textures.getGameTexture(), 0, 0, 720, 480);

            groundRegion = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 0, 481,
                                                                             720, 480);

            soundIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                                                    textures.getGameTexture(),
                                                                                                    858,
                                                                                                    0,
                                                                                                    20,
                                                                                                    20);

            musicIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                                                    textures.getGameTexture(),
                                                                                                    881,
                                                                                                    0,
                                                                                                    20,
                                                                                                    20);

            titleSprite = org.anddev.andengine.opengl.a.b.d.a(
                                                                                    textures.getTitleTexture(), 0, 0,
                                                                                    650, 148);

            buttonFrameA = org.anddev.andengine.opengl.a.b.d.a(
                                                                                     textures.getGameTexture(),
                                                                                     721, 53, 137, 90);

            buttonFrameB = org.anddev.andengine.opengl.a.b.d.a(
                                                                                     textures.getGameTexture(),
                                                                                     868, 53, 128, 81);

            panelA = org.anddev.andengine.opengl.a.b.d.a(
                                                                           textures.getGameTexture(), 721, 144,
                                                                           152, 81);

            iconPanel = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 888,
                                                                              134, 120, 85);

            sidePanel = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 836,
                                                                              313, 71, 113);

            cardPanel = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              412, 104, 83);

            bannerPanel = org.anddev.andengine.opengl.a.b.d.a(
                                                                                textures.getGameTexture(), 825,
                                                                                427, 112, 66);

            subtitleSprite = org.anddev.andengine.opengl.a.b.d.a(
                                                                                       textures.getMenuTexture(),
                                                                                       735, 330, 232,
                                                                                       72);

            boardTexture = org.anddev.andengine.opengl.a.b.d.a(
                                                                                 textures.getMenuTexture(), 0, 892,
                                                                                 425, 104);

            textLineA = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              716, 249, 30);

            textLineB = org.anddev.andengine.opengl.a.b.d.a(
                                                                              textures.getGameTexture(), 721,
                                                                              754, 224, 30);

            overlayTexture = org.anddev.andengine.opengl.a.b.d.a(
                                                                                   textures.getOverlayTexture(),
                                                                                   0, 0, 720, 480);

            playIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 723,
                                                                             501, 100, 100);

            menuIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 824,
                                                                             502, 100, 100);

            quitIcon = org.anddev.andengine.opengl.a.b.d.a(
                                                                             textures.getGameTexture(), 928,
                                                                             503, 100, 100);

            // Only the four atlases built in this method go through engine.g().a.
            engine.g().a(atlasMain);
            engine.g().a(atlasBall);
            engine.g().a(atlasStar);
            engine.g().a(
                                             blackStarTexture);

            texturesLoaded = true;
        }
    }

    /*
     * ACT: tạo scene và physics world
     */
    public void initPhysicsScene()
    {
        // Each call builds a new scene and replaces the previous one. The 10 is one more than the
        // highest LAYER_ index, LAYER_BALL = 9.
        scene = new org.anddev.andengine.b.b.e(10, camera);

        // The gravity comes from the current world, so setWorld must run before this. A new
        // Vector2 is built from the components rather than passing world's own vector.
        this.physicsWorldHandle = new org.anddev.andengine.g.a.a.e(
                                                                                                             30,
                                                                                                             new Vector2(
                                                                                                                             world.getGravity().x,
                                                                                                                             world.getGravity().y),
                                                                                                             false,
                                                                                                             8,
                                                                                                             1);

        scene.a(this.physicsWorldHandle);

        // backgroundRegion is null until loadTextures has run. In that case the scene gets the 1,
        // 1, 1 object instead of a background sprite.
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

        if (this.extraRegion != null)
        {
            this.extraSprite = new org.anddev.andengine.b.d.c(
                                                                                                0, 0,
                                                                                                this.extraRegion);

            scene.b(LAYER_MAIN).b(
                                                                                           this.extraSprite);
        }

        // groundRegion is only set by loadTextures. This same groundSprite is later added to
        // menuScene by buildButtons.
        this.groundSprite = new org.anddev.andengine.b.d.c(0, 0,
                    this.groundRegion);

        scene.b(LAYER_GROUND).b(
                                                                                       this.groundSprite);

        // Level 1 alone gets the continue button, the two line sprites and replaySprite.
        // clearScene and toggleBallFlip rely on these fields being set only on this path.
        if (world.getLevelId() == 1L)
        {
            // Set together with attaching lineSpriteB and replaySprite below, so the first toggle
            // takes the true branch.
            ballFlipped = true;

            this.continueButton = new RestartButton(this, 0, 0,
                                                                                                           boardTexture);
            // This centers on the 720-wide layout used throughout. With g() at 425 the x comes to
            // (720 - 425) * 0.5 = 147.5.
            this.continueButton.d((720 - this.continueButton.g()) * 0.5f,
                    415);

            scene.b(LAYER_BALL)
                    .b(continueButton);
            scene.a((org.anddev.andengine.b.b.a_2) this.continueButton);

            // lineSpriteA is built but not attached here. It is first passed to b by
            // toggleBallFlip's true branch. Both line sprites share y 432, so the swap keeps the
            // text in place.
            lineSpriteA = new org.anddev.andengine.b.d.c(0, 0,
                                                                                                 textLineA);
            lineSpriteA.d(
                                                                                             (720 - lineSpriteA
                                                                                                             .g()) * 0.5f,
                                                                                             432);

            lineSpriteB = new org.anddev.andengine.b.d.c(0, 0,
                                                                                                 textLineB);
            lineSpriteB.d(
                                                                                             (720 - lineSpriteB
                                                                                                             .g()) * 0.5f,
                                                                                             432);

            scene.b(LAYER_BALL).b(
                                                                                            lineSpriteB);

            replaySprite = new org.anddev.andengine.b.d.c(0, 0, overlayTexture);
            replaySprite.d(0, 0);
            scene.b(LAYER_MAIN).b(
                                                                                            replaySprite);
        }
    }

    /**
     * buildButtons must come first because it creates menuScene, which the next calls use.
     * sequencer.setMode and screenState are updated on every show.
     */
    public void showScene()
    {
        sequencer.setMode(8);

        buildButtons();

        scene.b();
        scene.a(menuScene, true, true, true);
        GameConfig.screenState = 3;

        // Only the three buttons go through menuScene.a. Panels and labels are added to layer 0
        // only.
        menuScene.a((org.anddev.andengine.b.b.a_2) playButton);
        menuScene.a((org.anddev.andengine.b.b.a_2) levelTwoButton);
        menuScene.a((org.anddev.andengine.b.b.a_2) quitButton);
    }

    public void pauseScene()
    {
        // menuScene stays null until showScene has run.
        if (menuScene != null)
        {
            menuScene.c();
        }

        scene.b();
    }

    public org.anddev.andengine.f.a_2 getEngine()
    {
        return engine;
    }

    public org.anddev.andengine.b.b.e getScene()
    {
        return scene;
    }

    public org.anddev.andengine.g.a.a.b getPhysicsWorld()
    {
        return physicsWorldHandle;
    }

    public LevelConfig getWorld()
    {
        return world;
    }

    public TextureBank getHud()
    {
        return hud;
    }

    public org.anddev.andengine.opengl.a.b.c getBallSprite()
    {
        return ballRegion;
    }

    public org.anddev.andengine.opengl.a.b.e getStarSprite()
    {
        return starSprite;
    }

    public org.anddev.andengine.opengl.a.b.e getBlackStarSprite()
    {
        return blackStarSprite;
    }

    public org.anddev.andengine.opengl.a.b.c getSoundIcon()
    {
        return soundIcon;
    }

    public org.anddev.andengine.opengl.a.b.c getMusicIcon()
    {
        return musicIcon;
    }

    public org.anddev.andengine.opengl.a.b.c getLogoRegion()
    {
        return logoRegion;
    }

    /**
     * This mirrors the end of updateFrame, but it saves no score, unlocks nothing, and leaves
     * seconds and the five ratings at whatever WinLooseData.reset() sets.
     */
    public void onGameOver()
    {
        WinLooseData.reset();
        WinLooseData.LEVELNUM = world.getLevelId();
        WinLooseData.WIN = false;

        this.controller.openAbout();
        this.controller.showDialog();

        showResult();
    }

    /**
     * The result view is shown on the update thread after the tasks posted above, whose last step
     * clears the main scene's child scene, so the result stays on screen.
     */
    private void showResult()
    {
        final MenuScenes2 menu = this.menuScenes;
        menu.a(new Runnable()
        {
            public void run()
            {
                menu.getResultScreen().show();
            }
        });
    }

    public void stopEngine()
    {
        if (engine != null)
        {
            engine.b();
        }
    }

    public void clearWorld()
    {
        world = null;
    }

    /**
     * Every layer except LAYER_BACKGROUND (0) and LAYER_GROUND (8) is passed to s(), so background
     * and ground survive this call.
     */
    public void clearScene()
    {
        // continueButton is only non-null after a level-1 initPhysicsScene.
        if (this.continueButton != null)
        {
            scene
                    .b(
                               (org.anddev.andengine.b.b.a_2) this.continueButton);
        }

        // After this reset, the next toggleBallFlip takes the false branch.
        ballFlipped = false;
        scene.b(LAYER_MAIN).s();
        scene.b(LAYER_OVERLAY).s();
        scene.b(LAYER_HUD).s();
        scene.b(LAYER_EFFECTS).s();
        scene.b(LAYER_MENU).s();
        scene.b(LAYER_PAUSE).s();
        scene.b(LAYER_TOP).s();
        scene.b(LAYER_BALL).s();
        scene.t();
    }

    /**
     * All bodies are passed to a before any joint is. The handle itself is kept, so
     * getPhysicsWorld still returns it afterwards.
     */
    public void destroyPhysics()
    {
        if (this.physicsWorldHandle != null)
        {
            this.physicsWorldHandle.b();

            for (final Body body : (Iterable<Body>) this.physicsWorldHandle
                    .e())
            {
                this.physicsWorldHandle.a(body);
            }

            for (final Joint joint : (Iterable<Joint>) this.physicsWorldHandle
                    .f())
            {
                this.physicsWorldHandle.a(joint);
            }

            this.physicsWorldHandle.c();

            this.physicsWorldHandle.b();
            this.physicsWorldHandle.a();
        }
    }

    /**
     * releaseAll dereferences scene, engine, physicsWorldHandle and soundManager without null
     * checks and nulls them along the way. It can therefore run only once per instance, and only
     * after initEngine and initPhysicsScene. A second call on a held reference throws
     * NullPointerException at scene.s().
     */
    public void releaseAll()
    {
        textures = null;

        timeline = null;

        atlasMain = null;
        atlasBall = null;
        ballRegion = null;
        atlasStar = null;
        starSprite = null;
        blackStarTexture = null;
        blackStarSprite = null;

        logoRegion = null;
        backgroundRegion = null;
        backgroundRegionAlt = null;

        // Only the b.d.c sprites pass their a_() to this call before being dropped. Regions and
        // atlases are just set to null.
        if (backgroundSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 backgroundSprite.a_());
        }

        backgroundSprite = null;

        if (groundSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 groundSprite.a_());
        }

        groundSprite = null;
        groundRegion = null;

        soundIcon = null;
        musicIcon = null;

        extraRegion = null;

        if (extraSprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 extraSprite.a_());
        }

        extraSprite = null;

        if (playButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 playButton.a_());
        }

        playButton = null;

        if (levelTwoButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                                 levelTwoButton.a_());
        }

        levelTwoButton = null;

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

        if (sideSpriteC != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteC.a_());
        }

        sideSpriteC = null;

        if (sideSpriteD != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteD.a_());
        }

        sideSpriteD = null;

        if (sideSpriteE != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteE.a_());
        }

        sideSpriteE = null;

        if (sideSpriteF != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteF.a_());
        }

        sideSpriteF = null;

        if (sideSpriteG != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteG.a_());
        }

        sideSpriteG = null;

        if (sideSpriteH != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteH.a_());
        }

        sideSpriteH = null;

        if (sideSpriteB != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteB.a_());
        }

        sideSpriteB = null;

        if (sideSpriteA != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   sideSpriteA.a_());
        }

        sideSpriteA = null;

        if (titleLabel != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   titleLabel.a_());
        }

        titleLabel = null;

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

        if (pauseLabel != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   pauseLabel.a_());
        }

        pauseLabel = null;

        if (continueButton != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   continueButton.a_());
        }

        continueButton = null;

        if (lineSpriteA != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   lineSpriteA.a_());
        }

        lineSpriteA = null;

        if (lineSpriteB != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   lineSpriteB.a_());
        }

        lineSpriteB = null;

        if (replaySprite != null)
        {
            org.anddev.andengine.opengl.e.b
                    .a().b(
                                   replaySprite.a_());
        }

        replaySprite = null;

        subtitleSprite = null;

        titleSprite = null;

        buttonFrameA = null;

        buttonFrameB = null;

        panelA = null;

        iconPanel = null;
        sidePanel = null;
        cardPanel = null;
        bannerPanel = null;
        playIcon = null;

        boardTexture = null;
        textLineA = null;
        textLineB = null;
        overlayTexture = null;

        menuIcon = null;
        quitIcon = null;

        world = null;

        camera = null;

        // The scene is taken down before the engine, and physicsWorldHandle goes to engine.a
        // before its own c, b and d calls.
        scene.s();

        scene.c();

        scene.t();

        scene.u();

        scene.a();

        scene = null;

        engine.a(
                            physicsWorldHandle);

        physicsWorldHandle.c();

        physicsWorldHandle.b();

        physicsWorldHandle.d();

        physicsWorldHandle = null;

        engine.j();
        engine.b();

        engine.i();

        engine.d().a();

        engine = null;

        physicsWorldHandle = null;
        sceneTemplate = null;
        sceneInfo = null;
        menuScenes = null;

        if (hud != null)
        {
            hud.clear();
            hud = null;
        }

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
        
        // refresh runs on soundManager before the field is dropped. After this the object holds no
        // sound, score or sequencer reference.
        soundManager.refresh();
        soundManager = null;
        
        sequencer = null;
        
        // With the singleton cleared, the next getInstance builds a fresh object whose
        // texturesLoaded and engineStarted start at false, so initEngine and loadTextures run
        // their full bodies again.
        instance = null;
    }
}
