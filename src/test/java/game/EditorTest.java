/*
 * Each test gets a fresh editor from GameStateManager. It feeds the editor by writing the static
 * Input and Mouse fields and calling update, then checks the static Editor.map and Editor.chests.
 * Dialogs are handled by Ui.answer calls placed before the key press that opens them.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.GUI.ItemSlot;
import game.editor.EO_Mob;
import game.itemSystem.Item;
import game.world.Map;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import math.Vector2i;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The editor with its Asset Panel and dialogs (needs a display), driven as Main drives it.
 */
public class EditorTest {
    private final GameStateManager gsm = new GameStateManager();
    private Editor editor;

    @Before
    public void openEditor() {
        // Input.keys and the Mouse buttons are static, so a key or button left held by an earlier
        // test would act here.
        Arrays.fill(Input.keys, false);
        Mouse.lpm = Mouse.ppm = false;
        gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
        editor = (Editor) gsm.getGs();
    }

    @After
    public void closeEditor() {
        gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
    }

    /**
     * One call per frame, and nothing is drawn.
     */
    private void run(int updates) {
        for (int i = 0; i < updates; i++) gsm.update();
    }

    /**
     * All keys are down during the same single update, so a chord such as Control with S is seen
     * at once. They are then released so the action does not repeat.
     */
    private void press(int... keys) {
        for (int key : keys) Input.keys[key] = true;
        run(1);
        for (int key : keys) Input.keys[key] = false;
    }

    /**
     * The button is down for exactly one update.
     */
    private void paint(int x, int y) {
        Mouse.X = x;
        Mouse.Y = y;
        Mouse.lpm = true;
        run(1);
        Mouse.lpm = false;
    }

    private static Window panel() throws InterruptedException {
        return Ui.waitFor("Asset Panel");
    }

    @Test
    public void theMousePaintsAndErasesOnTheLayerChosenInTheAssetPanel() throws Exception {
        // Pixel 40 floors to cell 2 (40 / 16 = 2.5), so the tile is expected on cell (2, 2) of the
        // chosen layer.
        paint(40, 40);
        assertEquals(2, Editor.map.map[2][2].getID());
        Ui.click(panel(), "Front Layer");
        paint(40, 40);
        assertEquals(2, Editor.map.front[2][2].getID());
        Ui.click(panel(), "Back Layer");
        paint(40, 40);
        assertEquals(2, Editor.map.back[2][2].getID());
        // The right button is held for one update. Only the back layer, chosen last, is cleared,
        // and the other two layers keep their tile.
        Mouse.ppm = true;
        run(1);
        assertEquals(0, Editor.map.back[2][2].getID());
        assertEquals(2, Editor.map.front[2][2].getID());
        assertEquals(2, Editor.map.map[2][2].getID());
    }

    @Test
    public void escPicksATileRRotatesItAndTheKeysMoveTheCamera() {
        Mouse.X = 20;
        Mouse.Y = 84;
        press(KeyEvent.VK_ESCAPE);
        // The cursor at (20, 84) is over the tile the test expects to pick, ID 16.
        assertEquals(16, editor.selectedBlockID);
        press(KeyEvent.VK_R);
        paint(40, 40);
        assertEquals(16, Editor.map.map[2][2].getID());
        assertEquals(1, Editor.map.map[2][2].rot);

        // Space is held for one update, then D for ten more. Afterwards the same pixel lands four
        // cells further right, in cell 6, which is a 64-pixel camera move.
        Input.keys[KeyEvent.VK_SPACE] = true;
        run(1);
        Input.keys[KeyEvent.VK_D] = true;
        run(10);
        Input.keys[KeyEvent.VK_SPACE] = Input.keys[KeyEvent.VK_D] = false;
        paint(40, 40);
        assertEquals(16, Editor.map.map[6][2].getID());
        // After 0, the corner pixel (8, 8) falls in cell (0, 0), so the view is back at the
        // origin.
        press(KeyEvent.VK_0);
        paint(8, 8);
        assertEquals(16, Editor.map.map[0][0].getID());
        // With the spawn at pixel (160, 32), key 9 makes pixel (8, 8) land in cell (10, 2), that
        // is 160 / 16 and 32 / 16.
        Editor.map.playerSpawnPoint = new Vector2i(160, 32);
        press(KeyEvent.VK_9);
        paint(8, 8);
        assertEquals(16, Editor.map.map[10][2].getID());
    }

