/*
 * Moves an arrow in one of four directions on each update with a small vertical drift, and ends it
 * when its tip reaches a solid map pixel or a mob, which it damages. Render picks the horizontal
 * or vertical sprite and flips it to match the direction. Both methods read the map, mob list,
 * particle system and camera offset from Level.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

public class BulletArrow extends Bullet {
	public static final Sprite textureHor = new Sprite(10, 6, 16, 16, SpriteSheet.textures);
	public static final Sprite textureVec = new Sprite(11, 6, 16, 16, SpriteSheet.textures);
	private int dir;

	public BulletArrow(float x, float y, int d) {
		super(x, y);
		dir = d;
	}

	private float speed = 7.8f;
	private float h = 0.5f;

	public void update(Level l, Game g) {
		// h starts at 0.5 and drops by 0.03 on each update while it is above -1, so the arrow
		// first rises and then sinks; after about 50 updates h sits near -1 and stops changing.
		if (h > -1) {
			h -= 0.03f;
		}

		position.y -= h;
		if (dir == 0) {
			position.y -= speed;
		} else if (dir == 1) {
			position.x += speed;
		} else if (dir == 2) {
			position.y += speed;
		}

		if (dir == 3) {
			position.x -= speed;
		}
		// addX and addY move the probe point to the arrow tip for each direction; dir 3 keeps (0,
		// 8), the left edge.
		int addY = 8;
		int addX = 0;
		if (dir == 0) {
			addY = 0;
			addX = 7;
		}
		if (dir == 1) {
			addX = 16;
		}
		if (dir == 2) {
			addX = 8;
			addY = 16;
		}

		// A map hit is ignored while the pixel at the arrow's unshifted position has ID 18.
		if (l.map.getColligingPerPixel(position.x + addX, position.y + addY) && !(l.map.getPixelID(position.x, position.y) == 18)) {
			l.mps.spawnGroupPartickles(4, 0xffaa00, position, 0.5f, true, 2, 10);
			l.mps.spawnGroupPartickles(3, 0xff6600, position, 0.5f, true, 1, 1);
			isAlive = false;
		}
		// Every mob under the tip is hurt, so one arrow can damage several mobs on the same
		// update.
		for (int i = 0; i < l.mobList.size(); i++) {
			if (l.mobList.get(i).getCollision(position.x + addX, position.y + addY)) {
				isAlive = false;
				l.mobList.get(i).hurt(30, 5);
				l.mps.spawnGroupPartickles(4, 0xffaa00, position, 0.5f, true, 2, 10);
				l.mps.spawnGroupPartickles(3, 0xffaa00, position, 0.5f, true, 1, 5);
			}
		}
	}

	public void render(Screen s, Level l) {
		if (dir == 0)
			s.render(position.x + l.camPos.x, position.y + l.camPos.y, textureVec);
		else if (dir == 1)
			s.renderFlip((int) position.x + (int) l.camPos.x, (int) position.y + (int) l.camPos.y, textureHor, true, false);
		else if (dir == 2)
			s.renderFlip((int) (position.x + l.camPos.x), (int) (position.y + l.camPos.y), textureVec, false, true);
		if (dir == 3)
			s.render(position.x + l.camPos.x, position.y + l.camPos.y, textureHor);

	}

}
