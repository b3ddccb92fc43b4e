/*
 * An item drawn with its texture turned a quarter turn per state. Each touch on it, whether
 * covered or not, advances state through 0, 1, 2, 3 and back to 0, so the angle steps through 0,
 * 90, 180 and 270 degrees.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class Rotater extends Item2 {
	public float animation=-1;
	public float animationAdd=2;
	boolean reverse=true;
	public int state=0;
	public int maxState=4;
	

	public Rotater(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
	}
	@Override
	public void draw(NewCamera batch) {
		if (myTex != null) {
			batch.drawScaledRotated(myTex, x, y, w, h, state*90);
		} 
		
	}


	@Override
	public void onTouch(float touchX, float touchY) {
		super.onTouch(touchX,touchY);
		if (this.isAtPoint(touchX, touchY)) {

			handleState();
		}
		

	}
	private void handleState() {
		this.state+=1;
		if(state>=maxState){
			state=0;
		}
		
	}

}
