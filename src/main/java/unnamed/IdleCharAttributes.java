package unnamed;

import lucent.util.StringLoader;

/**
 * Labels of the idle characters row of a V.35 port.
 */
public class IdleCharAttributes {
    private static final StringLoader loader = StringLoader.getInstance();

    public static final String idleCharKey = loader.c("Idle Characters");
    public static final String idleOn = loader.c("Flags");
    public static final String idleOff = loader.c("Marks");
}
