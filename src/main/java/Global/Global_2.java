package Global;

import com.badlogic.gdx.math.Vector2;

// The state that the screens and the pause menu share
public class Global_2 {
    public static boolean SetVolumeToZero;
    public static boolean IsPaused;
    public static boolean IsKeyBindings;
    /**
     * True while the key-bindings page waits for a key; PausePerson then stores KeycodeSet and
     * clears this.
     */
    public static boolean IsSetKey;
    public static boolean IsMusicPaused;
    // The key or mouse button last pressed while a key is being set; NO_KEY until one is
    public static final int NO_KEY = -1;
    public static int KeycodeSet = NO_KEY;
    // The player's position
    public static Vector2 P = new Vector2();
}
