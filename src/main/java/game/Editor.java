/*
 * Level editor state. It paints tiles into a Map with the mouse, places and drags mob markers,
 * edits chest contents, and saves, loads, creates and recolours maps through dialogs. The mode
 * comes from the AssetPanel each update: 0 paints tiles and 1 edits mobs. Holding Escape switches
 * both update and render to a full-screen tile picker. The map, panel and chest store are static,
 * which lets the static setUpMap replace the map. Screen positions become map positions by
 * subtracting camPos and dividing by 16.
 */
package game;

import game.blackboard.LevelChests;
import game.editor.AssetPanel;
import game.editor.ChestPanel;
import game.editor.EO_Mob;
import game.editor.NewMapInputWindow;
import game.editor.NewMapParameterObject;
import game.world.Map;
import game.world.Tile;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;
import input.Loader;
import input.Mouse;
import input.Saver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import math.Vector2f;
import math.Vector2i;

public class Editor extends GameState
{
    public static final Sprite sp_PlayerSpawnPoint = new Sprite(1,4,16,16,SpriteSheet.textures);
    public static AssetPanel panel;
    public static Map map;
    private Vector2f camPos = new Vector2f(0,0);
    /**
     * Text shown top-left by render(Graphics); the literal "null" shows until a map is saved,
     * loaded or set up.
     */
    private static String mapName = "null";
    public static LevelChests chests = new LevelChests();
   
    
    /**
     * Copied from panel.editorState inside functionalKeys, which runs after the mode branch, so
     * update acts on the value read during the previous update.
     */
    public int editorState = 0;
    public int selectedBlockID = 2;
    private int selectedRot = 0;
    private int selectedMob = 1;
        
    /**
     * Each new Editor replaces the static chest store, panel and map, so nothing from an earlier
     * editor session carries over. The default map is 150 by 60 tiles.
     */
    public Editor()
    {
        chests = new LevelChests();
        panel = new AssetPanel(this);
        map = new Map(150,60);
        for(int i = 0; i < Tile.AllTiles; i++) Tile.getTile(i).init();
        chests.declareItemSpace(map);
    }
 
