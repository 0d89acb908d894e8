/*
 * Base for the menu, game and editor states; each hook is an empty default that subclasses
 * override.
 */
package game;

import graphics.Screen;

import java.awt.Graphics;

public class GameState 
{
    public void update(GameStateManager gms){}
    public void render(Screen s,Graphics g){}
    public void render(Graphics g){}
    public void out(){}
    public void console(String in){}
}
