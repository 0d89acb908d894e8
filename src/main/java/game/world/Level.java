package game.world;

import game.Entieties.Bullet;
import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.GUI.Inventory;
import game.Game;
import game.GameStateManager;
import game.blackboard.LevelChests;
import game.editor.EO_Mob;

import graphics.Screen;

import input.Loader;
import input.Mouse;

import java.awt.Graphics;
import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

/**
 * One map being played: mobList entry 0 is the player, the other mobs come from the map file.
 * Screen position is world position plus camPos.
 */
public class Level
{
	public static Vector2f checkPoint;
	/**
	 * Static and never reset by a constructor, so the inventory carries over from one level to the
	 * next.
	 */
	public static Inventory inventory = new Inventory();
	public static LevelChests lch = new LevelChests();

	public Map map;
	public MasterPartickleSystem mps = new MasterPartickleSystem();
	public Vector2f camPos = new Vector2f(0, 0);
	public ArrayList<Mob> mobList = new ArrayList<Mob>();
	public ArrayList<Bullet> bulletList = new ArrayList<Bullet>();

	private boolean isLpmPressed = false;

	/**
	 * Loads res/maps/chapter-level.gm and its chests, and puts the player at the spawn point.
	 */
	public Level(int chapter, int level)
	{
		// lch is static, so this drops the previous level's chests before the map loads its own.
		lch = new LevelChests();
		map = Loader.LoadMap(chapter + "-" + level, lch);
		// Mob.l points at this level before the player or any mob is built.
		Mob.l = this;
		// The player goes in first: items, the portal check and the rods all read entry 0.
		mobList.add(new Player(new Vector2f(map.playerSpawnPoint.x, map.playerSpawnPoint.y)));
		for(EO_Mob m : map.eo_mob_list)
			mobList.add(Mob.getMob(m.ID, m.position));
	}

	/**
	 * Loads res/maps/name.gm alone, with no mobs.
	 */
	public Level(String name)
	{
		// Here mobList stays empty, the static chests are untouched and Mob.l is not set.
		map = Loader.LoadMap(name, new LevelChests());
	}

	public void update(GameStateManager gsm, Game g)
	{
		for(int y = 0; y < map.Height; y++)
			for(int x = 0; x < map.Width; x++)
				map.map[x][y].update(this, new Vector2i(x, y));

		for(int i = 0; i < mobList.size(); i++)
			mobList.get(i).update(this, g);
		// Dead mobs are removed only after every mob has updated, so the index loop above never
		// skips one.
		mobList.removeIf(m -> !m.isAlive);

		// Tile 3 under the player ends the level. Returning skips bullets and input on the level
		// being left.
		if(mobList.get(0).collidingTileID == 3)
		{
			g.nextLevel();
			return;
		}

		// size() is read on every pass, so a bullet added during this loop is also updated this
		// frame.
		for(int i = 0; i < bulletList.size(); i++)
			bulletList.get(i).update(this, g);
		bulletList.removeIf(b -> !b.isAlive);

		inventory.update(this, g);
		// The item in equipment slot 1 is used once per press of the left button.
		if(!inventory.show && Mouse.lpm && !isLpmPressed)
			inventory.slot[1].item.use(this, g);
		// This is recorded even while the inventory is shown, so closing it with the button held
		// fires nothing until the button is released.
		isLpmPressed = Mouse.lpm;

		mps.update(this);
	}

	public void render(Screen s, Graphics g)
	{
		// Drawn back to front: the front tile layer covers map tiles but lies under mobs, bullets,
		// particles and the inventory.
		map.renderBackLayer(s, camPos);
		map.render(s, camPos);
		map.renderFront(s, camPos, false);
		for(Mob m : mobList)
			m.render(s, this);
		for(Bullet b : bulletList)
			b.render(s, this);
		mps.render(s, this);
		inventory.render(s);
	}
}
