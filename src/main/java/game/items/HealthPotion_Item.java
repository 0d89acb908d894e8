package game.items;

import game.Game;
import game.itemSystem.Item;
import game.world.Level;

import graphics.Sprite;
import graphics.SpriteSheet;

/**
 * Used by a right-click in the backpack: heals the player by 50 and is used up.
 */
public class HealthPotion_Item extends Item {
	public static final Sprite texture = new Sprite(14, 10, 16, SpriteSheet.textures);

	private boolean used = false;

	public HealthPotion_Item() {
		// ID 3 matches Item.get. TYPE 5 means no equipment slot takes it and a right-click uses
		// it.
		super(3, 5, "Health Potion", texture);
	}

	@Override
	public void use(Level l, Game g) {
		l.mobList.get(0).health += 50;
		// Setting this makes willRemove true, so the inventory empties the slot after a single
		// heal.
		used = true;
	}

	@Override
	public boolean willRemove() {
		return used;
	}
}
