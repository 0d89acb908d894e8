/*
 * Solid dispenser that adds a BulletArrow to the level's bullet list at a fixed period, in the
 * direction given by rot. The timer is an instance field, so each dispenser keeps its own count.
 */
package game.world.Tiles;

import game.Entieties.bullets.BulletArrow;
import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileDispenserArrows extends Tile
{
	public static final Sprite textureHor = new Sprite(8, 6, 16,  SpriteSheet.textures);
	public static final Sprite textureVec = new Sprite(9, 6, 16,  SpriteSheet.textures);
	
	public TileDispenserArrows()
	{
		super(18, true);
	}

	@Override
	public void action(Level l) 
	{
		
	}
	
	private int timer = 0;
	
	@Override
	public void update(Level l, Vector2i pos)
	{
		// The timer fires once it exceeds 60 and then restarts from 0, giving one arrow every 61
		// updates.
		timer++;
		
		if(timer > 60)
		{
			timer = 0;
			
			// The arrow starts 2 pixels in from the cell's top-left corner; e.g. cell (5,3) gives
			// (82,50).
			l.bulletList.add(new BulletArrow(2 + pos.x * 16,2 + pos.y * 16, rot));
		}
	}

	@Override
	public void render(Screen screen, Vector2i pos, Vector2f cam) 
	{
		// rot 0 and 2 use textureVec, with 2 flipped vertically; rot 1 and 3 use textureHor, with
		// 1 mirrored horizontally; any other value draws nothing.
		if(rot == 0)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureVec);
		
		if(rot == 1)
			screen.renderFlip(pos.x + (int)cam.x, pos.y + (int)cam.y, textureHor, true,false);
		
		if(rot == 2)
			screen.renderFlip(pos.x + (int)cam.x, pos.y + (int)cam.y, textureVec, false,true);
		
		if(rot == 3)
			screen.render(pos.x + (int)cam.x, pos.y + (int)cam.y, textureHor);
	}

}
