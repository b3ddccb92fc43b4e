/*
 * A letter tile that starts at y = -64, remembers its base position and draws a frame plus its
 * letter each frame. Each draw call picks one of three modes: a green grow effect once
 * correctAnimation is set, a red pulse while falseAnimation is set, or otherwise a jump started by
 * animate(). Touching a filled tile that is not marked correct offers its letter to the current
 * level.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class WordBrick extends Item2{

	/**
	 * Values above 2 act as a countdown delay before the rise starts.
	 */
	public float animation = -1; // animation -1 = none, 1 = rising, 2 = falling back to the base position
	
	public float animationAdd = 2f;
	boolean reverse = true;
	
	/**
	 * -1 means idle; otherwise runs from 0 to 100.
	 */
	public float correctAnimation = -1;
	public float correctAnimationAdd = 1;
	float correctSizeAdd = 0.2f;
	
	public float falseAnimation = -1;
	public float falseAnimationAdd = 1;

	public int state = -1; // Letter shown on the brick (0 = 'a'), -1 = empty
	public int maxState = 25;

	float ySpeed = 17.5f;
	float yGrav = 0.4f;

	private boolean correct = false;
	
	int xBase;
	int yBase;
	public WordBrick(Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		xBase = x;
		// The requested y becomes the landing position, while the tile itself starts below at -64.
		yBase = (int) this.y;
		this.y = -64;
	}

	public void draw(NewCamera batch){
		
		if (correctAnimation != -1){
			// Scaled by frame time, so at 60 fps it grows by correctAnimationAdd per frame; at 100
			// the step is zeroed and the tile stays at full size.
			correctAnimation += correctAnimationAdd * (60 * Gdx.graphics.getDeltaTime());
			if (correctAnimation > 100){
				correctAnimation = 100;
				correctAnimationAdd = 0;
			}
			// At 100 the size is 64 + 0.2 * 100 = 84, and xSize = 10 shifts the tile left and down
			// to keep it centred.
			w = 64 + correctSizeAdd * correctAnimation;
			h = 64 + correctSizeAdd * correctAnimation;
			float xSize = (w - 64) / 2;
			checkState();
			batch.drawScaled(Assets.texBokstavsRamGreen, x - xSize , y - xSize, w, h);
			if (state != -1)
				batch.drawScaled(Assets.texAlphabet[state], x - xSize, y - xSize, w, h);
		}
		else if (falseAnimation != -1){
			falseAnimation += falseAnimationAdd * (60 * Gdx.graphics.getDeltaTime());

			// Past 100 the pulse ends, and the next draw uses the normal mode.
			if (falseAnimation > 100) 
				falseAnimation = -1;
			checkState();
			
			batch.drawScaled(Assets.texBokstavsRam, x, y, w, h);
			
			// Folds the value into a 0..100 wave, e.g. falseAnimation 60 gives 240, then -40, then
			// 40.
			float alpha = falseAnimation * 4;
			if (alpha > 100) alpha = 200 - alpha;
			if (alpha < 0) alpha = -alpha;
			if (alpha > 100) alpha = 200 - alpha;
			batch.drawScaledAlpha(Assets.texBokstavsRamRed, x, y, w, h, alpha);
			if (state != -1)
				batch.drawScaled(Assets.texAlphabet[state], x, y, w, h);
		}
		else{		
		// Counts down one per draw; on reaching 3 it jumps straight to rising in the same call.
		if (animation > 2){
			animation -= 1;
			if (animation == 3)
				animation = 1;
		}
		if (animation == 1){
			// The speed drops by 0.4 per draw, not per second, and the fall begins once it turns
			// negative.
			ySpeed -= yGrav;
			y += ySpeed;
			if (ySpeed < 0)
				animation = 2;
		}
		if (animation == 2){
			ySpeed -= yGrav;
			y += ySpeed;
			// Clamps the landing at yBase.
			if (y <= yBase) y = yBase;
		}
		checkState();
		if (!correct)
			batch.drawScaled(Assets.texBokstavsRam, x, y, w, h);
		else
			batch.drawScaled(Assets.texBokstavsRamGreen, x, y, w, h);
		if (state != -1)
			batch.drawScaled(Assets.texAlphabet[state], x, y, w, h);
		}
	}

	
	
	private void checkState() {
		// Keeps the index within texAlphabet, 0..25; anything else shows an empty tile.
		if (state < 0 || state > maxState){
			state = -1;
		}
	}

	public void onTouch(float touchX, float touchY){
		// Once the green effect starts, touches are ignored.
		if (correctAnimation != -1) return;
		if (isObscuredAtPoint(touchX, touchY)) return;
		if (isAtPoint(touchX, touchY)){
			handleState();
		}
	}

	private void handleState() {
		if (!correct)
			if (state != -1)
				if (parent.currentLevel.sendComboNumber(state + 27)){
					state = -1;
				}
	}

	public void animate() {
		animationAdd = Math.abs(animationAdd);
		animation = 1;
	}

	public void setCorrect(String originalStrings, int rand) {
		// Maps a lowercase letter to 0..25; other characters fall out of range and are blanked by
		// checkState.
		state = originalStrings.charAt(rand) - 'a';
		correct = true;
	}
}
