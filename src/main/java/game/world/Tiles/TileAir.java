/*
 * Empty, non-solid cell with ID 0 that getTile returns for any unknown ID.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

public class TileAir extends Tile
{
	public TileAir()
	{
		super(0, false);
	}

	@Override
	public void action(Level l) 
	{}
}
