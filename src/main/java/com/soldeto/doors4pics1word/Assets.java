/*
 * Holds static graphics, sound and font handles that the rest of the game reads directly once Load
 * has run. Load builds each texture from an internal file and sets linear filtering. It then cuts
 * each texture into TextureRegion handles, slicing strip images into fixed 64-pixel cells. Until
 * Load runs, every object field here is null, so any drawing code that reads them must come after
 * it.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets
{
	// Global
	public static BitmapFont font;

	// Sounds
	public static Sound sfxWin;

	// Items etc
	public static TextureRegion texCoin;
	/**
	 * Eleven 64x64 digit cells; CodeHandler draws cell n for an entered digit n and cell 10 for an
	 * empty slot.
	 */
	public static TextureRegion[] texNumber = new TextureRegion[11];
	/**
	 * Reassigned in Load for the second digit strip, so after Load it refers to that second
	 * texture.
	 */
	private static Texture texNumberBase;
	public static TextureRegion[] texNumber2 = new TextureRegion[11];
	public static Texture texAlphabetBase;
	/**
	 * One 64x64 cell per letter, stacked in a single column.
	 */
	public static TextureRegion[] texAlphabet = new TextureRegion[26];
	public static TextureRegion texALetter;
	public static TextureRegion texCross;
	/**
	 * Reused in Load as the base for several single-image textures; after Load it points at the
	 * last one loaded, and earlier textures are reachable only through their regions.
	 */
	public static Texture texBokstavsRamBase;
	public static TextureRegion texBokstavsRam;
	public static TextureRegion texBokstavsRamGreen;
	public static TextureRegion texBokstavsRamRed;
	private static Texture texRealButtonBase;
	public static TextureRegion texRealButton;
	public static TextureRegion texCorrect;

	public static Texture texNotificatorBase;
	public static TextureRegion texNotiFail;
	public static TextureRegion texNotiClear;

	public static Texture texInventoryRingBase;
	public static TextureRegion texInventoryRing;

	public static TextureRegion texBomb;

	private static Texture texDoorBase;
	public static TextureRegion texDoor;

	public static TextureRegion texTool;
	private static Texture texToolBase;

	public static Texture svart;
	public static TextureRegion svartR;

	public static Texture texFaderBase;
	public static TextureRegion texFader;

	/**
	 * The game object is read for its h value, which picks the tool-texture branch.
	 */
	public static void Load(Maxish game)
	{
		// Sounds
		sfxWin = Gdx.audio.newSound(Gdx.files.internal("data/sounds/win.mp3"));

		// Items etc
		texNumberBase = new Texture(Gdx.files.internal("data/realAssets/numbers.png"));
		// Linear filtering for minification and magnification, so regions drawn at sizes other
		// than their native size are interpolated instead of blocky.
		texNumberBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Cell i starts at x = i * 64 on row 0; cell 10 spans x 640 to 703, so the strip must be
		// at least 704 pixels wide.
		for (int i = 0; i < 11; i++)
			texNumber[i] = new TextureRegion(texNumberBase, i * 64, 0, 64, 64);

		texNumberBase = new Texture(Gdx.files.internal("data/realAssets/text4798.png"));
		texNumberBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Same slicing as the first strip, applied to the second number image.
		for (int i = 0; i < 11; i++)
			texNumber2[i] = new TextureRegion(texNumberBase, i * 64, 0, 64, 64);

		texAlphabetBase = new Texture(Gdx.files.internal("4pics/alfabet7516.png"));
		texAlphabetBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Cell i starts at y = i * 64; cell 25 spans y 1600 to 1663, so the image must be at least
		// 1664 pixels tall.
		for (int i = 0; i < 26; i++)
			texAlphabet[i] = new TextureRegion(texAlphabetBase, 0, i * 64, 64, 64);

		texDoorBase = new Texture(Gdx.files.internal("4pics/dorrjaevel.png"));
		texDoorBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Region is the top-left 512x434 area of the door image.
		texDoor = new TextureRegion(texDoorBase, 0, 0, 512, 434);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/bokstavsram.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texBokstavsRam = new TextureRegion(texBokstavsRamBase, 0, 0, 64, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/bokstavsramgreen.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texBokstavsRamGreen = new TextureRegion(texBokstavsRamBase, 0, 0, 64, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/bokstavsramred.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texBokstavsRamRed = new TextureRegion(texBokstavsRamBase, 0, 0, 64, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/correct.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Regions from here on are cut from the top-left corner at each image's own size (430x128,
		// 128x64, 58x64, 57x64, 128x128), not the 64-pixel grid.
		texCorrect = new TextureRegion(texBokstavsRamBase, 0, 0, 430, 128);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/coin.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texCoin = new TextureRegion(texBokstavsRamBase, 0, 0, 128, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/aletter58.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texALetter = new TextureRegion(texBokstavsRamBase, 0, 0, 58, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/bomb57.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texBomb = new TextureRegion(texBokstavsRamBase, 0, 0, 57, 64);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/cross.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texCross = new TextureRegion(texBokstavsRamBase, 0, 0, 128, 128);

		// Both branches load the same 256x256 image with the same filter, so game.h does not
		// change the result.
		if (game.h > 700)
		{
			texToolBase = new Texture(Gdx.files.internal("4pics/ram256.png"));
			texToolBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texTool = new TextureRegion(texToolBase, 0, 0, 256, 256);
		} else
		{
			texToolBase = new Texture(Gdx.files.internal("4pics/ram256.png"));
			texToolBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texTool = new TextureRegion(texToolBase, 0, 0, 256, 256);
		}

		svart = new Texture(Gdx.files.internal("data/realAssets/svart.jpg"));
		// Region spans the whole texture and keeps libGDX's default nearest filtering, unlike the
		// others.
		svartR = new TextureRegion(svart);

		texBokstavsRamBase = new Texture(Gdx.files.internal("4pics/times.png"));
		texBokstavsRamBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		new TextureRegion(texBokstavsRamBase, 256, 256);

		// The no-argument BitmapFont uses libGDX's built-in default font; black is set as its draw
		// color.
		font = new BitmapFont();
		font.setColor(Color.BLACK);

		texFaderBase = new Texture(Gdx.files.internal("data/realAssets/fader.png"));
		texFaderBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// A single 64x64 region taken from the fader image.
		texFader = new TextureRegion(texFaderBase, 0, 0, 64, 64);
	}

	public static void Dispose()
	{
	}
}
