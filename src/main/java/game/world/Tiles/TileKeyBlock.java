/*
 * Solid block with ID 17 and no behaviour of its own; ActiveTileKey.action deletes every cell of
 * this ID. Both render overloads draw one fixed sprite, and the tinted one passes r, g and b on.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileKeyBlock extends Tile
{
	public static final Sprite texture = new Sprite(3, 4, 16, 16, SpriteSheet.textures);
	
	public TileKeyBlock()
	{
		super(17, true);
	}
	
	@Override
	public void action(Level l) 
	{}
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture);
	}
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam,int r, int g, int b )
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture,r,g,b);
	}
}
