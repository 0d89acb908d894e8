/*
 * Holds a rectangle of pixels copied from a SpriteSheet at construction, with shared static
 * sprites for a heart icon, a loading banner and a logo.
 */
package graphics;

public class Sprite {

    public int[] pixels;
    public int WIDTH, HEIGHT;

    public static final Sprite heart = new Sprite(0, 1, 22, SpriteSheet.GUI);
    public static final Sprite loading = new Sprite(0, 8, 160, 32, SpriteSheet.textures);
    public static final Sprite Logo = new Sprite(0, 10, 160, 80, SpriteSheet.textures);

    /**
     * Square sprite taken from cell (x, y) of a grid whose cell size equals size, so (16, 2, 16)
     * starts at sheet pixel (256, 32); the inner loop's HEIGHT bound equals WIDTH here.
     */
    public Sprite(int x, int y, int size, SpriteSheet sh) {
        WIDTH = size;
        HEIGHT = size;
        pixels = new int[WIDTH * HEIGHT];
        for (int yy = 0; yy < HEIGHT; yy++) {
            for (int xx = 0; xx < HEIGHT; xx++) {
                pixels[xx + yy * WIDTH] = sh.pixels[(x * size) + xx + ((y * size) + yy) * sh.WIDTH];
            }
        }
    }

    /**
     * Offsets always step in 16-pixel cells whatever w and h are, so the 160 by 32 loading banner
     * at (0, 8) starts at sheet row 128.
     */
    public Sprite(int x, int y, int w, int h, SpriteSheet sh) {
        WIDTH = w;
        HEIGHT = h;
        pixels = new int[WIDTH * HEIGHT];
        for (int yy = 0; yy < HEIGHT; yy++) {
            for (int xx = 0; xx < WIDTH; xx++) {
                pixels[xx + yy * WIDTH] = sh.pixels[(x * 16) + xx + ((y * 16) + yy) * sh.WIDTH];
            }
        }
    }
}
