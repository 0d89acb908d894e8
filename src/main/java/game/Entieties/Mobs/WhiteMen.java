/*
 * Walking mob that sleeps until GameMath.see reports the first mob in the level's list within 130.
 * Once awake it climbs on tile ID 4 toward the target, walks toward it when more than stopDistance
 * away, and jumps when the target is over 5 px higher. Contact hurts the target, and tile ID 2 or
 * zero health kills it.
 */
package game.Entieties.Mobs;

import game.Entieties.Mob;
import game.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.GameMath;
import math.Vector2f;

public class WhiteMen extends Mob
{

	public WhiteMen(Vector2f position)
	{
		super(position, false, 16);
		texture = new Sprite(0, 0, 16, SpriteSheet.mobTextures);
		MaxHealth = 130;
		health = 5;
		
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>();

		for (int i = 0; i < 4; i++)
		{
			spritelist.add(new Sprite(i, 0, 16, SpriteSheet.mobTextures));
		}

		stay = new Animation(spritelist);

		ArrayList<Sprite> spritelist2 = new ArrayList<Sprite>();

		for (int i = 0; i < 14; i++)
		{
			spritelist2.add(new Sprite(i, 1, 16, SpriteSheet.mobTextures));
		}

		walk = new Animation(spritelist2);

		// Runs after the field initializers, so stopDistance becomes 2 rather than 14.
		stopDistance = 2 ; 
	}

	public Animation stay;
	public Animation walk;
	private int stopDistance= 14;
	private int timer= 0;
	private int timer2= 0;

	float speed= 1.8f;
	
	private boolean sleep= true;
	@Override
	public void render(Screen s, Level l)
	{
		if(d.x <= -0.5f || d.x >= 0.5f)
			walk.render(s, position.x + l.camPos.x, position.y +1 +l.camPos.y, dirLeft, false);
		else
			stay.render(s, position.x + l.camPos.x, position.y +1+l.camPos.y, dirLeft, false);
		
	}

	public void update(Level l, Game g)
	{
		
		if(!sleep  )
		{
			if(l.mobList.get(0).position.y < position.y && this.collidingTileID == 4)
				d.y = -1;
			else if(l.mobList.get(0).position.y > position.y && this.collidingTileID == 4)
				d.y = 1;
		}
		
		if (!sleep&&(l.mobList.get(0).position.x - position.x < -stopDistance
				|| l.mobList.get(0).position.x - position.x > stopDistance))
		{
			if (l.mobList.get(0).position.x > position.x)
			{
				d.x = speed;

			} else if (l.mobList.get(0).position.x < position.x)
			{
				d.x = -speed;
			}

			
		}
		// A jump speed of -7 against gravity of 0.5 per frame rises for up to 14 frames.
		if (!sleep&&l.mobList.get(0).position.y < position.y-5 && this.onGround)
		{
			
			d.y = -7;
			onGround = false;
		}
		timer++;
		timer2++;
		if (timer >= 30)
		{
			timer = 0;

			stay.nextFrame();
		}

		if (timer2 >= 2)
		{
			timer2 = 0;

			walk.nextFrame();
		}
		
		if(GameMath.see(l.mobList.get(0).position,position,130))
			sleep= false;
		
		// Tests the mob's centre (8, 8) against the target's box; hurt's cooldown of 25 limits
		// this to one hit per 25 updates.
		if(l.mobList.get(0).getCollision(position.x + 8, position.y + 8))
		{
			
			l.mobList.get(0).hurt(30, 25);
		}
		
		super.update(l, g);
		// Checked after super.update, so the tile ID read this frame decides death.
		if (collidingTileID == 2 || health <= 0)
		{
			l.mps.spawnGroupPartickles(20, 0xBB0000, 1, position, r.nextInt(530));
			this.isAlive = false;
		}

	}

}
