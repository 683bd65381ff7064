/*
 * Lookup table from PlayerEngine.Type ordinals to case numbers, 1 for JAVA and 2 for NATIVE; slots
 * that are never set stay 0.
 */
package unnamed;

/**
 * Maps {@link PlayerEngine.Type} ordinals to switch case indices.
 */
public class PlayerTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PlayerEngine$Type = new int[PlayerEngine.Type.values().length];

    static {
        // NoSuchFieldError is ignored, so a missing enum constant leaves its slot at 0 instead of
        // failing class setup.
        try {
            $SwitchMap$unnamed$PlayerEngine$Type[PlayerEngine.Type.JAVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PlayerEngine$Type[PlayerEngine.Type.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
