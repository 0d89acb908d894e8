/*
 * Solid grass edge with ID 15 that uses the same sprite as TileGrassFlatRight. The plain render
 * mirrors it horizontally, while the tinted overload draws it unmirrored with r, g and b.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileGrassFlatLeft extends Tile
{
	public static final Sprite texture = new Sprite(17, 1, 16, SpriteSheet.textures);
	
	public TileGrassFlatLeft()
	{
		super(15, true);
	}

	@Override
	public void action(Level l) 
	{
		
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		screen.renderFlip(pos.x + (int)cam.x, pos.y + (int)cam.y, texture, true, false);
	}
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam,int r, int g, int b )
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture,r,g,b);
	}
}
