/*
 * Plays real runs through GameTestBase and inspects GameScene's private state by reflection, so
 * field names such as platforms, platforms2, platformsToScore, scoreText and the engine's
 * mChildren must match or these tests fail. play seeds the scene with Random(7), so climbs and
 * crashes reach the same positions every time. Two tests also call calculateScore and
 * cleanEntities directly on hand-built lists to pin down their exact bounds.
 */
package com.dravinix.android.mainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.dravinix.android.entity.Ground;
import com.dravinix.android.entity.Platform;
import com.dravinix.android.entity.Player;
import com.dravinix.android.factory.GroundFactory;
import com.dravinix.android.factory.PlatformFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class GameSceneTest extends GameTestBase {

	/**
	 * Reads the engine's private count of play calls; tests compare it before and after an action
	 * rather than checking absolute values.
	 */
	private static int plays(Sound sound) {
		return field(sound, "mPlayCount");
	}

	private static String text(GameScene game, String name) {
		return field(field(game, name), "mText").toString();
	}

	/**
	 * An entity is in the scene while it has a parent; a detached one has mParent null.
	 */
	private static boolean attached(Object entity) {
		return field(entity, "mParent") != null;
	}

	/**
	 * Counts every body in the scene's world, so tests can check that removed entities lost their
	 * bodies too.
	 */
	private static int bodies(GameScene game) {
		int count = 0;
		for (Iterator<Body> bodies = ((PhysicsWorld) field(game, "physicsWorld")).getBodies(); bodies.hasNext(); bodies.next()) {
			count++;
		}
		return count;
	}

	/**
	 * Looks only at direct children of the scene, not at anything nested deeper.
	 */
	private static List<Entity> children(GameScene game, Class<?> type) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity child : GameSceneTest.<List<Entity>>field(game, "mChildren")) {
			if (type.isInstance(child)) {
				found.add(child);
			}
		}
		return found;
	}

	@Test
	public void playStartsARun() {
		showMenu();
		int selects = plays(res.selectSound);
		// 230,390 is the play item, id 0, which also plays the select sound once.
		tap(230, 390);
		GameScene game = (GameScene) SceneManager.getInstance().getCurrentScene();
		Player player = field(game, "player");
		assertEquals(selects + 1, plays(res.selectSound));
		// Every run starts with the block at 340,50, climbing at 14 metres a second, and the first
		// platform at y 800.
		assertEquals(340, player.getX(), 0);
		assertEquals(50, player.getY(), 0);
		assertEquals(14, player.body.getLinearVelocity().y, 1e-4);
		assertEquals(800, GameSceneTest.<LinkedList<Platform>>field(game, "platforms").getFirst().getY(), 0);
		assertTrue(res.music.isPlaying());
		// Each parallax layer is built from 5 pieces.
		for (ParallaxEntity layer : GameSceneTest.<List<ParallaxEntity>>field(field(game, "parallaxBackground"), "mParallaxEntities")) {
			assertEquals(5, GameSceneTest.<List<Entity>>field(field(layer, "mEntity"), "mChildren").size());
		}
		run(1 / 60.0);
		assertEquals("0", text(game, "scoreText"));
	}

	@Test
	public void cameraFollowsAndPairsComeAndGo() {
		GameScene game = play();
		Platform first = GameSceneTest.<LinkedList<Platform>>field(game, "platforms").getFirst();
		climb(game, 5);
		Player player = field(game, "player");
		// The camera keeps the block's scene centre at its own centre.
		assertEquals(player.getSceneCenterCoordinates()[1], res.camera.getCenterY(), 1e-3);
		LinkedList<Platform> rights = field(game, "platforms2");
		// Right-hand platforms are made ahead of the block until the last one reaches the camera's
		// top edge, since y grows upward.
		assertTrue(rights.getLast().getY() >= res.camera.getYMax());
		for (int i = 1; i < rights.size(); i++) {
			// Consecutive pairs are always 500 apart in y.
			assertEquals(500, rights.get(i).getY() - rights.get(i - 1).getY(), 1e-3);
		}
		// No pair is left more than 70 below the camera's bottom edge.
		assertTrue(rights.getFirst().getY() >= res.camera.getYMin() - 50 - 20);
		assertFalse(attached(first));
		// One body for the block plus two per pair, so pairs that were removed, including the
		// first, have lost their bodies as well.
		assertEquals(1 + 2 * rights.size(), bodies(game));
	}

	@Test
	public void tapSteersTowardTheTapKeepingTheClimb() {
		GameScene game = play();
		Player player = field(game, "player");
		run(0.1);
		tap(400, 400);
		// A tap right of the block at 340 gives +12 sideways, and a tap left gives -12; the climb
		// of 14 is untouched both times.
		assertEquals(new Vector2(12, 14), player.body.getLinearVelocity());
		tap(100, 400);
		assertEquals(new Vector2(-12, 14), player.body.getLinearVelocity());
	}

	@Test
	public void passingAPairScores() {
		GameScene game = play();
		int points = plays(res.pointsSound);
		climb(game, 2);
		// Passing one pair scores 1 and raises the climb by 0.25, from 14 to 14.25, and the body
		// gets the new speed at once.
		assertEquals(1, game.Score);
		assertEquals("1", text(game, "scoreText"));
		assertEquals(points + 1, plays(res.pointsSound));
		assertEquals(14.25f, game.playerSpeed, 0);
		assertEquals(14.25f, GameSceneTest.<Player>field(game, "player").body.getLinearVelocity().y, 1e-4);
	}

	@Test
	public void theTrailGrowsAtMostOnceACoolDownWindow() throws InterruptedException {
		GameScene game = play();
		// The trail's cool-down is measured in wall-clock time, not engine time, so only real
		// sleeps can open it; 150 ms clears any window started during play.
		Thread.sleep(150);
		long start = System.currentTimeMillis();
		run(0.3);
		int trails = children(game, ParticleSystem.class).size();
		// run(0.3) may take any amount of real time, so the bound allows one trail plus one per
		// 100 ms that actually passed.
		assertTrue(trails >= 1 && trails <= 1 + (System.currentTimeMillis() - start) / 100);
		Thread.sleep(150);
		run(0.02);
		// After another 150 ms pause the window has closed, so a single frame adds exactly one
		// trail.
		assertEquals(trails + 1, children(game, ParticleSystem.class).size());
	}

	@Test
	public void hittingAPlatformEndsTheRun() {
		GameScene game = play();
		climb(game, 2);
		Player player = field(game, "player");
		int dies = plays(res.dieSound);
		Object shadow = field(game, "blockshadow");
		crash(game);
		assertFalse(res.music.isPlaying());
		assertEquals(dies + 1, plays(res.dieSound));
		// The block's shadow leaves the scene as soon as the hit is handled.
		assertFalse(attached(shadow));
		run(0.1);
		int burst = 0;
		for (Entity system : children(game, ParticleSystem.class)) {
			burst = Math.max(burst, GameSceneTest.<List<Entity>>field(system, "mChildren").size());
		}
		// The largest particle system, the death burst, holds 10 particles.
		assertEquals(10, burst);
		// Death is delayed: 0.1 seconds after the hit the block is not yet dead, but one second
		// later it is.
		assertFalse(player.isDead());
		run(1);
		assertTrue(player.isDead());
		for (String name : new String[] { "endGameText", "scoreTitle", "hiText", "hiTitle", "menuScene" }) {
			assertTrue(name, ((Entity) field(game, name)).isVisible());
		}
		// The game-over text ends with a space.
		assertEquals("GAME OVER ", text(game, "endGameText"));
		assertEquals("1", text(game, "scoreText"));
		assertEquals("1", text(game, "hiText"));
		assertEquals(1, activity.getHiScore());
		assertEquals(Long.valueOf(1), activity.games.bestScores.get(BaseActivity.LEADERBOARD));
		// The ad shows once per game over and not again on later frames.
		assertEquals(1, activity.ad.shown);
		run(0.5);
		assertEquals(1, activity.ad.shown);
	}

	@Test
	public void replayHomeAndBackStartAfresh() {
		GameScene game = play();
		crash(game);
		run(1.1);
		Player dead = field(game, "player");
		// 240,130 is replay, which resets this same scene with a new block, score 0 and fresh
		// platforms.
		tap(240, 130);
		Player fresh = field(game, "player");
		assertNotSame(dead, fresh);
		assertFalse(fresh.isDead());
		assertEquals(0, game.Score);
		assertEquals(800, GameSceneTest.<LinkedList<Platform>>field(game, "platforms").getFirst().getY(), 0);
		assertFalse(((Entity) field(game, "menuScene")).isVisible());
		crash(game);
		run(1.1);
		int ads = activity.ad.shown;
		// 50,80 is home, which shows an ad and returns to the menu.
		tap(50, 80);
		assertEquals(ads + 1, activity.ad.shown);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuSceneWrapper);
		tap(230, 390);
		// Starting again from the menu makes a new scene, and back during a game returns to the
		// menu with the music stopped.
		assertNotSame(game, SceneManager.getInstance().getCurrentScene());
		back();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuSceneWrapper);
		assertFalse(res.music.isPlaying());
	}

	@Test
	public void createEnemyMakesAStaticWallOfTheStretchedHeight() {
		play();
		// createEnemy stretches the wall to a height of 999999 whatever its texture.
		Ground wall = GroundFactory.getInstance().createEnemy(100, 200);
		assertEquals(999999, wall.getHeight(), 0);
		assertEquals(BodyDef.BodyType.StaticBody, wall.getBody().getType());
		assertSame(wall, wall.getBody().getUserData());
		Vector2 corner = new Vector2();
		((PolygonShape) wall.getBody().getFixtureList().get(0).getShape()).getVertex(2, corner);
		// At 32 pixels a metre, vertex 2's y is half the height in metres: 999999 / 2 / 32, about
		// 15625.
		assertEquals(999999 / 2f / 32, corner.y, 1);
		run(1 / 60.0);
		float[] center = wall.getSceneCenterCoordinates();
		// After one frame the connector has placed the sprite's centre at the body's position
		// times 32.
		assertEquals(wall.getBody().getPosition().x * 32, center[0], 1e-3);
		assertEquals(wall.getBody().getPosition().y * 32, center[1], 1);
	}

	/** A platform counts once it is more than the block's height and 10 below it, only while the block lives; 40 caps the speed. */
	@Test
	public void calculateScoreCountsEachPassedPlatformOnceUpToTheSpeedCap() {
		GameScene game = play();
		Player player = field(game, "player");
		PlatformFactory platforms = PlatformFactory.getInstance();
		LinkedList<Platform> list = new LinkedList<Platform>();
		// The block's y minus its height minus 10 is exactly the bound, so this platform never
		// counts.
		list.add(platforms.createPlatform(0, player.getY() - player.getHeight() - 10));
		game.calculateScore(list, 30f);
		assertEquals(0, game.Score);
		// 39.75 plus 0.25 reaches the cap of 40, and a second pass holds it at 40.
		game.playerSpeed = 39.75f;
		for (int score = 1; score <= 2; score++) {
			// At y -1 the platform is far below the block, so it scores and leaves the list, while
			// the platform at the bound stays; the size is therefore 1 after each pass.
			list.addFirst(platforms.createPlatform(0, -1));
			game.calculateScore(list, 30f);
			assertEquals(score, game.Score);
			assertEquals(1, list.size());
			assertEquals(40, game.playerSpeed, 0);
			assertEquals(40, player.body.getLinearVelocity().y, 1e-4);
		}
		// Once the block is dead, nothing scores and nothing is taken out of the list.
		player.die();
		list.addFirst(platforms.createPlatform(0, -1));
		game.calculateScore(list, 30f);
		assertEquals(2, game.Score);
		assertEquals(2, list.size());
	}

	@Test
	public void cleanEntitiesRemovesOnlyWhatIsBelowTheBound() {
		GameScene game = play();
		int before = bodies(game);
		// One platform just below the bound of 100 and one exactly on it; only the strictly lower
		// one goes, with its body, so one of the two new bodies is left.
		Platform below = PlatformFactory.getInstance().createPlatform(0, 99);
		Platform at = PlatformFactory.getInstance().createPlatform(0, 100);
		game.attachChild(below);
		game.attachChild(at);
		List<Platform> list = new LinkedList<Platform>(Arrays.asList(below, at));
		// cleanEntities is private, so it is called by reflection with its exact parameter types.
		ReflectionHelpers.callInstanceMethod(game, "cleanEntities", ClassParameter.from(List.class, list), ClassParameter.from(float.class, 100f));
		assertEquals(Arrays.asList(at), list);
		assertFalse(attached(below));
		assertTrue(attached(at));
		assertEquals(before + 1, bodies(game));
	}
}
