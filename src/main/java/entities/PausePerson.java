/*
 * Draws and runs the pause menu on each call. The pause page's four lines resume, open key
 * bindings, toggle music or toggle sound. On the bindings page a clicked action waits for a key,
 * which is saved to sds.GameSettings and reloaded into Uinput. Page and mode live in Global_2's
 * flags, and this class only ever sets KeycodeSet back to NO_KEY.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.ld53.game.sds;

import u.UsefulMethods;
import u.Uinput;

// The pause menu: the pause page and the key-bindings page, listed down from (x, y)
public class PausePerson {
    // Uinput's actions, each saved in sds.GameSettings as name + "_key"
    private static final String[] Actions = {"left", "right", "up", "down", "fire", "cancel", "jump", "inventory", "crouch", "sprint"};

    /**
     * Set in the frame Key Bindings is clicked and read back at the start of the next call.
     */
    public boolean IsSwitchingToKeyBindings;

    private float x;
    private float y;
    /**
     * Index into Actions of the binding being set.
     */
    private int actionToSet;

    public PausePerson(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Called with game.batch begun; ends it
    public void RenderEntirePauseMenu(float delta, sds game, BitmapFont font, Music music, OrthographicCamera camera) {
        // No click counts in the frame the page changes
        boolean isPageChanging = IsSwitchingToKeyBindings;
        IsSwitchingToKeyBindings = false;

        if (Global_2.IsSetKey && Global_2.KeycodeSet != Global_2.NO_KEY) {
            sds.GameSettings.putInteger(Actions[actionToSet] + "_key", Global_2.KeycodeSet);
            sds.GameSettings.flush();
            // Reloading makes Uinput return the new key at once.
            Uinput.LoadDefaultInputs();
            Global_2.IsSetKey = false;
        } else if (!Global_2.IsSetKey && !isPageChanging && Gdx.input.justTouched()) {
            // Ten hit boxes on the bindings page, four on the pause page; a miss gives -1, which
            // matches none of the branches below.
            int item = ClickedItem(camera, Global_2.IsKeyBindings ? Actions.length : 4);
            if (Global_2.IsKeyBindings && item >= 0) {
                actionToSet = item;
                // Cleared so a code left from an earlier press is not saved for this action.
                Global_2.KeycodeSet = Global_2.NO_KEY;
                Global_2.IsSetKey = true;
            } else if (item == 0) {
                Global_2.IsPaused = false;
            } else if (item == 1) {
                Global_2.IsKeyBindings = true;
                IsSwitchingToKeyBindings = true;
            } else if (item == 2) {
                Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
                if (Global_2.IsMusicPaused)
                    music.pause();
                else
                    music.play();
            } else if (item == 3) {
                // Only flips the flag; TitleScreen checks it before playing its sound.
                Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
            }
        }

        String[] lines;
        if (Global_2.IsKeyBindings) {
            // Same order as Actions, so keys[i] is the binding of Actions[i].
            int[] keys = {Uinput.Left(), Uinput.Right(), Uinput.Up(), Uinput.Down(), Uinput.Fire(), Uinput.Cancel(), Uinput.Jump(), Uinput.Inventory(), Uinput.Crouch(), Uinput.Sprint()};
            lines = new String[Actions.length];
            for (int i = 0; i < Actions.length; i++)
                lines[i] = Actions[i] + ": " + (Global_2.IsSetKey && i == actionToSet ? "press a key" : Input.Keys.toString(keys[i]));
        } else {
            lines = new String[] {"Resume", "Key Bindings", "Music: " + (Global_2.IsMusicPaused ? "off" : "on"), "Sound: " + (Global_2.SetVolumeToZero ? "off" : "on")};
        }

        font.getData().setScale(2);
        font.setColor(Color.ORANGE);
        font.draw(game.batch, Global_2.IsKeyBindings ? "Key Bindings" : "Paused", x, y + 100);
        font.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++)
            font.draw(game.batch, lines[i], x, y - i * 60);
        font.getData().setScale(1);

        game.batch.end();
    }

    // The item under the mouse, of the first count ones, or -1
    private int ClickedItem(OrthographicCamera camera, int count) {
        for (int i = 0; i < count; i++)
            if (UsefulMethods.IsMouseInsideRectangle(new Rectangle(x, y - i * 60 - 50, 500, 50), camera))
                return i;
        return -1;
    }
}
