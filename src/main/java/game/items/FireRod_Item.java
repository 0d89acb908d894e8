package game.items;

import game.Entieties.bullets.FireBall;
import game.Game;
import game.itemSystem.Item;
import game.world.Level;

import graphics.Sprite;
import graphics.SpriteSheet;

import math.GameMath;
import math.Vector2f;

/**
 * A rod for equipment slot 1: each use fires a FireBall from the player toward the cursor.
 */
public class FireRod_Item extends Item {
	public static final Sprite texture = new Sprite(12, 10, 16, SpriteSheet.textures);

	public FireRod_Item() {
		// ID 1 matches Item.get, and TYPE 1 is what lets equipment slot 1 take the rod.
		super(1, 1, "Fire Rod", texture);
	}

	/**
	 * mobList entry 0 is the player because Level adds the player first.
	 */
	@Override
	public void use(Level l, Game g) {
		// The ball starts over the player and is aimed from the player's centre, so its centre
		// flies at the cursor.
		Vector2f p = l.mobList.get(0).position;
		l.bulletList.add(new FireBall(p.x, p.y, GameMath.getTanDirToMouse(new Vector2f(p.x + 8, p.y + 8), l)));
	}
}
