/*
 * Runs an Android live wallpaper: a tap on the scene adds a ball hanging from a short rope, and a
 * tap on a ball plays a sound and pops it. onLoadEngine, onLoadResources and onLoadScene build, in
 * that order, the engine, the Textures holder and the scene with its two physics worlds, and
 * addBallWhithRope needs the textures and the compliment strings they load. Balls, rope links and
 * screen edges are bodies of mPhysicsWorldUp. Accelerometer readings retilt the gravity of both
 * worlds and update rotateBall, the starting angle of the next ball. currentBallCount rises with
 * each add, falls with each pop, and caps how many balls a tap may create.
 */
package com.ua.fennovel;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class LiveWallpaper extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, Scene.IOnSceneTouchListener, IAccelerometerListener, Scene.IOnAreaTouchListener {

    public static final String SHARED_PREFS_NAME = "livewallpapertemplatesettings";

    /**
     * Raised in addBallWhithRope and lowered in removeBall as soon as a pop starts, not when its
     * animation ends; onSceneTouchEvent compares it with MAX_BALL_COUNT.
     */
    private int currentBallCount = 0;
    // ===========================================================
    // Constants
    // ===========================================================

    private static final int CAMERA_WIDTH = 600;
    private static final int CAMERA_HEIGHT = 800;
    private static final int MAX_BALL_COUNT = 15;

    /**
     * Compliment texts from resources; each ball shows one, chosen at random, with one Text per
     * line split at "\n".
     */
    private String[] compliment;
	// ===========================================================
	// Fields
	// ===========================================================

    private Random random;
    /**
     * Density 1, elasticity 0.2 and friction 0.1 for the ball circles.
     */
    private FixtureDef ballBodyFixtureDef = PhysicsFactory.createFixtureDef(1, 0.2f, 0.1f);
    /**
     * Link density is 0.01 against the ball's 1, so the rope's weight is small next to the ball's.
     */
    private final FixtureDef ropeFixtureDef = PhysicsFactory.createFixtureDef(0.01f, 0.01f, 0.01f);

    private Camera mCamera;

	private Textures mTextures;

	private Scene mScene;
    /**
     * Holds no bodies. Its gravity, +y at rest, is always Up's reversed: what the links hang under.
     */
    private PhysicsWorld mPhysicsWorldDown ;
    /**
     * Ball bodies and the screen edges live here, under -y gravity, so balls rise. The rope links
     * live here too, as Box2D joins bodies of one world only, with their gravity reversed so they hang.
     */
    private PhysicsWorld mPhysicsWorldUp;
	private TextureRegion faceTextureRegion;

    /**
     * Body angle for the next ball; rotateBall sets it from the accelerometer and addBallWhithRope
     * reads it when it creates the circle body.
     */
    private double rotateBall = 0;

    private RectangleVertexBuffer rectangleVertexBuffer = new RectangleVertexBuffer(GLES20.GL_STATIC_DRAW, false);

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
        // Loaded before any touch can reach addBallWhithRope, which indexes into this array.
        compliment = getResources().getStringArray(R.array.compliments_array);
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Touch callbacks run on the update thread, the same thread that steps the physics worlds,
		// so the handlers can create bodies and joints without racing a step.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        // Without this the engine has no sound manager, and Textures needs one to load the pop
        // sound.
        engineOptions.setNeedsSound(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Builds the texture regions, the font and the sound that onLoadScene and the touch
		// handlers read.
		this.mTextures = new Textures(this, this.getEngine());
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		// The background sprite covers the whole 600x800 camera.
		this.mScene.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mTextures.getBackgroundTextureRegion())));

		// Physic
		this.mPhysicsWorldUp = new PhysicsWorld(new Vector2(0, -SensorManager.GRAVITY_EARTH), false);
		// Passing false stops bodies from sleeping, so a ball resting against an edge still reacts
		// when the gravity is changed.
		this.mPhysicsWorldDown = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		this.mScene.registerUpdateHandler(mPhysicsWorldDown);
		// As update handlers, both worlds step once on each scene update.
		this.mScene.registerUpdateHandler(mPhysicsWorldUp);

		// Must follow the creation of mPhysicsWorldUp, which receives the edge bodies.
		this.addDisplayEdge(mScene);

		this.mScene.setOnSceneTouchListener(this);
		this.mScene.setOnAreaTouchListener(this);

		// Feeds onAccelerometerChanged for the life of the scene.
		enableAccelerometerSensor(this);
		return this.mScene;
	}

	@Override
	public void onLoadComplete() {

	}

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        /* One finger -> ADD ball. */

        if (mPhysicsWorldUp != null && mPhysicsWorldDown != null){
            if(pSceneTouchEvent.isActionDown()) {
                // The count is checked before addBallWhithRope raises it.
                if(currentBallCount <= MAX_BALL_COUNT) {
                    // A length of 5 gives 4 link bodies, because the loop in addBallWhithRope
                    // starts at 1.
                    int ropeLength = 5;
                    this.addBallWhithRope(ropeLength, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
        // Updated first, so that a ball added by a later touch starts at the angle of this
        // reading.
        rotateBall(pAccelerometerData);
        // A Y below -0.5 flips the vertical sign in both worlds, and X becomes the horizontal
        // pull. Example: X=2, Y=3 gives sign 1, Up gravity (-2, -g) and Down (2, g); with Y=-1 the
        // two become (-2, g) and (2, -g).
        int sign = pAccelerometerData.getY() < -0.5 ? -1 : 1;
        final Vector2 gravityDown = Vector2Pool.obtain(pAccelerometerData.getX(), SensorManager.GRAVITY_EARTH * sign);
        final Vector2 gravityUp = Vector2Pool.obtain(-pAccelerometerData.getX(), -SensorManager.GRAVITY_EARTH * sign);
        this.mPhysicsWorldUp.setGravity(gravityUp);
        this.mPhysicsWorldDown.setGravity(gravityDown);
        Vector2Pool.recycle(gravityUp);
        Vector2Pool.recycle(gravityDown);
    }

    /**
     * Places a ball sprite at the touch point with a random texture and compliment, gives it a
     * circle body in mPhysicsWorldUp, and hangs links-1 box links below it, each joined to the
     * body before it. Returns the ball, whose user data is the list of its link sprites.
     */
    public AnimatedSprite addBallWhithRope(final int links, final float x, final float y)
    {
        currentBallCount++;
        // Yields 0 to 4, one per ball strip in getTextureRegion.
        int rnd = Math.abs(getRandom().nextInt()) % 5;
         // The region is cloned so that each ball keeps its own current tile when it animates.
         final AnimatedSprite ball = new AnimatedSprite(x, y, 130f, 140f, getTextureRegion(rnd).clone());

        int compliment_id = Math.abs(getRandom().nextInt()) % compliment.length;
        String[] compliment_lines = compliment[compliment_id].split("\n");
        for (int i =0; i< compliment_lines.length; i++) {

            final Text complimentLine = new Text(0, 0, mTextures.getFont(), compliment_lines[i], HorizontalAlign.CENTER);
            complimentLine.setPosition(ball.getWidth() / 2 - complimentLine.getWidth() / 2, 45 + i*15);
            ball.attachChild(complimentLine);
        }

        // The rope's links, which removeBall takes away with the ball.
        final ArrayList<AnimatedSprite> rope = new ArrayList<AnimatedSprite>();
        // Kept as user data so that removeBall can reach the links from the touched sprite alone.
        ball.setUserData(rope);
        // Only balls are registered as touch areas, which is why onAreaTouched can cast any
        // touched area to a ball.
        mScene.registerTouchArea(ball);
        mScene.attachChild(ball);

        // Radius 60 px on a 130x140 sprite; the connector copies the body's position and rotation
        // onto the sprite each step.
        Body previousBody = PhysicsFactory.createCircleBody(mPhysicsWorldUp, x, y, 60f, (float)rotateBall, BodyType.DynamicBody, ballBodyFixtureDef);
        this.mPhysicsWorldUp.registerPhysicsConnector(new PhysicsConnector(ball, previousBody, true, true));
        float heightLink = mTextures.getRopeTextureRegion().getHeight();
        float widthLink = mTextures.getRopeTextureRegion().getWidth();

        Body currentBody;
        for (int i = 1; i < links; i++)
        {
            // Link i starts i link heights below the touch point, so the chain begins straight.
            final AnimatedSprite link = new AnimatedSprite(x, y + heightLink*i, widthLink, heightLink, mTextures.getRopeTextureRegion());
            currentBody = PhysicsFactory.createBoxBody(this.mPhysicsWorldUp, link, BodyDef.BodyType.DynamicBody, ropeFixtureDef);
            // A scale of -1 reverses Up's -y gravity for this body, so the links hang below a ball
            // that rises.
            currentBody.setGravityScale(-1);
            mScene.attachChild(link);
            rope.add(link);
            this.mPhysicsWorldUp.registerPhysicsConnector(new PhysicsConnector(link, currentBody, true, true));

            // The first joint treats the ball as 130 px tall, which puts its anchor 64 px below
            // the ball's centre; later joints use the link height for both bodies.
            if (i == 1)
            {
                this.mPhysicsWorldUp.createJoint(joinRopeBodies(previousBody, currentBody, 130f, heightLink));
            }else{
                this.mPhysicsWorldUp.createJoint(joinRopeBodies(previousBody, currentBody, heightLink, heightLink));
            }
            // Each link becomes the parent of the next, giving the chain ball, link 1, link 2 and
            // so on.
            previousBody = currentBody;
        }
        return ball;
    }
    /**
     * Builds a revolute joint between two stacked bodies. Anchor A sits 1 px inside the bottom
     * edge of body 1, anchor B 1 px inside the top edge of body 2, and both offsets are converted
     * from pixels to metres. Example: a 20-px link gives offsets of 9 px each way.
     * collideConnected false keeps each joined pair from colliding, and the limit spans 0 to 360
     * degrees.
     */
    public RevoluteJointDef joinRopeBodies(Body chainLinkBody1, Body chainLinkBody2, float bodyHeight1, float bodyHeight2)
    {
        final RevoluteJointDef chainLinkDef = new RevoluteJointDef();
        chainLinkDef.collideConnected = false;
        // initialize sets the two bodies and the reference angle; the anchors it derives from body
        // 1's centre are replaced just below.
        chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getWorldCenter());
        chainLinkDef.localAnchorA.set(0, (bodyHeight1/2 - 1) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
        chainLinkDef.localAnchorB.set(0, -((bodyHeight2/2 - 1) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT));
        chainLinkDef.enableMotor = false;
        chainLinkDef.motorSpeed = 0;
        chainLinkDef.enableLimit = true;
        chainLinkDef.lowerAngle = MathUtils.degToRad(0);
        chainLinkDef.upperAngle = MathUtils.degToRad(360);
        return chainLinkDef;
    }

    /**
     * Adds four 2-px static walls along the 600x800 camera border. They live in mPhysicsWorldUp,
     * so the balls and links in that world collide with them, and they are attached to the scene
     * so they are drawn.
     */
    private void addDisplayEdge(Scene pScene)
    {
        final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
        final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
        final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
        final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);

        final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
        PhysicsFactory.createBoxBody(this.mPhysicsWorldUp, ground, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorldUp, roof, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorldUp, left, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorldUp, right, BodyType.StaticBody, wallFixtureDef);

        this.mScene.attachChild(ground);
        this.mScene.attachChild(roof);
        this.mScene.attachChild(left);
        this.mScene.attachChild(right);
    }

    @Override
    public void onUnloadResources() {

    }

    @Override
    public void onResumeGame() {

    }

    @Override
    public void onPauseGame() {

    }


    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down action pops a ball; the sound starts before removal begins.
        if(pSceneTouchEvent.isActionDown()) {
            mTextures.getBallSound().play();
            this.removeBall((AnimatedSprite)pTouchArea);
            return true;
        }else {
            return false;
        }
    }

    private void removeBall(final AnimatedSprite ball){
        // Lowered at once, so a tap during the pop animation can already add a replacement ball.
        currentBallCount--;
        // A popping ball takes no more taps.
        this.mScene.unregisterTouchArea(ball);
        // play the ball animation once, then remove its body, sprite and rope
        ball.animate(50, false, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                // The teardown is queued on the update thread, so the bodies are destroyed outside
                // the callback of the animation update that reported the end.
                LiveWallpaper.this.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        final PhysicsConnector facePhysicsConnector = LiveWallpaper.this.mPhysicsWorldUp.getPhysicsConnectorManager().findPhysicsConnectorByShape(ball);
                        // The connector is unregistered before its body is destroyed, so no later
                        // step writes the body back to the sprite.
                        LiveWallpaper.this.mPhysicsWorldUp.unregisterPhysicsConnector(facePhysicsConnector);
                        LiveWallpaper.this.mPhysicsWorldUp.destroyBody(facePhysicsConnector.getBody());
                        // Each link's connector, body and sprite go together, in the order the
                        // chain was built.
                        for (final AnimatedSprite link : (ArrayList<AnimatedSprite>) ball.getUserData()) {
                            final PhysicsConnector linkPhysicsConnector = LiveWallpaper.this.mPhysicsWorldUp.getPhysicsConnectorManager().findPhysicsConnectorByShape(link);
                            LiveWallpaper.this.mPhysicsWorldUp.unregisterPhysicsConnector(linkPhysicsConnector);
                            LiveWallpaper.this.mPhysicsWorldUp.destroyBody(linkPhysicsConnector.getBody());
                            LiveWallpaper.this.mScene.detachChild(link);
                        }

                        // The ball goes last, and its compliment Text children go with it.
                        LiveWallpaper.this.mScene.detachChild(ball);

                        System.gc();
                    }
                });

            }
        });


    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs,
                                          String key) {

    }

    /**
     * Created on first use, then reused for every ball.
     */
    private Random getRandom(){
        if (random == null)
            random = new Random();
        return random;
    }

    /**
     * Maps 0 to 4 onto the five ball strips; any other value yields null.
     */
    private TiledTextureRegion getTextureRegion(int i) {
        TiledTextureRegion region = null;
        switch (i) {
            case 0: region = mTextures.getBall1TextureRegion(); break;
            case 1: region = mTextures.getBall2TextureRegion(); break;
            case 2: region = mTextures.getBall3TextureRegion(); break;
            case 3: region = mTextures.getBall4TextureRegion(); break;
            case 4: region = mTextures.getBall5TextureRegion(); break;
        }
        return region;
    }

    /**
     * Turns accelerometer X into degrees at 10 per unit, picking the branch by the signs of X and
     * Y; a reading that matches no branch (X of 0) keeps the last angle. Examples: X=3, Y=-2 gives
     * -(180-30) = -150; X=-3, Y=2 gives 30; X=3, Y=2 gives -30.
     */
    private void rotateBall(AccelerometerData pAccelerometerData)
    {
        // for I and II quarter
        if (pAccelerometerData.getX() > 0 && pAccelerometerData.getY() < 0) {
            rotateBall = -(180 - pAccelerometerData.getX() * 10);
        }else
            // for III and IV quarter
            if (pAccelerometerData.getX() < 0 && pAccelerometerData.getY() > 0) {
                rotateBall = -(pAccelerometerData.getX() * 10);
            }else
            // for III and IV quarter
            if (pAccelerometerData.getX() < 0 && pAccelerometerData.getX() < 0){
                rotateBall = -(180 - pAccelerometerData.getX() * 10);
            }else
            // for I and II quarter
            if (pAccelerometerData.getX() > 0 && pAccelerometerData.getX() > 0){
                rotateBall = -(pAccelerometerData.getX() * 10);
            }
    }

}
