/*
 * A popup panel shown while on is true, with a letter or bomb image chosen by abox. Each showing
 * loads its own copy of the image. Touches are read only while the panel is shown: the first touch
 * after justOn is dropped, a hit on the button area sends 111 (letter) or 112 (bomb) to the level,
 * and any other touch sets on to false.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class PopupBox extends Item2 {
	public float animation=-1;
	public float animationAdd=2;
	boolean reverse=true;
	
	public boolean on=false;
	public boolean abox=true;
	public boolean justOn=false;
	
	public float correctAnimation=-1;
	public float correctAnimationAdd=1;
	float correctSizeAdd=.2f;
	
	public float falseAnimation=-1;
	public float falseAnimationAdd=1;
	
	public int state=-1;
	public int maxState=25;
	
	int xBase,yBase;
	
	float ySpeed=17.5f;
	float yGrav=.4f;
	
	int aboxint=101;

	
	public PopupBox(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
	}
	@Override
	public void draw(NewCamera batch) {
		
		// texture is loaded while shown and disposed once hidden
		if(on) {
			// abox is read only when no image is loaded, so flipping it while the panel is shown
			// keeps the old image until the panel is hidden.
			if(abox){
				if(myTex==null){
					addATex();
				}
				batch.drawScaled(myTex, x, y, w, h);
			}else{
				if(myTex==null){
					addBTex();
				}
				batch.drawScaled(myTex, x, y, w, h);
			}
		}else{
			if(myTex!=null){
				myTex.getTexture().dispose();
				myTex=null;
			}
		}
		
	}
	
	private void addBTex(){

		Texture btex = new Texture(Gdx.files.internal("4pics/bombtext.png"));
		btex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);  
		myTex=new TextureRegion(btex,0,0,512,256);
	}
	private void addATex(){

		Texture btex = new Texture(Gdx.files.internal("4pics/lettertext.png"));
		btex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);  
		myTex=new TextureRegion(btex,0,0,512,256);
	}
	

	@Override
	public void onTouch(float touchX, float touchY) {
		if(on){
			if(justOn){
				justOn=false;
			}else{
				// The button area is 50 to 250 units past x and 0 to 110 units past y, bounds
				// excluded: with x 100, a touch must fall between 150 and 350.
				if(touchX-x>50&&touchX-x<250f&&touchY-y>0f&&touchY-y<110){
					if(abox){
						
						parent.currentLevel.sendComboNumber(111);
					}else{
						parent.currentLevel.sendComboNumber(112);
					}
				}else{
					on=false;
				}
			}
		}
		
	}
	
	public void animate() {
		animationAdd = Math.abs(animationAdd);
		animation = 0;
	}
	
}
