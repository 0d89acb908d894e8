/*
 * Ladder tile that draws one fixed sprite, cell (2, 1) of the texture sheet, at its position plus
 * the truncated camera offset and does nothing on action.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TilesLadder extends Tile{
    public static final Sprite texture = new Sprite(2, 1, 16, SpriteSheet.textures);


    public TilesLadder() {
        super(4, false);
    }

    public void action(Level l) {

    }

    public void render(Screen screen, Vector2i pos, Vector2f cam) {
            screen.render(pos.x + (int)cam.x, pos.y+(int)cam.y, texture);
    }
}
