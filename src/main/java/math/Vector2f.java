package math;

/**
 * Mutable: particle code copies a spawn position so that moving one particle does not move the
 * others.
 */
public class Vector2f {

	public float x, y;

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Turns the vector around in place.
	 */
	public void negative() {
		x = -x;
		y = -y;
	}
}
