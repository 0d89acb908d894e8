package math;

import game.world.Level;

import input.Mouse;

public class GameMath {

	// Angle from position to the mouse cursor, with the camera offset applied
	public static double getTanDirToMouse(Vector2f position, Level l) {
		return Math.atan2(position.x - (Mouse.X - l.camPos.x),
				position.y - (Mouse.Y - l.camPos.y));
	}

	// Angle from position to the player (first mob in the list), with the camera offset applied
	public static double getTanDirToPlayer(Vector2f position, Level l) {
		return Math.atan2(position.x - (l.mobList.get(0).position.x - l.camPos.x), position.y - (l.mobList.get(0).position.y - l.camPos.y));
	}
	
	/**
	 * True when p1 lies strictly inside the square of half-side distance around p2; e.g. with
	 * distance 10 a point offset by exactly 10 on one axis is not seen.
	 */
	public static boolean see(Vector2f p1, Vector2f p2, float distance){
		if(p1.x > p2.x - distance && p1.x < p2.x + distance
				&& p1.y > p2.y - distance && p1.y < p2.y + distance) return true;
		return false;
	}

}
