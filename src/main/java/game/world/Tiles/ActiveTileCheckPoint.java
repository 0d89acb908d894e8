/*
 * Non-solid checkpoint cell. When the first mob's centre enters it, it clears the other
 * checkpoints, becomes the level's respawn point, spawns two particle bursts and adds health; it
 * keeps the active sprite until init or disable clears the flag.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class ActiveTileCheckPoint extends Tile
{
	public static final Sprite texture       = new Sprite(9, 5, 16, SpriteSheet.textures);
	public static final Sprite textureActive = new Sprite(10, 5, 16, SpriteSheet.textures);
	
	public boolean active = false;  
	
	public ActiveTileCheckPoint()
	{
		super(19, false);
	}
	
	
	@Override
	public void init() 
	{
		active = false;
	}

	@Override
	public void action(Level l) 
	{
		
	}
	
	@Override
	public void disable()
	{
		active = false;
	}
	
	@Override
	public void update(Level l,Vector2i pos)
	{
		// Adding 8 to the mob position tests its centre against the 16-pixel cell with strict
		// bounds; e.g. cell (3,2) spans x 48 to 64, so a mob at x=45 has centre 53 and is inside.
		// The !active test stops it from firing every frame.
		if(l.mobList.get(0).position.x + 8 > pos.x * 16&&
				l.mobList.get(0).position.x + 8 < pos.x * 16 + 16&&
				
				l.mobList.get(0).position.y + 8 > pos.y * 16&&
				l.mobList.get(0).position.y + 8 < pos.y * 16 + 16 && !active)
		{
			// Other checkpoints with the same ID are cleared before this one is marked active.
			l.map.disableAllBlocksWithID(ID);
			active = true; 
			// Stores a new vector from the mob's position at the moment of triggering, not the
			// cell's position.
			Level.checkPoint = new Vector2f(l.mobList.get(0).position.x,l.mobList.get(0).position.y);
			
			l.mps.spawnGroupPartickles(50, 0xffcc55, Level.checkPoint, 0.6f, true,1,50);
			l.mps.spawnGroupPartickles(120, 0xffcc55, Level.checkPoint, 0.6f, true,2,70);
			
			// Adds 50 health each time a checkpoint is newly activated.
			l.mobList.get(0).health += 50;
		}
	}
	
	 

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive);
	}
	
	public void render(Screen screen, Vector2i pos, Vector2f cam,int r, int g, int b) 
	{
		if(!active)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture,r,g,b);
		else
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureActive, r, g, b);
	}
}
