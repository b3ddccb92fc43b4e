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

import java.io.File;
import java.nio.IntBuffer;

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
		when(app.getPreferences(anyString())).thenAnswer(call -> prefs(call.getArgument(0)));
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
	Preferences prefs(String name) {
		return new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, name).getPath()));
	}

	Preferences saved() {
		return prefs("my-preferences");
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

	void back() {
		back = true;
		frames(1);
		back = false;
		frames(1);
	}
}
