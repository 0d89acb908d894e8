package game;

import game.Entieties.Mobs.Player;
import game.GUI.Inventory;
import game.world.Level;

import input.Input;
import input.Mouse;

import java.util.Arrays;

import org.junit.Before;

/**
 * Test base: a new game at chapter 0, level 0, driven through GameStateManager as Main drives it.
 */
abstract class Playing {
    protected GameStateManager gsm;
    protected Game game;

    @Before
    public void newGame() {
        // Keys, mouse buttons and the inventory are static, so each test resets them.
        Arrays.fill(Input.keys, false);
        Mouse.lpm = Mouse.ppm = false;
        Level.inventory = new Inventory();
        gsm = new GameStateManager();
        gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
        game = (Game) gsm.getGs();
    }

    protected Player player() {
        // The player is always the first mob.
        return (Player) game.world.mobList.get(0);
    }

    protected void run(int updates) {
        for (int i = 0; i < updates; i++) gsm.update();
    }

    protected void hold(int key, int updates) {
        Input.keys[key] = true;
        run(updates);
        Input.keys[key] = false;
    }

    /** Puts the player into the cell (x, y), a pixel above its floor, as after a landing. */
    protected Player put(int x, int y) {
        Player p = player();
        p.position.x = x * 16;
        // Cells are 16 pixels; cell (2, 3) gives position (32, 47).
        p.position.y = y * 16 - 1;
        return p;
    }
}
