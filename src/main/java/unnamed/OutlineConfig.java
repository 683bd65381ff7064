package unnamed;

/**
 * How RoundOutlineProvider outlines a view: the corner radius, a side whose corners are pushed out
 * of sight (1 top, 2 right, 3 bottom, 4 left, 0 none), insets, whether the padding counts, and the
 * shadow's alpha (alpha mode 0 keeps the outline opaque).
 */
public class OutlineConfig {
    public int radius;
    public int hiddenSide;
    public int leftInset, topInset, rightInset, bottomInset;
    public boolean usePadding;
    public float shadowAlpha = 1f;
    public int alphaMode;

    public boolean isSideHidden() {
        return hiddenSide != 0;
    }

    static int getRadius(OutlineConfig c) { return c.radius; }
    static int getHiddenSide(OutlineConfig c) { return c.hiddenSide; }
    static int getLeftInset(OutlineConfig c) { return c.leftInset; }
    static int getTopInset(OutlineConfig c) { return c.topInset; }
    static int getRightInset(OutlineConfig c) { return c.rightInset; }
    static int getBottomInset(OutlineConfig c) { return c.bottomInset; }
    static boolean usesPadding(OutlineConfig c) { return c.usePadding; }
    static float getShadowAlpha(OutlineConfig c) { return c.shadowAlpha; }
    static int getAlphaMode(OutlineConfig c) { return c.alphaMode; }
}
