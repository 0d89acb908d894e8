/*
 * Tests equipping, aiming and using items. Slots are filled directly, and clicks written to Mouse
 * plus updates move or use the items. Results are read from Level.inventory, the level's bullet
 * list, player health and pixels drawn on a Screen.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.Entieties.bullets.FireBall;
import game.GUI.Inventory;
import game.items.FireRod_Item;
import game.items.HealthPotion_Item;
import game.world.Level;

import graphics.Screen;

import input.Mouse;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class InventoryTest extends Playing {

    /**
     * Press and release each get their own update, so the inventory sees a whole click.
     */
    private void click(int x, int y) {
        Mouse.X = x;
        Mouse.Y = y;
        Mouse.lpm = true;
        run(1);
        Mouse.lpm = false;
        run(1);
    }

    /** The colour drawn 20 pixels right of the player's corner: beside the player, in the hand. */
    private int handPixel() {
        Screen s = new Screen(384, 192);
        // game.render gets a Graphics from a fresh image, and the colour is read only from the
        // Screen pixels.
        Screen.g = new BufferedImage(384, 192, BufferedImage.TYPE_INT_RGB).getGraphics();
        game.render(s, Screen.g);
        Player p = player();
        // The index is x + y * 384 on a 384-wide screen, taken 20 pixels right of and 8 down from
        // the player's drawn corner.
        return s.pixels[(int) (p.position.x + game.world.camPos.x) + 20 + ((int) (p.position.y + game.world.camPos.y) + 8) * 384];
    }

    @Test
    public void iShowsTheInventoryAndEquipmentSlotOneTakesOnlyARodWhichIsDrawnInTheHand() {
        Inventory inv = Level.inventory;
        run(2);
        hold(KeyEvent.VK_I, 1);
        assertTrue(inv.show);
        inv.slot[5].put(new FireRod_Item());
        inv.slot[6].put(new HealthPotion_Item());
        int emptyHand = handPixel();
        click(295, 33);
        // The rod, TYPE 1, moves from slot 5 into slot 1, which takes TYPE 1.
        click(273, 11);
        assertEquals(1, inv.slot[1].item.ID);
        assertTrue(inv.slot[5].isEmpty());
        assertNotEquals(emptyHand, handPixel());

        click(273, 33);
        // The potion is TYPE 5, so slot 2 refuses it and it stays on the cursor.
        click(251, 11);
        assertTrue(inv.slot[2].isEmpty());
        assertEquals(3, inv.mouseSlot.item.ID);
    }

    @Test
    public void aRodInSlotOneFiresItsBallAtTheCursorAndTheBallHurtsAMob() {
        Level level = game.world;
        Mob whiteMen = level.mobList.get(1);
        Player p = put(31, 9);
        Level.inventory.slot[1].put(new FireRod_Item());
        level.camPos.x = 180 - p.position.x;
        level.camPos.y = 90 - p.position.y;
        // Screen position is world plus camPos, so this puts the cursor on the mob's centre, where
        // FireRod aims.
        Mouse.X = (int) (whiteMen.position.x + 8 + level.camPos.x);
        Mouse.Y = (int) (whiteMen.position.y + 8 + level.camPos.y);
        // The button stays down for eleven updates, but Level uses the item only on a fresh press,
        // so exactly one ball is made.
        Mouse.lpm = true;
        run(1);
        assertEquals(1, level.bulletList.size());
        assertTrue(level.bulletList.get(0) instanceof FireBall);
        run(10);
        assertTrue("the ball hit, and no other was fired", level.bulletList.isEmpty());
        assertTrue(whiteMen.health < 5);
    }

    @Test
    public void thePotionHealsOnARightClickAndIsUsedUp() {
        Inventory inv = Level.inventory;
        Player p = player();
        run(2);
        hold(KeyEvent.VK_I, 1);
        inv.slot[7].put(new HealthPotion_Item());
        p.health = 40;
        Mouse.X = 251;
        Mouse.Y = 33;
        Mouse.ppm = true;
        run(2);
        // 40 plus the potion's 50 gives 90, and its used flag makes the slot empty.
        assertEquals(90, p.health, 0);
        assertTrue(inv.slot[7].isEmpty());
    }
}
