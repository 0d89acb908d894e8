/*
 * Runs the playable levels. Chapter sizes are read from a GameInfo, and a Level is built for the
 * current chapter and level. The Level is rebuilt on reload, when R is held, or when advancing.
 * Each rebuild clears the static checkpoint first, so the new level does not start from an old
 * checkpoint. update lets the level run, then ticks every tile's shared update.
 */
package game;

import game.blackboard.GameInfo;
import game.world.Level;
import game.world.Tile;

import graphics.Screen;

import input.Input;
import input.Loader;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Game extends GameState
{
    GameStateManager gsm;
    Level world;
    
    int level = 0;
    int chapter = 0;
    int maxLevel = 0;
    
    private GameInfo gi;
    public Game(GameStateManager gms,String name)
    {
        initGame();
        gi = Loader.loadGameInfo(name);
        maxLevel = gi.levelsIn[chapter];
        world = new Level(chapter,level);  
        gsm = gms;
        System.out.println(gi.levelsIn.length);
    }
    
    public void initGame()
    {
        for(int i = 0; i < Tile.AllTiles; i++) Tile.getTile(i).init();
    }
    
    public void reload()
    {
        initGame();
        Level.checkPoint = null;
        world = new Level(chapter,level);
    }
    /**
     * level counts up to maxLevel inclusive. For example, with levelsIn[0] = 3, levels 0 to 3 are
     * played; then level resets to 0 and chapter advances. Past the last chapter the game returns
     * to the menu instead of building a level.
     */
    public void nextLevel()
    {
        initGame();
        level++;
        Level.checkPoint = null;
        if(level > maxLevel)
        {
            level = 0;
            chapter++;
            if(chapter >= gi.allChapters)
            {
                gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
                return;
            }
            maxLevel = gi.levelsIn[chapter];
        }
        world = new Level(chapter,level);
        return;
    }
    @Override
    public void update(GameStateManager gms)
    {
        world.update(gms,this);
        if(Input.keys[KeyEvent.VK_R])
        {
            Level.checkPoint = null;
            world = new Level(chapter,level);
        }
        for(int i = 0; i < Tile.AllTiles; i++) Tile.getTile(i).staticUpdate();
    }
    
    @Override
    public void render(Screen screen,Graphics g)
    {
        screen.clear(0x0055ff);
        world.render(screen,g);
    }
    @Override
    public void console(String in)
    {
        // Called from the console thread, so a line ending in nl advances the level while the game
        // thread keeps updating.
        if(in.endsWith("nl")) nextLevel();
    }
    @Override
    public void out()
    {
        Level.checkPoint = null;
    }
}
