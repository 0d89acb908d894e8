/*
 * Creates the window and a small fixed-size pixel image, then runs the loop on its own thread. The
 * loop advances the game state manager in fixed steps of 60 per second and renders once per pass.
 * The Screen shares the image's pixel array, and the image is drawn stretched to the frame size. A
 * second thread runs the Console. resetDelta lets code that opens blocking dialogs drop the time
 * they took, so the loop does not catch it up in a burst of updates.
 */
package game;

import graphics.Screen;

import input.Input;
import input.Mouse;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Main extends Canvas implements Runnable
{   
    public static boolean FULLSCREEN = true;
   
    public static final String version = "Version: Alpha 1.5.0";
    
    public static final int WIDTH_WONDOW = 768;
    public static final int HEIGHT_WINDOW = 448;
    /**
     * Internal resolution that everything is drawn at. The image is stretched to the frame, so in
     * fullscreen the scale depends on the display size.
     */
    public static final int WIDTH = 384;
    public static final int HEIGHT = 192;
    private boolean RUNNING = false;
    private BufferedImage image = new BufferedImage(WIDTH,HEIGHT,BufferedImage.TYPE_INT_RGB);
    /**
     * getData returns the image's backing array itself, so anything written to pixels appears in
     * the image without copying.
     */
    private int[] pixels = ((DataBufferInt)image.getRaster().getDataBuffer()).getData();   
    private static JFrame frame; 
    private static Screen screen;
    private static GameStateManager gsm;
    private static Console console;
    private static Input input = new Input();
    private static Mouse mouse = new Mouse();
    
    Graphics ig;
    public Main()
    {      
        int reply = JOptionPane.showConfirmDialog(null, "Do you want to enable fullscreen ?", "FULLSCREEN", JOptionPane.YES_NO_OPTION);
        if (reply == JOptionPane.YES_OPTION) FULLSCREEN = true;
        else FULLSCREEN = false;
        setPreferredSize(new Dimension(WIDTH_WONDOW,HEIGHT_WINDOW));
        setMinimumSize(new Dimension(WIDTH_WONDOW,HEIGHT_WINDOW));
        setMaximumSize(new Dimension(WIDTH_WONDOW,HEIGHT_WINDOW));
        frame = new JFrame("Delta");
        frame.add(this,BorderLayout.CENTER);
        if(FULLSCREEN)
        {
            frame.setUndecorated(true);
            frame.setResizable(false);
        }
        frame.pack();
        addKeyListener(input);
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        if(FULLSCREEN)
        {
            Toolkit tk = Toolkit.getDefaultToolkit();
            frame.setLocation(0, 0);
            frame.setSize(tk.getScreenSize());
        }
        frame.setVisible(true);
        
        Random r = new Random();
        for(int i = 0; i < pixels.length; i++)
        {
            // The bound 255+255*256+255*256*256 equals 0xFFFFFF, and nextInt excludes it, so each
            // pixel gets a random 24-bit colour below pure white.
            pixels[i] = r.nextInt(255+255*256+255*256*256);
        }
            gsm = new GameStateManager();
            console = new Console(this,gsm);
            screen = new Screen(WIDTH,HEIGHT);
            // Replacing Screen's array with the image's means everything the Screen writes lands
            // directly in the image.
            screen.pixels = pixels;
    }
    
    public void start()
    {
        // The RUNNING guard makes a second call do nothing, so only one game thread and one
        // console thread are started.
        if(RUNNING) return;
        RUNNING = true;
        new Thread(this, "Game").start();
        new Thread(console, "Game Console").start();
    }
    
    public void stop()
    {
        if(!RUNNING) return;
        RUNNING = false;
        // Exits the whole JVM, which also ends the console thread that may be blocked waiting for
        // input.
        System.exit(0);
    }
    // nanoseconds per update (60 updates per second)
    double frameTime = 1.6666666E07;
    long now = System.nanoTime();
    long last = System.nanoTime();
    double lastTime = System.currentTimeMillis();
    int ups = 0;
    int fps = 0;
    
    static double delta = 0;
    public void run()
    {
        int tick = 0;
        // The time spent on the fullscreen question is not caught up, so the intro plays.
        last = System.nanoTime();
        while(RUNNING)
        {
            now = System.nanoTime();
            // delta counts elapsed update periods. For example, 40 ms since the last pass adds 4e7
            // / 1.6667e7 = 2.4, so two updates run and 0.4 carries over.
            delta += (now - last) / frameTime;
            last = System.nanoTime();
            
            while(delta >= 1)
            {
                update();    
                ups++;
                delta -= 1;
            }
            
            render();
            fps++;
            
            if(System.currentTimeMillis()- lastTime >= 1000)
            {  
                lastTime = System.currentTimeMillis();
                tick++;
                if(tick >= 1)
                {
                    tick = 0;
                }
                ups = 0;
                fps = 0;
            }
        }
    }
    
    private void update()
    {
        gsm.update();
    }
    
    private void render()
    {
        BufferStrategy bs = getBufferStrategy();       
        if(bs == null)
        {
            // The first pass only creates triple buffering and draws nothing; drawing begins on
            // the next pass once the strategy exists.
            createBufferStrategy(3);
            return;
        }
        Graphics g = bs.getDrawGraphics();
        ig = image.getGraphics();
        
        // Screen.g is replaced each frame by the image's Graphics, which is disposed at the end of
        // this method, so it is valid only during rendering.
        Screen.g = ig;
        
        g.setColor(new Color(0));
        g.fillRect(0, 0, frame.getWidth(), frame.getWidth()+6);
   
            
            // Both passes draw into the image at internal resolution, then the whole image is
            // stretched to the current frame size.
            gsm.render(screen,ig);
            gsm.render(ig);
        g.drawImage(image, 0, 0, frame.getWidth(), frame.getHeight(), null);
        
        ig.dispose();
        g.dispose();
        bs.show();
    }
    
    public static void main(String[] args) 
    {
       new Main().start();
    }
    
    public static float getWindowWidthScalar()
    {
        // Ratio of internal to window width; for example, 384 / 768 = 0.5 for a 768-wide frame.
        return (float) WIDTH / frame.getWidth();
    }
    
    public static float getWindowsHeightScalar()
    {
        return (float) HEIGHT / frame.getHeight();
    }
    
    public static void resetDelta()
    {
        // Setting -1 instead of 0 makes delta climb from -1 to 1 before the next update, about two
        // periods. Time spent in a blocking dialog is therefore dropped instead of replayed.
        delta = -1;
    }

    public boolean isRUNNING() 
    {
        return RUNNING;
    }
   
}
