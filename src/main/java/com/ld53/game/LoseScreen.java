/*
 * Shows a game-over screen that animates a headline ending in the given message, then score lines
 * and prompts, each shrinking from a large font scale to its final size and landing with a camera
 * shake and a thump. show installs an input processor that treats Escape as a layered back-out of
 * the pause, key-binding and key-capture flags kept in Global_2, and otherwise lets Enter reset
 * the static game values and switch to TitleScreen. render either hands drawing to the pause menu
 * or advances the animation and the drifting timers each frame. Sounds and music are loaded in the
 * constructor and released in dispose, which runs before every screen switch.
 */
package com.ld53.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;

import u.UsefulMethods;

/**
 * One instance is built per loss; the Q key builds a fresh one to replay the animation from the
 * start.
 */
public class LoseScreen implements Screen {
    final sds game;

    private OrthographicCamera camera;
    private Viewport vport;
    private PausePerson pp;

    private Sound enter;
    private Sound enter2;
    private Music chillMusic;

    private float cameraInitX;
    private float cameraInitY;
    private boolean isCameraPositionInitialized;

    /**
     * Headline font scale: starts at 100 and drops by 1 per frame to 3, so the headline lands
     * after 97 frames.
     */
    private float titleTimerOne = 100f;

    /**
     * Font scale for the second stage, random from 50 to 70 and shrinking by 1 per frame to 1.
     */
    private float titleTimerTwo = MathUtils.random(50f,70f);

    private boolean isTitleLettersDown;

    /**
     * _isTwo turns true when the headline lands and unlocks the second stage; _isThree turns true
     * when that stage lands.
     */
    private boolean _isTwo;
    private boolean _isThree;

    /**
     * Frames of shake left; each landing sets it to 15.
     */
    private int cameraShakeTimer;
    private Sound thump;
    private Sound sfx_titlescreen;
    /**
     * Font scale for the third stage, which starts only after the delay countdown ends.
     */
    private float menuItemTimer0 = MathUtils.random(40f,60f);
    private boolean isMenuDone;

    /**
     * Oscillators used as position multipliers: timer bounces between about 0.648 and 0.67, timer2
     * between 0.5 and 0.501.
     */
    private float timer = 0.5f;
    private float timer2 = 0.5f;
    private boolean up;
    private boolean up2;

    /**
     * _posY is the headline's y as a fraction of screen height, starting above the top;
     * _rateOfDrop grows by 0.0001 per frame up to 0.010, so the fall from 1.502 to 0.902 takes
     * about 100 frames.
     */
    private float _posY = 1.502f;
    private float _posYS = 0.001f;
    private float _rateOfDrop = 0.001f;

    /**
     * Frames to wait after the second stage lands; starting at 40, it takes 41 decrements to go
     * negative and set _isDelay.
     */
    private int _delayTimer = MathUtils.random(40,60);
    private boolean _isDelay;

    private String message;

