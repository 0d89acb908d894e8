package game.world;

import graphics.Screen;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

/**
 * Square particles in world pixels, drawn with the level's camera offset. Glowing ones (fire,
 * sparks) also brighten the pixels around them, as Screen.bloomRender does for sprites.
 */
public class MasterPartickleSystem
{
	private static final float DEFAULT_SPEED = 1f;

	private static class Partickle
	{
		Vector2f position;
		Vector2f velocity;
		int color;
		int size;
		int life;
		boolean glow;
	}

	private final Random r = new Random();
	private ArrayList<Partickle> partickles = new ArrayList<Partickle>();

	public void spawnGroupPartickles(int count, int color, int size, Vector2f position, int life)
	{
		// Uses speed 1 and no glow.
		spawnGroupPartickles(count, color, position, DEFAULT_SPEED, false, size, life);
	}

	/**
	 * Each particle gets a random velocity of up to speed on each axis and lives up to life
	 * updates.
	 */
	public void spawnGroupPartickles(int count, int color, Vector2f position, float speed, boolean glow, int size, int life)
	{
		for(int i = 0; i < count; i++)
		{
			Partickle p = new Partickle();
			p.position = new Vector2f(position.x, position.y);
			// Each axis is uniform in [-speed, speed), since nextFloat is in [0, 1).
			p.velocity = new Vector2f((r.nextFloat() * 2 - 1) * speed, (r.nextFloat() * 2 - 1) * speed);
			p.color = color;
			p.size = size;
			// Lives run from 0 to life - 1, so a group fades out unevenly. A particle given 0 is
			// removed at its first update.
			p.life = (int)(r.nextFloat() * life);
			p.glow = glow;
			partickles.add(p);
		}
	}

	public void update(Level l)
	{
		for(Partickle p : partickles)
		{
			p.position.x += p.velocity.x;
			p.position.y += p.velocity.y;
			p.life--;
		}
		// Removal happens after the loop so the list is not changed while it is iterated.
		partickles.removeIf(p -> p.life < 0);
	}

	public void render(Screen s, Level l)
	{
		for(Partickle p : partickles)
		{
			int x = (int)(p.position.x + l.camPos.x);
			int y = (int)(p.position.y + l.camPos.y);
			// The glow covers a square one pixel wider on every side. Example: size 2 mixes 4x4
			// pixels starting at (x-1, y-1).
			if(p.glow)
				for(int yy = -1; yy <= p.size; yy++)
					for(int xx = -1; xx <= p.size; xx++)
						s.mixPixelWithColor(x + xx, y + yy, p.color);
			// The fill is drawn after the glow, so the particle's own pixels stay its plain
			// colour.
			s.fillRect(x, y, p.size, p.size, p.color);
		}
	}
}