    @Test
    public void fillSelectedFillsTheLayerAndTheCheckboxHighlightsTheFrontLayer() throws Exception {
        Ui.click(panel(), "Fill Selected");
        // The default map is 150 by 60, so (149, 59) is its last cell.
        assertEquals(2, Editor.map.map[0][0].getID());
        assertEquals(2, Editor.map.map[149][59].getID());

        // Layer 1 is the front layer. Tile (1, 1) spans pixels 16 to 31, and screen pixel (20, 20)
        // has index 20 + 20 * 384 on a 384-wide screen.
        Editor.map.setTile(1, 1, 1, 0, 1);
        Screen s = new Screen(384, 192);
        editor.render(s, null);
        int plain = s.pixels[20 + 20 * 384];
        JCheckBox highlight = Ui.all(panel(), JCheckBox.class).get(0);
        // The first checkbox must change that pixel. When highlighted, Map.renderFront passes 70,
        // 70, 70 to each tile's render.
        SwingUtilities.invokeAndWait(highlight::doClick);
        editor.render(s, null);
        assertNotEquals(plain, s.pixels[20 + 20 * 384]);
    }

    @Test
    public void mobModePlacesOneMobAPressTheRightButtonDragsItAndDeleteRemovesIt() throws Exception {
        Ui.click(panel(), "Mob");
        run(1);
        Mouse.X = Mouse.Y = 100;
        Mouse.lpm = true;
        // The button stays down for two updates, yet exactly one mob is expected.
        run(2);
        Mouse.lpm = false;
        assertEquals(1, Editor.map.eo_mob_list.size());
        EO_Mob mob = Editor.map.eo_mob_list.get(0);
        assertEquals(1, mob.ID);

        // The right button stays down while the cursor moves 4 pixels per update from 104 to 140.
        // The expected spot (132, 96) is the last cursor point less 8 on each axis.
        Mouse.ppm = true;
        for (Mouse.X = 104; Mouse.X <= 140; Mouse.X += 4) {
            Mouse.Y = 104;
            run(1);
        }
        assertEquals(132, mob.position.x, 0);
        assertEquals(96, mob.position.y, 0);
        Mouse.X = 140;
        // Delete is pressed with the cursor still over the dragged mob.
        press(KeyEvent.VK_DELETE);
        assertTrue(Editor.map.eo_mob_list.isEmpty());
    }

    @Test
    public void ctrlPSetsTheSpawnCBTheBackgroundAndCtrlNMakesANewMap() throws Exception {
        Mouse.X = 60;
        Mouse.Y = 70;
        press(KeyEvent.VK_CONTROL, KeyEvent.VK_P);
        // The expected spawn (52, 62) is the cursor (60, 70) less 8 on each axis.
        assertEquals(52, Editor.map.playerSpawnPoint.x);
        assertEquals(62, Editor.map.playerSpawnPoint.y);

        Ui.answer("BgColor", "FF0000", "OK");
        press(KeyEvent.VK_C, KeyEvent.VK_B);
        assertEquals(0xFF0000, Editor.map.bgColor);
        assertEquals("FF0000", Editor.map.toSaveBgColor);
        // "zz" is no hex colour, so the second round must leave 0xFF0000 in place.
        Ui.answer("BgColor", "zz", "OK");
        press(KeyEvent.VK_C, KeyEvent.VK_B);
        assertEquals(0xFF0000, Editor.map.bgColor);

        press(KeyEvent.VK_CONTROL, KeyEvent.VK_N);
        Window window = Ui.waitFor("New Map");
        // The second and third text fields get width and height, so the map must come back 20 by
        // 10 with its last cell at (19, 9).
        List<JTextField> fields = Ui.all(window, JTextField.class);
        SwingUtilities.invokeAndWait(() -> {
            fields.get(1).setText("20");
            fields.get(2).setText("10");
        });
        Ui.click(window, "Koniec");
        assertEquals(20, Editor.map.Width);
        assertEquals(10, Editor.map.Height);
        assertEquals(1, Editor.map.map[19][9].getID());
    }

