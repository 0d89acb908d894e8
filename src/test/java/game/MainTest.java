/*
 * Drives the whole program from a test, with standard input replaced by a pipe so console commands
 * can be typed. It answers the fullscreen prompt with "No" and checks that the "Delta" frame is
 * decorated. It then starts Main and reads its static state manager by reflection. Typed commands
 * must move it from Menu to Game, chapter 1, Editor and back to Menu, and each switch is awaited
 * by polling.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class MainTest {

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, then asserts once more so that a timeout
     * fails the test.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    private static void type(PipedOutputStream console, String line) throws Exception {
        console.write(line.getBytes());
        console.flush();
    }

    @Test(timeout = 60000)
    public void startsInAWindowWithTheMenuAndTheConsoleSwitchesStates() throws Exception {
        PipedOutputStream console = new PipedOutputStream();
        // Set before Main is built so the program's console reads come from this pipe.
        System.setIn(new PipedInputStream(console));
        // Started before Main so the background answerer is already waiting when the dialog
        // appears.
        Ui.answer("FULLSCREEN", null, "No");
        Main main = new Main();
        Frame frame = (Frame) Ui.waitFor("Delta");
        assertFalse(frame.isUndecorated());
        main.start();
        Field field = Main.class.getDeclaredField("gsm");
        field.setAccessible(true);
        GameStateManager gsm = (GameStateManager) field.get(null);
        assertTrue(gsm.getGs() instanceof Menu);
        waitUntil(() -> main.getBufferStrategy() != null);

        type(console, "start Game\n");
        waitUntil(() -> gsm.getGs() instanceof Game);
        Game game = (Game) gsm.getGs();
        type(console, "nl\n");
        waitUntil(() -> game.chapter == 1);
        type(console, "Editor\n");
        waitUntil(() -> gsm.getGs() instanceof Editor);
        Ui.waitFor("Asset Panel");
        type(console, "Menu\n");
        waitUntil(() -> gsm.getGs() instanceof Menu);
    }
}
