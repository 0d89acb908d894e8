/*
 * Loads each image once into a packed pixel array. The three shared sheets are read when the class
 * is first used, so a missing or unreadable file fails class initialisation, and every later use
 * of SpriteSheet fails with it.
 */
package graphics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * A sheet image from res/, read as ARGB pixels that Sprite cuts its cells from.
 */
public class SpriteSheet {
    public static final SpriteSheet textures = new SpriteSheet("res/textures.png");
    public static final SpriteSheet mobTextures = new SpriteSheet("res/mobTextures.png");
    public static final SpriteSheet GUI = new SpriteSheet("res/GUI.png");

    public int[] pixels;
    public int WIDTH, HEIGHT;

    public SpriteSheet(String path) {
        try {
            BufferedImage image = ImageIO.read(new File(path));
            WIDTH = image.getWidth();
            HEIGHT = image.getHeight();
            // Row-major order: the pixel at (x, y) is pixels[x + y * WIDTH].
            pixels = image.getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH);
        } catch (IOException e) {
            // The unchecked wrapper lets the static fields above be initialised without a throws
            // clause, and it keeps the path as the message.
            throw new UncheckedIOException(path, e);
        }
    }
}
