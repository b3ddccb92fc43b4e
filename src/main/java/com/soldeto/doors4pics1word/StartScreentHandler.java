/*
 * Shows the front page picture and routes its touches: touches with y above 169 go to level
 * select, and the rest split at x 340 into opening Facebook on the right and starting the coin
 * purchase on the left.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StartScreentHandler {

	int levelSelectNumber;
	
	
	private float maxHomeX,minHomeX,maxHomeY,minHomeY;
	
	private float minLevSelectX,maxLevSelectX,minLevSelectY,maxLevSelectY;
	
	private float minBackLevSelectX,maxBackLevSelectX,minBackLevSelectY,maxBackLevSelectY;
	
	private float minNextLevSelectX,maxNextLevSelectX,minNextLevSelectY,maxNextLevSelectY;
	
	TextureRegion tex;
	TextureRegion tex2;

	int lastLevelSelectNumber;
	
	boolean facebookOn=true;
	
	Maxish parent;
	
	public StartScreentHandler(Maxish parent,int nr){
		
		this.parent = parent;
		
		Texture texBase = new Texture(Gdx.files.internal("4pics/frontpage2.png"));
		texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		tex = new TextureRegion(texBase,0,0,680,1024);
		
		facebookOn = parent.facebookOn;
		
	}
	
	public void draw(NewCamera sp){
		if(tex==null) addTex();
		sp.drawNonScaled(tex, 0, 0, parent.wVirt, parent.hVirt);
	}
	
	private void addTex(){
		Texture texBase = new Texture(Gdx.files.internal("4pics/frontpage2.png"));
		texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		tex = new TextureRegion(texBase,0,0,680,1024);
	}
	
	/**
	 * Both branches that leave the screen dispose the texture and null it, so draw reloads it
	 * through addTex when the screen returns. The Facebook branch keeps it because the screen
	 * stays up. The purchase branch runs only when a communicator exists.
	 */
	public void onTouch(float touchX, float touchY){
		if(touchY>169){
			goToLevelSelect();
			tex.getTexture().dispose();
			tex = null;
		} else if(touchX>340){
			if(parent.myCommunicator!=null)parent.myCommunicator.openFacebook();
		} else if(parent.myCommunicator!=null){
			parent.startBuyCoins();
			tex.getTexture().dispose();
			tex = null;
		}
		
	}

	
	private void goToLevelSelect() {
		parent.startScreen = false;
		parent.levelSelect = true;
		parent.goToLevelSelect();
	}
	
	
}
