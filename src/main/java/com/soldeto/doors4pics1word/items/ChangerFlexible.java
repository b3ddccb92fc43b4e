/*
 * A switch item with a chosen number of states. A touch that no other item covers moves to the
 * next state and wraps to 0. Draw shows that state's texture, either plainly or through the
 * rotated draw call using size.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class ChangerFlexible extends Item2 {
	public float animation=-1;
	public float animationAdd=2;
	boolean reverse=true;
	public int state=0;
	public boolean rotated=false;
	
	public float size=50;
	
	public int maxState;
	
	TextureRegion[]  texAni;

	public ChangerFlexible(Maxish parent,int x,int y,int w,int h,int maxState) {
		super(parent,x, y,w,h);
		this.maxState=maxState;
		// There is one slot per state: with 3 states, touches run 0, 1, 2, 0. With maxState 0 the
		// array is empty and draw's lookup of slot 0 throws.
		texAni=new TextureRegion[maxState];
		for(int i=0;i<maxState;i++){
			texAni[i]=null;
		}
	}
	@Override
	public void draw(NewCamera batch) {
		
		if (texAni[state] != null) {
			if(!rotated){
				batch.drawScaled(texAni[state], x, y, w, h);	
			}else{
				batch.drawRotatedx0y0x1y1(texAni[state], x, y, w, h, size);
			}
			
		} 
		
	}


	@Override
	public void onTouch(float x,float y) {
		super.onTouch(x,y);
		if(!this.isObscuredAtPoint(x,y)){
			if (this.isAtPoint(x, y)) {

				handleState();
			}
			
		}
		

	}
	private void handleState() {
		this.state+=1;
		if(state>=maxState){
			state=0;
		}
		
	}


	
	public void animate() {
		animationAdd = Math.abs(animationAdd);
		animation = 0;
	}
	public void addAnimationTexture(TextureRegion tex, int i){
		texAni[i]=tex;
	}
	

}