    /**
     * Edge flag for the left button in mob mode, so holding it adds one mob rather than one per
     * update.
     */
    private boolean isLPM_pressed = false;
    @Override
    public void update(GameStateManager gms) 
    {
        panel.updateData();
        // Refreshed every update because load or setUpMap can replace the map with one of another
        // width.
        chests.width = map.Width;
        for(int i = 0; i < Tile.AllTiles; i++)
        {
            Tile.getTile(i).staticUpdate();
        }
        // Escape shows the tile picker. While it is held, painting and editing are
        // skipped this update.
        if(Input.keys[KeyEvent.VK_ESCAPE])
        {
            // tile picker: tiles are laid out in columns of 11
            int cursorY = (Mouse.Y)/16;
            int cursorX = (Mouse.X)/16;
            // This must match the layout in render: tile i sits in column i/11, row i%11. For
            // example, the cursor at (40,56) gives row 3, column 2, so ID 3+2*11 = 25. Below
            // row 10 or past tile 100 nothing is drawn, and the selection stays.
            int preparingID = cursorY+cursorX*11;
            if(cursorY < 11 && preparingID <= Tile.AllTiles) selectedBlockID = Tile.getTile(preparingID).getID();
            return;
        }
        if(this.editorState == 0)
        {
            // Left paints the selected tile and right paints ID 0 on every update the button is
            // held, so dragging leaves a stroke.
            if(Mouse.lpm) draw(selectedBlockID);
            else
                if(Mouse.ppm) draw(0);
        }
        else
            if(this.editorState == 1)
            {
                if(!Mouse.lpm) isLPM_pressed = false;
                if(Mouse.lpm && isLPM_pressed == false)
                {
                    isLPM_pressed = true;
                    // Mouse position minus camPos gives the point in map space where the mob is
                    // stored.
                    map.eo_mob_list.add(new EO_Mob(Mouse.X - camPos.x,Mouse.Y - camPos.y,panel.SelectedMob));
                }
                else
                    if(Mouse.ppm)
                    {
                        boolean isMobUnderMouse = false;
                        int ID = 0;
                        // The loop keeps the last match, so where mobs overlap, the one latest in
                        // the list is dragged or deleted.
                        for(int i = 0; i < map.eo_mob_list.size(); i++)
                        {
                            if(map.eo_mob_list.get(i).inMe(camPos))
                            {
                                isMobUnderMouse = true;
                                ID = i;
                                System.out.println("TAG");
                            }
                        }
                        if(isMobUnderMouse)
                        {
                            // The right button drags the mob centred on the cursor (16px sprite,
                            // offset 8). Delete removes it.
                            map.eo_mob_list.get(ID).position = new Vector2f(Mouse.X - camPos.x - 8,Mouse.Y - camPos.y - 8);
                            if(Input.keys[KeyEvent.VK_DELETE]) map.eo_mob_list.remove(ID);
                        }
                    }
            }
                // Camera, shortcuts and the chest scan run in both modes, but not while the picker
                // is open.
                input();
                functionalKeys();  
                chests.scanChest(map);
                if(Input.keys[KeyEvent.VK_I])
                { 
                    System.out.println("Chests on map:"+chests.chests.size());
                }
    }
    /**
     * Reads the parameters gathered by NewMapInputWindow. The fill ID is used only when fill is
     * set; otherwise the map is filled with 0. resetDelta drops the time the window took, and
     * declareItemSpace is called for the new map as in the constructor.
     */
    public static  void setUpMap()
    {
        NewMapParameterObject nmpo = NewMapInputWindow.getNMPO();
        int fill = 0;
        if(nmpo.fill == true) fill = nmpo.FillID;
        map = new Map(nmpo.width,nmpo.height,fill);
        mapName = nmpo.name;
        map.bgColor = nmpo.color;
        map.toSaveBgColor = nmpo.toSaveColor;
        Main.resetDelta();
        chests.declareItemSpace(map);
    }
    private boolean isRPressed = false;
    private float speed = 1.5f;
    private void input()
    {
        // camPos is the offset added to map positions when drawing, so keys move it opposite to
        // the view: W adds to y, shifting the map down on screen.
        if(Input.keys[KeyEvent.VK_W]) camPos.y += speed;
        else
            if(Input.keys[KeyEvent.VK_S]) camPos.y -= speed;
        if(Input.keys[KeyEvent.VK_D]) camPos.x -= speed;
        else
            if(Input.keys[KeyEvent.VK_A]) camPos.x += speed;  
        if(Input.keys[KeyEvent.VK_0]) camPos = new Vector2f(0,0);
        // Sets camPos to minus the spawn point, so the spawn marker, drawn at spawn + camPos,
        // lands at the screen's top-left corner.
        if(Input.keys[KeyEvent.VK_9]) camPos = new Vector2f(-map.playerSpawnPoint.x,-map.playerSpawnPoint.y);
        if(!Input.keys[KeyEvent.VK_R]) isRPressed = false;
        // Edge-triggered like isLPM_pressed: each press of R advances the rotation once, cycling
        // through 0..3.
        if(Input.keys[KeyEvent.VK_R] && isRPressed == false)
        {
            selectedRot++;
            if(selectedRot >= 4) selectedRot = 0;
            isRPressed = true;
        }
        if(Input.keys[KeyEvent.VK_SPACE]) speed = 6f; 
            else speed = 1.5f;
    }
    
    private void functionalKeys()
    {
        initPerUpdate();
        
        if(Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_P])
        {
            // Stored in map pixels, offset by 8 so the 16px marker is centred on the cursor when
            // drawn at spawn + camPos.
            map.playerSpawnPoint = new Vector2i(Mouse.X-8 - (int)camPos.x,Mouse.Y-8 - (int)camPos.y);
        }
        
