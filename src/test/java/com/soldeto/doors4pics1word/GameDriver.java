package com.soldeto.doors4pics1word;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.soldeto.doors4pics1word.itemproperties.Item2;
import com.soldeto.doors4pics1word.items.WordBrick;
import com.soldeto.doors4pics1word.items.WordBrickNonAnswer;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a Maxish as the libGDX backend does, on libGDX's headless files and preferences: create(),
 * then one render() a frame on a 680x1024 screen at 60 frames a second, with a mocked GL and a
 * scripted touch screen. Taps are in the game's virtual units, y up from the bottom.
 */
class GameDriver {
	final Maxish game;
	final Application app = mock(Application.class);
	final File prefsDir;
	private int touchX, touchY;
	private boolean justTouched, touched, back;

	GameDriver(File prefsDir, Maxish game) {
		this.prefsDir = prefsDir;
		this.game = game;
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		when(app.getPreferences(anyString())).thenAnswer(call -> prefs(prefsDir, call.getArgument(0)));
		Gdx.app = app;
		Gdx.audio = mock(Audio.class);
		// A sound is read in full, so a missing file fails as it would on a device.
		when(Gdx.audio.newSound(any())).thenAnswer(call -> {
			call.<FileHandle>getArgument(0).readBytes();
			return mock(Sound.class);
		});
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(call -> call.<IntBuffer>getArgument(2).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> call.<IntBuffer>getArgument(2).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(680);
		when(Gdx.graphics.getHeight()).thenReturn(1024);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = mock(Input.class);
		when(Gdx.input.getX()).thenAnswer(call -> touchX);
		when(Gdx.input.getY()).thenAnswer(call -> touchY);
		when(Gdx.input.justTouched()).thenAnswer(call -> justTouched);
		when(Gdx.input.isTouched()).thenAnswer(call -> touched);
		when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenAnswer(call -> back);
		game.create();
	}

	/** What is saved now under that name, as a restarted game would read it. */
	static Preferences prefs(File dir, String name) {
		return new HeadlessPreferences(new FileHandle(new File(dir, name)));
	}

	Preferences saved() {
		return prefs(prefsDir, "my-preferences");
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** A touch down on one frame at virtual (x, y), released on the next. */
	void tap(float x, float y) {
		touchX = Math.round(x);
		touchY = Math.round(1024 - y);
		justTouched = touched = true;
		frames(1);
		justTouched = touched = false;
		frames(1);
	}

	/** From the start screen or level select: the level's box on its page, then the level settled. */
	void openLevel(int n) {
		if (game.startScreen)
			tap(340, 600);
		while (game.currentLevelSelectHandler.levelSelectNumber < (n + 15) / 16)
			tap(500, 265);
		while (game.currentLevelSelectHandler.levelSelectNumber > (n + 15) / 16)
			tap(160, 265);
		int slot = (n - 1) % 16;
		tap(118 + 149 * (slot % 4), 913 - 161 * (slot / 4));
		frames(360);
	}

	<T extends Item2> List<T> items(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Item2 item : game.currentLevel.items)
			if (type.isInstance(item))
				found.add(type.cast(item));
		return found;
	}

	/** Taps a pool brick for each letter, in order. */
	void placeWord(String word) {
		for (char c : word.toCharArray())
			for (WordBrickNonAnswer brick : items(WordBrickNonAnswer.class))
				if (brick.state == c - 'a') {
					tap(brick.x + 32, brick.y + 32);
					break;
				}
		frames(30);
	}

	/** A hint's box (letter at y 167, bomb at y 82), then the popup's buy button. */
	void buyHint(float boxY) {
		tap(648, boxY);
		tap(190, 455);
	}

	/** Taps the unlocked door and waits out the fade. */
	void openDoor() {
		tap(340, 600);
		frames(130);
	}

	String answerShown() {
		String shown = "";
		for (WordBrick brick : items(WordBrick.class))
			shown += brick.state == -1 ? "_" : (char) ('a' + brick.state);
		return shown;
	}

	/** The letters left in the pool, sorted. */
	String poolLetters() {
		String pool = "";
		for (WordBrickNonAnswer brick : items(WordBrickNonAnswer.class))
			pool += brick.state == -1 ? "" : (char) ('a' + brick.state);
		return sorted(pool);
	}

	static String sorted(String letters) {
		char[] chars = letters.toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	void back() {
		back = true;
		frames(1);
		back = false;
		frames(1);
	}
}
