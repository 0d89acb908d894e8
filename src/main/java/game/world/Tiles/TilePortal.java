/*
 * Non-solid portal cell with ID 3, drawn from a seven-frame animation that all portals share
 * through static fields. init builds the animation and must run before staticUpdate or render;
 * staticUpdate steps it one frame on every fourth call.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

public class TilePortal extends Tile
{
	public static Animation portal;

	@Override
	public void init()
	{
		ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		
		for(int i = 0; i < 7; i++)
		{
			sprites.add(new Sprite(i, 2, 16, 32, SpriteSheet.textures));
		}
		
		portal = new Animation(sprites);
	}
	
	public TilePortal()
	{
		super(3, false);
	}
	
	public static int timer = 0;

	@Override
	public void staticUpdate()
	{
		timer++;
		if(timer >= (4))
		{
			portal.nextFrame();
			timer = 0;
		}
	}
	
	@Override
	public void action(Level l) 
	{
		
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		// Drawn 16 pixels above the cell position.
		portal.render(screen, pos.x + (int)cam.x, pos.y - 16 + (int)cam.y, false, true);
	}
}
