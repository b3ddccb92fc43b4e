/*
 * A coin that slides sideways to its resting x while it grows and fades in, then stays drawn there
 * at full size. Setting animation to -1 hides it, and touches have no effect.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class Coin extends Item2 {
	public float animation=100;
	public float animationAdd=1.3f;
	public float animationXAdd=330;
	int direction=0;
	int xBase,yBase;

	TextureRegion paintingTex;
	public Coin(Maxish parent,int x,int y,int w,int h,String paintName) {
		super(parent,x, y,w,h);
		xBase=x;
		yBase=y;
		minX=-1000;
		maxX=3000;
		minY=-1000;
		maxY=3000;
		
		// slide in from the nearer side of the screen
		if(x>200){
			direction=1;
		}else{
			direction=-1;
		}
		
	}
	@Override
	public void draw(NewCamera batch) {
		
		if(animation>0){
			// The offset is animation*330/100 toward the start side: at 100, a coin with x 250 is
			// drawn at 580. The offset shrinks as animation drops by about 1.3 per frame at 60
			// frames per second.
			x=xBase+(direction*animation*animationXAdd)/100f;
			animation-=animationAdd*Gdx.graphics.getDeltaTime()*60;
			int percent=(int)(100-animation);
			if(percent>100)percent=100;
			batch.drawScaledAlpha(Assets.texCoin, x,y,w*percent/100f,h*percent/100f, percent);
		}else if(animation!=-1){
			batch.drawScaled(Assets.texCoin, xBase,y,w,h);
		}
		
	}
	
	

	@Override
	public void onTouch(float touchX, float touchY) {
		
		if(!this.isObscuredAtPoint(touchX,touchY)){
			if (this.isAtPoint(touchX, touchY)) {

				handleState();
			}
			
		}
		

	}
	private void handleState() {
		
	}
	

	
	public void animate() {
	}

}
