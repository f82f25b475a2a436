/*
 * Holds the game's input bindings as static key and mouse button codes, starting from built-in
 * defaults. LoadDefaultInputs either saves those defaults to the settings store on the first run,
 * or replaces them with the stored codes on later runs. The getters return whatever the fields
 * hold at call time, so callers should run LoadDefaultInputs first, or they get the defaults even
 * when the store holds other bindings.
 */
package u;

import com.badlogic.gdx.Input;
import com.ld53.game.sds;

public class Uinput {
    private static int left = Input.Keys.A;
    private static int right = Input.Keys.D;
    private static int up = Input.Keys.W;
    private static int down = Input.Keys.S;
    /**
     * fire and cancel hold mouse button codes rather than key codes, so they must be checked
     * against button state, not keyboard state.
     */
    private static int fire = Input.Buttons.LEFT;
    private static int jump = Input.Keys.SPACE;
    private static int inventory = Input.Keys.R;
    private static int crouch = Input.Keys.SHIFT_LEFT;
    private static int sprint = Input.Keys.CONTROL_LEFT;
    private static int cancel = Input.Buttons.RIGHT;

    public static void LoadDefaultInputs() {
        boolean hasRunBefore = sds.GameSettings.getBoolean("IsFirstTimeRunningGame");

        // The flag is stored as true on the first call, so every later call takes the else branch
        // and reads the saved codes.
        if (!hasRunBefore){
            sds.GameSettings.putBoolean("IsFirstTimeRunningGame", true);

            sds.GameSettings.putInteger("left_key", Input.Keys.A);
            sds.GameSettings.putInteger("right_key", Input.Keys.D);
            sds.GameSettings.putInteger("up_key", Input.Keys.W);
            sds.GameSettings.putInteger("down_key", Input.Keys.S);
            sds.GameSettings.putInteger("fire_key", Input.Buttons.LEFT);
            sds.GameSettings.putInteger("cancel_key", Input.Buttons.RIGHT);
            sds.GameSettings.putInteger("jump_key", Input.Keys.SPACE);
            sds.GameSettings.putInteger("inventory_key", Input.Keys.R);
            sds.GameSettings.putInteger("crouch_key", Input.Keys.SHIFT_LEFT);
            sds.GameSettings.putInteger("sprint_key", Input.Keys.CONTROL_LEFT);
            // flush writes the values to the store; the fields keep their initial values here
            // because they already match what was just saved.
            sds.GameSettings.flush();
        } else {
            // Each binding is read back under the same name it was saved with above.
            left = sds.GameSettings.getInteger("left_key");
            right = sds.GameSettings.getInteger("right_key");
            up = sds.GameSettings.getInteger("up_key");
            down = sds.GameSettings.getInteger("down_key");
            fire = sds.GameSettings.getInteger("fire_key");
            cancel = sds.GameSettings.getInteger("cancel_key");
            jump = sds.GameSettings.getInteger("jump_key");
            inventory = sds.GameSettings.getInteger("inventory_key");
            crouch = sds.GameSettings.getInteger("crouch_key");
            sprint = sds.GameSettings.getInteger("sprint_key");
        }
    }

    public static int Left() {
        return left;
    }

    public static int Right() {
        return right;
    }

    public static int Up() {
        return up;
    }

    public static int Down() {
        return down;
    }

    public static int Fire() {
        return fire;
    }

    public static int Cancel() {
        return cancel;
    }

    public static int Jump() {
        return jump;
    }

    public static int Inventory() {
        return inventory;
    }

    public static int Crouch() {
        return crouch;
    }

    public static int Sprint() {
        return sprint;
    }
}
