/*
 * Swing callbacks write the static fields, and the game loop reads them on each update. Positions
 * are multiplied by the Main window scalars, so a stretched window still reports game pixels.
 */
package input;

import game.Main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Mouse state in the pixels of the 384x192 game image; lpm is the left button, ppm the right.
 */
public class Mouse implements MouseListener, MouseMotionListener {

	public static int X, Y;
	public static boolean lpm, ppm;

	private static void move(MouseEvent e) {
		// For example, with a scalar of 0.5, window x 300 becomes game x 150.
		X = (int) (e.getX() * Main.getWindowWidthScalar());
		Y = (int) (e.getY() * Main.getWindowsHeightScalar());
	}

	private static void button(MouseEvent e, boolean held) {
		// Only buttons 1 and 3 are tracked, so the middle button changes nothing.
		if (e.getButton() == MouseEvent.BUTTON1)
			lpm = held;
		else if (e.getButton() == MouseEvent.BUTTON3)
			ppm = held;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		button(e, true);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		button(e, false);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		move(e);
	}

	/**
	 * Drags update the position too, so it follows the cursor while a button is held.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		move(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
