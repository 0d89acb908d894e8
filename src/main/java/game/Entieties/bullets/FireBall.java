/*
 * Moves a fast, animated fireball along an angle and leaves a particle trail on each update. It
 * ends with a burst when the next step would reach a solid map pixel or when it touches a mob,
 * which it damages. The sprite switches between two frames every three updates.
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

public class FireBall extends Bullet {
	public final Animation animation;
	private float speed;
	private Vector2f volocity;
	public static Random r = new Random();

	public FireBall(float x, float y, double dir) {
		super(x, y);
		speed = 7.0f;
		// sin and cos of the angle, scaled by speed, give the step taken on each update; dir 0
		// gives (0, 7) before negative() is applied.
		volocity = new Vector2f((float) Math.sin(dir) * speed, (float) Math.cos(-dir) * speed);
		volocity.negative();

		ArrayList<Sprite> als = new ArrayList<Sprite>();
		als.add(new Sprite(11, 9, 16, 16, SpriteSheet.textures));
		als.add(new Sprite(12, 9, 16, 16, SpriteSheet.textures));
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

		// The probe sits at the sprite centre (offset 8) one step ahead, so the wall is detected
		// before the ball moves into it.
		if (l.map.getColligingPerPixel(position.x + 8 + volocity.x, position.y + 8 + volocity.y)) {
			isAlive = false;
			l.mps.spawnGroupPartickles(40, 0xff3300, position, 1.0f, true, 2, 10);
			l.mps.spawnGroupPartickles(80, 0xffaa00, position, 1.0f, true, 1, 20);
		}
		l.mps.spawnGroupPartickles(3, 0xff3300, position, 1.0f, true, 2, 7);
		l.mps.spawnGroupPartickles(6, 0xffaa00, position, 1.0f, true, 1, 20);
		// The loop starts at index 1, so the mob at index 0 is never tested; every other mob that
		// the centre touches takes 4, 2.
		for (int i = 1; i < l.mobList.size(); i++) {
			int addY = 8;
			int addX = 8;
			if (l.mobList.get(i).getCollision(position.x + addX, position.y + addY)) {
				isAlive = false;
				l.mobList.get(i).hurt(4, 2);
				l.mps.spawnGroupPartickles(30, 0xff3300, position, 1.0f, true, 2, 20);
				l.mps.spawnGroupPartickles(10, 0xffaa00, position, 1.0f, true, 1, 100);
			}
		}
	}

	public void render(Screen s, Level l) {
		animation.render(s, position.x + l.camPos.x, position.y + l.camPos.y, false, true);

	}

}
