/*
 * Opens a window with six item pickers for one chest, prefilled from the chest's saved slots, and
 * on closing stores the picks as six new ItemSlots in the static field is and raises the end flag.
 * The chest is found in LevelChests.chestItems by the index x + y * width, so that list must
 * already have an entry for every map cell, for example after declareItemSpace or load. The show
 * flag allows only one window at a time; other code reads is and end once the window has been
 * closed.
 */
package game.editor;

import game.GUI.ItemSlot;
import game.blackboard.LevelChests;
import game.itemSystem.Item;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

import math.Vector2i;

/**
 * Klasa, która pozwala wpisywać itemy do skrzyni;
 */
public class ChestPanel {

    /**
     * Informacja, czy okno skrzyni ma być wyświetlane.
     */
    public static boolean show = false;
    /**
     * Tutaj przechowywane są itemy z okna które później mogą zostać wpisane do skrzyni
     */
    public static ItemSlot[] is;
    /**
     * Ogólne okno interfejsu skrzyni
     */
    private static JFrame frame;
    /**
     * Mamy informację czy coś zostało zrobione w oknie do skrzyni
     */
    public static boolean end = false;

    public static void setItems(LevelChests lch, Vector2i posChest) {
        // A second request while the window is open is dropped, so the first chest's window is
        // never replaced.
        if (show == true) {
            return;
        }
        // Example: with width 150, the chest at (3, 2) has index 3 + 2 * 150 = 303.
        int id = posChest.x + posChest.y * lch.width;
        // end is cleared before the window opens, so it becomes true only after this chest's
        // window has been closed.
        end = false;
        show = true;
        frame = new JFrame("Chest Options");
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.setLayout(null);
        for (int i = 0; i < 6; i++) {
            JLabel l = new JLabel("Item " + (i + 1));
            l.setBounds(50, i * 50, 500, 30);
            frame.add(l);
        }
        // A null entry means the chest has no items yet, and every picker keeps its default first
        // entry.
        ItemSlot[] itemSlot = lch.chestItems.get(id);

        JComboBox<Item> item1 = new JComboBox<Item>();
        item1.setBounds(200, 0, 450, 40);
        // Only items 0 to 3 are listed, so list position and item ID are the same number.
        for (int i = 0; i < 4; i++) {
            item1.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            // The stored item's ID is used directly as the list position, so it must lie between 0
            // and 3.
            item1.setSelectedIndex(itemSlot[0].item.ID);
        }
        frame.add(item1);

        JComboBox<Item> item2 = new JComboBox<Item>();
        item2.setBounds(200, 50, 450, 40);
        for (int i = 0; i < 4; i++) {
            item2.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            item2.setSelectedIndex(itemSlot[1].item.ID);
        }
        frame.add(item2);

        JComboBox<Item> item3 = new JComboBox<Item>();
        item3.setBounds(200, 100, 450, 40);
        for (int i = 0; i < 4; i++) {
            item3.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            item3.setSelectedIndex(itemSlot[2].item.ID);
        }
        frame.add(item3);

        JComboBox<Item> item4 = new JComboBox<Item>();
        item4.setBounds(200, 150, 450, 40);
        for (int i = 0; i < 4; i++) {
            item4.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            item4.setSelectedIndex(itemSlot[3].item.ID);
        }
        frame.add(item4);

        JComboBox<Item> item5 = new JComboBox<Item>();
        item5.setBounds(200, 200, 450, 40);
        for (int i = 0; i < 4; i++) {
            item5.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            item5.setSelectedIndex(itemSlot[4].item.ID);
        }
        frame.add(item5);

        JComboBox<Item> item6 = new JComboBox<Item>();
        item6.setBounds(200, 250, 450, 40);
        for (int i = 0; i < 4; i++) {
            item6.addItem(Item.get(i));
        }
        if (itemSlot != null) {
            item6.setSelectedIndex(itemSlot[5].item.ID);
        }
        frame.add(item6);

        JButton close = new JButton("Zamknij");
        close.setBounds(425, 540, 150, 30);
        close.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                is = new ItemSlot[6];
                // Each slot takes the item whose ID equals the picked position, has a null
                // position, and carries the chest index from setItems.
                is[0] = new ItemSlot(null, 0, Item.get(item1.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                is[1] = new ItemSlot(null, 0, Item.get(item2.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                is[2] = new ItemSlot(null, 0, Item.get(item3.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                is[3] = new ItemSlot(null, 0, Item.get(item4.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                is[4] = new ItemSlot(null, 0, Item.get(item5.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                is[5] = new ItemSlot(null, 0, Item.get(item6.getSelectedIndex()), posChest.x + posChest.y * lch.width);
                // show is reset before the window is disposed, so the next setItems call can open
                // a new window.
                show = false;
                end = true;
                frame.dispose();
            }

        });
        frame.add(close);
        frame.pack();
        frame.setSize(600, 600);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.setResizable(false);
    }
}
