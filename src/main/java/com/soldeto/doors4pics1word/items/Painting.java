/*
 * A framed picture loaded by name from the pictures folder and drawn with a credit line. It starts
 * 330 units to one side, picked by whether x exceeds 200, and slides to its resting x as animation
 * falls. With the default step of 0 it stays offset until animationAdd is set.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class Painting extends Item2 {
	public float animation=100;
	public float animationAdd=0f;
	public float animationXAdd=330;
	int direction=0;
	public TextureRegion paintingTex;
	int xBase,yBase;
	public String credit;

	public Painting(Maxish parent,int x,int y,int w,int h,String paintName,String copy) {
		super(parent,x, y,w,h);
		Texture paintingTexBase = new Texture(Gdx.files.internal("4pics/pictures/" + paintName + ".png"));
		paintingTexBase.setFilter(
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		paintingTex = new TextureRegion(paintingTexBase);
		// Owned by this item, so the level's dispose frees it.
		addTexture(paintingTex, true);
		xBase=x;
		yBase=y;
		minX=-1000;
		maxX=3000;
		minY=-1000;
		maxY=3000;
		
		credit=copy;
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
			x=xBase+(direction*animation*animationXAdd)/100f;
			animation-=animationAdd*Gdx.graphics.getDeltaTime()*60;
		}else{
			x=xBase;
		}
		float xScaleAds= parent.xScaleAds;
		float yScaleAds= parent.yScaleAds;
		float baseX = x+22f;
		float baseY=y +51f;
		// frame and picture placed relative to the item size
		batch.drawScaled(Assets.texTool, x, y+1740f/h, w-2240f/w, h-2320f/h);
		batch.drawScaled(paintingTex, x+6160f/w, y+10440f/h, 64400f/w, 66700f/h);
		
		// A credit shorter than 5 characters, which includes an empty one, is shown as Public
		// Domain.
		if(credit ==""||credit ==" "|| credit.length()<5){
			credit="Public Domain";
		}
		// Assets.font is shared, so this scale (0.7 times xScaleAds when w is 280) stays in effect
		// for later text that sets no scale of its own.
		Assets.font.getData().setScale(.7f*parent.xScaleAds*w/280f);
		Assets.font.draw(parent.batch2, credit, xScaleAds*baseX, batch.bannerSize+yScaleAds*baseY);
		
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
