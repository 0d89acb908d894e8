/*
 * Base type for every map cell. The static getTile factory turns a stored numeric ID into a new
 * tile instance, and each instance carries its ID, a solid flag and a rotation. Subclasses
 * override the hooks they need: init, action, update, staticUpdate and the two render overloads;
 * by default all of these do nothing. save writes the ID and the rotation, and that ID is the
 * value getTile maps back to the matching subclass. By default collision reports the solid flag
 * for the whole cell, while sloped tiles can test single sprite pixels through
 * getPerPixelColliding.
 */
package game.world;

import game.GUI.ItemSlot;
import game.world.Tiles.ActiveTileCheckPoint;
import game.world.Tiles.ActiveTileChest;
import game.world.Tiles.ActiveTileKey;
import game.world.Tiles.TileAir;
import game.world.Tiles.TileBricks;
import game.world.Tiles.TileDirtFull;
import game.world.Tiles.TileDispenserArrows;
import game.world.Tiles.TileGrassFlatDown;
import game.world.Tiles.TileGrassFlatLeft;
import game.world.Tiles.TileGrassFlatRight;
import game.world.Tiles.TileGrassFlatUp;
import game.world.Tiles.TileKeyBlock;
import game.world.Tiles.TilePortal;
import game.world.Tiles.TileSlopingGrassUpRight;
import game.world.Tiles.TileSlopingStoneDownLeft;
import game.world.Tiles.TileSlopingStoneDownRight;
import game.world.Tiles.TileSlopingStoneUpLeft;
import game.world.Tiles.TileSlopingStoneUpRight;
import game.world.Tiles.TileSloppingGrassUpLeft;
import game.world.Tiles.TileSpikes;
import game.world.Tiles.TileStone;
import game.world.Tiles.TileWoodPlanks;
import game.world.Tiles.TilesLadder;

import graphics.Screen;
import graphics.Sprite;

import java.io.PrintWriter;
import java.util.Random;

import math.Vector2f;
import math.Vector2i;

public abstract class Tile
{
	/**
	 * Maps each ID from 1 to 22 to a new instance of its class; any other value, including 0 and
	 * negatives, falls through to TileAir. Every call allocates a new object, so instance fields
	 * such as a checkpoint's active flag or a dispenser's timer belong to one cell each.
	 */
	public static Tile getTile(int ID)
	{		
		if(ID == 1)
			return new TileStone();
		
		if(ID == 2)
			return new TileSpikes();
		
		if(ID == 3)
			return new TilePortal();
		
		if(ID == 4)
			return new TilesLadder();
		
		if(ID == 5)
			return new TileSlopingStoneUpLeft();
		
		if(ID == 6)
			return new TileSlopingStoneUpRight();
		
		if(ID == 7)
			return new TileSlopingStoneDownLeft();
		
		if(ID == 8)
			return new TileSlopingStoneDownRight();
		
		if(ID == 9)
			return new TileGrassFlatUp();
		
		if(ID == 10)
			return new TileSlopingGrassUpRight();
		
		if(ID == 11)
			return new TileSloppingGrassUpLeft();
		
		if(ID == 12)
			return new TileDirtFull();
		
		if(ID == 13)
			return new TileGrassFlatDown();
		
		if(ID == 14)
			return new TileGrassFlatRight();
		
		if(ID == 15)
			return new TileGrassFlatLeft();
		
		if(ID == 16)
			return new ActiveTileKey();
		
		if(ID == 17)
			return new TileKeyBlock();
		
		if(ID == 18)
			return new TileDispenserArrows();
		
		if(ID == 19)
			return new ActiveTileCheckPoint();
		
		if(ID == 20)
			return new ActiveTileChest();
		
		if(ID == 21)
			return new TileWoodPlanks();
		
		if(ID == 22)
			return new TileBricks();
		
		return new TileAir();
	}
	
	public static final int AllTiles = 100;
	
	protected static final Random r = new Random();
	
	protected final int ID;
	protected final boolean isColide;
	
	/**
	 * Rotation index; TileDispenserArrows reads values 0 to 3 to choose its sprite and flip, and
	 * passes the value to the arrows it fires.
	 */
	public int rot = 0;
	

	public Tile(int ID, boolean isColide)
	{
		this.ID 				 = ID;
		this.isColide 		 = isColide;
		
		rot = 0;
	}
	
	public void init()
	{}

	public abstract void action(Level l);
	

	public void disable()
	{}
	
	/**
	 * Writes two lines, ID first and then rotation, so a reader must consume both in that order.
	 */
	public void save(PrintWriter save)
	{
		save.println(ID);
		save.println(rot);
	}
	 
	public void put(ItemSlot[] slots)
	{}
	
	public void update(Level l,Vector2i pos)
	{
		
	}
	
	public void staticUpdate()
	{};
	
	public int getID()
	{
		return ID;
	}

	public boolean getColider()
	{
		return isColide;
	}
	
	/**
	 * Ignores the coordinates and reports the solid flag for the whole cell; sloped subclasses
	 * override this.
	 */
	public boolean getPixelColliding(int x, int y)
	{	
		return isColide;
	}
	
	/**
	 * Coordinates arrive negated and are flipped back into sprite space first; e.g. x=-3, y=-10
	 * reads pixel (3,10) at index 3 + 10*WIDTH. A point outside the sprite prints a message and
	 * reports no collision.
	 */
	protected boolean getPerPixelColliding(int x, int y, Sprite texture)
	{
		
		x = x*-1;
		y = y*-1;
		
		if(!(x >= 0 && x < texture.WIDTH && y >= 0 && y < texture.HEIGHT))
		{
			System.out.print("pixel error X:" + x + " ||Y:" +  y + " || ");
			return false;
		}
		
		int color = texture.pixels[x + y * texture.WIDTH];
		
		// Any colour other than 0xffff00ff counts as solid.
		if(color != 0xffff00ff)
			return true;
		else
			return false;
	}
	
	public void render(Screen screen,Vector2i position, Vector2f camera)
	{}
	
	public void render(Screen screen,Vector2i position, Vector2f camera,int r, int g, int b )
	{}
}