    @Test
    public void ctrlSSavesTheMapAndCtrlLLoadsItBack() throws Exception {
        // The file is removed in finally, so a failing assertion does not leave it in res/maps for
        // later runs.
        File file = new File("res/maps/editorTestMap.gm");
        try {
            Map map = Editor.map;
            // As Map.setTile reads them, layer 0 is collision, -1 is back and 1 is front. The
            // rotation 2 on (3, 4) must survive the round trip.
            map.setTile(3, 4, 18, 2, 0);
            map.setTile(5, 6, 1, 0, -1);
            map.setTile(7, 8, 21, 0, 1);
            map.setTile(9, 9, 20, 0, 0);
            ItemSlot[] items = new ItemSlot[6];
            // i % 4 gives ids 0, 1, 2, 3, 0, 1, so all four results of Item.get are saved,
            // including the no-item id 0.
            for (int i = 0; i < 6; i++) items[i] = new ItemSlot(null, 0, Item.get(i % 4));
            // The chest key is x + y * 150, the map width, so cell (9, 9) gives 1359.
            Editor.chests.chestItems.set(9 + 9 * 150, items);
            map.playerSpawnPoint = new Vector2i(40, 50);
            map.eo_mob_list.add(new EO_Mob(64, 80, 2));
            map.bgColor = 0xFF00;
            map.toSaveBgColor = "00FF00";
            Ui.answer("Title", "editorTestMap", "OK");
            Ui.answer("Zwrot informacji", null, "Yes");
            press(KeyEvent.VK_CONTROL, KeyEvent.VK_S);
            assertTrue(file.exists());

            // A blank map and fresh item space replace the saved ones, so each later assertion can
            // only pass if the load restored its value.
            Editor.map = new Map(150, 60);
            Editor.chests.declareItemSpace(Editor.map);
            Ui.answer("Input", "editorTestMap", "OK");
            press(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
            Map loaded = Editor.map;
            assertEquals(18, loaded.map[3][4].getID());
            assertEquals(2, loaded.map[3][4].rot);
            assertEquals(1, loaded.back[5][6].getID());
            assertEquals(21, loaded.front[7][8].getID());
            assertEquals(40, loaded.playerSpawnPoint.x);
            assertEquals(50, loaded.playerSpawnPoint.y);
            assertEquals(1, loaded.eo_mob_list.size());
            assertEquals(2, loaded.eo_mob_list.get(0).ID);
            assertEquals(64, loaded.eo_mob_list.get(0).position.x, 0);
            assertEquals(0xFF00, loaded.bgColor);
            ItemSlot[] chest = Editor.chests.chestItems.get(9 + 9 * 150);
            for (int i = 0; i < 6; i++) assertEquals(i % 4, chest[i].item.ID);
        } finally {
            file.delete();
        }
    }

    @Test
    public void loadingAMissingMapShowsTheErrorAndKeepsTheMap() {
        Map map = Editor.map;
        Ui.answer("Input", "noSuchMap", "OK");
        Ui.answer("!!! Bland !!!!", null, "No");
        press(KeyEvent.VK_CONTROL, KeyEvent.VK_L);
        // The failed load must leave the very same Map instance in place.
        assertSame(map, Editor.map);
    }

    @Test
    public void eOverAChestOpensChestOptionsAndTheChoicesAreKeptForThatChest() throws Exception {
        Editor.map.setTile(3, 2, 20, 0, 0);
        // Pixel (52, 36) is 4 pixels inside cell (3, 2), the tile set just above.
        Mouse.X = 3 * 16 + 4;
        Mouse.Y = 2 * 16 + 4;
        press(KeyEvent.VK_E);
        Window window = Ui.waitFor("Chest Options");
        List<JComboBox> boxes = Ui.all(window, JComboBox.class);
        SwingUtilities.invokeAndWait(() -> {
            // Item.get lists ids in the chest window's order, so a box index equals the item id.
            // Index 1 gives id 1, index 3 gives id 3, and the untouched box 1 stays at id 0.
            boxes.get(0).setSelectedIndex(1);
            boxes.get(5).setSelectedIndex(3);
        });
        Ui.click(window, "Zamknij");
        run(1);
        ItemSlot[] chest = Editor.chests.chestItems.get(3 + 2 * 150);
        assertEquals(1, chest[0].item.ID);
        assertEquals(0, chest[1].item.ID);
        assertEquals(3, chest[5].item.ID);

        // Reopening the same chest must show the kept choice in box 5.
        press(KeyEvent.VK_E);
        window = Ui.waitFor("Chest Options");
        assertEquals(3, Ui.all(window, JComboBox.class).get(5).getSelectedIndex());
        Ui.click(window, "Zamknij");
    }
}
