/*
 * Each test starts from the level set up by Playing. It places the player with put, holds keys for
 * a number of updates, then checks positions, health, lives, tiles and which Level object
 * game.world holds. Restarts and level changes are detected by game.world no longer being the same
 * instance.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.world.Level;
import game.world.Map;
import game.world.Tiles.ActiveTileCheckPoint;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * Levels 0-0 and 1-0 from res/maps, played as a player would.
 */
public class GameTest extends Playing {

    /**
     * Counts cells of one ID on the collision layer only.
     */
    private static int count(Map map, int ID) {
        int n = 0;
        for (int y = 0; y < map.Height; y++)
            for (int x = 0; x < map.Width; x++)
                if (map.map[x][y].getID() == ID) n++;
        return n;
    }

    @Test
    public void thePlayerRunsWalksJumpsClimbsCollidesAndRestarts() {
        Player p = player();
        run(3);
        float x = p.position.x, y = p.position.y;
        hold(KeyEvent.VK_RIGHT, 10);
        // Ten updates of the right key are expected to move 30 pixels, 3 per update. With Control
        // held, D gives 15 over ten updates, half that speed.
        assertEquals(x + 30, p.position.x, 0.5);
        assertEquals(y, p.position.y, 0);
        x = p.position.x;
        Input.keys[KeyEvent.VK_CONTROL] = true;
        hold(KeyEvent.VK_D, 10);
        Input.keys[KeyEvent.VK_CONTROL] = false;
        assertEquals(x + 15, p.position.x, 1);

        hold(KeyEvent.VK_SPACE, 1);
        run(5);
        assertTrue(p.position.y < y - 20);
        run(40);
        assertEquals(y, p.position.y, 0);
        // As in Level, screen x is world x plus camPos.x, so the camera is expected to keep the
        // player 180 pixels from the left edge.
        assertEquals(180, game.world.camPos.x + p.position.x, 2);

        put(22, 9);
        hold(KeyEvent.VK_UP, 60);
        assertTrue("climbed the ladder", p.position.y < 9 * 16 - 40);

        put(27, 9);
        hold(KeyEvent.VK_RIGHT, 30);
        assertTrue("stopped at the key blocks", p.position.x + 14 < 29 * 16);

        Level level = game.world;
        hold(KeyEvent.VK_R, 1);
        // R must build a new Level rather than reset the old one, with the player back at x 32.
        assertNotSame(level, game.world);
        assertEquals(32, player().position.x, 0);
    }

    @Test
    public void spikesAndArrowsHurtADeathCostsALifeAndTheLastLifeReloadsTheLevel() {
        Player p = put(13, 9);
        run(3);
        assertEquals(30, p.health, 0);
        p.health = 0;
        run(1);
        // Health 0 costs one life and puts the player back at x 32.
        assertEquals(4, p.lives);
        assertEquals(32, p.position.x, 1);

        game.nextLevel();
        p = put(12, 9);
        // Up to 200 updates are allowed for the arrow to land, and the loop stops at the first
        // drop in health.
        for (int i = 0; i < 200 && p.health == 100; i++) run(1);
        assertEquals("an arrow from the dispenser", 70, p.health, 0);

        Level level = game.world;
        p.lives = 1;
        p.health = 0;
        run(1);
        assertNotSame(level, game.world);
        // Losing the last life gives a new Level with 5 lives.
        assertEquals(5, player().lives);
    }

    @Test
    public void aCheckpointLightsPutsOutTheOthersHealsAndIsTheRespawnPoint() {
        Map map = game.world.map;
        // Layer 0 places a second checkpoint tile at (4, 9), so there are two to switch between.
        map.setTile(4, 9, 19, 0, 0);
        Player p = put(4, 9);
        run(2);
        p.health = 20;
        put(9, 9);
        run(1);
        assertTrue(((ActiveTileCheckPoint) map.map[9][9]).active);
        assertFalse(((ActiveTileCheckPoint) map.map[4][9]).active);
        // Health goes from 20 to 70, a heal of 50.
        assertEquals(70, p.health, 0);

        put(2, 9);
        p.health = 0;
        run(1);
        // Respawn is expected at the lit checkpoint in cell 9, pixel 9 * 16 = 144.
        assertEquals(9 * 16, p.position.x, 1);
    }

    @Test
    public void aKeyRemovesEveryKeyAndKeyBlock() {
        Map map = game.world.map;
        assertEquals(10, count(map, 17));
        put(25, 4);
        run(3);
        // After the key is reached, both IDs are expected to be gone from the collision layer.
        assertEquals(0, count(map, 16) + count(map, 17));
    }

    @Test
    public void mobsWakeChaseAndHurtThePlayerAndDieOfDamageOrSpikes() {
        Mob whiteMen = game.world.mobList.get(1);
        Player p = put(30, 9);
        run(1);
        float x = whiteMen.position.x;
        run(40);
        assertTrue("chases", whiteMen.position.x < x - 10);
        assertTrue("hurts", p.health < 100);
        whiteMen.hurt(10, 0);
        run(1);
        // Level.update drops mobs whose isAlive is false, so a mob killed by hurt(10, 0) is gone
        // after one update.
        assertFalse(game.world.mobList.contains(whiteMen));

        game.nextLevel();
        Mob harpy = game.world.mobList.get(1);
        // Tile ID 2, set on the collision layer at (30, 6), is expected to kill the harpy within
        // two updates.
        game.world.map.setTile(30, 6, 2, 0, 0);
        run(2);
        assertFalse(game.world.mobList.contains(harpy));
    }

    @Test
    public void aNewGameStartsAtTheFirstLevelThePortalLeadsOnAndAfterTheLastTheMenuReturns() {
        assertEquals(0, game.chapter);
        assertEquals(0, game.level);
        put(37, 9);
        // The portal at cell 37 is expected to take the game from chapter 0, level 0, to chapter
        // 1, level 0.
        run(3);
        assertEquals(1, game.chapter);
        assertEquals(0, game.level);
        // From the last level, the console command nl is expected to end at the Menu state.
        game.console("nl");
        assertTrue(gsm.getGs() instanceof Menu);
    }

    @Test
    public void eAtTheChestShowsItsItemsFromTheMapFile() {
        // The extra 4 pixels move the player further along before E is pressed.
        put(6, 9).position.x += 4;
        run(2);
        hold(KeyEvent.VK_E, 1);
        assertTrue(Level.inventory.show);
        Mouse.X = 11;
        Mouse.Y = 22 * 2 + 11;
        Mouse.lpm = true;
        run(1);
        // The item picked up must be the one saved in the map file's chest, ID 3.
        assertEquals(3, Level.inventory.mouseSlot.item.ID);
    }
}
