package game.GUI;

import game.Game;
import game.itemSystem.Item;
import game.items.Void_Item;
import game.world.Level;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;

import math.Vector2f;
import math.Vector2i;

public class Inventory {
	public ItemSlot[] slot;
	public boolean show;
	private Vector2f pos;
	private Vector2f pos2;
	public ItemSlot mouseSlot;
	/**
	 * Null when no chest is open; update and render skip it then.
	 */
	private ItemSlot[] chestSlot = null;

	public Inventory() {
		show = false;
		pos = new Vector2f(0, -30);
		pos2 = new Vector2f(190, 0);
		chestSlot = null;

		slot = new ItemSlot[15];
		mouseSlot = new ItemSlot(new Vector2i(0, 0), -1, new Void_Item());
		for (int i = 0; i < 5; i++) {
			// The first row runs right to left from x 284 in 22-pixel steps, so slot 4 sits at x
			// 196.
			slot[i] = new ItemSlot(new Vector2i(284 - 22 * i, 0), i + 1, new Void_Item());
		}

		for (int i = 5; i < 10; i++) {
			// Two rows at y 22 and y 44 reuse the same five x positions and fill indices 5–9 and
			// 10–14.
			slot[i] = new ItemSlot(new Vector2i(284 - 22 * (i - 5), 22), 0, new Void_Item());
			slot[i + 5] = new ItemSlot(new Vector2i(284 - 22 * (i - 5), 44), 0, new Void_Item());
		}
	}

	private boolean isIpress = true;
	private boolean isLpmPress = false;
	private boolean isPpmPress = false;

	public void update(Level l, Game g) {
		// Items that report willRemove are replaced by an empty item before any input is handled.
		for (int i = 0; i < slot.length; i++) {
			if (slot[i].item.willRemove()) {
				slot[i].put(new Void_Item());
			}
		}

		// Toggling is refused while the cursor holds an item, so the panels cannot close with an
		// item picked up.
		if (Input.keys[KeyEvent.VK_I] && !isIpress && mouseSlot.isEmpty()) {
			isIpress = true;
			show = !show;
			if (!show)
				chestSlot = null;

		}
		if (!show)
			chestSlot = null;
		if (!Mouse.ppm)
			isPpmPress = false;
		if (!Input.keys[KeyEvent.VK_I])
			isIpress = false;
		if (show) {
			// Each update moves pos by an eighth and pos2 by a tenth of the remaining distance;
			// pos.y goes from -30 to -26.25 on the first step.
			pos.y += (0 - pos.y) / 8;
			pos2.x += (0 - pos2.x) / 10;
		} else {
			pos.y += (-30 - pos.y) / 8;
			pos2.x += (190 - pos2.x) / 10;
		}
		// While hidden, no clicks are handled, but the slide above still runs.
		if (!show)
			return;
		if (!Mouse.lpm)
			isLpmPress = false;
		// One left press picks up, drops into an empty slot, or swaps; isLpmPress then blocks the
		// other branches and the later slots on the same press.
		for (int i = 5; i < slot.length; i++) {
			if (slot[i].isLpmClicked() && mouseSlot.isEmpty() && !isLpmPress) {
				isLpmPress = true;
				mouseSlot.put(slot[i].item);
				slot[i].item = new Void_Item();
			} else if (slot[i].isLpmClicked() && slot[i].isEmpty() && !mouseSlot.isEmpty() && !isLpmPress) {
				isLpmPress = true;
				slot[i].put(mouseSlot.item);
				mouseSlot.item = new Void_Item();
			} else if (slot[i].isLpmClicked() && !slot[i].isEmpty() && !mouseSlot.isEmpty() && !isLpmPress) {
				Item whileItem = mouseSlot.item;
				mouseSlot.put(slot[i].item);
				slot[i].put(whileItem);
				isLpmPress = true;

			}
			// A right click uses the item only when its TYPE is 5.
			if (slot[i].isPpmClicked() && !isPpmPress) {
				isPpmPress = true;
				if (slot[i].item.TYPE == 5)
					slot[i].item.use(l, g);
			}
		}

		if (chestSlot != null)
			for (int i = 0; i < chestSlot.length; i++) {
				if (chestSlot[i].isLpmClicked() && mouseSlot.isEmpty() && !isLpmPress) {
					isLpmPress = true;
					mouseSlot.put(chestSlot[i].item);
					chestSlot[i].item = new Void_Item();
				} else if (chestSlot[i].isLpmClicked() && chestSlot[i].isEmpty() && !mouseSlot.isEmpty()
						&& !isLpmPress) {
					isLpmPress = true;
					chestSlot[i].put(mouseSlot.item);
					mouseSlot.item = new Void_Item();
				} else if (chestSlot[i].isLpmClicked() && !chestSlot[i].isEmpty() && !mouseSlot.isEmpty()
						&& !isLpmPress) {
					Item whileItem = mouseSlot.item;
					mouseSlot.put(chestSlot[i].item);
					chestSlot[i].put(whileItem);
					isLpmPress = true;

				}
			}

		// Picking up from these slots has no type check; dropping and swapping do.
		for (int i = 0; i < 5; i++) {
			if (slot[i].isLpmClicked() && mouseSlot.isEmpty() && !isLpmPress) {
				isLpmPress = true;
				mouseSlot.put(slot[i].item);
				slot[i].item = new Void_Item();
			} else if (slot[i].isLpmClicked() && slot[i].isEmpty() && !mouseSlot.isEmpty() && !isLpmPress
					&& mouseSlot.item.TYPE == i) {
				isLpmPress = true;
				slot[i].put(mouseSlot.item);
				mouseSlot.item = new Void_Item();
			} else if (slot[i].isLpmClicked() && !slot[i].isEmpty() && !mouseSlot.isEmpty() && !isLpmPress
					&& mouseSlot.item.TYPE == i) {
				Item whileItem = mouseSlot.item;
				mouseSlot.put(slot[i].item);
				slot[i].put(whileItem);
				isLpmPress = true;

			}
		}

	}

	public void openChest(ItemSlot[] itemSlots) {
		show = true;
		chestSlot = itemSlots;
	}

	public void render(Screen s) {
		for (int i = 0; i < 5; i++) {
			slot[i].render(s, pos);
		}
		for (int i = 5; i < 15; i++) {
			slot[i].render(s, pos2);
		}

		if (chestSlot != null)
			for (int i = 0; i < chestSlot.length; i++) {
				// Chest slots draw at their own positions, with no slide offset.
				chestSlot[i].render(s, new Vector2f(0, 0));
			}

		// The carried item follows the cursor; its slot type -1 skips the frame.
		mouseSlot.render(s, new Vector2f(Mouse.X, Mouse.Y));
	}
}
