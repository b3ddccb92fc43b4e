/*
 * Shows one page of sixteen levels in a 4 by 4 grid and dims the cells of levels not yet unlocked.
 * Page n holds levels (n-1)*16+1 to n*16. A touch on the grid opens a level through
 * Maxish.nextLevel. The back and next strips flip pages, and the home strip sets the start screen.
 * draw also uploads the pending level range once the timeToUpdate countdown reaches 1.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelSelectHandler {
	TextureRegion tex;
	private float boxW,boxH;
	Maxish parent;
	private float minBackLevSelectX;
	private float minBackLevSelectY;
	private float maxBackLevSelectX;
	private float maxBackLevSelectY;
	private float minNextLevSelectX;
	private float minNextLevSelectY;
	private float maxNextLevSelectX;
	private float maxNextLevSelectY;
	private float minLevSelectX;
	private float minLevSelectY;
	private float maxLevSelectX;
	private float maxLevSelectY;
	private float minHomeX;
	private float minHomeY;
	private float maxHomeX;
	private float maxHomeY;
	/**
	 * 0 means no countdown is running; the upload fires on the frame this is decremented to 1.
	 */
	public int timeToUpdate=0;
	int levelSelectNumber;
	int lastLevelSelectNumber;

	public LevelSelectHandler(Maxish parent, int nr){
		this.parent = parent;
		this.levelSelectNumber = nr;
		this.lastLevelSelectNumber = this.levelSelectNumber;
		Texture texBase = new Texture(Gdx.files.internal("doorsfloors/assets/levelselect"+levelSelectNumber+".png"));		texBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); 	    tex = new TextureRegion(texBase, 0, 0, 680,1024);
		initBounds();
	}
	
	/**
	 * Touch rectangles in the 680 by 1024 virtual space, with y counting upward; call this again
	 * if parent.xScale or yScale change.
	 */
	public void initBounds() {
		minBackLevSelectX = 44*parent.xScale;
		maxBackLevSelectX = 278*parent.xScale;
		minNextLevSelectX = 400*parent.xScale;
		maxNextLevSelectX = 635*parent.xScale;
		minBackLevSelectY = 193*parent.yScale;
		maxBackLevSelectY = 337*parent.yScale;
		minNextLevSelectY = 193*parent.yScale;
		maxNextLevSelectY = 337*parent.yScale;
		minLevSelectX = 43*parent.xScale;
		minLevSelectY = 350*parent.yScale;
		maxLevSelectX = 652*parent.xScale;
		maxLevSelectY = 1007*parent.yScale;
		boxW = 149*parent.xScale;
		boxH = 161*parent.yScale;
		minHomeX = 240*parent.xScale;
		maxHomeX = 440*parent.xScale;
		minHomeY = 0;
		maxHomeY = 193*parent.yScale;
	}
	
	public void draw(NewCamera sp){
		// For example, timeToUpdate 3 becomes 2 and then 1, and that frame uploads the range and
		// clears it.
		if(parent.minLevelToUpload != 0 && timeToUpdate != 0) {
			timeToUpdate--;
			if(timeToUpdate==1) {
				parent.myCommunicator.uploadLevel(parent.minLevelToUpload,parent.maxLevelToUpload);
				timeToUpdate=0;
				parent.minLevelToUpload=0;
				parent.maxLevelToUpload=0;
				}
		}
		sp.drawScaled(tex,0,0, parent.wVirt, parent.hVirt );
		int cMaxLevel = parent.currentMaxLevel;
		int maxLevel = parent.maxLevel;
		// locked levels on this page are covered with the fader
		int startX = 64;
		int startY = 970; //top level
		int w = 109;
		int h = 121;
		int xSkip = 148;
		int ySkip = 160;
		if(cMaxLevel<nowMaxLevel()){
			// tempI is the 1 to 16 slot on the page, numbered left to right from the top row.
			// Example: on page 2 with currentMaxLevel 20 the loop starts at 21, so tempI is 5,
			// column 0, row 1, and the fader goes at x 64, y 970-160-121 = 689.
			for(int i = Math.max(nowMinLevel(),cMaxLevel+1); i<=Math.min(nowMaxLevel(),1000); i++) {
				int tempI = i-nowMaxLevel()+16;
	            int x = (tempI-1)%4;
	            int y = (tempI-1)/4;
	            sp.drawNonScaled(Assets.texFader, startX+xSkip*x, startY-ySkip*y-h, w, h);
			}
		}
		
	}
	
	private int nowMinLevel() {
		return ((levelSelectNumber-1)*16)+1;
	}
	
	private int nowMaxLevel() {
		return (levelSelectNumber*16);
	}
	
	/**
	 * Asking for page 0 from page 1 clamps back to 1, which matches lastLevelSelectNumber, so the
	 * loaded picture is kept; a real change disposes the old texture before loading the new one.
	 */
	public void switchLevelSelectNumber(int nr) {
		levelSelectNumber = nr;
		levelSelectNumber = Math.max(1, Math.min(levelSelectNumber, parent.maxLevelSelectNumber));
		System.out.println("Level select nr: "+ levelSelectNumber);
		if(levelSelectNumber != lastLevelSelectNumber) {
			lastLevelSelectNumber = levelSelectNumber;
			tex.getTexture().dispose();
			Texture texBase = new Texture(Gdx.files.internal("doorsfloors/assets/levelselect"+levelSelectNumber+".png"));
			texBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			tex = new TextureRegion(texBase, 0, 0, 680,1024);
		}
	}

	public void onTouch(float touchX, float touchY) {
		if(touchX>minLevSelectX && touchX<maxLevSelectX && touchY>minLevSelectY && touchY<maxLevSelectY){
			//indra matrixen
			int xNr = getXBox((int)(touchX-minLevSelectX));
			int yNr = getYBox((int)(touchY-minLevSelectY));
			// Rows count from the bottom, so on page 1 a touch at (100, 400) gives xNr 0, yNr 0
			// and level 13, while yNr 3 gives levels 1 to 4.
			int levelNumber = (xNr+12)-(yNr*4)+((levelSelectNumber-1)*16)+1;
			// Rejects results that leave the page, such as xNr 4 in the bottom row, which gives 17
			// on page 1.
			if(levelNumber>(levelSelectNumber-1)*16 && levelNumber<=(levelSelectNumber*16)){
				// nextLevel returns false for a locked level, so level select stays open.
				if(parent.nextLevel(levelNumber)) {
					parent.levelSelect = false;
				}
			}
		} else if(touchX>minBackLevSelectX && touchX<maxBackLevSelectX && touchY>minBackLevSelectY && touchY<maxBackLevSelectY) {
			levelSelectNumber--;
			switchLevelSelectNumber(levelSelectNumber);
		} else if(touchX>minNextLevSelectX && touchX<maxNextLevSelectX && touchY>minNextLevSelectY && touchY<maxNextLevSelectY) {
			levelSelectNumber++;
			switchLevelSelectNumber(levelSelectNumber);
		} else if(touchX>minHomeX && touchX<maxHomeX && touchY>minHomeY && touchY<maxHomeY) {
			System.out.println("Home!");
			parent.startScreen = true;
		}
		
	}
	
	/**
	 * Truncates the offset from the grid's edge; with 149-pixel boxes an offset of 300 is column
	 * 2.
	 */
	private int getXBox(int xNr){
		return (int)(xNr/boxW);
	}

	private int getYBox(int yNr){
		return (int)(yNr/boxH);
	}	
}
