/*
 * A letter tile with the same rising and falling entry jump as the answer tiles, but with no
 * correct or wrong-answer effects. Touching a filled tile offers its letter to the current level
 * using a different code offset.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class WordBrickNonAnswer extends Item2{

	public float animation = -1; // animation -1 = none, 1 = rising, 2 = falling back to the base position
	
	public float animationAdd = 2;
	boolean reverse = true;

	public int state = -1; // Letter shown on the brick (0 = 'a'), -1 = empty
	public int maxState = 25;

	float ySpeed = 17.5f;
	float yGrav = 0.4f;

	int xBase;
	int yBase;
	/**
	 * The given y is kept as the landing position, and the tile starts at y = -64.
	 */
	public WordBrickNonAnswer(Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		xBase = x;
		yBase = (int) this.y;
		this.y = -64;
	}

	public void draw(NewCamera batch){
		// Values above 2 count down one per draw as a delay; reaching 3 starts the rise at once.
		if (animation > 2){
			animation -= 1;
			if (animation == 3)
				animation = 1;
		}
		if (animation == 1){
			ySpeed -= yGrav;
			y += ySpeed;
			// The rise lasts until the speed, falling by 0.4 per draw from 17.5, turns negative.
			if (ySpeed < 0)
				animation = 2;
		}
		if (animation == 2){
			ySpeed -= yGrav;
			y += ySpeed;
			if (y <= yBase) y = yBase;
		}
		checkState();
		batch.drawScaled(Assets.texBokstavsRam, x, y, w, h);
			if (state != -1)
				batch.drawScaled(Assets.texAlphabet[state], x, y, w, h);
	}

	
	
	private void checkState() {
		// Keeps the texAlphabet index within 0..25.
		if (state < 0 || state > maxState){
			state = -1;
		}
	}

	public void onTouch(float touchX, float touchY){
		if (isObscuredAtPoint(touchX, touchY)) return;
		if (isAtPoint(touchX, touchY)){
			handleState();
		}
	}

	private void handleState() {
			if (state != -1)
				if (parent.currentLevel.sendComboNumber(state + 1)){
					state = -1;
				}
	}

	public void animate() {
		animationAdd = Math.abs(animationAdd);
		animation = 1;
	}

}
