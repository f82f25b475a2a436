/*
 * The libGDX Game holding the one SpriteBatch and BitmapFont every screen draws with, plus the
 * static Health, Score and Speed the screens share; create opens the saved settings before Uinput
 * loads its bindings, then shows the title.
 */
package com.ld53.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import u.Uinput;

public class sds extends Game {
    public SpriteBatch batch;
    public BitmapFont font;

    public static float Health = 200;
    public static int Score = 0;
    public static float Speed = 100f;
    public static Preferences GameSettings;

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        GameSettings = Gdx.app.getPreferences("com.ld53.game.sds");
        Uinput.LoadDefaultInputs();

        this.setScreen(new TitleScreen(this));
    }

    @Override
    public void dispose() {
        batch.dispose();
        font.dispose();
    }
}
