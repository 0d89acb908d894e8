package game.items;

import game.itemSystem.Item;

import graphics.Screen;

import math.Vector2f;

/**
 * No item: an empty slot holds one. It draws nothing and does nothing.
 */
public class Void_Item extends Item {
	public Void_Item() {
		// The null texture is never drawn because render below is overridden to draw nothing.
		super(0, 0, "None", null);
	}

	@Override
	public void render(Screen s, Vector2f position, boolean flip) {
	}
}
