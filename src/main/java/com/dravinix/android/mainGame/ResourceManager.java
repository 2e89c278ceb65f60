/*
 * Holds, in one eagerly created singleton, the engine references and every font, texture region,
 * sound and music object the scenes read through public fields. create must be called before any
 * load method, because each of them reaches the texture, font, sound or asset managers through
 * activity. Each load method first sets the static asset base path on its factory, because that
 * path is shared global state and the file names that follow are relative to it. Splash graphics
 * can be loaded and unloaded on their own, while loadGameGraphics also fills in the menu button
 * regions.
 */
package com.dravinix.android.mainGame;

import android.graphics.Color;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager
{


	/**
	 * The instance is created when the class loads, and the private constructor keeps it the only
	 * one.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	//splash variables
	public ITextureRegion splashTextureRegion;
	/**
	 * This is kept as a field so unloadSplashGraphics can release it, which means
	 * loadSplashGraphics has to run first.
	 */
	private BitmapTextureAtlas splashTextureAtlas;

	//menu variables
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public ITextureRegion titleRegion;
	public ITextureRegion play_region;
	
	public ITextureRegion soundOn_region,soundOff_region;
	public ITextureRegion games_region;
	public ITextureRegion leaderButton;
	public ITextureRegion achievmentButton;


	//game audio variables

	public Sound soundJump;
	public Sound soundFall;
	public Sound pointsSound;
	public Sound selectSound;
	public Sound dieSound;
	//game texture variables
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITiledTextureRegion playerTextureRegion;
	public ITiledTextureRegion enemyTextureRegion;
	public ITextureRegion wallsTextureRegion;
	public ITiledTextureRegion platformTextureRegion;
	public ITextureRegion cloud1TextureRegion;
	public ITextureRegion cloud2TextureRegion;
	public ITextureRegion BackGTextureRegion,TOPBAR;
	public ITextureRegion BackGTextureRegion2;
	public ITextureRegion WALLTOP,WALLSIDE;
	public ITextureRegion replayButton;
	public ITextureRegion homeButton;
	public Rectangle sprite;
	public ITextureRegion shadow,shadow2;


	public ITextureRegion platformTextureRegion1;
	public ITextureRegion platformTextureRegion2;
	public ITextureRegion platformTextureRegion3;
	//game tiled texture variables
	private BitmapTextureAtlas repeatingGroundAtlas;

	//game font variables
	public Font font;
	public Font font3;
	public Font font2;
	//general variables
	public Engine engine;
	public BaseActivity activity;
	public VertexBufferObjectManager vbom;
	public Camera camera;
	public Music music;


	private ResourceManager(){
	}


	public static ResourceManager getInstance(){
		return INSTANCE;
	}


	/**
	 * This only stores references; it loads nothing.
	 */
	public void create(BaseActivity act, Engine eng, Camera cam, VertexBufferObjectManager vertexbom){

		activity = act;
		engine = eng;
		camera = cam;
		vbom = vertexbom;

	}



	public void loadFont(){
		FontFactory.setAssetBasePath("fonts/");
		// The size 150 font gets a 1024x1024 texture, while the sizes 50 and 60 fonts below fit in
		// 512x512. font and font2 are drawn in dark grey, rgb(51,51,51), and font3 in white.
		ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "GOTHIC.TTF",
				150, true, Color.rgb(51, 51, 51));

		// load has to be called before the font can be drawn.
		font.load();
		ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font2 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "GOTHIC.TTF",
				50, true, Color.rgb(51, 51, 51));

		font2.load();

		ITexture mainFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font3 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture3, activity.getAssets(), "GOTHIC.TTF",
				60, true, Color.rgb(255, 255, 255));

		font3.load();

	}


	public void loadSplashGraphics(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// RGBA_8888 keeps full colour and alpha for the loading image, and the premultiplied-alpha
		// option goes with it.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image is placed at the atlas's top-left corner, (0,0).
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity.getAssets(), "LOADING.png", 0, 0);
		splashTextureAtlas.load();

	}

	public void unloadSplashGraphics(){

		splashTextureAtlas.unload();

	}
	public void loadMenuGraphics(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		try{
			// The builder arguments are border spacing 0, spacing 1 pixel between sources, and
			// padding 0.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e){
			// A build failure here is only logged, whereas loadGameGraphics rethrows it.
			Debug.e(e);
		}
	}
	public void loadGameAudio(){
		// Any failure while creating sounds or music is rethrown as a RuntimeException, so it
		// stops the caller instead of leaving null fields.
		try{
			SoundFactory.setAssetBasePath("sfx/");
			soundJump=SoundFactory.createSoundFromAsset(activity.getSoundManager(),activity,"Jump20.ogg");
			soundFall=SoundFactory.createSoundFromAsset(activity.getSoundManager(),activity,"ground.ogg");
			selectSound=SoundFactory.createSoundFromAsset(activity.getSoundManager(),activity,"selects.ogg");
			dieSound=SoundFactory.createSoundFromAsset(activity.getSoundManager(),activity,"expdouble.wav");
			pointsSound=SoundFactory.createSoundFromAsset(activity.getSoundManager(),activity,"scores.wav");
			MusicFactory.setAssetBasePath("mfx/");

		// The music is created here but not started.
		music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "8.wav");
		}catch(final Exception e){
			throw new RuntimeException("Error while loading audio", e);
		}
	}


	public void loadGameGraphics(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One 2048x2048 atlas holds both the game sprites and the menu and end-screen buttons.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The regions get no coordinates here; the buildable atlas places them during build, so
		// they are only usable after build and load succeed.
		shadow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"blueblockshadow.png");
		shadow2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"redblockshadow.png");

		// Separate atlas, because REPEATING wrap mode applies to a whole texture. It lets the wall
		// region tile, and the image sits at (0,0). OpenGL ES 2.0 repeats only power-of-two textures.
		repeatingGroundAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.REPEATING_NEAREST);
		playerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity.getAssets(),"redblock.png",1,1);
		// It uses the same image as the player, split into 1 column and 2 rows, so each tile is
		// half the image's height; a 100-pixel-tall image gives two 50-pixel tiles.
		enemyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity.getAssets(),"redblock.png",1,2);
		wallsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(repeatingGroundAtlas, activity, "wall1.png", 0, 0);
		platformTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity.getAssets(),"blueblock2.png",1,1);

		// Both cloud regions come from the same image but are separate regions.
		cloud2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"blackblock2.png");
		cloud1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"blackblock2.png");

		// These button regions are the ones MenuSceneWrapper uses, so the menu depends on this
		// method rather than on loadMenuGraphics.
		games_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"scoresquare.png");
		play_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"PLAYBUTTON2.png");
		replayButton =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"replaybutton2.png");
		leaderButton =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"leader.png");
		achievmentButton =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"achievbutton.png");
		homeButton =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"homeb.png");
		
		soundOn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"soundBUTTON2.png");
		soundOff_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"soff.png");
		titleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"TITLE.png");
		BackGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(),"ba.png");
		try{
			// Builder arguments: a 2-pixel border around the atlas, no spacing between sources,
			// and 2 pixels of padding around each one. The repeating atlas is not buildable, so it
			// is only loaded. If build throws, neither atlas is loaded.
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(2, 0, 2));
			gameTextureAtlas.load();
			repeatingGroundAtlas.load();

		}
		catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e){
			throw new RuntimeException("Error while loading game textures", e);
		}



	}

	


}
