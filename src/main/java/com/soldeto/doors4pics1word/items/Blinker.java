/*
 * An item that, after animate, fades an overlay texture in to full alpha and back out over its
 * base drawing, one step per draw.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class Blinker extends Item2 {
	public float animation=-1;
	public float animationAddNormal=2;
	public float animationAdd=2;
	boolean reverse=true;
	
	TextureRegion texAni=null;

	public Blinker(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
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
		// The step is fixed at this call: at 60 frames per second the delta is about 1/60, which
		// gives 2 per frame, so each half of the blink takes about 50 frames.
		animationAdd = Math.abs(Gdx.graphics.getDeltaTime()*60*animationAddNormal);
		animation = 0;
	}
	public void addAnimationTexture(TextureRegion tex){
		texAni=tex;
	}
	

}
