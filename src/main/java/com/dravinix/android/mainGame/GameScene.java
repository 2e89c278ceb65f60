/*
 * Runs an endless upward climb: the player rises on its own, each touch makes it jump, and pairs
 * of platforms spawn above the camera and are removed below it. The constructor points three
 * factories at one physics world, and populate then builds the HUD, menu, background, player and
 * first pair. Each frame onManagedUpdate spawns platforms, handles a hit, shows the end screen
 * once the player is dead, culls old platforms and scores passed ones. A hit starts an explosion
 * whose timer marks the player dead a second later. restartGame tears everything down and calls
 * populate again.
 */
package com.dravinix.android.mainGame;

import com.badlogic.gdx.math.Vector2;
import com.dravinix.android.entity.CollidableEntity;
import com.dravinix.android.entity.Ground;
import com.dravinix.android.entity.Platform;
import com.dravinix.android.entity.Player;
import com.dravinix.android.factory.GroundFactory;
import com.dravinix.android.factory.PlatformFactory;
import com.dravinix.android.factory.PlayerFactory;
import com.dravinix.android.scene.AbstractScene;
import com.dravinix.android.scene.MyContactListener;
import com.dravinix.android.scene.VerticalParallaxEntity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameScene extends AbstractScene implements IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	
	private static final float MIN = -200.0f;
	/**
	 * MIN and MAX bound the random x of each new left platform: MIN + r * (MAX - MIN) with r in
	 * [0, 1) gives x in [-200, 150).
	 */
	private static final float MAX = 150.0f;

	// ===========================================================
	// Fields
	// ===========================================================
	
	public int Score;
	/**
	 * Added to the last left platform's y to place the next pair, e.g. 800 + 500 puts it at 1300.
	 */
	public float  gap; // the gap between vertical platforms
	/**
	 * Also offsets the right shadow; with tx = -150 and 550 the partner sits at x 400.
	 */
	public float  gap2; // the gap between each horizontal pair of platforms
	/**
	 * Limit that calculateScore compares gap against after each point; gap2Max plays the same role
	 * for gap2.
	 */
	public float gapMax;
	public float gap2Max; 
	/**
	 * Climb speed handed to the player after each point, raised by 0.25 until it reaches
	 * playerMaxSpeed.
	 */
	public float playerSpeed;
	public float playerMaxSpeed; 
	
	public Vector2 v;
	
	Random rand = new Random();
	/**
	 * Left platform of each pair, in spawn order; its last element's y decides when and where the
	 * next pair spawns.
	 */
	private LinkedList<Platform> platforms = new LinkedList<Platform>();
	/**
	 * Right partners, kept only so they can be culled below the camera.
	 */
	private LinkedList<Platform> platforms2 = new LinkedList<Platform>();
	/**
	 * Left platforms not yet scored; calculateScore only inspects the head.
	 */
	private LinkedList<Platform> platformsToScore = new LinkedList<Platform>();
	/**
	 * Steps 60 times a second, at most once per update, with zero gravity, no sleeping bodies, 10
	 * velocity and 4 position iterations.
	 */
	private PhysicsWorld physicsWorld = new FixedStepPhysicsWorld(60, 1, new Vector2(0, 0f), false, 10, 4);
	private Player player;
	public Ground walls;
	public Ground walls2;
	
	public SequenceEntityModifier mod;
	public Sprite backscore;
	public Sprite backouter;
	public Sprite blockshadow;
	
	MenuScene menuScene; // the end-of-game menu
	
	ParallaxBackground pb;
	
	private Text hiText;
	private Text hiTitle;
	private Text scoreText;
	private Text scoreTitle;
	private Text endGameText;
	
	private IMenuItem restartButton;
	private IMenuItem homeButton;
	
	ParallaxBackground parallaxBackground;
	RepeatingSpriteBackground r;
	
	/**
	 * The factories keep this world and vertex buffer manager; they must be set before populate
	 * asks them for the player and platforms.
	 */
	public GameScene() {
		PlayerFactory.getInstance().create(physicsWorld, vbom);
		PlatformFactory.getInstance().create(physicsWorld, vbom);
		GroundFactory.getInstance().create(physicsWorld, vbom);
	}
	
	
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
		
	@Override
	public void populate() {
		
		// Must run first: it resets the score and gap2, and addPlatform below reads gap2 to place
		// the right platform.
		createHUD();
		createParallaxBackground();
		
		createPlayer();
		// The camera follows the player, so camera bounds drive both spawning and culling in
		// onManagedUpdate.
		camera.setChaseEntity(player);
		
		
		// add the initial pair of platforms
		addPlatform(-150f, 800f, false);
		
		// register the on touch listener
		this.setOnSceneTouchListener(this);
		
		// register the update handler
		this.registerUpdateHandler(physicsWorld);
		
		// set the contact listener
		physicsWorld.setContactListener(new MyContactListener(this.player));
      
		// play main theme 
		MusicPlayer.getInstance().play();
	}

	/**
	 * Builds a fresh HUD and end-game menu and resets all tuning values; populate calls this on
	 * every start and restart.
	 */
	private void createHUD() {
		HUD hud = new HUD();
		this.Score=0;
		this.gap=500f;
		this.gapMax=500f;
		this.gap2=550f;
		this.gap2Max=550f;
		this.playerSpeed=14f;
		this.playerMaxSpeed=40f;
		// Score backdrop, hidden until death.
		this.backscore=new Sprite(240, 400, res.games_region, vbom);
        hud.attachChild(backscore);
        this.backscore.setVisible(false);
        
		// The ten-character initial string sets the text's capacity, so later score strings can
		// hold at most ten characters.
		this.scoreText = new Text(240, 720, res.font, "0123456789", vbom);		
		hud.attachChild(this.scoreText);	
		
		this.scoreTitle = new Text(240, 610, res.font2, "FINAL SCORE", vbom);		
		hud.attachChild(scoreTitle);	
		this.scoreTitle.setVisible(false);	
		
		// hiText starts from the stored high score and is shown only on the end screen.
		this.hiText = new Text(240, 290, res.font, "0123456789", vbom);
		
		hiText.setText(""+this.activity.getHiScore());
		this.hiText.setVisible(false);
		hud.attachChild(this.hiText);	
		
		this.hiTitle = new Text(240, 390, res.font2, "HI SCORE", vbom);		
		hud.attachChild(this.hiTitle);	
		this.hiTitle.setVisible(false);		
		
		// "GAME OVER " gives this text a ten-character capacity; it wraps on words at width 400.
		this.endGameText = new Text(240, 720, res.font3, "GAME OVER ", new TextOptions(HorizontalAlign.CENTER), vbom);		
		this.endGameText.setColor(1f, 1f, 1f, 1.0f);
		this.endGameText.setAutoWrap(AutoWrap.WORDS);
		this.endGameText.setAutoWrapWidth(400);
		this.endGameText.setVisible(false);
		hud.attachChild(this.endGameText);		
		
		
		// Replaces any previous HUD; restartGame clears it first before populate calls this again.
		camera.setHUD(hud);
		
		
		// Create the menu scene
		this.menuScene = new MenuScene(camera);
		
		menuScene.getBackground().setColor(1, 1, 1);
		// IDs 0 and 1 are the cases onMenuItemClicked switches on; the decorator scales an item to
		// 1.2 while it is selected and back to 1 otherwise.
		this.restartButton = new ScaleMenuItemDecorator(new SpriteMenuItem(0, res.replayButton, vbom), 1.2f, 1);
		this.homeButton = new ScaleMenuItemDecorator(new SpriteMenuItem(1, res.homeButton, vbom), 1.2f, 1);
		
		this.menuScene.addMenuItem(this.restartButton);
		this.menuScene.addMenuItem(this.homeButton);
		
		// Positions are set after buildAnimations, so they replace the menu's own layout.
		this.menuScene.buildAnimations();
		
		this.menuScene.setBackgroundEnabled(true);
		
		// Attached now but hidden below; onManagedUpdate makes it visible once the player is dead.
		this.setChildScene(menuScene);
		
		
		this.restartButton.setPosition(240, 130);
		this.homeButton.setPosition(50, 80);
		
		this.menuScene.setVisible(false);
		this.backscore.setPosition(240, 720);
		
		// One cycle grows the button from 0.8 to 1.0 and back over 3 seconds; the loop repeats it
		// forever.
		mod = new SequenceEntityModifier(
				new ScaleModifier(1.5f, 0.8f, 1.0f),
				new ScaleModifier(1.5f, 1.0f, 0.8f));
		
		this.restartButton.registerEntityModifier(new LoopEntityModifier(mod));
		
		}
	
	// Returns the given flag unchanged
	public static boolean isOnPlatform(boolean platformTouched) {
		return platformTouched;
	}
	
	/**
	 * Tears the scene down to an empty state and rebuilds it through populate.
	 */
	private void restartGame(){
		// temporarily pause game loop
		this.menuScene.setVisible(false);
		// Stops onManagedUpdate from running against half-cleared lists and bodies while the
		// rebuild happens.
		this.setIgnoreUpdate(true);
		// Stops physics stepping during teardown; populate registers the world again.
		this.unregisterUpdateHandler(this.physicsWorld);
	
		// reset core variables
		this.Score = 0;
		this.gap = 360f;
		this.gap2 = 540f;
		
		// forget all platforms
		this.platforms.clear();
		// The lists must be empty before populate, because spawning reads platforms.getLast().
		this.platforms2.clear();
		this.platformsToScore.clear();
		
		// clear the physics world
		this.physicsWorld.clearForces();
		// Connectors go before the bodies so no sprite is left tied to a destroyed body.
		this.physicsWorld.clearPhysicsConnectors();
		// getBodies() is fetched again on each pass, so no iterator outlives a body it has
		// destroyed; the loop ends when the world has no bodies left.
		while(this.physicsWorld.getBodies().hasNext()){
			this.physicsWorld.destroyBody(this.physicsWorld.getBodies().next());
		}
		
		
		// reset the camera
		this.camera.reset();
		// Chase and HUD are cleared so populate can install new ones.
		this.camera.setHUD(null);
		this.camera.setChaseEntity(null);
		
		// Drops every sprite, shadow and particle system; populate attaches new ones.
		this.detachChildren();
		
		// reset the scene objects (also adds back current entities)
		this.populate();
		
		// play game loop again
		this.setIgnoreUpdate(false);
		
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only the press counts; moves and releases are ignored.
		if(pSceneTouchEvent.isActionDown()) {
			this.player.setCurrentTileIndex(0);
			// The touch x is passed so the jump can depend on where the screen was pressed.
			this.player.jump(pSceneTouchEvent.getX());
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

	// ===========================================
	// Spawning in Game!
	// ===========================================
	
	private void addPlatform(float tx, float ty, boolean moving) {
		Platform platform;
		Platform platform2;
		
		// In the moving branch both platforms are made at the same tx, ty.
		if(moving) {
			platform = PlatformFactory.getInstance().createMovingPlatform(tx, ty, 0);
			platform2 = PlatformFactory.getInstance().createMovingPlatform(tx, ty, 0);
		} else {
			platform = PlatformFactory.getInstance().createPlatform(tx, ty);
			// The right platform sits gap2 to the right of the left one.
			platform2 = PlatformFactory.getInstance().createPlatform(this.gap2+tx, ty);
		}
		// Each shadow sits 10 right and 10 below its platform.
		Sprite shadow=new Sprite(tx+10, ty-10, res.shadow, vbom);
		Sprite shadow2=new Sprite(this.gap2+tx+10, ty-10, res.shadow, vbom);
		// Shadows are attached before the platforms, so they come earlier in child order and draw
		// beneath them unless z-indexes reorder them.
		this.attachChild(shadow);
		this.attachChild(shadow2);
		this.attachChild(platform);
		
		this.attachChild(platform2);
		
		platform.setCurrentTileIndex(0);
		platform2.setCurrentTileIndex(0);
		// platforms drives spawning and platformsToScore scoring; both pair lists are culled.
		this.platforms.add(platform);
		this.platforms2.add(platform2);
		this.platformsToScore.add(platform);
		
	}
	
	/**
	 * Creates the player and its shadow; onManagedUpdate keeps the shadow at the player's position
	 * plus (5, -6).
	 */
	private void createPlayer() {
		
		blockshadow=new Sprite(0, 0, res.shadow2, vbom);
		this.attachChild(blockshadow);
		
		// The factory builds the body in the world set in the constructor.
		this.player = PlayerFactory.getInstance().createPlayer(340f,50f);
		this.attachChild(this.player);
		this.player.setCurrentTileIndex(0);
		// Starts the climb at 14, the same as the initial playerSpeed.
		this.player.body.setLinearVelocity(new Vector2(0, 14f));
		this.player.turnLeft();
		
	}
	
	/**
	 * Builds a two-layer parallax background over a light grey colour; onManagedUpdate feeds it
	 * the camera centre Y each frame.
	 */
	private void createParallaxBackground() {

		// light grey background colour
		this.parallaxBackground = new ParallaxBackground(0.94118f, 0.94118f, 0.94118f);
		
		// create the first background layer
		final Entity clouds = new Entity();
		// save the height and width
		clouds.setSize(480, 800);
		// Anchoring at the corner lets the children use 0 to 480 and 0 to 800 as coordinates
		// inside the layer.
		clouds.setAnchorCenter(0, 0);
		
		Sprite cloud1=new Sprite(100, 100, res.cloud1TextureRegion, vbom);
		cloud1.setScale(0.8f);
		
		Sprite cloud5=new Sprite(400, 700, res.cloud1TextureRegion, vbom);
		cloud5.setScale(0.7f);
		
		Sprite cloud2=new Sprite(32, 300, res.cloud1TextureRegion, vbom);
		cloud2.setScale(0.8f);
		
		Sprite cloud3=new Sprite(60, 550, res.cloud1TextureRegion, vbom);
		cloud3.setScale(0.7f);

        Sprite cloud4=new Sprite(40, 650, res.cloud1TextureRegion, vbom);
        cloud4.setScale(0.6f);

		clouds.attachChild(cloud1);
		clouds.attachChild(cloud2);
		clouds.attachChild(cloud3);
		clouds.attachChild(cloud4);
		clouds.attachChild(cloud5);


		// The cloud layer uses factor -0.8 and the second layer -0.4, so the two layers get
		// different factors for the same camera movement.
		final VerticalParallaxEntity clouds_layer = new VerticalParallaxEntity(-0.8f, clouds);
		// attach the first layer
		parallaxBackground.attachParallaxEntity(clouds_layer);
		
		
		// create the second background layer
		final Entity platforms = new Entity();
		// save the height and width
		platforms.setSize(480, 800);
		platforms.setAnchorCenter(0, 0);
		
		Sprite plat1=new Sprite(100, 200, res.cloud2TextureRegion, vbom);
		
		Sprite plat2=new Sprite(440, 550, res.cloud2TextureRegion, vbom);
		
		Sprite plat3=new Sprite(200, 750, res.cloud2TextureRegion, vbom);
		
		Sprite plat4=new Sprite(300, 350, res.cloud2TextureRegion, vbom);

        Sprite plat5=new Sprite(120, 450, res.cloud2TextureRegion, vbom);

		platforms.attachChild(plat1);
		platforms.attachChild(plat2);
		platforms.attachChild(plat3);
		platforms.attachChild(plat4);
		platforms.attachChild(plat5);


		final VerticalParallaxEntity platforms_layer = new VerticalParallaxEntity(-0.4f, platforms);
		// attach the second layer
		parallaxBackground.attachParallaxEntity(platforms_layer);
		
		
		
		// set the parallax background
		this.setBackground(parallaxBackground);
		
	}
	
	/**
	 * Plays the death burst, and when its one-second timer fires calls player.die(); the end
	 * screen therefore appears about a second after the hit.
	 */
	private void createExplosion(float posX, float posY) {
		final int mTimePart = 1;
	    final float mBaseVal = 200;
	    final int mNumPart = 10;
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
		
		// Each particle is a red 10 by 10 square placed at the captured position; the emitter's
		// own centre arguments are not used.
		IEntityFactory<Rectangle> recFact = new IEntityFactory<Rectangle>() {
			
			@Override
			public Rectangle create(float pCenterX, float pCenterY) {
				Rectangle rec = new Rectangle(posX, posY, 10, 10, vbom);
				
				rec.setColor(new Color(1, 0, 0));
				
				return rec;
			}
		};
		
		
		
		// Emits 200 particles a second, capped at 10 alive at once.
		ParticleSystem<Rectangle> particleSystem =  new ParticleSystem<Rectangle>(recFact ,particleEmitter, mBaseVal, mBaseVal, mNumPart);
		// Random start velocity from -100 to 100 on each axis scatters the squares.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(-100, 100, -100, 100));
		// Fades from opaque to clear over the first 0.8 seconds while spinning a full turn over 1
		// second; with no expire initializer, particles last until the timer removes the system.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Rectangle>(0,  0.8f * mTimePart, 1, 0));
		particleSystem.addParticleModifier(new RotationParticleModifier<Rectangle>(0, mTimePart, 0, 360));
		this.attachChild(particleSystem);
		// we don't need the system after 1 second (1000) milliseconds for rotating
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {                        

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Detaches the whole system, re-sorts the remaining children, and unregisters this
                // timer so it fires once.
                particleSystem.detachSelf();
                GameScene.this.sortChildren();
                GameScene.this.unregisterUpdateHandler(pTimerHandler);
                // This is the only place shown that marks the player dead.
                player.die();
            }
        }));
	}
	
	//mTimePart particle duration in seconds
	private void createTrail(float posX, float posY) {
		// One short-lived trail system; onManagedUpdate calls this at most once per 100 ms
		// cooldown, so about ten one-second systems can be alive at once.
		final int mTimePart = 1;
	    final float mBaseVal = 700;
	    // Rate 700 a second but at most 1 live particle, so each system shows one particle.
	    final int mNumPart = 1;
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
		
		IEntityFactory<Rectangle> recFact = new IEntityFactory<Rectangle>() {
			
			@Override
			public Rectangle create(float pCenterX, float pCenterY) {
				Rectangle rec = new Rectangle(posX, posY, 0, 0, vbom);
				
				rec.setColor(new Color(1f, 0.66666f/2, 0.66666f/2));
				
				return rec;
			}
		};
		
		
		// Zero velocity keeps the particle where it was emitted, so the trail stays behind the
		// rising player.
		ParticleSystem<Rectangle> particleSystem =  new ParticleSystem<Rectangle>(recFact ,particleEmitter, mBaseVal, mBaseVal, mNumPart);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(0, 0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Rectangle>(0,  0.8f * mTimePart, 1, 0));
		particleSystem.addParticleModifier(new RotationParticleModifier<Rectangle>(0, mTimePart, 0, 0));
		this.attachChild(particleSystem);
		// we don't need the system after 1 second (1000) milliseconds for rotating
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {                        

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Same cleanup as the explosion, without killing the player.
                particleSystem.detachSelf();
                GameScene.this.sortChildren();
                GameScene.this.unregisterUpdateHandler(pTimerHandler);
            }
        }));
	}
	
	//mTimePart particle duration in seconds
	private void createExplosion3(float posX, float posY) {
		// Grey streak effect: one particle at a time, emitted at 300 to 500 a second.
		final int mTimePart = 1;
	    final float mBaseVal = 300;
	    final float mVariable = 500;
	    final int mNumPart = 1;
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
		
		IEntityFactory<Rectangle> recFact = new IEntityFactory<Rectangle>() {
			
			@Override
			public Rectangle create(float pCenterX, float pCenterY) {
				// Thin 2 by 15 rectangle placed 18 below the given point.
				Rectangle rec = new Rectangle(posX, posY-18, 2, 15, vbom);
				
				rec.setColor(new Color(.5f, .5f, .5f));
				
				return rec;
			}
		};
		
		
		ParticleSystem<Rectangle> particleSystem =  new ParticleSystem<Rectangle>(recFact ,particleEmitter, mBaseVal, mVariable, mNumPart);
		// Velocity x from -3 to 2 and y fixed at -20, so the streak drifts down with slight
		// sideways jitter.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(-3, 2, -20, -20));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Rectangle>(0,  0.8f * mTimePart, 1, 0));
		particleSystem.addParticleModifier(new RotationParticleModifier<Rectangle>(0, mTimePart, 0, 0));
		this.attachChild(particleSystem);
		// we don't need the system after 1 second (1000) milliseconds for rotating
		registerUpdateHandler(new TimerHandler(mTimePart, new ITimerCallback() {                        

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                particleSystem.detachSelf();
                GameScene.this.sortChildren();
                GameScene.this.unregisterUpdateHandler(pTimerHandler);
            }
        }));
	}
	
	/**
	 * Removes every entity in list whose y is below bound, detaching its sprite and destroying its
	 * body.
	 */
	private void cleanEntities(List<? extends CollidableEntity> list, float bound) {
		Iterator<? extends CollidableEntity> iter = list.iterator();
		while(iter.hasNext()) {
			CollidableEntity ce = iter.next();
			
			if(ce.getY() < bound) {
				// Removing through the iterator lets the list shrink during the loop without a
				// ConcurrentModificationException.
				iter.remove();
				ce.detachSelf();
				this.physicsWorld.destroyBody(ce.getBody());
			}
		}
	}
	/**
	 * Scores at most one platform per call: only the list's head is examined.
	 */
	public void calculateScore(List<? extends CollidableEntity> list, float bound) {
		Iterator<? extends CollidableEntity> iter = list.iterator();
		
			// The list must not be empty: next() is called without hasNext(), and an empty list
			// throws NoSuchElementException.
			CollidableEntity ce = iter.next();
			// A platform counts once it is more than the player's height plus 10 below the player;
			// e.g. a player at y 1000 with height 50 scores a platform below 940.
			if(ce.getY() < player.getY() - player.getHeight() - 10) {
				
				if(!player.isDead()){
					ResourceManager.getInstance().activity.playSound(ResourceManager.getInstance().pointsSound);
				Score++;
				// Starting at 14 and adding 0.25 per point, speed reaches 40 after 104 points and
				// is held there.
				if(this.playerSpeed>=this.playerMaxSpeed)
						{
					this.playerSpeed=this.playerMaxSpeed;
						}
				else
				{
					this.playerSpeed += 0.25f;
				}
				
				// gap shrinks by 20 only while above gapMax and is set to gapMax when equal; a gap
				// below gapMax is left alone, so with both at 500 it stays 500.
				if(this.gap>this.gapMax)
				{
					this.gap=this.gap-20f;
				}
				else if (this.gap>=this.gapMax)
				{
					this.gap=this.gapMax;
				}
				
				// gap2 shrinks by 2 only while above gap2Max and any lower value is raised to it,
				// so with both at 550 it stays 550.
				if(this.gap2>this.gap2Max)
				{
					this.gap2=this.gap2-2f;
				}
				else if (this.gap2<=this.gap2Max)
				{
					this.gap2=this.gap2Max;
				}			
				
				
				// Removed only while the player is alive; after death the head stays and is
				// checked again each frame.
				iter.remove();
				this.player.setCurrentTileIndex(0);
				// Passes the raised speed to the player.
				this.player.setClimbSpeed(this.playerSpeed);
				}
			}
			// Refreshed on every call, whether or not a point was scored.
			this.scoreText.setText(String.valueOf(this.Score));	
	}

	@Override
	public void onPause() {}

	@Override
	public void onResume() {}
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The superclass runs registered update handlers, including the physics world step, before
		// the checks below.
		super.onManagedUpdate(pSecondsElapsed);
		
		this.blockshadow.setPosition(this.player.getX()+5, this.player.getY()-6);
		
		// The camera centre Y drives both parallax layers.
		this.parallaxBackground.setParallaxValue(camera.getCenterY());
		
		
	
		// checkValidity returns true at most once per 100 ms cooldown, which throttles trail
		// creation.
		if(CoolDown.getSharedInstance().checkValidity()){
			if(!this.player.isDead()){
			this.createTrail(this.player.getX(), this.player.getY()-15);
			}
		}
		
	
		boolean addedEntity = false;
		
		
		// Each new pair becomes the last, so the loop keeps adding pairs until one is above the
		// camera's top edge; several can be added in one frame after a big jump.
		while(camera.getYMax() > this.platforms.getLast().getY()) {
			// nextFloat is in [0, 1), so tx stays in [-200, 150).
			float tx = MIN + rand.nextFloat() * (MAX - MIN);
			float ty = this.platforms.getLast().getY() + gap;
			this.addPlatform(tx, ty, false);
			addedEntity = true;
		}
		
		// Runs on every update while the player is dead; the ad and achievements only until the
		// menu below is shown.
		if(this.player.isDead()){
			
			// Once saved, Score no longer exceeds the high score, so the save and leaderboard call
			// happen once per new record.
			if(this.Score > this.activity.getHiScore()){
				this.activity.setHiScore(this.Score);
				this.hiText.setText(""+this.activity.getHiScore());
				this.activity.addtoleaderboard(this.Score);
			
			}
			
			if(!this.menuScene.isVisible()){
			//advert
			this.activity.showAds();
			//unlock achievements
			this.activity.unlockAchievments(this.Score);
			}
			
			
			// Shows the end screen; this repeats each frame while dead, which leaves it unchanged.
			this.endGameText.setVisible(true);
			this.scoreTitle.setVisible(true);
			this.hiText.setVisible(true);
			this.hiTitle.setVisible(true);
			
			
			this.menuScene.setVisible(true);
			this.backscore.setVisible(true);
			// The listener is attached only after death, so menu clicks act only on the end
			// screen.
			this.menuScene.setOnMenuItemClickListener(this);
			// Moves the live score down between the titles on the end screen.
			this.scoreText.setPosition(240, 510);
		}
		
		// notHit below clears the flag, so this block runs once per hit.
		if(this.player.isHit()){
			MusicPlayer.getInstance().stop();
			
			ResourceManager.getInstance().activity.playSound(ResourceManager.getInstance().dieSound);
			
			// The sprite is detached but its body stays in the world; its position still feeds the
			// shadow and explosion.
			this.player.detachSelf(); // remove the player
			this.blockshadow.detachSelf(); // remove the player's shadow
	
			// Halts the body so the explosion happens where the player was hit.
			this.player.body.setLinearVelocity(0, 0);
			this.createExplosion(this.player.getX(), this.player.getY());
			this.player.notHit();
		}
		
		// Sorting only after spawning applies the new children's z-indexes without re-sorting
		// every frame.
		if(addedEntity) {
			this.sortChildren();
		}
		
		// Entities more than 50 below the view are culled; e.g. with camera YMin 1200, platforms
		// below 1150 are removed.
		this.cleanEntities(this.platforms, this.camera.getYMin() - 50f);
		this.cleanEntities(this.platforms2, this.camera.getYMin() - 50f);
		// Scoring runs after culling on its own list, which culling does not touch.
		this.calculateScore(this.platformsToScore, 30f);
	}

	@Override
	public void destroy() {
		this.camera.reset();
		this.camera.setHUD(null);
		MusicPlayer.getInstance().stop();
	}

	@Override
	public void onBackKeyPressed() {
		// Load main menu once back is pressed
		
		this.restartGame();
		// Hides the new HUD texts so they do not appear over the menu.
		this.scoreText.setVisible(false);
		this.scoreTitle.setVisible(false);
		this.hiText.setVisible(false);
		this.hiTitle.setVisible(false);
		SceneManager.getInstance().showMenuScene();
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		// IDs come from the SpriteMenuItems built in createHUD.
		switch(pMenuItem.getID()) {
		case 0:
			// restart
			
			ResourceManager.getInstance().activity.playSound(ResourceManager.getInstance().selectSound);
			// Rebuilds the level and keeps this scene active.
			this.restartGame();
			
			return true;
		case 1:
			// Back to main menu
			ResourceManager.getInstance().activity.playSound(ResourceManager.getInstance().selectSound);
			// Rebuilds the level so it is ready if the game is started again from the menu.
			this.restartGame();
			this.scoreText.setVisible(false);
			this.scoreTitle.setVisible(false);
			this.hiText.setVisible(false);
			this.hiTitle.setVisible(false);
			
			
			this.activity.showAds();
			SceneManager.getInstance().showMenuScene();
			return true;
		// Unknown IDs return false, leaving the click unhandled.
		default:
			return false;
		}
	}
	
	
}
