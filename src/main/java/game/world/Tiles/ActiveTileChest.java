/*
 * Non-solid chest cell. While E is held and the first mob collides with the cell, it opens that
 * chest's stored items in the inventory, looked up by the cell's flattened map index.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.event.KeyEvent;

import math.Vector2f;
import math.Vector2i;

public class ActiveTileChest extends Tile
{
	public static final Sprite texture = new Sprite(11, 5, 16, SpriteSheet.textures);
	
	/**
	 * Static, so one flag is shared by every chest; this class sets it but does not clear it.
	 */
	public static boolean isActive = false;
	
	public ActiveTileChest()
	{
		super(20, false);
	}

	@Override
	public void action(Level l) 
	{}
	
	@Override
	 public void update(Level l,Vector2i pos) 
	{
		// Tests two points against the first mob, the cell's top-left corner and 16 pixels to its
		// right; it fires on every update while E stays pressed.
		if( Input.keys[KeyEvent.VK_E] && 
				(
						l.mobList.get(0).getCollision(0 + pos.x*16 , pos.y* 16)||
						l.mobList.get(0).getCollision(16 + pos.x*16, pos.y*16)))
		{
			isActive = true;
			
			// Row-major index x + y * map width; e.g. cell (4,2) on a 50-wide map gives 104.
			Level.inventory.openChest(Level.lch.chestItems.get(pos.x  + pos.y * l.map.Width));
			
			System.out.println(pos.x  + pos.y * l.map.Width); 
		}
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b) 
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture, r, g, b);
	}
}
