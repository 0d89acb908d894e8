package input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Keyboard state: keys[code] is true while the key with that KeyEvent code is held.
 */
public class Input implements KeyListener {

	/**
	 * Static, so all listeners share one table and game code reads it without a reference.
	 */
	public static boolean[] keys = new boolean[65536];

	@Override
	public void keyPressed(KeyEvent e) {
		keys[e.getKeyCode()] = true;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		keys[e.getKeyCode()] = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
}
