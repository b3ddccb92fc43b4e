/*
 * Keypad panel that slides in from the right edge, collects digits tapped on a 3x3 grid and checks
 * them against a code given to setCode. draw calls update every frame, which moves the panel by 10
 * * xScale; animating is 1 while sliding in, -1 while sliding out and 0 at rest. When the last
 * digit arrives, sendNumber compares the entry and starts the slide-out. On a match, the level is
 * opened once the panel is fully off-screen, and the handler then resets. setCode must be called
 * before any digit is sent, and a texture must be given through addTexture or addStandardTexture
 * before drawing.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CodeHandler
{
	Maxish parent;
	public boolean isShowing = false;
	int x;
	int y;
	int w;
	int h;
	int animating = 0;
	float xMul;
	float yMul;
	TextureRegion texCalc;
	int[] code;

	// Last, current:
	int[] currentDigits = new int[1];
	/**
	 * Index of the slot the next digit fills.
	 */
	int nextDigit = 0;
	private boolean levelCleared = false;
	float xStart;

	CodeHandler(Maxish parent)
	{
		this.parent = parent;
		// Panel scale is 1.5 times the screen scale; with xScale 1, w becomes 256 * 1.5 = 384,
		// truncated to int by the compound assignment.
		xMul = parent.xScale * 1.5f;
		yMul = parent.yScale * 1.5f;

		// Starts at the right edge so it is hidden, and xStart keeps that position for
		// startShowing's check.
		x = parent.wVirt;
		y = 400;
		w = 256;
		h = 304;

		w *= xMul;
		y *= parent.yScale;
		h *= yMul;

		xStart = x;
		animating = 0;
	}

	public void setCode(int[] code)
	{
		// Every slot starts empty; the code array is cloned so later changes to the caller's array
		// do not affect the check.
		currentDigits = new int[code.length];
		for (int i = 0; i < currentDigits.length; i++)
			currentDigits[i] = -1;
		this.code = code.clone();
		nextDigit = 0;
		animating = 0;
	}

	public void sendNumber(int number)
	{
		System.out.println(number);
		// Digits beyond the code length are ignored.
		if (nextDigit < currentDigits.length)
			currentDigits[nextDigit++] = number;
		// A zero-length code never triggers a check, because an empty entry would otherwise count
		// as complete.
		if (nextDigit == currentDigits.length && code.length != 0)
		{
			boolean correct = true;
			// Compares slot by slot and stops at the first mismatch; right or wrong, the panel
			// slides out and nextDigit returns to 0, so a wrong guess needs a full new entry.
			for (int i = 0; i < currentDigits.length; i++)
				if (code[i] != currentDigits[i])
				{
					correct = false;
					break;
				}
			if (correct)
				levelCleared = true;
			stopShowing();
		}
	}

	public void startShowing()
	{
		// Starts only when at rest and within 10 of the hidden position, so taps while shown or
		// mid-slide are ignored.
		if (animating == 0)
		{
			if (x > xStart - 10)
			{
				x = (int) xStart;
				isShowing = true;
				animating = 1;
				for (int i = 0; i < currentDigits.length; i++)
					currentDigits[i] = -1;
			}
		}
	}

	public void stopShowing()
	{
		animating = -1;
		nextDigit = 0;
	}

	public void draw(NewCamera batch)
	{
		update();
		if (isShowing)
		{
			batch.drawScaled(texCalc, x, y, w, h);
			drawNumbers(batch);
		}
	}

	private void drawNumbers(NewCamera batch)
	{
		int count = currentDigits.length;
		float xStart = x + (50 * xMul);
		float yStart = y + (240 * yMul);
		float width = (122 * xMul);
		// Slots spread evenly over 122 * xMul; with 4 digits, xInc is a third of that. Math.max
		// keeps a single-digit code from dividing by zero.
		float xInc = width / Math.max(1, count - 1);
		for (int i = 0; i < count; i++)
		{
			if (currentDigits[i] != -1)
				batch.drawScaled(Assets.texNumber[currentDigits[i]], xStart + i * xInc, yStart, 60 * parent.xScale, 60 * parent.yScale);
			else
				batch.drawScaled(Assets.texNumber[10], xStart + i * xInc, yStart, 60 * parent.xScale, 60 * parent.yScale);
		}
	}

	private void reset()
	{
		x = parent.wVirt;
		nextDigit = 0;
		isShowing = false;
		animating = 0;
		levelCleared = false;

	}

	private void update()
	{
		if (animating == 1)
		{
			x -= 10 * parent.xScale;
			// Stops once the right edge x + w is inside the screen, then snaps flush so it sits at
			// wVirt - w.
			if (w + x < parent.wVirt)
			{
				x = parent.wVirt - w;
				animating = 0;
				for (int i = 0; i < currentDigits.length; i++)
					currentDigits[i] = -1;
			}
		}
		if (animating == -1)
		{
			x += 10 * parent.xScale;
			// Once fully off-screen it snaps back, hides, and on a cleared level opens the door
			// before reset clears levelCleared.
			if (x > parent.wVirt)
			{
				x = parent.wVirt;
				animating = 0;
				isShowing = false;
				for (int i = 0; i < currentDigits.length; i++)
					currentDigits[i] = -1;
				if (levelCleared)
				{
					parent.currentLevel.setOpen(true);
					reset();
				}
			}
		}

	}

	public void addTexture(TextureRegion tex)
	{
		// The previous texture is disposed before replacing it, so this handler owns every texture
		// passed in.
		if (texCalc != null)
			texCalc.getTexture().dispose();
		texCalc = tex;
	}

	public void addStandardTexture()
	{
		Texture texBase = new Texture(Gdx.files.internal("doorsfloors/assets/calculator.png"));
		texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion tex = new TextureRegion(texBase, 0, 0, 414, 512);
		addTexture(tex);

	}

	public void sendTouch(float touchX, float touchY)
	{
		// Position relative to the keypad corner, inset 25 * xMul and 35 * yMul from the panel; a
		// touch left of or below that corner closes a shown panel.
		float localX = (int) (touchX - x - 25 * xMul);
		float localY = (int) (touchY - y - 35 * yMul);
		int num = 0;
		if (isShowing && (localX < 0 || localY < 0))
			stopShowing();
		else if ((animating == 0) && isShowing && localX > 0 && localY > 0)
		{
			if (localX < 208 * xMul)
			{
				if (localY < (yMul * 170))
				{
					// Keypad grid: 3 columns, rows counted from the bottom
					num = (int) (Math.floor(localX / (70 * xMul)) + 1);
					// With xMul = yMul = 1, localX = 150 and localY = 20: column floor(150 / 70) +
					// 1 = 3, row floor(150 / 55) = 2, so num = 3 + 6 = 9.
					num += (int) Math.floor((int) ((yMul * 170) - localY) / (55 * yMul)) * 3;
				}
			}
		}
		// Only 1 to 9 are sent; a touch outside the grid leaves num at 0.
		if (num > 0 && num < 10)
			sendNumber(num);
	}
}
