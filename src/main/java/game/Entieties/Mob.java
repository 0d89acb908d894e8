/*
 * Shared physics and damage for mobs. Each update runs move, which tests fixed probe points
 * against the level map: first horizontally, stepping up small obstacles, then vertically, then it
 * reads ground and tile contact and applies friction. update then adds gravity and sets the
 * facing. Subclasses steer first and then call super.update.
 */
package game.Entieties;

import game.Entieties.Mobs.Harpy;
import game.Entieties.Mobs.WhiteMen;
import game.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;
import math.Vector2i;

public class Mob extends Entity
{

	
	/**
	 * Returns a Harpy for ID 2 and a WhiteMen for any other ID, including unknown values.
	 */
	public static Mob getMob(int ID, Vector2f v)
	{
		if(ID == Mob.MOB_WHITE_MEN)
			return new WhiteMen(v);
		else if(ID == Mob.MOB_HARPY)
		{
			return new Harpy(v);
		}
		
		return new WhiteMen(v);
		
	}
	
	public final static int ALL_MOBS = 2;
	public final static int MOB_WHITE_MEN = 1;
	public final static int MOB_HARPY = 2;
	

	public final static Random r = new Random();

	private ArrayList<Vector2i> collPoints = new ArrayList<Vector2i>();

	public Sprite texture;

	public float health = 10f;
	public float MaxHealth = 10f;
	public boolean isAlive = false;
	public boolean isFlying;
	protected int size;

	protected Vector2f d = new Vector2f(0, 0);
	protected boolean onGround = false;
	protected boolean dirLeft = true;
	private static float maxGravity = 8f;
	public int collidingTileID = 0;

	/**
	 * Static, so every mob shares it; hurt reads it, and it must be assigned before any mob is
	 * hurt.
	 */
	public static Level l;

	public Mob(Vector2f position, boolean isFlying, int size)
	{
		super(position);
		collPoints.add(new Vector2i(2, 1));
		collPoints.add(new Vector2i(2, 16));
		collPoints.add(new Vector2i(2, 8));
		collPoints.add(new Vector2i(2, 4));
		collPoints.add(new Vector2i(2, 12));

		collPoints.add(new Vector2i(14, 12));
		collPoints.add(new Vector2i(14, 4));
		collPoints.add(new Vector2i(14, 8));
		collPoints.add(new Vector2i(14, 1));
		collPoints.add(new Vector2i(14, 16));

		isAlive = true;
		this.isFlying = isFlying;
		this.size = size;
	}

	protected int hurtTime = 0;

	/**
	 * A positive hurtTime means the mob is still in its cooldown, so the hit is ignored. Example:
	 * from health 100, hurt(30, 25) leaves 70 and blocks further hits for 25 updates; health is
	 * then clamped to the range 0 to MaxHealth.
	 */
	public void hurt(float damage, float hurtTime)
	{
		if (this.hurtTime > 0)
			return;

		this.hurtTime = (int) hurtTime;
		health -= damage;

		l.mps.spawnGroupPartickles(((int) damage) * 3, 0xAA0000, 1, position, r.nextInt(630));
		l.mps.spawnGroupPartickles(((int) damage) * 5, 0xAA0000, position, 1, false, 1, r.nextInt(580));

		if (health > MaxHealth)
			health = MaxHealth;

		if (health < 0)
			health = 0;
	}

	public void update(Level l, Game g)
	{
		if (this.hurtTime >= 0)
			this.hurtTime--;

		if (health > MaxHealth)
			health = MaxHealth;

		move(l);

		if (d.y < maxGravity && !isFlying)
			d.y += 0.5f;
		if (d.x < 0)
			dirLeft = false;
		else
			dirLeft = true;

		if (this.collidingTileID == 4 && d.y > 0)
			d.y = 0;

	}

	protected void move(Level l)
	{
		boolean mX = true, mY = true;
		boolean mUp = true;
		float dxx = d.x;
		if (dxx <= 0)
			dxx = -dxx;

		for (Vector2i v : collPoints)
		{
			if (l.map.getColligingPerPixel(v.x + position.x + d.x, v.y + position.y))
				mX = false;

			// Probes the same horizontal move raised by twice the speed, to see whether a blocked
			// mob can climb over the obstacle.
			if (l.map.getColligingPerPixel(v.x + position.x + d.x, v.y + position.y - (dxx * 2)))
				mUp = false;

		}

		if (mX)
		{
			this.position.x += d.x;
		} else
		{
			// blocked sideways: try stepping up over the obstacle
			if (mUp)
			{
				// Example: d.x 3, blocked at foot level but clear 6 px up, moves 3 across and 3
				// up.
				position.x += d.x;
				position.y -= dxx;
			}
		}

		for (Vector2i v : collPoints)
		{
			if (l.map.getColligingPerPixel(v.x + position.x, v.y + position.y + d.y))
				mY = false;
		}

		if (mY)
		{
			position.y += d.y;
			onGround = false;
		} else
			d.y = 0;

		if (l.map.getColligingPerPixel(position.x + 3, position.y + 18) || l.map.getCollision(position.x + 14, position.y + 18))
			onGround = true;

		// Samples tile IDs 5 px down at left, middle and right. The first nonzero one from the
		// left wins, and if all three are zero the result is 0.
		int ch1 = l.map.getPixelID(position.x + 3, position.y + 5);
		int ch2 = l.map.getPixelID(position.x + 8, position.y + 5);
		int ch3 = l.map.getPixelID(position.x + 13, position.y + 5);

		if (ch1 != 0)
			collidingTileID = ch1;
		else if (ch2 != 0)
			collidingTileID = ch2;
		else if (ch3 != 0)
			collidingTileID = ch3;

		if (ch1 == 0 && ch2 == 0 && ch3 == 0)
			collidingTileID = 0;

		// Friction removes an eighth of the horizontal speed per move, or half on tile ID 4; for
		// example, d.x 3 becomes 2.625 or 1.5.
		if (collidingTileID != 4)
			d.x += -(d.x / 8);
		else
			d.x += -(d.x / 2);

	}

	public boolean getCollision(float x, float y)
	{
		if (x > position.x && x < (position.x + size)
				&& y > position.y && y < (position.y + size))
			return true;
		else
			return false;
	}

	public void render(Screen screen, Level l)
	{
	};
}
