/*
 * Animates a door opening: after startOpening, percent falls from 100 by decrease on each draw. At
 * 0 it calls setOpeningDone on the level, again on every later draw. The door image is drawn only
 * once percent drops below 100.
 */
package com.soldeto.doors4pics1word;

import com.soldeto.doors4pics1word.Levels.LevelTemplate;

public class DoorDrawer
{
	NewCamera sp;
	float percent;
	float decrease;
	LevelTemplate lvl;
	boolean opening;

	DoorDrawer(NewCamera sp, LevelTemplate lvl)
	{
		this.sp = sp;
		decrease = 1;
		this.lvl = lvl;
		reset();
	}

	public void setLevel(LevelTemplate lvl2)
	{
		lvl = lvl2;
		reset();
	}

	public void reset()
	{
		percent = 100;
		opening = false;
	}

	public void draw()
	{
		if (opening)
			if (percent > 0)
				percent -= decrease;
		if (percent <= 0)
		{
			percent = 0;
			lvl.setOpeningDone();
		}
		if (percent < 100)
		{
			sp.drawNonScaled(Assets.texDoor, 242, 504, 194, 304);
		}
	}

	public void startOpening()
	{
		opening = true;
	}

}
