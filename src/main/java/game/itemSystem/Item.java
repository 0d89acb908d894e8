package game.itemSystem;

import game.Game;
import game.items.FireRod_Item;
import game.items.HealthPotion_Item;
import game.items.Void_Item;
import game.items.WaterRod_Item;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;

import math.Vector2f;

/**
 * An item is kept in an ItemSlot; TYPE says which equipment slot takes it (slot i takes TYPE i)
 * and TYPE 5 is used by a right-click in the backpack.
 */
public abstract class Item {
	/**
	 * Item.get(ID) builds a new item of the same kind for IDs 0 to 3, so the ID can be stored and
	 * the item rebuilt from it.
	 */
	public final int ID;
	public final int TYPE;
	private final String name;
	private final Sprite texture;

	/**
	 * Ids 0 to 3 in the order the editor's chest window lists them; any other id is no item.
	 */
	public static Item get(int ID) {
		// Each call returns a new object. A HealthPotion_Item keeps its own used flag, so slots
		// must not share one instance.
		if (ID == 1)
			return new FireRod_Item();
		if (ID == 2)
			return new WaterRod_Item();
		if (ID == 3)
			return new HealthPotion_Item();
		return new Void_Item();
	}

	public Item(int ID, int TYPE, String name, Sprite texture) {
		this.ID = ID;
		this.TYPE = TYPE;
		this.name = name;
		this.texture = texture;
	}

	public void render(Screen s, Vector2f position, boolean flip) {
		s.renderFlip((int) position.x, (int) position.y, texture, flip, false);
	}

	/**
	 * True once the item is used up; the inventory then empties its slot.
	 */
	public boolean willRemove() {
		return false;
	}

	/**
	 * By default this does nothing, so pressing the button with an empty slot 1 (Void_Item) has no
	 * effect.
	 */
	public void use(Level l, Game g) {
	}

	@Override
	public String toString() {
		return name;
	}
}
