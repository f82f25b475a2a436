/*
 * Plays one level: each frame the bound movement keys shift the shared player position Global_2.P,
 * the distance moved becomes Score, and Health drains until the screen swaps itself for a
 * LoseScreen. It then draws the truck, the tile level and finally the left panel and text. The
 * truck, panel and text go through the fixed camera, and the level goes through levelCamera.
 */
package com.ld53.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import levelGen.DeliveryTruck;
import levelGen.LeftUI;
import levelGen.LevelTmx;

import u.Uinput;

public class GameScreen implements Screen {
    final sds game;

    // camera holds the truck and the left panel still; levelCamera follows the player
    private OrthographicCamera camera;
    private OrthographicCamera levelCamera;
    /**
     * Only camera is bound to this viewport, so resize refits the fixed view while levelCamera
     * keeps the 1600x900 size it was built with.
     */
    private Viewport vport;

    private LevelTmx level;
    private DeliveryTruck truck;
    private LeftUI leftUI;

    // Distance driven that has not yet made a whole point of Score
    private float driven;

    public GameScreen(final sds game) {
        this.game = game;

        camera = new OrthographicCamera();
        vport = new FitViewport(1600f, 900f, camera);
        levelCamera = new OrthographicCamera(1600f, 900f);

        // The size of tilemaps/tilemap.tmx in tiles
        level = new LevelTmx(25, 15, this);
        truck = new DeliveryTruck(0, 0);
        leftUI = new LeftUI(0, 0);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Vector2 p = Global_2.P;
        float startX = p.x;
        float startY = p.y;
        float step = sds.Speed * delta;

        if (Gdx.input.isKeyPressed(Uinput.Left()))
            p.x -= step;
        if (Gdx.input.isKeyPressed(Uinput.Right()))
            p.x += step;
        if (Gdx.input.isKeyPressed(Uinput.Up()))
            p.y += step;
        if (Gdx.input.isKeyPressed(Uinput.Down()))
            p.y -= step;

        // Counts Manhattan distance: at Speed 100 and delta 1/60 a held Right adds about 1.67,
        // Right with Up about 3.33, and Left with Right cancels to 0.
        driven += Math.abs(p.x - startX) + Math.abs(p.y - startY);
        sds.Score += (int) driven;
        // Only the whole part reaches Score and the fraction carries on, so 1.67 gives +1 and
        // keeps 0.67, then the next frame's 2.33 gives +2.
        driven -= (int) driven;

        // The delivery clock: Health runs out in under half a minute
        sds.Health -= 7f * delta;
        if (sds.Health <= 0) {
            dispose();
            game.setScreen(new LoseScreen(game, "to be late."));
            // Returns at once so nothing is drawn with the truck and panel just disposed.
            return;
        }

        ScreenUtils.clear(0, 0, 0, 1);

        // A camera's position is the centre of its view, so adding half of 1600x900 puts the
        // player's position at the bottom-left corner of the level view.
        levelCamera.position.set(p.x + 800f, p.y + 450f, 0);
        levelCamera.update();

        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        truck.render(game, camera, delta);
        game.batch.end();

        level.render(game, levelCamera, delta);

        game.batch.begin();
        leftUI.render(game, camera, delta);
        game.font.setColor(Color.WHITE);
        game.font.draw(game.batch, "Health: " + (int) sds.Health, 10, 880);
        game.font.draw(game.batch, "Score: " + sds.Score, 10, 850);
        game.batch.end();
    }

    @Override
    public void hide() {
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
        truck.dispose();
        leftUI.dispose();
    }
}
