/*
 * Holds the one active game state and forwards update, render and console calls to it.
 * changeGameState calls out() on the old state before building a fresh Menu, Game or Editor in its
 * place.
 */
package game;

import graphics.Screen;

import java.awt.Graphics;

public class GameStateManager 
{
    private GameState gs = null;
    
    public static final int GAMESTATE_MENU = 0;
    public static final int GAMESTATE_GAME = 1;
    public static final int GAMESTATE_EDITOR = 2;
    
    public GameStateManager()
    {
        // A Menu is built first so that changeGameState has a state to call out() on; that Menu is
        // then replaced by a second one.
        gs = new Menu();
        changeGameState(GAMESTATE_MENU); 
    }
    public void changeGameState(int gameState)
    {
        gs.out();
        if(gameState == GAMESTATE_MENU) gs = new Menu();
        else
        if(gameState == GAMESTATE_GAME) gs = new Game(this,"WorldData");
        else
        if(gameState == GAMESTATE_EDITOR) gs = new Editor();
    }

    public GameState getGs() {
        return gs;
    }
    
    public void update()
    {
        gs.update(this);
    }
    public void render(Screen s,Graphics g)
    {
        gs.render(s,g);
    }
    public void render(Graphics g)
    {
        gs.render(g);
    }
}
