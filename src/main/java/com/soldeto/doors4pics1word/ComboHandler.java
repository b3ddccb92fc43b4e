/*
 * Tracks a sequence of numbers the player must hit in order, shown by small marker items that
 * switch from the fail texture to the clear texture as progress is made. sendComboNumber advances
 * correct on a match and goes back to 0 on a miss. When every number is matched, done is set, and
 * update, called each frame, opens the level after timeLimitAfterDone more calls. The
 * addStandardNotificators methods place the markers in a row at fixed coordinates, one per combo
 * entry, or one per group in the special variant.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Levels.LevelTemplate;
import com.soldeto.doors4pics1word.itemproperties.Item2;

import java.util.ArrayList;

public class ComboHandler
{
	// Last, current:
	public int[] combo;
	/**
	 * Count of matched numbers so far, which is also the index of the next expected number.
	 */
	public int correct = 0;
	Maxish parent;
	ArrayList<Item2> notificators = new ArrayList<Item2>();
	TextureRegion texFail;
	TextureRegion texClear;
	public int timeSinceDone = 0;
	/**
	 * With a limit of 1, update must run twice after done: timeSinceDone reaches 2 > 1 on the
	 * second call.
	 */
	public int timeLimitAfterDone = 1;
	public boolean done = false;
	boolean specialNotificatorsUse = false;
	/**
	 * Group sizes; each marker stands for that many combo numbers.
	 */
	int[] specialNotificators;
	boolean destroyOnDispose;

	public ComboHandler(Maxish parent, int[] combo2)
	{
		this.parent = parent;

		combo = combo2.clone();

		texFail = Assets.texNotiFail;
		texClear = Assets.texNotiClear;

		destroyOnDispose = false;
	}

	public void addNotificator(LevelTemplate level, int x, int y, int w, int h)
	{
		Item2 newItem = new Item2(parent, x, y, w, h);
		level.addItem(newItem);
		// Markers start with the fail texture when one is set.
		if (texFail != null)
			newItem.addTexture(texFail, false);
		notificators.add(newItem);
	}

	public void addStandardNotificatorsOverDoor()
	{
		int end = combo.length;
		int size = 20;
		// Spreads 139 pixels over end - 1 gaps with integer division; for 4 entries xSplit is 46,
		// giving x 267, 313, 359, 405.
		int xSplit = 139 / (end - 1);
		for (int i = 0; i < end; i++)
		{
			addNotificator(parent.currentLevel, xSplit * i + 267, 880 - 172, size, size);
		}

	}

	public void addStandardNotificatorsOverDoor(int[] special)
	{
		int end = special.length;
		specialNotificatorsUse = true;
		this.specialNotificators = special;

		int size = 20;
		// Here the marker count is the number of groups, not the combo length.
		int xSplit = 139 / (end - 1);
		for (int i = 0; i < end; i++)
		{
			addNotificator(parent.currentLevel, xSplit * i + 267, 880 - 172, size, size);
		}
	}

	public void addStandardNotificatorsUnderDoor()
	{
		int end = combo.length;
		int size = 20;
		int xSplit = 139 / (end - 1);
		for (int i = 0; i < end; i++)
		{
			addNotificator(parent.currentLevel, xSplit * i + 267, 348, size, size);
		}

	}

	public void sendComboNumber(int nr)
	{
		if (!done && correct < combo.length)
			if (nr == combo[correct])
			{
				if (specialNotificatorsUse)
				{
					// Each notificator covers a group of combo numbers; find the group reached
					int group = -1;
					// Example with groups {2, 3}: at correct = 1, the first group is reached and
					// group = 0, so marker 0 lights. At correct = 0, group stays -1 and nothing
					// lights.
					int remaining = correct;
					for (int i = 0; i < specialNotificators.length; i++)
					{
						if (remaining + 1 >= specialNotificators[i])
							remaining -= specialNotificators[i];
						else
							break;
						group++;
					}
					// group stays -1 until the first group is complete, and the size check skips
					// groups that have no marker.
					if (notificators.size() > group && group != -1)
						notificators.get(group).addTexture(texClear, false);
				} else
				{
					// In plain mode, the marker index is the position in the combo.
					if (notificators.size() > correct)
						notificators.get(correct).addTexture(texClear, false);
				}
				correct++;

				if (correct >= combo.length)
					done = true;
			} else
			{
				if (correct != 0) // Do only wrong once
				{
					// With groups, every marker goes back to fail.
					if (specialNotificatorsUse)
					{
						for (int i = 0; i < notificators.size(); i++)
							notificators.get(i).addTexture(texFail, false);
					}
					// Otherwise the first correct markers go back to fail, but only while there
					// are more markers than matched numbers.
					if (notificators.size() > correct)
						for (int i = 0; i < correct; i++)
							notificators.get(i).addTexture(texFail, false);
					// A miss restarts from the first number, and the missed number is not counted
					// as a fresh start; with combo {1, 2}, the inputs 1, 1 leave correct at 0.
					correct = 0;
				}
			}
	}

	public void update()
	{
		if (done)
			timeSinceDone++;
		// Past the limit, setOpen(true) is called on every later update.
		if (timeSinceDone > timeLimitAfterDone)
			parent.currentLevel.setOpen(true);
	}

	public void addTextures(TextureRegion fail, TextureRegion clear, boolean destroyOnDispose)
	{
		texClear = clear;
		texFail = fail;
		this.destroyOnDispose = destroyOnDispose;
		// Markers already placed are repainted with the new fail texture, including any that had
		// turned clear.
		for (Item2 item : notificators)
			item.addTexture(texFail, false);
	}

	public void dispose()
	{
		// Disposes only textures handed over with destroyOnDispose set; the default Assets regions
		// are shared and left alone.
		if (destroyOnDispose)
		{
			if (texFail.getTexture() != null)
				texFail.getTexture().dispose();
			if (texClear.getTexture() != null)
				texClear.getTexture().dispose();
		}
	}

	public void addStandardNotificatorsOverFloor()
	{
		int end = combo.length;
		int size = 20;
		int xSplit = 139 / (end - 1);
		for (int i = 0; i < end; i++)
		{
			// Same row spacing as over the door, at y = 173.
			addNotificator(parent.currentLevel, xSplit * i + 267, 880 - 707, size, size);
		}

	}

}
