/*
 * Carries new-map settings; defaults are a 10 by 10 map filled with tile 1, colour 0x88FF, stored
 * as hex "0088FF".
 */
package game.editor;

public class NewMapParameterObject {

    public int width;
    public int height;
    public String name = "";
    public int FillID;
    public boolean fill;
    public int color;
    public String toSaveColor;

    public NewMapParameterObject() {
        this.width = 10;
        this.height = 10;
        this.FillID = 1;
        this.fill = true;
        this.color = 0x88FF;
        this.toSaveColor = "0088FF";
    }

}
