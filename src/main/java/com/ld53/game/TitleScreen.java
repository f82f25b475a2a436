/*
 * Shows the title and a start prompt and plays a select sound on show unless sound is off. On
 * Enter it frees that sound and moves to a new GameScreen, and hide clears the input processor it
 * installed.
 */
package com.ld53.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class TitleScreen implements Screen {
    final sds game;

    private OrthographicCamera camera;
    private Viewport vport;

    private Sound sfx_titlescreen;

    public TitleScreen(final sds game) {
        this.game = game;

        camera = new OrthographicCamera();
        vport = new FitViewport(1600f, 900f, camera);

        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));
    }

    @Override
    public void show() {
        if(!Global_2.SetVolumeToZero)
            sfx_titlescreen.play();

        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.ENTER) {
                    // setScreen calls hide on this screen and show on the new one, so the handler
                    // is cleared and GameScreen's empty show installs none.
                    dispose();
                    game.setScreen(new GameScreen(game));
                }
                // Every key is reported handled, Enter or not.
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0, 0, 0, 1);

        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The font is shared by every screen, so the title's scale 3 is set back to 1 before the
        // prompt and left at 1 for the next screen.
        game.font.getData().setScale(3);
        game.font.setColor(Color.RED);
        // x 0 with width 1600 and Align.center centres the line across the 1600-wide view.
        game.font.draw(game.batch, "Stork Delivery Service", 0, 600, 1600, Align.center, false);
        game.font.getData().setScale(1);
        game.font.setColor(Color.ORANGE);
        game.font.draw(game.batch, "Press Enter To Start", 0, 350, 1600, Align.center, false);

        game.batch.end();
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        sfx_titlescreen.dispose();
    }
}
