/*
 * Wooden plank tile that draws its sprite, cell (11, 10) of the texture sheet, at its position
 * plus the truncated camera offset, plain or tinted, and does nothing on action.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileWoodPlanks extends Tile{
    public static final Sprite texture = new Sprite(11, 10, 16, SpriteSheet.textures);

    public TileWoodPlanks() {
        super(21, true);
    }

    public void action(Level l) {

    }

    public void render(Screen screen, Vector2i pos, Vector2f cam) {
        screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture);
    }

    /**
     * The tint values pass through Screen.getMixHex, so r = 100 adds only 25 to red.
     */
    public void render(Screen screen, Vector2i pos, Vector2f cam, int r, int g, int b) {
        screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture, r, g, b);
    }
}
