/*
 * Spike tile that does nothing on action and picks its drawing from the inherited rot value, using
 * one horizontal and one vertical sprite plus flips to cover four orientations.
 */
package game.world.Tiles;

import game.world.Level;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import math.Vector2f;
import math.Vector2i;

public class TileSpikes extends Tile {
    public static final Sprite textureHor = new Sprite(1, 1, 16, SpriteSheet.textures);
    public static final Sprite textureVec = new Sprite(2, 4, 16, SpriteSheet.textures);

    public TileSpikes() {
        super(2, false);
    }

    public void action(Level l) {

    }

    /**
     * Rot 0 draws the horizontal sprite as is and rot 2 flips it top to bottom; rot 1 draws the
     * vertical sprite as is and rot 3 mirrors it left to right.
     */
    public void render(Screen screen, Vector2i pos, Vector2f cam) {
        // Other rot values draw nothing.
        if(rot == 0) screen.renderFlip(pos.x +(int) cam.x, pos.y + (int)cam.y, textureHor, false,false);
        else if(rot == 1) screen.renderFlip(pos.x + (int)cam.x, pos.y +(int) cam.y, textureVec, false,false);
        else if(rot == 2) screen.renderFlip(pos.x +(int) cam.x, pos.y + (int)cam.y, textureHor,false,true);
        else if(rot == 3) screen.renderFlip(pos.x + (int) cam.x, pos.y +(int) cam.y, textureVec,true,false);
    }
}
