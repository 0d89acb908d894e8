/*
 * Holds a position and an alive flag, and inherits Entity's update and render, which do nothing.
 */
package game.Entieties;

import game.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public class Bullet extends Entity {

	public boolean isAlive = true;

	public Bullet(float x, float y) {
		super(new Vector2f(x, y));
	}

	public void update(Level l, Game g) {

	}

	public void render(Screen s, Level l) {
	};
}
