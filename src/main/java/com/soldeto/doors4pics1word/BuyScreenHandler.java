/*
 * Shows a full-screen store page and turns touches into actions: leaving the page, coin purchases,
 * and one-time like, rate and download links. Purchases and links are passed to the parent's
 * Communicator. The one-time actions first set a flag on the parent and save it to preferences, so
 * a second tap does nothing. home() disposes the page texture and nulls it, and draw reloads it
 * through addTex on the next visit.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BuyScreenHandler
{
	/**
	 * Shared game state whose screen flags, preference store and Communicator this handler uses.
	 */
	Maxish parent;
	int lastLevelSelectNumber;
	int levelSelectNumber;
	private float minLevSelectX;
	private float minLevSelectY;
	private float maxLevSelectX;
	private float maxLevSelectY;
	private float minHomeX;
	private float minHomeY;
	private float maxHomeX;
	private float maxHomeY;
	TextureRegion tex;
	TextureRegion tex2;

	private float minBackLevSelectX;
	private float maxBackLevSelectX;
	private float minBackLevSelectY;
	private float maxBackLevSelectY;
	private float minNextLevSelectX;
	private float maxNextLevSelectX;
	private float minNextLevSelectY;
	private float maxNextLevSelectY;
	boolean facebookOn = true;

	public BuyScreenHandler(Maxish parent, int lastLevelSelectNumber)
	{
		this.parent = parent;
		Texture texBase = new Texture(Gdx.files.internal("4pics/buycoins.png"));
		texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The 680x1024 top-left region of the page image; draw stretches it over the whole virtual
		// screen.
		tex = new TextureRegion(texBase, 680, 1024);
	}

	public void draw(NewCamera sp)
	{
		// tex is null after home(), so the page is reloaded on the first draw of the next visit.
		if (tex == null)
			addTex();
		sp.drawNonScaled(tex, 0, 0, parent.wVirt, parent.hVirt);
	}

	private void addTex()
	{
		Texture texBase = new Texture(Gdx.files.internal("4pics/buycoins.png"));
		texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		tex = new TextureRegion(texBase, 680, 1024);
	}

	public void onTouch(float newX, float newY)
	{
		// The home check does not exclude the button checks, so a touch with x > 345 and y between
		// 92 and 116 both leaves the page and triggers buy10000.
		if (newY < 116)
			home();
		// Buttons sit in the right column, stacked in horizontal bands
		if ((newX > 345) && !(newY > 924))
		{
			// Bands are tested from the highest threshold down, so each action covers y from its
			// threshold to the next one above; for example, y = 700 fails > 799, passes > 666 and
			// runs download100Dbtf. Touches at y 92 or below in the column do nothing.
			if (newY > 799)
				download100Floors();
			else if (newY > 666)
				download100Dbtf();
			else if (newY > 584)
				rate();
			else if (newY > 502)
				like();
			else if (newY > 420)
				buy350();
			else if (newY > 338)
				buy750();
			else if (newY > 256)
				buy2000();
			else if (newY > 174)
				buy4500();
			else if (newY > 92)
				buy10000();
		}
	}

	void home()
	{
		// Frees the GPU texture before dropping the reference; addTex creates a fresh one when the
		// page is drawn again.
		tex.getTexture().dispose();
		tex = null;
		// After play has started, all three screen flags are cleared; otherwise level select is
		// switched on instead.
		if (parent.hasPlayed)
		{
			parent.levelSelect = false;
			parent.startScreen = false;
			parent.buyCoinsPage = false;
		} else
		{
			parent.levelSelect = true;
			parent.startScreen = false;
			parent.buyCoinsPage = false;
		}
	}

	private void buy10000()
	{
		// Each buy method hands its fixed coin amount to the Communicator and does nothing else.
		parent.myCommunicator.buyCoins(10000);

	}

	private void buy4500()
	{
		parent.myCommunicator.buyCoins(4500);

	}

	private void buy2000()
	{
		parent.myCommunicator.buyCoins(2000);

	}

	private void buy750()
	{
		parent.myCommunicator.buyCoins(750);

	}

	private void buy350()
	{
		parent.myCommunicator.buyCoins(350);

	}

	private void like()
	{
		System.out.println("Like!");
		// Guarded by hasLiked so the like call happens once; the flag is saved and flushed to
		// storage before the Communicator is called.
		if (!parent.hasLiked)
		{
			parent.hasLiked = true;
			parent.prefs.putBoolean("hasliked", true);
			parent.prefs.flush();
			parent.myCommunicator.like();
		}
	}

	private void rate()
	{
		System.out.println("Rate!");
		if (!parent.hasRated)
		{
			parent.hasRated = true;
			parent.prefs.putBoolean("hasrated", true);
			parent.prefs.flush();
			parent.myCommunicator.rate();
		}
	}

	private void download100Dbtf()
	{
		System.out.println("Download doorfloors");
		// Same once-only pattern under its own preference key; the link call passes manual = true.
		if (!parent.hasDoors)
		{
			parent.hasDoors = true;
			parent.prefs.putBoolean("hasdoors", true);
			parent.prefs.flush();
			parent.myCommunicator.linkToDoors(true);
		}
	}

	private void download100Floors()
	{
		System.out.println("Download floors");
		if (!parent.hasFloors)
		{
			parent.hasFloors = true;
			parent.prefs.putBoolean("hasfloors", true);
			parent.prefs.flush();
			parent.myCommunicator.linkToFloors(true);
		}
	}

	private void goToLevelSelect()
	{
		parent.startScreen = false;
		parent.levelSelect = true;
		parent.goToLevelSelect();
	}

}