    public LoseScreen(final sds game, String message) {
        this.game = game;

        camera = new OrthographicCamera();
        vport = new FitViewport(1600f, 900f, camera);

        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));

        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);

        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));

        // Looping is set here, but playback starts only in show.
        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/STORKMENU.ogg"));

        chillMusic.setLooping(true);

        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/select3.ogg"));

        this.message = message;
    }

    @Override
    public void show() {
        if(!Global_2.SetVolumeToZero)
            sfx_titlescreen.play();

        // The Escape branches run from most specific to least: with the key-capture flag set, one
        // press clears only IsSetKey, the next leaves key bindings, the next unpauses; a more
        // general branch placed earlier would swallow these cases.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.ESCAPE && !Global_2.IsPaused)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter.play(2f);
                    Global_2.IsPaused = true;
                }
                else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey)
                {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2f);
                    Global_2.IsSetKey = false;
                }

                else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2f);
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                }
                else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero)
                        enter2.play(2f);
                    Global_2.IsPaused = false;
                }
                else if ((keycode == Input.Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused) {
                    // Restores the run's starting values (200 health, zero score, speed 100) so
                    // the next game begins fresh.
                    sds.Health = 200;
                    sds.Score = 0;
                    sds.Speed = 100f;
                    // Releases this screen's sounds and music before switching, since TitleScreen
                    // loads its own.
                    dispose();
                    ScreenUtils.clear(0, 0, 0, 1);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    System.out.println("we are ready to go to the titlescreen!!");
                    game.setScreen(new TitleScreen(game));

                }
                // Runs after the chain for every key, Escape included; an Escape that just cleared
                // IsSetKey is not recorded because the flag is already false.
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = keycode;

                }
                return true;
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                if (Global_2.IsSetKey) {
                    // Stores the mouse button index in the same field as keycodes, without
                    // checking the pause flag.
                    Global_2.KeycodeSet = button;
                }


                return true;
            }
        });

        // Volume is set on every show, but music starts only when Global_2.IsMusicPaused is false.
        chillMusic.setVolume(0.700f);
        if(!Global_2.IsMusicPaused)
            chillMusic.play();
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.setProjectionMatrix(camera.combined);

        // The first frame records the camera's rest position, which the shake logic snaps back to;
        // it must be taken before any shake moves the camera.
        if (!isCameraPositionInitialized) {
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;

            isCameraPositionInitialized = true;
        }

        game.batch.begin();

        if (Global_2.IsPaused) {
            pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
        } else {
            // Draws between the batch's begin and the end on the next line.
            dropTitleLetters(camera);

            game.batch.end();

            // Let the text positions drift slowly up and down
            if (timer <= 0.648f)
                up = true;
            if (up)
                timer += MathUtils.random(0.001f, 0.0005f);
            else
                timer -= MathUtils.random(0.001f, 0.0005f);

            // Starting at 0.5, timer is below 0.648, so it climbs first, reverses at 0.67 and then
            // drifts between those bounds.
            if (timer >= 0.67f)
                up = false;

            // timer2 swings over only 0.001, so text placed with it barely moves.
            if (timer2 <= 0.5f)
                up2 = true;
            if (up2)
                timer2 += MathUtils.random(0.0001f, 0.0005f);
            else
                timer2 -= MathUtils.random(0.0001f, 0.0005f);

            if (timer2 >= 0.501f)
                up2 = false;

            // The old instance is disposed first because the new LoseScreen loads its own sounds
            // and music.
            if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                game.setScreen(new LoseScreen(game, "ok, why did you restart this?"));
            }
        }
    }

    /**
     * Advances three chained stages per call; each stage's scale falls by 1 per frame, and on
     * reaching its end value a one-time flag starts the shake and thump once, since the block
     * keeps running on later frames.
     */
    public void dropTitleLetters(OrthographicCamera camera) {
        if (!isTitleLettersDown) {
            float _targetWidth = 750f;
            int _halign = 0;
            boolean _wrap = true;
            float _endPosY = 0.902f;
            float _endPosYS = 0.910f;
            float _endScale = 3f;
            float _endMenuScale = 1f;
            float _o = 0f;

                // Each line is drawn twice with a small x offset in two colours for a shadow; the
                // scale is reset to 1 afterwards because the font is shared through game.
                game.font.getData().setScale(titleTimerOne);
                    game.font.setColor(Color.FIREBRICK);
                    // With a 900-pixel-high window, y starts at 900 × 1.502 ≈ 1352, above the top,
                    // and settles at 900 × 0.902 ≈ 812.
                    game.font.draw(game.batch, "At least you know how " + message, Gdx.graphics.getWidth() * 0.207f, Gdx.graphics.getHeight() * _posY - _o, _targetWidth ,_halign, _wrap);
                    game.font.setColor(Color.RED);
                    game.font.draw(game.batch, "At least you know how " + message, Gdx.graphics.getWidth() * 0.210f, Gdx.graphics.getHeight() * _posY - _o, _targetWidth, _halign, _wrap);
                game.font.getData().setScale(1);

                titleTimerOne -= 1;
                if(titleTimerOne <= _endScale) {
                    titleTimerOne = _endScale;
                    if (!_isTwo) {
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero)
                            thump.play();
                    }

                    _isTwo = true;
                }

                // The first check snaps y to the end value; the second moves it only while above,
                // so a step may overshoot slightly and is snapped back on the next frame.
                if(_posY <= _endPosY)
                    _posY = _endPosY;
                if(_posY > _endPosY)
                    _posY -= _rateOfDrop;

                if(_posYS >= _endPosYS)
                    _posYS = _endPosYS;
                if(_posYS < _endPosYS)
                    _posYS += _rateOfDrop;



                if(_rateOfDrop >= 0.010f)
                    _rateOfDrop = 0.010f;
                else
                    _rateOfDrop += 0.0001f;
                    if (_isTwo) {
                        // Once landed, the shadow copy stays at 1.02 and the front copy at 1, so
                        // the shadow edges show.
                        if (titleTimerTwo > _endMenuScale) {
                            game.font.getData().setScale(titleTimerTwo);
                        } else {
                            game.font.getData().setScale(1.02f);
                        }

                        game.font.setColor(Color.RED);
                        game.font.draw(game.batch, "Score: " + sds.Score, Gdx.graphics.getWidth()*0.101f - _o ,Gdx.graphics.getHeight()*0.401f, _targetWidth ,_halign, _wrap);
                        game.font.draw(game.batch, "your score... what?! :(", Gdx.graphics.getWidth()*0.341f  - _o, Gdx.graphics.getHeight()*0.401f, _targetWidth ,_halign, _wrap);

                        game.font.draw(game.batch, "Just, try again", Gdx.graphics.getWidth()*0.441f  - _o, Gdx.graphics.getHeight()*0.101f, _targetWidth ,_halign, _wrap);


                        game.font.setColor(Color.WHITE);
                        // With timer2 near 0.5 and height 900, y is 900 × 0.5 / 2 × 1.201 ≈ 270.
                        game.font.draw(game.batch, "Press Enter To Start", Gdx.graphics.getWidth()*0.151f  - _o, Gdx.graphics.getHeight()*timer2/2 * 1.201f, _targetWidth ,_halign, _wrap);
                        if (titleTimerTwo > _endMenuScale) {
                            game.font.getData().setScale(titleTimerTwo);
                        } else {
                            game.font.getData().setScale(1);
                        }

                        game.font.setColor(Color.ORANGE);
                        game.font.draw(game.batch, "Press Enter To Start", Gdx.graphics.getWidth()*0.15f  - _o, Gdx.graphics.getHeight()*timer2/2 * 1.2f, _targetWidth ,_halign, _wrap);
                        game.font.getData().setScale(1);

                        // Decremented only after both copies are drawn, so both use the same scale
                        // within a frame.
                        titleTimerTwo -= 1;

                        if (titleTimerTwo <= _endMenuScale) {
                            titleTimerTwo = _endMenuScale;
                            if (!_isThree) {
                                cameraShakeTimer = 15;
                                if(!Global_2.SetVolumeToZero)
                                    thump.play();
                            }
                            _isThree = true;
                        }
                    }

                    if(_isThree && _delayTimer >= 0) {
                        _delayTimer -= 1;
                    }

                    if(_isThree && _delayTimer < 0)
                        _isDelay = true;

                if(_isThree && _isDelay)
                {
                    if (menuItemTimer0 > _endMenuScale) {
                        game.font.getData().setScale(menuItemTimer0);
                    } else {
                        game.font.getData().setScale(1.02f);
                    }

                    game.font.setColor(Color.DARK_GRAY);
                    // The shadow follows timer2 and the front copy follows timer, so the two drift
                    // apart; at width 1600 they sit near x ≈ 93 and x ≈ 101.
                    game.font.draw(game.batch, "PRESS ENTER,      ...      please.", Gdx.graphics.getWidth() * timer2 / 4 * 0.466f , Gdx.graphics.getHeight() * timer2 / 2 * 0.790f);
                    if (menuItemTimer0 > _endMenuScale) {
                        game.font.getData().setScale(menuItemTimer0);
                    } else {
                        game.font.getData().setScale(1);
                    }
                    game.font.setColor(Color.GRAY);
                    game.font.draw(game.batch, "PRESS ENTER,      ...      please.", Gdx.graphics.getWidth()*timer/4 * 0.383f  , Gdx.graphics.getHeight()*timer/2 * 0.600f);

                    game.font.getData().setScale(1);

                    // Still drawn in GRAY; at 1600 × 900 it lands at x = −360, y ≈ 41.
                    game.font.draw(game.batch, "this text looks like milk, haha", Gdx.graphics.getWidth()*0.1f - 520f, Gdx.graphics.getHeight()*0.101f - 50f, _targetWidth ,_halign, _wrap);

                    menuItemTimer0 -= 1;

                    if(menuItemTimer0 <= _endMenuScale) {
                        menuItemTimer0 = _endMenuScale;
                        if (!isMenuDone) {
                            cameraShakeTimer = 15;
                            if(!Global_2.SetVolumeToZero)
                                thump.play();
                        }

                        isMenuDone = true;
                    }
                }

                // Shake the camera for a few frames after each text lands, then snap back
                if(cameraShakeTimer > 0) {
                    // render set the projection matrix before this update, so each shake step
                    // shows on the next frame.
                    UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);
                    camera.update();

                    cameraShakeTimer--;
                }
                else {
                    // Restores the position recorded on the first frame once the shake count
                    // reaches zero.
                    camera.position.x = cameraInitX;
                    camera.position.y = cameraInitY;
                }
            }
        }


    @Override
    public void hide() {
        // Detaches the anonymous adapter so it stops receiving input once the screen is hidden.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        // The 1600 × 900 FitViewport letterboxes the view and recentres the camera; text positions
        // use Gdx.graphics sizes instead.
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
        // After this, none of the sounds or the music may be played from this instance.
        sfx_titlescreen.dispose();

        enter.dispose();
        enter2.dispose();

        thump.dispose();

        chillMusic.dispose();
    }
}
