/*
 * Solid stone slope with ID 8 that passes collision to the per-pixel check in Tile with its own
 * sprite, so only points on pixels other than 0xffff00ff block movement.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSlopingStoneDownRight extends Tile
{
	public static final Sprite texture = new Sprite(15, 4, 16, SpriteSheet.textures);
	
	public TileSlopingStoneDownRight()
	{
		super(8, true);
	}

	@Override
	public boolean getPixelColliding(int x, int y)
	{
		return getPerPixelColliding(x, y, texture);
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
