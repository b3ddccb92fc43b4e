/*
 * A two-state switch item. A touch that no other item covers advances state and wraps it to 0 at
 * maxState. Draw shows the texture stored for the current state, or nothing if that slot is empty.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class Changer extends Item2 {
	public float animation=-1;
	public float animationAdd=2;
	boolean reverse=true;
	public int state=0;
	public int maxState=2;
	
	TextureRegion[]  texAni=null;

	public Changer(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
		// The array is sized from maxState here, so every state value and every index given to
		// addAnimationTexture must stay within 0..maxState-1.
		texAni=new TextureRegion[maxState];
		for(int i=0;i<maxState;i++){
			texAni[i]=null;
		}
	}
	@Override
	public void draw(NewCamera batch) {
		
		if (texAni[state] != null) {
			batch.drawScaled(texAni[state], x, y, w, h);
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
