/*
 * A framed picture slot whose image and credit arrive later through animate; each draw paints the
 * frame, the picture and the credit, and touches are ignored. It starts 330 units to one side and
 * slides to its resting x only once animationAdd is set above 0.
 */
package com.soldeto.doors4pics1word.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class PaintingBig extends Item2 {
	public float animation=100;
	public float animationAdd=0f;
	public float animationXAdd=330;
	int direction=0;
	TextureRegion paintingTex=null;
	int xBase,yBase;
	String credit;

	public PaintingBig(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
		xBase=x;
		yBase=y;
		minX=-1000;
		maxX=3000;
		minY=-1000;
		maxY=3000;
		credit="";
		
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
		// paintingTex stays null until animate supplies it, and it is passed to drawScaled as it
		// is.
		batch.drawScaled(paintingTex, x+6160f/w, y+10440f/h, 64400f/w, 66700f/h);
		
		// Only a credit that is exactly empty or a single space becomes Public Domain. The font
		// scale below is fixed and does not follow w.
		if("".equals(credit)||" ".equals(credit)){
			credit="Public Domain";
		}
		Assets.font.getData().setScale(.35f*parent.xScaleAds);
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
	

	
	public void animate(TextureRegion tex, String copy) {
		paintingTex = tex;
		credit = copy;
	}

}
