/*
 * Drives the real sds through its screens with libGDX's headless file and preference classes and
 * Mockito mocks for GL, graphics, audio, input and the application. Keys are fed straight into
 * whichever input processor a screen installs, and clicks come through the mocked mouse. Each test
 * starts from cleared saved settings and reset static globals, since both outlive a single game.
 */
package com.ld53.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import Global.Global_2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.IntBuffer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import u.Uinput;

// The real game on libGDX's headless files, with GL, graphics, audio and input mocked
class GameTest {
    private Input input;
    private InputProcessor processor;
    private Music music;
    private sds game;

    @BeforeEach
    void setUp() {
        GdxNativesLoader.load();
        Gdx.files = new HeadlessFiles();
        // Deleting the saved preferences keeps a binding stored by one test from leaking into the
        // next.
        Gdx.files.external(".prefs").deleteDirectory();

        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writing 1 into the status buffer makes the default SpriteBatch shader pass its compile
        // and link checks against the mocked GL.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;

        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(1600);
        when(Gdx.graphics.getHeight()).thenReturn(900);

        // RETURNS_MOCKS hands the title screen a mock Sound; music is its own mock so calls on it
        // can be verified.
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
        music = mock(Music.class);
        when(Gdx.audio.newMusic(any())).thenReturn(music);

        Gdx.input = input = mock(Input.class);
        // Keeps the processor a screen installs so tests can call keyDown on it directly.
        doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());

        Gdx.app = mock(Application.class);
        // Every preference store is a file under .prefs, so a second start in the same test reads
        // what the first saved.
        when(Gdx.app.getPreferences(anyString())).thenAnswer(i -> new HeadlessPreferences(i.getArgument(0), ".prefs/"));

        // These statics outlive each game, so they are put back to sds's starting values.
        Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = Global_2.IsMusicPaused = Global_2.SetVolumeToZero = false;
        Global_2.P.setZero();
        sds.Health = 200;
        sds.Score = 0;
        sds.Speed = 100f;
    }

    private void start() {
        game = new sds();
        game.create();
    }

    private Screen level() {
        start();
        // Callers render the returned screen with a chosen delta, since Game.render would pass the
        // mocked graphics' delta, which is 0.
        processor.keyDown(Input.Keys.ENTER);
        return game.getScreen();
    }

    private void pauseOnLoseScreen() {
        start();
        game.setScreen(new LoseScreen(game, "to test."));
        // ESC on the lose screen, then one frame so the pause menu is drawn and running.
        processor.keyDown(Input.Keys.ESCAPE);
        game.render();
    }

    // A click on the pause menu's item i, then a frame with no click
    private void click(int item) {
        when(input.getX()).thenReturn(600);
        // Screen y grows downward, so each later item is 60 pixels lower, matching the menu's 60
        // spacing.
        when(input.getY()).thenReturn(260 + item * 60);
        when(input.justTouched()).thenReturn(true);
        game.render();
        when(input.justTouched()).thenReturn(false);
        // The second frame with no click uses up the page-change frame after Key Bindings, so the
        // next click counts.
        game.render();
    }

    @Test
    void startsOnTitleWithDefaultKeysStoredAndEnterOpensTheLevel() {
        start();
        assertInstanceOf(TitleScreen.class, game.getScreen());
        assertEquals(Input.Keys.A, sds.GameSettings.getInteger("left_key"));
        assertEquals(Input.Keys.D, sds.GameSettings.getInteger("right_key"));
        assertEquals(Input.Keys.CONTROL_LEFT, sds.GameSettings.getInteger("sprint_key"));

        game.render();
        processor.keyDown(Input.Keys.ENTER);
        assertInstanceOf(GameScreen.class, game.getScreen());
    }

    @Test
    void aSecondStartReadsTheBindingTheFirstSaved() {
        start();
        sds.GameSettings.putInteger("right_key", Input.Keys.K).flush();
        start();
        assertEquals(Input.Keys.K, Uinput.Right());
    }

    @Test
    void aHeldKeyDrivesAtSpeedAndRaisesScore() {
        Screen screen = level();
        when(input.isKeyPressed(Uinput.Right())).thenReturn(true);
        // 0.5 s at Speed 100 moves 50 to the right, and those 50 units driven all become Score.
        screen.render(0.5f);
        assertEquals(50f, Global_2.P.x);
        assertEquals(0f, Global_2.P.y);
        assertEquals(50, sds.Score);
    }

    @Test
    void healthRunsDownWithTimeAndAtZeroOpensTheLoseScreen() {
        Screen screen = level();
        screen.render(1f);
        assertEquals(193f, sds.Health);
        assertSame(screen, game.getScreen());

        // 200 - 7 gave 193 after one second; from 5, one more second gives -2, which ends the
        // level.
        sds.Health = 5;
        screen.render(1f);
        assertInstanceOf(LoseScreen.class, game.getScreen());
    }

    @Test
    void enterOnTheLoseScreenReturnsToTheTitleWithValuesReset() {
        start();
        sds.Health = 0;
        sds.Score = 42;
        sds.Speed = 300f;
        game.setScreen(new LoseScreen(game, "to test."));
        game.render();
        processor.keyDown(Input.Keys.ENTER);

        assertInstanceOf(TitleScreen.class, game.getScreen());
        assertEquals(200f, sds.Health);
        assertEquals(0, sds.Score);
        assertEquals(100f, sds.Speed);
    }

    @Test
    void choosingAnActionAndPressingAKeyStoresTheBinding() {
        pauseOnLoseScreen();
        click(1); // Key Bindings
        // The second click picks item 1 on the bindings page, the right action.
        click(1); // right
        assertTrue(Global_2.IsSetKey);
        processor.keyDown(Input.Keys.L);
        game.render();

        assertFalse(Global_2.IsSetKey);
        assertEquals(Input.Keys.L, sds.GameSettings.getInteger("right_key"));
        assertEquals(Input.Keys.L, Uinput.Right());
    }

    @Test
    void pausePageTogglesMusicAndSoundAndResumes() {
        pauseOnLoseScreen();
        click(2);
        assertTrue(Global_2.IsMusicPaused);
        verify(music).pause();
        click(2);
        assertFalse(Global_2.IsMusicPaused);
        // Only one play comes from toggling back, so the other is made earlier on this path.
        verify(music, times(2)).play();

        click(3);
        assertTrue(Global_2.SetVolumeToZero);
        click(0);
        assertFalse(Global_2.IsPaused);
    }

    @Test
    void escWhileAKeyIsBeingSetKeepsTheBindingThenStepsBack() {
        pauseOnLoseScreen();
        click(1);
        click(1);
        int right = Uinput.Right();
        int saved = sds.GameSettings.getInteger("right_key");
        // The first ESC only leaves key setting, the second leaves the bindings page, and the
        // third, with no render, unpauses.
        processor.keyDown(Input.Keys.ESCAPE);
        game.render();
        assertFalse(Global_2.IsSetKey);
        assertEquals(right, Uinput.Right());
        assertEquals(saved, sds.GameSettings.getInteger("right_key"));

        processor.keyDown(Input.Keys.ESCAPE);
        game.render();
        assertFalse(Global_2.IsKeyBindings);
        assertTrue(Global_2.IsPaused);
        processor.keyDown(Input.Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);
    }
}
