/*
 * Keyboard-controlled mob. update reads Input.keys into d, eases the level camera toward the
 * player, handles death, respawn and lives, runs the current tile's action, then hands movement to
 * Mob.update. render draws the animation, the item in inventory slot 1 and a health bar, and draws
 * nothing while respawning.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.Game;
import game.world.Level;
import game.world.Tile;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import math.Vector2f;

public class Player extends Mob
{

	/**
	 * Static, so each new Player replaces the animations that all players share.
	 */
	public static Animation stay;
	public static Animation walk;

	public int lives = 5;

	public Player(Vector2f position)
	{
		super(position, false, 16);
		MaxHealth = 100;
		health = 100;
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>();

		for (int i = 0; i < 3; i++)
		{
			spritelist.add(new Sprite(i + 3, 0, 16, SpriteSheet.textures));
		}

		stay = new Animation(spritelist);

		ArrayList<Sprite> spritelist2 = new ArrayList<Sprite>();

		for (int i = 0; i < 3; i++)
		{
			spritelist2.add(new Sprite(i + 6, 1, 16, SpriteSheet.textures));
		}

		walk = new Animation(spritelist2);

	}

	private int timer = 0;
	private int timer2 = 0;

	@Override
	public void render(Screen s, Level l)
	{
		if (this.respawnTime >= 0)
			return;

		if (d.x <= -0.5f || d.x >= 0.5f)
			walk.render(s, position.x + l.camPos.x, position.y + 1 + l.camPos.y, dirLeft, false);
		else
			stay.render(s, position.x + l.camPos.x, position.y + 1 + l.camPos.y, dirLeft, false);

		if (dirLeft)
			Level.inventory.slot[1].item.render(s,
					new Vector2f(position.x + l.camPos.x + 8, position.y + l.camPos.y), !dirLeft);
		else
			Level.inventory.slot[1].item.render(s,
					new Vector2f(position.x + l.camPos.x - 8, position.y + l.camPos.y), !dirLeft);

		healthBar(s);

	}

	private void healthBar(Screen s)
	{

		s.Rect(10, 5, 50, 5, 0xAAAAAA);
		s.fillRect(11, 6, 49, 4, 0x777777);

		// At full health of 100 the bar is 49 px wide, exactly filling the grey background.
		s.fillRect(11, 6, (int) (health / 2) - 1, 4, 0xFF0000);
		s.render(10, 11, Sprite.heart);

		Screen.g.setFont(new Font("Arial", 10, 10));
		Screen.g.setColor(new Color(0xFFFFFF));
		Screen.g.drawString(":" + lives, 25, 20);
	}

	float speed = 3f;
	int atackTime = 0;
	int respawnTime = 0;

	@Override
	public void update(Level l, Game g)
	{
		if (respawnTime >= 0)
		{
			respawnTime--;
			return;
		}
		
		// The camera closes a ninth of the gap each frame until camPos + position reaches 180 on x
		// (90 on y). Example: a player at x 100 settles with camPos.x 80 and is drawn at screen x
		// 180.
		l.camPos.x += -((l.camPos.x + position.x) / 9.0f) + 20;
		l.camPos.y += -((l.camPos.y + position.y) / 9.0f) + 10;



		// On death the player waits 120 frames, loses a life, and moves to the checkpoint if one
		// is set, otherwise to the map spawn point.
		if (health <= 0)
		{
			respawnTime = 120;
			l.mps.spawnGroupPartickles(500, 0xAA0000, 1, position, 500);
			lives--;
			health = MaxHealth;

			position.x = l.map.playerSpawnPoint.getX();
			position.y = l.map.playerSpawnPoint.getY();

			System.out.println("PS:" + l.map.playerSpawnPoint.x + " || ACCPP:" + position.x);

			if (Level.checkPoint != null)
			{
				position.x = Level.checkPoint.getX();
				position.y = Level.checkPoint.getY();
			}

		}

		// In the air, speed keeps its last value, so Ctrl only changes speed while on the ground.
		if (!Input.keys[KeyEvent.VK_CONTROL] && onGround)
			speed = 3f;
		else if (onGround)
		{
			speed = 1.5f;
		}

		if ((Input.keys[KeyEvent.VK_UP] || Input.keys[KeyEvent.VK_W]) && this.collidingTileID == 4)
			d.y = -1;
		else if ((Input.keys[KeyEvent.VK_DOWN] || Input.keys[KeyEvent.VK_S]) && this.collidingTileID == 4)
			d.y = 1;

		if (Input.keys[KeyEvent.VK_RIGHT] || Input.keys[KeyEvent.VK_D])
			d.x = speed;
		else if (Input.keys[KeyEvent.VK_LEFT] || Input.keys[KeyEvent.VK_A])
			d.x = -speed;

		if (Input.keys[KeyEvent.VK_SPACE] && onGround && this.collidingTileID != 4)
		{
			d.y = -7;
			onGround = false;
		}

		if (collidingTileID == 2 && hurtTime <= 0)
		{
			hurt(70, 100);
		}

		if (lives <= 0)
			g.reload();

		Tile.getTile(collidingTileID).action(l);
		timer++;
		timer2++;
		if (timer >= 40)
		{
			timer = 0;

			stay.nextFrame();
		}

		if (timer2 >= 4)
		{
			timer2 = 0;

			walk.nextFrame();
		}

		// Falling far below the map sets health negative, so the next update takes the death
		// branch.
		if (this.position.y > 16 * (l.map.Height + 50))
			health = -11111111;

		super.update(l, g);

	}
}
