package game.blackboard;

import game.GUI.ItemSlot;
import game.itemSystem.Item;
import game.world.Map;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Scanner;

import math.Vector2i;

/**
 * Klasa przechowywująca informacje o skrzyniach w danym levelu.
 */
public class LevelChests {

    /**
     * Pozycje skrzyń w levelu
     */
    public ArrayList<Vector2i> chests = new ArrayList<Vector2i>();
    /**
     * Itemy w skrzyniach, indeksowane pozycją x + y * width. Jeśli w jakimś miejscu jest null, to skrzynia nie ma itemów
     */
    public ArrayList<ItemSlot[]> chestItems = new ArrayList<ItemSlot[]>();
    /**
     * Szerokość mapy, pozwala obliczyć indeks skrzyni z pozycji x,y
     */
    public int width;

    /**
     * Wyszukuje na mapie wszystkie skrzynie i zapisuje ich pozycje w zmiennej chests
     */
    public void scanChest(Map map) {
        // Positions are collected row by row, so for the same map the list order is always the
        // same.
        chests.clear();
        for (int y = 0; y < map.Height; y++) {
            for (int x = 0; x < map.Width; x++) {
                // Only tiles in the main map layer count; the back and front layers are not
                // scanned.
                if (map.map[x][y].getID() == 20) {
                    chests.add(new Vector2i(x, y));
                }
            }
        }
    }

    /**
     * Robi miejsce na itemy: dla każdego pola mapy dodaje null
     */
    public void declareItemSpace(Map map) {
        // This gives one null entry per map cell, so index x + y * width is valid for every cell.
        chestItems.clear();
        for (int y = 0; y < map.Height; y++) {
            for (int x = 0; x < map.Width; x++) {
                chestItems.add(null);
            }
        }
    }

    /**
     * Zapis danych
     */
    public void save(PrintWriter save, Map map) {
        for (int y = 0; y < map.Height; y++) {
            for (int x = 0; x < map.Width; x++) {
                // Example: on a map 150 wide, cell (3, 2) has index 3 + 2 * 150 = 303.
                int id = x + y * map.Width;
                System.out.println("All space:" + chestItems.size());
                // Cells past the end of chestItems write nothing, so the file then has fewer
                // entries than load reads.
                if (id < chestItems.size()) {
                    if (chestItems.get(id) != null) {
                        ItemSlot[] is = chestItems.get(id);
                        // A chest always writes six item ids; load reads exactly six back.
                        for (int i = 0; i < 6; i++) {
                            save.println(is[i].item.ID);
                        }
                    } else {
                        // The marker -123 means an empty cell and takes one line instead of six.
                        save.println(-123);
                    }
                }
            }
        }
    }

    /**
     * Funkcja ładowania
     */
    public void load(Scanner save, Map map) {
        // Reading must walk cells in the same row-major order as save, or items land in the wrong
        // cells.
        chestItems.clear();
        for (int y = 0; y < map.Height; y++) {
            for (int x = 0; x < map.Width; x++) {
                int firstId = save.nextInt();
                // Whatever is read first is either the empty-cell marker or the first item id of a
                // chest.
                if (firstId != -123) {
                    ItemSlot[] is = new ItemSlot[6];
                    is[0] = new ItemSlot(new Vector2i(0, 0), 0, Item.get(firstId));
                    for (int i = 1; i < 6; i++) {
                        // Slots are stacked 22 units apart vertically: 0, 22, 44, 66, 88, 110.
                        is[i] = new ItemSlot(new Vector2i(0, 22 * i), 0, Item.get(save.nextInt()));
                    }
                    chestItems.add(is);
                } else {
                    chestItems.add(null);
                }
            }

        }
    }
}
