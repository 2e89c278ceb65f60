/*
 * Builds the main menu as a child MenuScene of this scene and reacts to taps on its sprite
 * buttons. Each button is given an integer ID when it is created, and onMenuItemClicked switches
 * on that ID to start the game, toggle sound, or open the leaderboard or achievements. The sound
 * state lives in the activity, and a separate soundoff sprite mirrors it on screen. The texture
 * regions used here are the ones ResourceManager.loadGameGraphics assigns, so that method must
 * have run first.
 */
package com.dravinix.android.mainGame;

import com.dravinix.android.scene.AbstractScene;

import java.util.Random;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

public class MenuSceneWrapper extends AbstractScene implements MenuScene.IOnMenuItemClickListener{

	/**
	 * The IDs 0 to 4 passed to each SpriteMenuItem below are the values onMenuItemClicked switches
	 * on.
	 */
	private IMenuItem playMenuItem;
	private IMenuItem soundOnMenuItem;

	private IMenuItem gameMenuItem;
	
	private IMenuItem leaderMenuItem;
	private IMenuItem achievMenuItem;

	Random rand = new Random();

	/**
	 * This overlay sits on the sound button and is visible exactly when sound is off.
	 */
	public Sprite soundoff;


	@Override
	public void populate() {


		final MenuScene menuScene = new MenuScene(camera);
		// Colour channels are floats from 0 to 1, so 0.94118 is about 240/255, a light grey.
		menuScene.getBackground().setColor(0.94118f, 0.94118f, 0.94118f);


		// The decorator scales the item to 1.2 while it is selected and back to 1 when released.
		playMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(0, res.play_region,vbom), 1.2f, 1);
		menuScene.addMenuItem(playMenuItem);
		soundOnMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(1, res.soundOn_region,vbom), 1.2f, 1);
		menuScene.addMenuItem(soundOnMenuItem);
		
		
		gameMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(2, res.games_region,vbom), 1.2f, 1);
		
		leaderMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(3, res.leaderButton,vbom), 1.2f, 1);
		menuScene.addMenuItem(leaderMenuItem);
		
		achievMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(4, res.achievmentButton,vbom), 1.2f, 1);
		menuScene.addMenuItem(achievMenuItem);

		setChildScene(menuScene);

		// buildAnimations lets the menu animator lay out the items, so the explicit setPosition
		// calls further down must come after it or they would be overwritten.
		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(true);

		menuScene.setOnMenuItemClickListener(this);

		Sprite head =new Sprite(235, 600, res.titleRegion, vbom);
		menuScene.attachChild(head);
		
		soundoff =new Sprite(265, 240, res.soundOff_region, vbom);
		menuScene.attachChild(soundoff);
		soundoff.setVisible(false);
		
		
		playMenuItem.setPosition(230, 390);
		gameMenuItem.setPosition(330,220);
		soundOnMenuItem.setPosition(240,210);
		soundoff.setPosition(280,210);
		leaderMenuItem.setPosition(110,210);
		achievMenuItem.setPosition(370,210);


		// Scales from 0.8 to 1 over 1.5 s, then back to 0.8 over 1.5 s, so one pulse lasts 3 s;
		// the LoopEntityModifier below repeats it without end.
		final SequenceEntityModifier mod1 = new SequenceEntityModifier(
				new ScaleModifier(1.5f, 0.8f, 1f), new ScaleModifier(1.5f, 1f, 0.8f));


		
		// This matches the overlay to the stored sound setting when the menu is built.
		if (activity.isSound()){
			soundoff.setVisible(false);
		}else{
			soundoff.setVisible(true);
		}

		

		playMenuItem.registerEntityModifier(new LoopEntityModifier(mod1));



		setChildScene(menuScene);

	}
	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	public MenuSceneWrapper()
	{


	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
	{
		// Only IDs 0, 1, 3 and 4 are handled; any other ID returns false, meaning the click is not
		// consumed.
		switch(pMenuItem.getID())
		{
		case 0:

			ResourceManager.getInstance().activity.playSound(ResourceManager.getInstance().selectSound);

			SceneManager.getInstance().showGameScene();
			return true;
			
		case 1:
			// The flag and the overlay are both flipped, so they stay in step because populate set
			// them consistently.
			boolean sound = activity.isSound();
			if (sound){
				sound = false;
			}
			else{
				sound = true;
			}// end else
			activity.setSound(sound);
			if (soundoff.isVisible()) {
				soundoff.setVisible(false);
			} 
			else if (!soundoff.isVisible()){
				soundoff.setVisible(true);
			}

			return true;
			
			case 3:
				activity.showleaderboard();
				
				return true;
				
				case 4:
					
					activity.showAchievments();
					return true;

		default:
			return false;
		}

	}

	@Override

	public void onBackKeyPressed()
	{

		// Back on the menu closes the activity.
		activity.finish();
	}

}
