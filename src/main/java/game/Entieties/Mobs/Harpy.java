/*
 * Flying mob that sleeps until GameMath.see reports the first mob in the level's list within 130.
 * Once awake it steers toward that mob, hurts it on contact, and dies on tile ID 2 or at zero
 * health. Steering sets d before super.update applies the movement.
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

public class Harpy extends Mob
{

	public Harpy(Vector2f position)
	{
		super(position, true, 32);
	
		texture = new Sprite(0, 2, 32, 32, SpriteSheet.mobTextures);
		MaxHealth = 130;
		health = 25;
		
	
		ArrayList<Sprite> spritelist = new ArrayList<Sprite>();

		for (int i = 0; i < 2; i++)
		{
			spritelist.add(new Sprite(i * 2, 2, 32, 32, SpriteSheet.mobTextures));
		}

		stay = new Animation(spritelist);

		// Runs after the field initializers, so stopDistance ends up 2, not 14.
		stopDistance = 2 ; 
	}

	public Animation stay;
	private int stopDistance= 14;
	private int timer= 0;

	float speed= 2.3f;
	
	private boolean sleep= true;
	@Override
	public void render(Screen s, Level l)
	{
		stay.render(s, position.x + l.camPos.x, position.y +1 +l.camPos.y, dirLeft, false);
		
	}

	public void update(Level l, Game g)
	{
		
		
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

			// Keeps the target between 8 and 18 px below the harpy's position. Inside that band
			// d.y keeps its last value, and because the harpy flies, no gravity is added.
			if(l.mobList.get(0).position.y < position.y + 8)
			{
				d.y = -1;
			}else if(l.mobList.get(0).position.y > position.y + 18)
			{
				d.y = 1;
			}
			
		}
		if (!sleep&&l.mobList.get(0).position.y < position.y-5 && this.onGround)
		{
			
			d.y = -7;
			onGround = false;
		}
		timer++;

		if (timer >= 8)
		{
			timer = 0;

			stay.nextFrame();
			System.out.println("FRAME:"+stay.frame);
		}
		// Checked after steering, so a harpy that wakes starts chasing on the next update.
		if(GameMath.see(l.mobList.get(0).position,position,130))
			sleep= false;
		
		if(l.mobList.get(0).getCollision(position.x+16,position.y+20))
		{
			
			l.mobList.get(0).hurt(30, 25);
		}
		
		super.update(l, g);
		if (collidingTileID == 2 || health <= 0)
		{
			l.mps.spawnGroupPartickles(20, 0xBB0000, 1, position, r.nextInt(530));

			this.isAlive = false;
		}

	}

}
