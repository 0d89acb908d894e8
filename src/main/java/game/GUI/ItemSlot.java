/*
 * Represents one inventory cell: an item, a screen position and a type that selects the frame. It
 * tests whether either mouse button is pressed over its 22-pixel square. An item with ID 0 counts
 * as empty.
 */
package game.GUI;

import game.itemSystem.Item;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Mouse;

import math.Vector2f;
import math.Vector2i;

public class ItemSlot {
	public Item item;
	/**
	 * Type 0 always draws slotTexture; types 1–5 draw their own frame while empty and slotTexture
	 * once they are filled.
	 */
	public static final Sprite slotTexture = new Sprite(0, 0, 22, SpriteSheet.GUI);
	public static final Sprite swordSlotTexture = new Sprite(1, 0, 22, SpriteSheet.GUI);
	public static final Sprite roatSlotTexture = new Sprite(2, 0, 22, SpriteSheet.GUI);
	public static final Sprite helmetSlotTexture = new Sprite(3, 0, 22, SpriteSheet.GUI);
	public static final Sprite tunickSlotTexture = new Sprite(4, 0, 22, SpriteSheet.GUI);
	public static final Sprite trausersSlotTexture = new Sprite(5, 0, 22, SpriteSheet.GUI);

	public Vector2i position;
	public int type;
	/**
	 * The three-argument constructor sets ID to 0.
	 */
	public int ID;

	public ItemSlot(Vector2i position, int type, Item item, int ID) {
		this.type = type;
		this.position = position;
		this.item = item;
		this.ID = ID;
	}

	public ItemSlot(Vector2i position, int type, Item item) {
		this.type = type;
		this.position = position;
		this.item = item;
		this.ID = 0;
	}

	public void put(Item i) {
		item = i;
	}

	public boolean isLpmClicked() {
		// The bounds are strict, so the edge pixels do not count; with x at 284, Mouse.X from 285
		// to 305 hits.
		if (Mouse.lpm && Mouse.X > position.x && Mouse.X < position.x + 22 && Mouse.Y > position.y
				&& Mouse.Y < position.y + 22) {
			return true;
		}
		return false;
	}

	/**
	 * Same square test as isLpmClicked, checked against the right button.
	 */
	public boolean isPpmClicked() {
		if (Mouse.ppm && Mouse.X > position.x && Mouse.X < position.x + 22 && Mouse.Y > position.y
				&& Mouse.Y < position.y + 22) {
			return true;
		}
		return false;
	}

	public boolean isEmpty() {
		if (item.ID == 0)
			return true;
		return false;
	}

	public void render(Screen s) {
		render(s, new Vector2f(0, 0));
	}

	public void render(Screen s, Vector2f addP) {
		// Type -1, used for the cursor slot in Inventory, draws no frame.
		if (type != -1) {
			if (type == 0) {
				s.render(position.x + addP.x, position.y + addP.y, slotTexture);
			}
			if (item.ID == 0) {
				if (type == 1) {
					s.render(position.x + addP.x, position.y + addP.y, swordSlotTexture);
				} else if (type == 2) {
					s.render(position.x + addP.x, position.y + addP.y, roatSlotTexture);
				} else if (type == 3) {
					s.render(position.x + addP.x, position.y + addP.y, helmetSlotTexture);
				} else if (type == 4) {
					s.render(position.x + addP.x, position.y + addP.y, tunickSlotTexture);
				} else if (type == 5) {
					s.render(position.x + addP.x, position.y + addP.y, trausersSlotTexture);
				}
			} else {
				s.render(position.x + addP.x, position.y + addP.y, slotTexture);
			}
		}
		// The item is drawn even when the slot is empty, inset by 3 pixels inside the frame.
		item.render(s, new Vector2f(position.x + addP.x + 3, position.y + addP.y + 3), false);
	}
}
