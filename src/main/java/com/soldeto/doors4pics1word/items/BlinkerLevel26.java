/*
 * A blinking overlay that a touch no other item covers restarts, with its step derived from a set
 * animation time. Each draw adds the step and draws the overlay at alpha clamped to 0..100. The
 * step turns back at 100, and the blink stops once the value falls below 0.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class BlinkerLevel26 extends Item2 {
	float animationTime;
	public float animation=-1;
	public float animationAddNormal=2;
	public float animationAdd=2;
	boolean reverse=true;
	
	TextureRegion texAni=null;

	public BlinkerLevel26(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
	}
	
	public void setAnimationTime(float time){
		animationTime=time;
	}
	
	@Override
	public void onTouch(float x, float y){
		super.onTouch(x, y);
		// Touching the item where nothing obscures it restarts the blink from 0.
		if(!isObscuredAtPoint(x,y) && isAtPoint(x,y)){
			animate();
		}
	}
	@Override
	public void draw(NewCamera batch) {
		super.draw(batch);
		if(texAni!=null){
			if (animation != -1) {
				animation+=animationAdd;
				batch.drawScaledAlpha(texAni, x, y, w, h, Math.max(0, Math.min(100, animation)));

				if (animation >= 100) {
					if (reverse) {
						animationAdd =animationAdd* -1;
					} else {
						animation = -1;
					}
				} else if (animation < 0) {
					animation = -1;
					animationAdd =animationAdd* -1;
				}
			} 
			
		}
		
		
	}

	public void animate() {
			// step size scaled by the frame time so the blink takes about animationTime
			animationAdd = Math.abs(animationTime/(Gdx.graphics.getDeltaTime()*25.00f));
			animation = 0;
	}
	public void addAnimationTexture(TextureRegion tex){
		texAni=tex;
	}
	

}
