/*
 * Cycles through a fixed list of sprites: callers advance or set the current index, and render
 * draws the sprite at that index either plain or mirrored, or with a glow.
 */
package graphics;

import java.util.ArrayList;

public class Animation {
    private final ArrayList<Sprite> spriteList;
    public int frame = 0;
    public int endFrame;

    public Animation(ArrayList<Sprite> spriteList) {
        this.spriteList = spriteList;
        endFrame = spriteList.size();
        frame = 0;
    }

    /**
     * Wraps to 0 once the index reaches the list size, so a three-sprite list cycles 0, 1, 2, 0.
     */
    public void nextFrame() {
        frame++;
        if (frame >= endFrame) frame = 0;
    }

    public void setFrame(int i) {
        frame = i;
    }

    public int getFrame() {
        return frame;
    }

    public void render(Screen s, float x, float y, boolean flip, boolean bloom) {
        if (!bloom)
            s.renderFlip((int) x, (int) y, spriteList.get(frame), flip, false);
        else
            s.bloomRender((int) x, (int) y, spriteList.get(frame));
    }
}
