/*
 * Solid stone slope with ID 5 that collides per pixel. The negated offset is flipped into sprite
 * coordinates, a point out of range prints a message and misses, and any pixel not equal to
 * 0xffff00ff is solid, the same rule as Tile.getPerPixelColliding.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSlopingStoneUpLeft extends Tile
{
	public static final Sprite texture = new Sprite(14, 3, 16, SpriteSheet.textures);
	
	public TileSlopingStoneUpLeft()
	{
		super(5, true);
	}

	@Override
	public boolean getPixelColliding(int x, int y)
	{
		// E.g. an offset of (-4,-12) checks sprite pixel (4,12).
		x = x*-1;
		y = y*-1;
		
		if(!(x >= 0 && x < texture.WIDTH && y >= 0 && y < texture.HEIGHT))
		{
			System.out.print("pixel error X:" + x + " ||Y:" +  y + " || ");
			return false;
		}
		
		int color = texture.pixels[x + y * texture.WIDTH];
		
		if(color != 0xffff00ff)
			return true;
		else
			return false;
	}
	
	@Override
	public void action(Level l) 
	{
		
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
}
