/*
 * Describes a slope tile that draws one fixed sprite shifted by the truncated camera offset and
 * answers collision queries by passing the tile-local coordinates and that same sprite to the
 * inherited per-pixel check, so the drawn shape and the colliding shape come from one source; its
 * action step does nothing.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSloppingGrassUpLeft extends Tile {
    /**
     * Cell (16,2) of the texture sheet; its non-magenta pixels also drive
     * per-pixel collision.
     */
    public static final Sprite texture = new Sprite(16, 2, 16, SpriteSheet.textures);
    public TileSloppingGrassUpLeft() {
        super(11, true);
    }

    public boolean getPixelColliding(int x, int y){

        return getPerPixelColliding(x,y,texture);

    }

    public void action(Level l) {

    }

    public void render(Screen screen, Vector2i pos, Vector2f cam) {
            screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture);


    }
}
