/*
 * Checks Map collision: a slope tile collides only where its sprite is opaque, and points off the
 * map collide with nothing and read pixel id 0.
 */
package game.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.world.Tiles.TileSloppingGrassUpLeft;

import org.junit.Test;

public class MapTest {

    @Test
    public void aSlopeCollidesByTheOpaquePixelsOfItsSprite() {
        // Fills the triangle where x + y < 15, so sprite point (2, 3) counts as empty and (13,
        // 14.5) stays solid.
        int[] pixels = TileSloppingGrassUpLeft.texture.pixels;
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++)
                if (x + y < 15) pixels[x + y * 16] = 0xffff00ff;
        // Cell (1, 1) puts the tile's sprite at pixel offset 16 on both axes.
        Map map = new Map(3, 3);
        map.setTile(1, 1, 11, 0, 0);
        assertFalse(map.getColligingPerPixel(16 + 2, 16 + 3));
        assertTrue(map.getColligingPerPixel(16 + 13, 16 + 14.5f));
        // The coarse check reports a hit at the same point where the per-pixel check reports none.
        assertTrue(map.getCollision(16 + 2, 16 + 3));
    }

    @Test
    public void outsideTheMapAndLeftOfItNothingCollides() {
        Map map = new Map(2, 2, 1);
        assertTrue(map.getColligingPerPixel(0.5f, 8));
        assertFalse(map.getColligingPerPixel(-0.5f, 8));
        assertFalse(map.getCollision(8, -0.5f));
        assertEquals(0, map.getPixelID(-0.5f, 8));
        // 32 is the first pixel past two 16-pixel cells.
        assertFalse(map.getColligingPerPixel(32, 8));
        assertEquals(0, map.getPixelID(8, 32));
        // Writes outside the map neither throw nor alter cell (0, 0), which still reads id 1.
        map.setTile(-1, 0, 2, 0, 0);
        map.setTile(2, 0, 2, 0, 0);
        assertEquals(1, map.getPixelID(0, 0));
    }
}