        if(Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_S])
        {
            // The keys are cleared before the modal dialog so the same press does not open it
            // again on the next update.
            Input.keys[KeyEvent.VK_CONTROL] = false;
            Input.keys[KeyEvent.VK_S] = false;
            
            String s = JOptionPane.showInputDialog(null,"KKK"
                    ,"Title"
                    ,JOptionPane.QUESTION_MESSAGE);
            // A cancelled dialog returns null and nothing is saved; resetDelta runs in both cases
            // so the time blocked in the dialog is not replayed.
            if(s != null)
            {
                Saver.SaveMap(map,map.playerSpawnPoint,chests,s);
                mapName = s;
            }
            Main.resetDelta();
        }
        
        if(Input.keys[KeyEvent.VK_C] && Input.keys[KeyEvent.VK_B])
        {
            Input.keys[KeyEvent.VK_C] = false;
            Input.keys[KeyEvent.VK_B] = false;
            
            String s = JOptionPane.showInputDialog(null, "BgColor"
            ,"BgColor", JOptionPane.QUESTION_MESSAGE);
            if(s != null)
            {
                // Parsed as a long so that 8-digit hex values above Integer.MAX_VALUE are
                // accepted, then truncated to int bits. Non-hex input keeps the current colour.
                try
                {
                    map.bgColor  = (int) Long.parseLong(s,16);
                    // The typed text is kept as well, and only when parsing succeeded, so the
                    // saved colour string always matches bgColor.
                    map.toSaveBgColor = s;
                }
                catch(NumberFormatException e) {}
            }
            Main.resetDelta();
        }
        
        if(Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_L])
        {
            Input.keys[KeyEvent.VK_CONTROL] = false;
            Input.keys[KeyEvent.VK_L] = false;
            
            // The typed name goes to Loader with the chest store; on a null result the current map
            // and name stay as they were.
            String s = JOptionPane.showInputDialog(null);  
            Map m = Loader.LoadMap(s, chests);
            if(m != null) 
            {
                map = m;
                mapName = s;
            }
            Main.resetDelta();
        }
        if(Input.keys[KeyEvent.VK_CONTROL] && Input.keys[KeyEvent.VK_N])
        {
            Input.keys[KeyEvent.VK_CONTROL] = false;
            Input.keys[KeyEvent.VK_N] = false;
            // Only opens the new-map window; nothing in this method replaces the map.
            NewMapInputWindow.getInfoToNewMap();
        }      
        // Integer division truncates toward zero, so positions up to 15 px left of or above the
        // map still give column or row 0. The bounds check keeps the map.map index in range.
        int x = (Mouse.X - (int)camPos.x)/16;
        int y = (Mouse.Y - (int)camPos.y)/16;
        
        if( x >=0 && x <map.Width && y >= 0 && y < map.Height)
        if(map.map[x][y].getID() == 20 && Input.keys[KeyEvent.VK_E])
        {
            Input.keys[KeyEvent.VK_E] = false;
            ChestPanel.setItems(chests,new Vector2i(x,y));
            // Row-major chest index; for example, tile (3,2) on a 150-wide map gives 3 + 2*150 =
            // 303.
            lastChestID = x + y * map.Width;
        }
        // The panel reports completion on a later update. Its items are written to the last opened
        // chest, and end is cleared so they are stored only once.
        if(ChestPanel.end)
        {
            chests.chestItems.set(lastChestID, ChestPanel.is);
            ChestPanel.end = false;
        }
    }
    private int lastChestID;
    private void initPerUpdate()
    {
        editorState = panel.editorState;
    }
    
    private void draw(int ID)
    {
        int x = (Mouse.X - (int)camPos.x)/16;
        int y = (Mouse.Y - (int)camPos.y)/16;
       // Uses the same cursor-to-tile formula as the chest lookup, with the current rotation and
       // the panel's layer.
       map.setTile(x, y,ID,selectedRot,panel.layer);
    }
    
    @Override
    public void render(Screen screen,Graphics g) 
    {   
        if(Input.keys[KeyEvent.VK_ESCAPE])
        {
            screen.clear(0xcc88ff);
            // The while loop computes x = i / 11 and y = i % 11 by repeated subtraction; the range
            // includes AllTiles itself.
            for(int i = Tile.AllTiles; i>=0; i--)
            {
                int y = i;
                int x = 0;
                
                while(y >= 11)
                {
                    y -= 11;
                    x++;
                }
                Tile.getTile(i).render(screen, new Vector2i(x*16, y*16), new Vector2f(0,0));
            }
            return;
        }
        screen.clear(map.bgColor);
        map.renderBackLayer(screen, camPos);
            map.render(screen,camPos);
        map.renderFront(screen, camPos,panel.wyruznione.isSelected()); 
        for(EO_Mob m : map.eo_mob_list) m.render(screen, camPos);
        
        int cursorX = (Mouse.X - (int)camPos.x)/16;
        int cursorY = (Mouse.Y - (int)camPos.y)/16;
        
        Tile t = Tile.getTile(selectedBlockID);
        t.rot = selectedRot; 
        // The preview is snapped to the 16px grid and shown only in tile mode, rotated to the
        // current selection.
        if(editorState == 0)
        t.render(screen, new Vector2i(cursorX*16, cursorY*16),camPos);
        
        screen.render(map.playerSpawnPoint.x+(int)camPos.x,map.playerSpawnPoint.y+(int)camPos.y, sp_PlayerSpawnPoint);
        
       
    }
    @Override
    public void render(Graphics g)
    {
        g.setColor(new Color(0xffffff));
        g.setFont(new Font("Arial",15, 9));
        g.drawString(mapName, 5, 10);
        
        int cursorX = (Mouse.X - (int)camPos.x)/16;
        int cursorY = (Mouse.Y - (int)camPos.y)/16;
        // Tile coordinates under the cursor, from the same formula used for painting.
        g.drawString("X:"+cursorX+" Y:"+cursorY, 5, 20);
    }
    @Override
    public void out()
    {
        // Closes the asset panel's window when the editor state is left.
        panel.disposeWindow();
    }
}
