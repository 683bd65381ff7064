package unnamed;

/** The kinds of player engine that PlayerTypeSwitchMap numbers. */
public class PlayerEngine {
    public enum Type { JAVA, NATIVE }
}
