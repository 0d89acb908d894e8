/*
 * Stone tile that draws a fixed sprite at its position plus the truncated camera offset, either
 * plain or tinted, and does nothing on action.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileStone extends Tile {
    public static final Sprite texture = new Sprite(7, 2, 16, SpriteSheet.textures);

    public TileStone() {
        super(1, true);
    }

    public void action(Level l) {

    }

    public void render(Screen screen, Vector2i pos, Vector2f cam) {
        screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture);
    }

    /**
     * Tinted draw: Screen adds r, g and b, each reduced modulo 75, to every opaque pixel's
     * channels and clamps at 255.
     */
    public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b) {
        screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture, r, g, b);
    }
}
