/*
 * Builds a small Swing window whose buttons set the public fields layer and editorState, which
 * other editor code reads to decide which map layer to edit and whether to place tiles or mobs.
 * The Fill button writes the block chosen in the passed Editor into every cell of the current
 * layer of Editor.map. A combo box lists one mob per id; updateData must be called to copy its
 * choice into SelectedMob. The window ignores its close box, so disposeWindow is its only way out.
 */
package game.editor;

import game.Editor;
import game.Entieties.Mob;
import game.world.Tile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import math.Vector2f;

/**
 * Klasa tworzy okno do zarządzania wwyświetlaniem tekstur w edytorze
 */
public class AssetPanel {
    /**
     * wartość tej zmiennej jest tak uzyta, ze potem inne klasy wiadzą w którą warstwwe zapisywac. Domayslnie 0
     */
    public int layer = 0;
    /**
     * stan edytora, kt`re decyduje ktore obiekty aktualnie renderować
     */
    public int editorState = 0;
    /**
     * Checkbox decydujący, czy pierwszy tile ma byc wyróżniony
     */
    public JCheckBox wyruznione;
    private JFrame frame;
    /**
     * Mob id, not list position; it starts at 1 and changes only when updateData runs.
     */
    public int SelectedMob = 1;
    private JComboBox<Mob> mobList;
    private Editor editor;

    public AssetPanel(Editor l) {
        editor = l;
        frame = new JFrame("Asset Panel");
        frame.setAlwaysOnTop(false);
        // The close box does nothing, so the panel stays open until disposeWindow is called.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.setResizable(false);
        frame.setLayout(null);

        JButton collision = new JButton("Collision Layer");
        collision.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Layer 0 is the map array, which the Fill button treats as the collision layer;
                // editorState 0 switches back to tile editing.
                layer = 0;
                editorState = 0;
            }
        });
        collision.setBounds(20,20,190,30);
        frame.add(collision);

        JButton front = new JButton("Front Layer");
        front.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                layer = 1;
                editorState = 0;
            }
        });
        front.setBounds(20,50,190,30);
        frame.add(front);

        JButton back = new JButton("Back Layer");
        back.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Layer -1 selects the back array, matching the Fill button's branches.
                layer = -1;
                editorState = 0;
            }
        });
        back.setBounds(20,80,190,30);
        frame.add(back);

        wyruznione = new JCheckBox();
        wyruznione.setBounds(220,50,30,30);
        frame.add(wyruznione);

        JButton mob = new JButton("Mob");
        mob.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Only editorState changes here, so layer keeps its last value while mobs are
                // placed.
                editorState = 1;
            }
        });
        mob.setBounds(20,110,190,30); //x,y,w,h
        frame.add(mob);

        mobList = new JComboBox<Mob>();
        // The list is built from mob ids 1 to ALL_MOBS, in that order.
        for(int i = 1; i <= Mob.ALL_MOBS; i++) {
            // Each entry is a full Mob built at the origin, so the combo box shows whatever text
            // the Mob class gives for itself.
            mobList.addItem(Mob.getMob(i,new Vector2f(0,0)));
        }

        mobList.setBounds(20,150,190,30);
        frame.add(mobList);

        JButton fill = new JButton("Fill Selected");
        fill.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Covers the whole map; getTile is called once per cell, using selectedBlockID as
                // it is at the moment of the click.
                for( int y = 0; y < Editor.map.Height; y++ ) {
                    for( int x = 0; x < Editor.map.Width; x++ ) {
                        // Any layer value other than 0, -1 or 1 leaves the map unchanged.
                        if( layer == 0 )
                            Editor.map.map[x][y] = Tile.getTile(l.selectedBlockID);
                        else if( layer == -1)
                            Editor.map.back[x][y] = Tile.getTile(l.selectedBlockID);
                        else if( layer == 1 )
                            Editor.map.front[x][y] = Tile.getTile(l.selectedBlockID);
                    }
                }
            }
        });
        fill.setBounds(20,190,190,30);
        frame.add(fill);

        frame.pack();
        frame.setSize(300,550);
        frame.setVisible(true);
    }

    /**
     * Ustawia wybranego moba na podstawie listy
     */
    public void updateData() {
        // Index 0 holds mob id 1, so adding one turns the position back into the id; with no
        // selection getSelectedIndex returns -1, which gives 0.
        SelectedMob = mobList.getSelectedIndex() + 1;
    }

    /**
     * Zamyka okno
     */
    public void disposeWindow() {
        frame.dispose();
    }
}
