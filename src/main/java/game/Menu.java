/*
 * Drives the title screen. A timed loading screen comes first, then a four-entry menu is shown
 * over a level used for particle effects. Arrow keys move the choice with wrap-around, and an
 * eased cursor follows it. Enter on the first entry starts a brightening fade with particle
 * bursts, which switches to the game once bright passes 255. Enter on the last entry exits.
 * loadTime and down are static, so the intro plays only once per program run, not each time a Menu
 * is built.
 */
package game;

import game.world.Level;
import game.world.MasterPartickleSystem;

import graphics.Screen;
import graphics.Sprite;
import graphics.SpriteSheet;

import input.Input;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import math.Vector2f;

public class Menu extends GameState{
    
    private static int loadTime = 50;
    private static int down = 0;
    
    public float bright = 255;
    
    public static final Sprite sp_Cursor = new Sprite(0,4,16,16,SpriteSheet.textures);
    
    public static final Sprite sp_NewGame = new Sprite(0,5,128,16,SpriteSheet.textures);
    public static final Sprite sp_Continue = new Sprite(0,6,128,16,SpriteSheet.textures);
    
    public static final Sprite sp_Creator = new Sprite(4,7,112,16,SpriteSheet.textures);
    public static final Sprite sp_Exit = new Sprite(0,7,64,16,SpriteSheet.textures);
    
    private MasterPartickleSystem mps;
    private Level l;
    
    public Menu()
    {
        mps = new MasterPartickleSystem();
        l = new Level("menuLevel");
    }
    private int choose = 0;
    private boolean pressed = false;
    
    int cursorY = 30;
    int cursorX = 30;
    private boolean startGame = false;
    @Override
    public void update(GameStateManager gsm)
    {
        mps.update(l);
        if(loadTime > 0){
            loadTime--;
            return;
        }
        // The intro has two phases. First come 50 updates of loading screen. Then down rises by 2
        // per update until it reaches 256, about 128 updates. At that point loadTime becomes -3,
        // so neither early return runs again.
        if(down >= 255) loadTime = -3;
        if(loadTime == 0)
        {
            down += 2;
            return;
        }
        // bright falls by 1 per update toward 0 while the menu is idle, and rises by 0.7 after
        // Enter. For example, if Enter is pressed at bright 100, about 222 updates pass before it
        // exceeds 255 and the game starts.
        if(bright > 0 && !startGame) bright -= 1;
        if(startGame) bright += 0.7f;
        if(bright > 255)
           gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
        
        // pressed makes each arrow press move the choice once; it resets only when all four arrow
        // keys are up.
        if(!Input.keys[KeyEvent.VK_DOWN] && !Input.keys[KeyEvent.VK_UP] && !Input.keys[KeyEvent.VK_LEFT] && !Input.keys[KeyEvent.VK_RIGHT]) pressed = false;
        if((Input.keys[KeyEvent.VK_UP] || Input.keys[KeyEvent.VK_RIGHT]) && pressed == false)
        {
            choose++;
            pressed = true;
        }
        else
            if((Input.keys[KeyEvent.VK_DOWN] || Input.keys[KeyEvent.VK_LEFT]) && pressed == false)
            {
                choose--;
                pressed = true;
            }
        // Wrap-around keeps choose in 0..3, so choose and its cursor targets always stay in range.
        if(choose < 0) choose = 3;
        else
        if(choose > 3) choose = 0;  
        int mussCursorX = 15;
        int mussCursorY = 30;
        if(choose == 0)
        {
            mussCursorY = 30;
            mussCursorX = 15;
        }
        else
            if(choose == 1)
            {
                mussCursorY = 30;
                mussCursorX = 200;
            }
            else
                if(choose == 3) 
                {
                    mussCursorY = 143;
                    mussCursorX = 15;
                }
                else
                    if(choose == 2)
                    {
                        mussCursorY = 143;
                        mussCursorX = 200;
                    }
        // The cursor moves a third of the remaining gap each update. From 30 toward 200 it moves
        // by 56, 38, 25 and so on. Integer division stops it at 198, up to 2 px short of the
        // target.
        cursorY += (mussCursorY - cursorY)/3;
        cursorX += (mussCursorX - cursorX)/3;
            
        
        if(Input.keys[KeyEvent.VK_ENTER])
        {
            // While the start fade runs, holding Enter returns early, which also skips that
            // update's particle bursts.
            if(startGame == true) return;
            if(choose == 0)
            {
                startGame = true;
                mps.spawnGroupPartickles(50, 0xffaa00, new Vector2f(180,80), 0.3f, true, 2, 50);
            }
            else
                if(choose == 3) System.exit(0);
        }
        // Burst sizes are taken from bright, so the bursts grow as the fade rises.
        if(startGame) mps.spawnGroupPartickles((int)bright, 0xffcc00, new Vector2f(180,80), 1.4f, true, 1, 50);
        if(startGame) mps.spawnGroupPartickles((int)bright/2, 0xffcc00, new Vector2f(180,80), 1.4f, true, 2, 50);
    }
    
    @Override
    public void render(Screen s,Graphics g)
    {
        if(loadTime <= 0 && down > 255)
        {
            s.clear(0);
            s.render(cursorX, cursorY,sp_Cursor); 
            s.render(30, 30, sp_NewGame);
            s.render(220, 30, sp_Continue);
            s.render(220, 140,sp_Creator);
            s.render(40, 140,sp_Exit);
            s.render(100, 50, Sprite.Logo);
            mps.render(s, l);
            s.effect((int)(bright), (int)(bright), (int)(bright));
            return;
        }
        s.renderLoadingScreen();
        s.effect(down, down, down);
    }
    int yNapis = -50;
    @Override
    public void render(Graphics g)
    {
        // The credits text eases toward y 171 while the third entry is selected, and back toward
        // -60 otherwise, by 1/30 of the gap per render pass. Integer division stops the motion
        // once the gap is under 30, so from -50 it never moves toward -60.
        if(choose == 2) yNapis += (171 - yNapis)/30;
        else yNapis += (-60 - yNapis)/30;
        g.setColor(new Color(0x0000ff));
        g.setFont(new Font("Arial",35, 10));
        g.drawString("S",0,0);
        g.drawString("Game created by Jan Kowal",20,yNapis);
        g.drawString("Graphics designer: Piotr Nowak & Jan Kowal",20,yNapis+10);
        g.drawString("Level designer: Jan Kowal & Adam Zielny",20,yNapis+20);
        g.drawString(Main.version,274,172);
    }
}
