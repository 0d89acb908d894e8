/*
 * Non-solid animated key. When action triggers it, it removes every key tile and every ID 17 block
 * from the map. The animation and its frame timer are static, so all keys share them.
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

public class ActiveTileKey extends Tile
{
	public static Animation key;
	public static final Sprite s = new Sprite(8, 5, 16, 16, SpriteSheet.textures);
	
	public ActiveTileKey()
	{
		super(16, false);
	}
	
	@Override
	public void action(Level l) 
	{
		// Removes every key tile, this one included.
		l.map.deleteAllBlocksWithID(ID);
		
		// also removes the key blocks (ID 17)
		l.map.deleteAllBlocksWithID(17); 
	}
	
	@Override
	public void init()
	{
		// Builds six frames, five taken in sequence from one sheet row and then the still sprite s
		// last; each call replaces the animation that all keys share.
		ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		
		for(int i = 0; i < 5; i++)
		{
			sprites.add(new Sprite(i + 4, 4, 16, 16, SpriteSheet.textures));
		}
		
		sprites.add(new Sprite(8, 5, 16, 16, SpriteSheet.textures));
		
		key = new Animation(sprites);
	}
	
	public static int timer = 0;

	@Override
	public void staticUpdate()
	{
		// The shared timer advances once per call and steps the frame on every fourth call; init
		// must have run first, or key is null.
		timer++;
		if(timer >= (4))
		{
			key.nextFrame();
			timer = 0;
		}
	}
	
	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		key.render(screen, pos.x + (int)cam.x, pos.y + (int)cam.y, false, false);
	}
}
