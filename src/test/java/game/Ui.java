package game;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds the program's windows and answers its dialogs as a user would.
 */
class Ui {

    /**
     * In the background: waits for the window with this title, types text into its first text
     * field (when text is given) and presses the button.
     */
    static void answer(String title, String text, String button) {
        // A daemon thread, so an unanswered dialog cannot keep the JVM running; a failure here
        // ends only this thread.
        Thread t = new Thread(() -> {
            try {
                Window w = waitFor(title);
                // Components are changed on the event dispatch thread, and the helper waits until
                // that is done.
                SwingUtilities.invokeAndWait(() -> {
                    if (text != null) all(w, JTextField.class).get(0).setText(text);
                    button(w, button).doClick();
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Only showing Frames and Dialogs have a title to match; gives up after 1000 rounds of 10 ms.
     */
    static Window waitFor(String title) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            for (Window w : Window.getWindows()) {
                String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
                if (w.isShowing() && title.equals(t)) return w;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no window " + title);
    }

    /** Presses the button with this text on the event thread. */
    static void click(Container c, String text) throws Exception {
        AbstractButton b = button(c, text);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /**
     * The first match, in depth-first order, wins.
     */
    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    /**
     * Depth-first over all descendants; the container itself is not tested.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }
}
