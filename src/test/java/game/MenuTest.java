/*
 * Steps the menu through GameStateManager updates with key flags set in Input.keys. It checks the
 * cursor position, that the credits slide in during rendering, and that Enter replaces the menu
 * with Game.
 */
package game;

import static org.junit.Assert.assertTrue;

import input.Input;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MenuTest {

    private final GameStateManager gsm = new GameStateManager();

    private void run(int updates) {
        for (int i = 0; i < updates; i++) gsm.update();
    }

    /**
     * One update with the key down and one with it up, so each call is a single press and release.
     */
    private void press(int key) {
        Input.keys[key] = true;
        run(1);
        Input.keys[key] = false;
        run(1);
    }

    @Test
    public void arrowsMoveTheCursorCreatorShowsTheCreditsAndNewGameStartsTheGame() {
        Menu menu = (Menu) gsm.getGs();
        Graphics g = new BufferedImage(384, 192, BufferedImage.TYPE_INT_RGB).getGraphics();
        run(200);
        press(KeyEvent.VK_UP);
        run(20);
        // Allows two pixels of slack around (200, 30).
        assertTrue("cursor on Continue", Math.abs(menu.cursorX - 200) <= 2 && Math.abs(menu.cursorY - 30) <= 2);

        press(KeyEvent.VK_RIGHT);
        // The credits are advanced by render calls, not by updates.
        for (int i = 0; i < 200; i++) menu.render(g);
        assertTrue("credits slid in", menu.yNapis > 100);

        press(KeyEvent.VK_DOWN);
        press(KeyEvent.VK_LEFT);
        // Enter stays held, and the loop stops at the first update that changes state or after
        // 1000 updates.
        Input.keys[KeyEvent.VK_ENTER] = true;
        for (int i = 0; i < 1000 && gsm.getGs() == menu; i++) run(1);
        assertTrue(gsm.getGs() instanceof Game);
    }
}
