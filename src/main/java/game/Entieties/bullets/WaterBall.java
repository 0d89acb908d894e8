/*
 * Works like the fireball but moves more slowly and hits harder: it moves along an angle, leaves a
 * blue trail, and bursts on a solid map pixel one step ahead or on contact with a mob. The
 * animation advances every three updates.
 */
package game.Entieties.bullets;

import game.Entieties.Bullet;
import game.Game;
import game.world.Level;

import graphics.Animation;
import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;

public class WaterBall extends Bullet {
	public final Animation animation;
	private float speed;
	private Vector2f volocity;
	public static Random r = new Random();

	public WaterBall(float x, float y, double dir) {
		super(x, y);
		speed = 3.0f;
		// At speed 3, dir 0 gives a step of (0, 3) before negative() is applied.
		volocity = new Vector2f((float) Math.sin(dir) * speed, (float) Math.cos(-dir) * speed);
		volocity.negative();

		ArrayList<Sprite> als = new ArrayList<Sprite>();
		als.add(new Sprite(11, 7, 16, 16, SpriteSheet.textures));
		als.add(new Sprite(12, 7, 16, 16, SpriteSheet.textures));
		animation = new Animation(als);
	}

	private int timer = 0;

	public void update(Level l, Game g) {
		position.x += volocity.x;
		position.y += volocity.y;

		timer++;
		if (timer >= 3) {
			timer = 0;
			animation.nextFrame();
		}

		if (l.map.getColligingPerPixel(position.x + 8 + volocity.x, position.y + 8 + volocity.y)) {
			isAlive = false;
			l.mps.spawnGroupPartickles(40, 0x00aaff, position, 1.0f, true, 2, 40);
			l.mps.spawnGroupPartickles(80, 0x00aaff, position, 1.0f, true, 1, 10);
		}
		// The trail particles use a spread of 0.15, so the trail stays tight around the ball.
		l.mps.spawnGroupPartickles(1, 0x00ccff, position, 0.15f, true, 2, 30);
		l.mps.spawnGroupPartickles(10, 0x00ccff, position, 0.15f, true, 1, 10);
		// Index 0 of mobList is skipped; each other mob touched at the sprite centre is hurt with
		// 18, 25.
		for (int i = 1; i < l.mobList.size(); i++) {
			int addY = 8;
			int addX = 8;
			if (l.mobList.get(i).getCollision(position.x + addX, position.y + addY)) {
				isAlive = false;
				l.mobList.get(i).hurt(18, 25);
				l.mps.spawnGroupPartickles(30, 0x00aaff, position, 1.0f, true, 2, 150);
				l.mps.spawnGroupPartickles(10, 0x00aaff, position, 1.0f, true, 1, 100);
			}
		}
	}

	public void render(Screen s, Level l) {
		animation.render(s, position.x + l.camPos.x, position.y + l.camPos.y, false, true);

	}

}
