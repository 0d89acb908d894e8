/*
 * Software framebuffer of packed RGB ints, indexed x + y * WIDTH, that all drawing goes through.
 * Sprite blits, rectangles and effects funnel into pixel, which skips the magenta key colour and
 * anything off-screen, or into mixPixelWithColor, which brightens an existing pixel via getMixHex.
 * Whole-screen passes such as effect, bloomScreen and pixaleScreen rewrite the buffer in place
 * after drawing, and the loading screens clear it and redraw on each call, using the system clock
 * for motion.
 */
package graphics;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import java.awt.Graphics;
import java.util.Random;

import math.Vector2i;

public class Screen {
    public int WIDTH;
    public int HEIGHT;

    public int[] pixels;
    public static Graphics g;

    // Magenta key colour that is never drawn
    private static final int Transparent = 0xFFFF00FF;

    public Screen(int W, int H) {
        WIDTH = W;
        HEIGHT = H;
        pixels = new int[W * H];
    }

    public void clear(int color) {
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = color;
    }

    public void render(float x, float y, Sprite s) {
        render((int) x, (int) y, s);
    }

    /**
     * Copies each non-key pixel of the sprite with its top-left corner at (x, y); clipping happens
     * per pixel inside pixel.
     */
    public void render(int x, int y, Sprite s) {
        for (int yy = 0; yy < s.HEIGHT; yy++) {
            for (int xx = 0; xx < s.WIDTH; xx++) {
                if (s.pixels[xx + yy * s.WIDTH] != Transparent)
                    pixel(xx + x, yy + y, s.pixels[xx + yy * s.WIDTH]);
            }
        }
    }

    /**
     * Same as the plain blit, but each colour first goes through getMixHex, so each channel shifts
     * by its tint modulo 75.
     */
    public void render(int x, int y, Sprite s, int r, int g, int b) {
        for (int yy = 0; yy < s.HEIGHT; yy++) {
            for (int xx = 0; xx < s.WIDTH; xx++) {
                if (s.pixels[xx + yy * s.WIDTH] != Transparent) {
                    int color = getMixHex(s.pixels[xx + yy * s.WIDTH], r, g, b);
                    pixel(xx + x, yy + y, color);
                }
            }
        }
    }

    /**
     * Draws the sprite, then adds each opaque pixel's colour to its four direct neighbours for a
     * one-pixel glow; neighbours inside the sprite get brightened too, and in row order a later
     * pixel's plain draw overwrites the glow added to it.
     */
    public void bloomRender(int x, int y, Sprite s) {
        for (int yy = 0; yy < s.HEIGHT; yy++) {
            for (int xx = 0; xx < s.WIDTH; xx++) {
                if (s.pixels[xx + yy * s.WIDTH] != Transparent) {
                    int color = s.pixels[xx + yy * s.WIDTH];
                    pixel(xx + x, yy + y, color);
                    mixPixelWithColor(xx + x - 1, yy + y, color);
                    mixPixelWithColor(xx + x + 1, yy + y, color);
                    mixPixelWithColor(xx + x, yy + y + 1, color);
                    mixPixelWithColor(xx + x, yy + y - 1, color);
                }
            }
        }
    }

    /**
     * Flipping mirrors the destination position, not the source: with horizontal set, source
     * column 0 lands at x + WIDTH - 1. The key colour test uses the unflipped source pixel.
     */
    public void renderFlip(int x, int y, Sprite s, boolean horizontal, boolean vectoral) {
        for (int yy = 0; yy < s.HEIGHT; yy++) {
            for (int xx = 0; xx < s.WIDTH; xx++) {
                if (s.pixels[xx + yy * s.WIDTH] != Transparent) {
                    int xxx = xx;
                    if (horizontal) xxx = s.WIDTH - 1 - xx;
                    int yyy = yy;
                    if (vectoral) yyy = s.HEIGHT - 1 - yy;
                    pixel(xxx + x, yyy + y, s.pixels[xx + yy * s.WIDTH]);
                }
            }
        }
    }

    public void traiangle(Vector2i p1, Vector2i p2, Vector2i p3, int color) {
        float x, y = 0;
        x = 0;
        for (y = 0; y < 192; y += 1) {
            for (x = 0; x < (int) y; x += 1) {
                double xpd = cos((System.currentTimeMillis() / 1000d) % 1000d);
                pixel((int) x + 100, 70 + (int) (y * xpd), color);
            }
        }


    }

