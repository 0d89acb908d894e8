/*
 * Reads lines from standard input on a separate thread while the game runs. A line ending in
 * Editor, Game or Menu switches the game state, and any other line is passed to the current
 * state's console handler.
 */
package game;

import java.util.Scanner;

public class Console implements Runnable{

    private final GameStateManager gsm;
    private final Main main;

    public Console(Main main, GameStateManager gsm)
    {
        this.main = main;
        this.gsm = gsm;
    }

    @Override
    public void run() 
    {
        Scanner s = new Scanner(System.in);
        while(main.isRUNNING())
        {
            System.out.print("Console:");
            // nextLine blocks until a full line arrives, so the running check is made again only
            // after the next input.
            String line = s.nextLine();
            if(line.endsWith("Editor"))
            gsm.changeGameState(GameStateManager.GAMESTATE_EDITOR);
            else
            if(line.endsWith("Game"))
            gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
            else
            if(line.endsWith("Menu"))
            gsm.changeGameState(GameStateManager.GAMESTATE_MENU);
            else
            gsm.getGs().console(line);
        }
    } 
    
}
