/*
 * Base entity: a position plus update and render hooks that do nothing until subclasses override
 * them.
 */
package game.Entieties;

import game.Game;
import game.world.Level;

import graphics.Screen;

import math.Vector2f;

public class Entity
{
	public Vector2f position;


	public Entity(Vector2f position)
	{
		// Copies the coordinates into a new vector, so later moves don't alter the caller's
		// vector.
		this.position = new Vector2f(position.getX(), position.getY());
	}

	public void update(Level l, Game g)
	{

	}

	public void render(Screen s, Level l)
	{
	};

}