    /**
     * Brightens a radius-by-radius square starting at (px, py), not a circle, and the boost grows
     * away from that corner. natX is x / 255 * 100 in float, so x = 51 gives 20, and the summed
     * boost then goes through getMixHex modulo 75.
     */
    public void light(int px, int py, int radius, int r, int g, int b) {
        float x, y = 0;
        x = 0;
        for (y = 0; y < radius; y += 1) {
            float natY = y / 255 * 100;
            for (x = 0; x < radius; x += 1) {
                float natX = x / 255 * 100;
                int color = getPixel((int) x + px, (int) y + py);
                color = getMixHex(color, (int) natX + (int) natY, (int) natX + (int) natY, (int) natX + (int) natY);
                pixel((int) x + px, (int) y + py, color);

            }
        }
    }

    /**
     * Clears, then draws 30 squares of 10 by 10 pixels on a circle of radius 60 around the centre,
     * each one millisecond further along in phase, so they nearly overlap. 0xFF00FF has no alpha
     * byte, so it differs from the key colour and is drawn.
     */
    public void render() {
        clear(0x55FF);
        for (int i = 0; i < 30; i++) {
            double x = cos(((System.currentTimeMillis() + i * 1) / 1000d) % 1000d);
            double y = sin(((System.currentTimeMillis() + i * 1) / 1000d) % 1000d);

            x *= 60;
            y *= 60;
            for (int yy = 0; yy < 10; yy++)
                for (int xx = 0; xx < 10; xx++)
                    pixel(xx + (int) x + WIDTH / 2, yy + (int) y + HEIGHT / 2, 0xFF00FF);
        }
    }

    Random r = new Random();
    /**
     * Picked once when the Screen is built: a value of 2, one chance in ten, makes every loading
     * screen from this instance use the random-colour variant.
     */
    int randI = r.nextInt(10);

    public void renderLoadingScreen() {
        if (randI == 2)
            renderLoadingScreenPriv();
        else
            renderLoadingScreenNormalPriv();
    }

    /**
     * Draws the loading sprite, then 50 bars 5 pixels wide, one every 7 pixels from x = 20,
     * hanging from mid-screen with heights of 60 times a sine. The sine's argument grows by PI per
     * second, so the wave repeats every two seconds and each bar lags its neighbour by 30 ms.
     */
    private void renderLoadingScreenNormalPriv() {
        clear(0x55FF);
        render(WIDTH / 2 - 80, 40, Sprite.loading);
        for (int i = 0; i < 50; i++) {
            double y = Math.sin(((System.currentTimeMillis() + i * 30) / 1000d) % 1000d * PI);
            y *= 60;
            fillRect(20 + 7 * i, HEIGHT / 2, 5, (int) y, 0x22FF);
        }

    }

    /**
     * Variant whose bar colours are drawn fresh from Random on every call, plus a dot moving near
     * (100, 100); each bar's phase offset depends on the cosine term x.
     */
    private void renderLoadingScreenPriv() {
        clear(0x55FF);
        render(WIDTH / 2 - 80, 40, Sprite.loading);
        for (int i = 0; i < 50; i++) {
            double x = Math.cos(((System.currentTimeMillis() + i * 20) / 1000d) % 1000d);
            x *= 60;
            double y = Math.sin(((System.currentTimeMillis() + i * x) / 1000f) % 1000f * PI);
            y *= 60;
            fillRect(20 + 7 * i, HEIGHT / 2, 5, (int) y, r.nextInt(16777215));
            pixel((int) x + 100, (int) y + 100, 0xFF00FF);
        }

    }

    /**
     * A negative height draws the rectangle upward from y.
     */
    public void fillRect(int x, int y, int w, int h, int col) {
        // Loops over |h| rows, so h = -3 fills rows y, y - 1 and y - 2.
        for (int height = 0; height < Math.abs(h); height++) {
            for (int width = 0; width < w; width++) {
                if (h > 0) pixel(x + width, y + height, col);
                else pixel(x + width, y + -height, col);
            }
        }
    }

