package game.world;

import game.editor.EO_Mob;

import graphics.Screen;

import java.util.ArrayList;

import math.Vector2f;
import math.Vector2i;

/**
 * Three tile layers indexed [x][y]: map is the collision layer, back is drawn behind it and front
 * over it. World pixels map to cells of 16; outside the map nothing collides.
 */
public class Map
{
	public int Width;
	public int Height;
	public Tile[][] map;
	public Tile[][] back;
	public Tile[][] front;
	public Vector2i playerSpawnPoint = new Vector2i(0, 0);
	public ArrayList<EO_Mob> eo_mob_list = new ArrayList<EO_Mob>();
	/**
	 * These hold the same colour, as a number and as six hex digits. Change them together.
	 */
	public int bgColor = 0x88FF;
	public String toSaveBgColor = "0088FF";

	public Map(int width, int height)
	{
		this(width, height, 0);
	}

	public Map(int width, int height, int fillID)
	{
		Width = width;
		Height = height;
		map = new Tile[width][height];
		back = new Tile[width][height];
		front = new Tile[width][height];
		for(int y = 0; y < height; y++)
		{
			for(int x = 0; x < width; x++)
			{
				// Each cell asks for its own tile, because setTile sets rot on the tile object and
				// disable changes it in place.
				map[x][y] = Tile.getTile(fillID);
				back[x][y] = Tile.getTile(0);
				front[x][y] = Tile.getTile(0);
			}
		}
	}

	private boolean inside(int x, int y)
	{
		return x >= 0 && x < Width && y >= 0 && y < Height;
	}

	/**
	 * The collision-layer tile under a world pixel, or null outside the map.
	 */
	private Tile tileAt(float x, float y)
	{
		// floor is used, not a cast. A cast turns -5 / 16 into 0, so pixels just left of the map
		// would land in column 0.
		int tx = (int)Math.floor(x / 16);
		int ty = (int)Math.floor(y / 16);
		if(!inside(tx, ty))
			return null;
		return map[tx][ty];
	}

	/**
	 * Layer 0 is the collision layer, 1 the front and -1 the back, as AssetPanel sets them.
	 */
	public void setTile(int x, int y, int ID, int rot, int layer)
	{
		// Cells outside the map are ignored. A layer other than -1, 0 or 1 changes nothing.
		if(!inside(x, y))
			return;
		Tile t = Tile.getTile(ID);
		t.rot = rot;
		if(layer == 0)
			map[x][y] = t;
		else if(layer == 1)
			front[x][y] = t;
		else if(layer == -1)
			back[x][y] = t;
	}

	/**
	 * Tiles take the offsets negative (tile corner minus pixel), as Tile.getPerPixelColliding
	 * expects.
	 */
	public boolean getColligingPerPixel(float x, float y)
	{
		Tile t = tileAt(x, y);
		if(t == null || !t.getColider())
			return false;
		// Example: x = 37.6 gives px 37 and tile corner 32, so the offset passed is 32 - 37 = -5.
		int px = (int)Math.floor(x);
		int py = (int)Math.floor(y);
		return t.getPixelColliding(Math.floorDiv(px, 16) * 16 - px, Math.floorDiv(py, 16) * 16 - py);
	}

	public boolean getCollision(float x, float y)
	{
		Tile t = tileAt(x, y);
		return t != null && t.getColider();
	}

	public int getPixelID(float x, float y)
	{
		Tile t = tileAt(x, y);
		// Outside the map reads as ID 0, the ID deleteAllBlocksWithID leaves behind.
		if(t == null)
			return 0;
		return t.getID();
	}

	/**
	 * Only the collision layer is searched. Back and front keep their tiles.
	 */
	public void deleteAllBlocksWithID(int ID)
	{
		for(int y = 0; y < Height; y++)
			for(int x = 0; x < Width; x++)
				if(map[x][y].getID() == ID)
					map[x][y] = Tile.getTile(0);
	}

	/**
	 * Unlike deleteAllBlocksWithID, the tile stays in place and is told to disable itself.
	 */
	public void disableAllBlocksWithID(int ID)
	{
		for(int y = 0; y < Height; y++)
			for(int x = 0; x < Width; x++)
				if(map[x][y].getID() == ID)
					map[x][y].disable();
	}

	public void render(Screen screen, Vector2f camPos)
	{
		renderLayer(map, screen, camPos, false);
	}

	public void renderBackLayer(Screen screen, Vector2f camPos)
	{
		renderLayer(back, screen, camPos, false);
	}

	public void renderFront(Screen screen, Vector2f camPos, boolean highlighted)
	{
		renderLayer(front, screen, camPos, highlighted);
	}

	/**
	 * Draws only the cells in view and one more around them (a portal reaches into the cell
	 * above it, a flipped sprite one pixel aside).
	 */
	private void renderLayer(Tile[][] layer, Screen screen, Vector2f camPos, boolean highlighted)
	{
		// -camPos is the world pixel at the screen's left edge. Example: camPos.x = -100 gives
		// floor(6.25) - 1 = 5, and on a 384-wide screen x1 = 5 + 24 + 3 = 32.
		int x0 = Math.max(0, (int)Math.floor(-camPos.x / 16) - 1);
		int y0 = Math.max(0, (int)Math.floor(-camPos.y / 16) - 1);
		// Clamped to the map size so the loops never index past the arrays.
		int x1 = Math.min(Width, x0 + screen.WIDTH / 16 + 3);
		int y1 = Math.min(Height, y0 + screen.HEIGHT / 16 + 4);
		for(int y = y0; y < y1; y++)
		{
			for(int x = x0; x < x1; x++)
			{
				if(highlighted)
					layer[x][y].render(screen, new Vector2i(x * 16, y * 16), camPos, 70, 70, 70);
				else
					layer[x][y].render(screen, new Vector2i(x * 16, y * 16), camPos);
			}
		}
	}
}
