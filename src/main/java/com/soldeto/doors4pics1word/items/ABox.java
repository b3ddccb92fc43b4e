/*
 * A letter or bomb tile that, after animate, rises and then drops back to rest on its recorded
 * row. Each draw advances that motion and paints the frame, a centered icon and, when used, a
 * cross. A touch that no other item covers sends the tile's combo number to the current level: 101
 * for a letter and 102 for a bomb.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class ABox extends Item2 {
	public float animation=-1;
	public float animationAdd=2;
	boolean reverse=true;
	boolean used=false;
	
	public float correctAnimation=-1;
	public float correctAnimationAdd=1;
	float correctSizeAdd=.2f;
	
	public float falseAnimation=-1;
	public float falseAnimationAdd=1;
	
	public int state=-1;
	public int maxState=25;
	
	float ySpeed=17.5f;
	float yGrav=.4f;
	
	int aboxint=101;
	
	int xBase,yBase;

	public ABox(Maxish parent,int x1,int y1,int w1,int h1,boolean used,boolean letterBox) {
		super(parent,x1, y1,w1,h1);
		xBase=x1;
		yBase=(int)y;
		// start above the screen and fall into place
		y=-64;
		this.used=used;
		if(!letterBox){
			aboxint=102;
		}
	}
	@Override
	public void draw(NewCamera batch) {
		
		// A value above 2 works as a delay: it drops by one per frame and jumps from 3 to 1, so 10
		// starts the motion on the seventh frame.
		if (animation > 2) {
			animation -= 1;

			if (animation == 3) {
				animation = 1;
			} 
		}
		// Speed falls by 0.4 per frame from 17.5 and turns negative after about 44 frames, when
		// the fall phase starts.
		if (animation == 1) {
			ySpeed-=yGrav;
			y+=ySpeed;
			if(ySpeed<0){
				animation =2;
			}
		}
		if (animation == 2) {
			ySpeed-=yGrav;
			y+=ySpeed;
			if( y<=yBase){
				y=yBase;
			}
		}
		float w2 = 48;
		float h2 = 48;			
			
		batch.drawScaled(Assets.texBokstavsRamGreen, x, y, w, h);
		if(aboxint==101){
			batch.drawScaled(Assets.texALetter, x +(64-w2)/2, y +(64-h2)/2, w2, h2);
		}else{
			batch.drawScaled(Assets.texBomb, x +(64-w2)/2, y +(64-h2)/2, w2, h2);
		}
		
		
		if (used == true) {
			batch.drawScaled(Assets.texCross, x, y, w, h);
		}
	}
	private void  checkState(){
	}
	

	@Override
	public void onTouch(float x, float y) {
		
		if(!this.isObscuredAtPoint(x,y)){
			if (this.isAtPoint(x, y)) {

				parent.currentLevel.sendComboNumber(aboxint);
			}
			
		}
		

	}
	private void handleState() {
		if(this.state!=-1){
			if(parent.currentLevel.sendComboNumber(state+27)){
				state=-1;
				
			}
			
		}
		
		
	}
	
	public void animate() {
		animationAdd = Math.abs(animationAdd);
		animation = 1;
	}

}