    /**
     * Outline only: the right edge sits at x + w and the bottom edge at y + h, so the box spans w
     * + 1 by h + 1 pixels, and the bottom loop's <= fills the corner at (x + w, y + h).
     */
    public void Rect(int x, int y, int w, int h, int col) {

        for (int height = 0; height < h; height++) pixel(x, height + y, col);
        for (int width = 0; width < w; width++) pixel(width + x, y, col);

        for (int height = 0; height < h; height++) pixel(x + w, height + y, col);

        for (int width = 0; width <= w; width++) pixel(width + x, h + y, col);

    }

    /**
     * Central write path: the key colour is dropped here, so callers need not test it, and writes
     * outside the buffer are ignored rather than wrapping into another row.
     */
    public void pixel(int x, int y, int color) {
        if (color == Transparent) return;

        if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT) return;

        pixels[x + y * WIDTH] = color;
    }

    /**
     * Tints an existing pixel by the channels of color, each reduced modulo 75; out-of-range
     * positions and the key colour leave the buffer untouched.
     */
    public void mixPixelWithColor(int x, int y, int color) {
        if (color == Transparent) return;
        if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT) return;

        int inR = (color >> 16) & 0xFF;
        int inG = (color >> 8) & 0xFF;
        int inB = color & 0xFF;

        pixels[x + y * WIDTH] = getMixHex(pixels[x + y * WIDTH], inR, inG, inB);
    }

    /**
     * Off-screen reads yield 0, black with zero alpha.
     */
    public int getPixel(int x, int y) {
        if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT) return 0;
        return pixels[x + y * WIDTH];
    }

    /**
     * Adds signed offsets to every pixel's channels and clamps at 0 and 255; unlike getMixHex
     * there is no modulo. The rebuilt value has no alpha byte.
     */
    public void effect(int r, int g, int b) {
        for (int i = 0; i < pixels.length; i++) {
            int inHex = pixels[i];

            int inR = (inHex >> 16) & 0xFF;
            int inG = (inHex >> 8) & 0xFF;
            int inB = inHex & 0xFF;

            int outR = inR + r;
            if (outR > 255) outR = 255;
            else if (outR < 0) outR = 0;
            int outG = inG + g;
            if (outG > 255) outG = 255;
            else if (outG < 0) outG = 0;
            int outB = inB + b;
            if (outB > 255) outB = 255;
            else if (outB < 0) outB = 0;

            pixels[i] = (outR << 16) + (outG << 8) + outB;
        }
    }

    /**
     * Adds each tint channel modulo 75 before clamping, so 0x102030 with r = 100 gets red 0x10 +
     * 25 = 41. Java's % keeps the sign, so r = -100 subtracts 25. The result drops the input's
     * alpha byte, so it can never equal the key colour.
     */
    public int getMixHex(int hex, int r, int g, int b) {
        int inR = (hex >> 16) & 0xFF;
        int inG = (hex >> 8) & 0xFF;
        int inB = hex & 0xFF;

        int outR = inR + r % 75;
        if (outR > 255) outR = 255;
        else if (outR < 0) outR = 0;
        int outG = inG + g % 75;
        if (outG > 255) outG = 255;
        else if (outG < 0) outG = 0;
        int outB = inB + b % 75;
        if (outB > 255) outB = 255;
        else if (outB < 0) outB = 0;

        return (outR << 16) + (outG << 8) + outB;
    }

    /**
     * Runs in place in row order, so each pixel's right and lower neighbours are brightened before
     * they are read, and the glow accumulates across the frame.
     */
    public void bloomScreen() {
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int color = pixels[x + y * WIDTH];
                pixel(x, y, color);
                mixPixelWithColor(x + 1, y, color);
                mixPixelWithColor(x - 1, y, color);
                mixPixelWithColor(x, y + 1, color);
                mixPixelWithColor(x, y - 1, color);
            }
        }
    }

    /**
     * Copies each pixel at even coordinates onto its left, right, upper, lower and upper-left
     * neighbours, in place; later copies overwrite earlier ones, and neighbours at -1 fall outside
     * and are skipped.
     */
    public void pixaleScreen() {
        for (int y = 0; y < HEIGHT; y += 2) {
            for (int x = 0; x < WIDTH; x += 2) {
                int color = pixels[x + y * WIDTH];
                pixel(x + 1, y, color);
                pixel(x - 1, y, color);
                pixel(x, y + 1, color);
                pixel(x, y - 1, color);
                pixel(x - 1, y - 1, color);
            }
        }
    }
}
