/*
 * Solid grass cell with ID 13 and no behaviour. Both render overloads draw one fixed sprite offset
 * by the camera, and the second passes r, g and b on to the screen.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileGrassFlatDown extends Tile
{
	public static final Sprite texture = new Sprite(17, 3, 16, SpriteSheet.textures);
	
	public TileGrassFlatDown()
	{
		super(13, true);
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
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam,int r, int g, int b )
	{
		screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, texture,r,g,b);
	}
}
