/*
 * Marks where a mob will be placed in the editor: it keeps a mob id and a position, checks whether
 * the mouse is over its 16 by 16 box, and draws that mob's texture when it is on screen.
 */
package game.editor;

import game.Entieties.Entity;
import game.Entieties.Mob;
import game.Main;

import graphics.Screen;

import input.Mouse;

import math.Vector2f;

/**
 * Klasa tworzy tekstury potworów w edytorze
 */
public class EO_Mob extends Entity {
    /**
     * Id potwora w edytorze
     */
    public final int ID;

    public EO_Mob(float x, float y, int ID) {
        super(new Vector2f(x, y));
        this.ID = ID;
    }

    public boolean inMe(Vector2f camPos) {
        // The mouse position minus the camera offset is compared with the mob's box; with strict
        // comparisons a point on the box's edge does not count.
        float x = Mouse.X - camPos.x;
        float y = Mouse.Y - camPos.y;
        if (x > position.x && x < position.x + 16 && y > position.y && y < position.y + 16) {
            return true;
        }
        return false;
    }

    public void render(Screen s, Vector2f camPos) {
        // Drawing is skipped when the 16 pixel box lies entirely outside the window, horizontally
        // or vertically.
        if (position.x + camPos.x + 16 < 0 || position.x + camPos.x > Main.WIDTH) {
            return;
        }
        if (position.y + camPos.y + 16 < 0 || position.y + camPos.y > Main.HEIGHT) {
            return;
        }

        // A new Mob is built on every draw, only to get its texture.
        s.render(position.x + camPos.x, position.y + camPos.y, Mob.getMob(ID, new Vector2f(0, 0)).texture);
    }
}
