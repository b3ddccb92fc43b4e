/*
 * Models one touchable game object whose position and size are stored in screen units scaled by
 * the parent's xScale and yScale. It moves through gravity in draw, through tilt, or through drag,
 * and after each move fixPosition clamps it into its min/max box. onTouch first rejects points
 * covered by obscurers, then reports the hit to parent.currentLevel and applies flag-driven
 * effects such as inventory pickup, navigation, breaking, morphing and key-card opening. isRight
 * tests whether the item sits inside a target box.
 */
package com.soldeto.doors4pics1word.itemproperties;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;

import java.util.ArrayList;

public class Item2 {

	
	public Maxish parent;
	public float x, y, w, h;//position and size
	public float rightMaxX, rightMinX, rightMaxY, rightMinY;
	public float maxX, minX, maxY, minY;
	public boolean isDragable, isGuideButton;
	private boolean touching;
	public int comboNumber = 0;
	public boolean canBeInInventory = false;
	public int inventoryNumber = 0;
	public int rotation = 0;
	public boolean isLockedPlace = false;
	public boolean isCrushing = false;
	public boolean isBreakable = false;
	public boolean isShakeable = false;
	public boolean broken = false;
	Item2 morphObject = null;
	public boolean morphOnShake = false;
	protected TextureRegion myTex = null;
	protected TextureRegion myTex2 = null;
	boolean destroyOnDispose = false;
	boolean visible = true;
	ArrayList<Item2> obscurers = new ArrayList<Item2>();
	public boolean isTiltable = false;
	public float tiltMul = 1f;
	public float tiltLimit = 0f;
	public float extraSize = 0f;
	public boolean isInventorySpot = false;
	public boolean isKeyCard = false;
	public boolean isKeyCardNeeded = false;
	public boolean isHomeButton = false;
	public boolean canMove = false;
	public float gravX = 0f;
	public float gravY = 0f;
	public boolean isFloorsButton = false;
	
	/**
	 * Scales inputs by the parent; with x=100 and xScale 1.5, x becomes 150. Every bound starts
	 * equal to that position, so until setMinMaxXYWScale widens them, fixPosition pins the item at
	 * 150 after any move.
	 */
	public Item2(Maxish parent, int x, int y, int w, int h){
		this.parent = parent;
		this.x = parent.xScale * x;
		this.y = parent.yScale * y;
		this.w = parent.xScale * w;
		this.h = parent.yScale * h;
		rightMaxX = this.x;
		rightMinX = this.x;
		rightMaxY = this.y;
		rightMinY = this.y;
		maxX = this.x;
		minX = this.x;
		maxY = this.y;
		minY = this.y;
	}
	
	
	
	/**
	 * extraSize widens the hit box by a fraction of the size on every side. With w=100 and
	 * extraSize 0.2, hits fall strictly between x-20 and x+120. A broken item never registers a
	 * hit, so it also stops obscuring others.
	 */
	public boolean isAtPoint(float touchX, float touchY){
		return !broken && (touchX > x - (w * extraSize) && 
				touchX < x + w + (w * extraSize) && 
				touchY > y - (h * extraSize) &&
				touchY < y + h + (h * extraSize));
	}
	
	/**
	 * An xMin of -1 leaves both X bounds unchanged and ignores xMax; yMin works the same for Y.
	 */
	public void setMinMaxXYWScale(int xMin, int xMax, int yMin, int yMax){
		if(xMin != -1){
			this.minX = parent.xScale * xMin;
			this.maxX = parent.xScale * xMax;
		}
		if(yMin != -1){
			this.minY = parent.yScale * yMin;
			this.maxY = parent.yScale * yMax;
		}
	}
	
	/**
	 * Passing -1 stores -1f as a marker that isRight uses to skip that axis.
	 */
	public void setRightMinMaxXYWScale(int xMin, int xMax, int yMin, int yMax){
		if(xMin != -1){
			this.rightMinX = parent.xScale * xMin;
			this.rightMaxX = parent.xScale * xMax;
		}else{
			this.rightMinX = -1f;
		}
		if(yMin != -1){
			this.rightMinY = parent.yScale * yMin;
			this.rightMaxY = parent.yScale * yMax;
		}else{
			this.rightMinY = -1f;
		}
	}
	
	public boolean isRight(){
		if(rightMinX == -1f){
			return isRightY();
		}else if(rightMinY == -1f){
			return isRightX();
		}else{
			// The whole item must lie strictly inside the target. For example, x=10 and w=20 need
			// rightMinX below 10 and rightMaxX above 30.
			return x > rightMinX && x + w < rightMaxX && y > rightMinY && y + h < rightMaxY;
		}
	}
	
	public boolean isRightX(){
		return x > rightMinX && x + w < rightMaxX;
	}
	
	public boolean isRightY(){
		return y > rightMinY && y + h < rightMaxY;
	}
	
	public void setMorphObject(Item2 item){
		morphObject = item;
	}
	
	public void addTexture(TextureRegion tex, boolean destroyOnDispose){
		myTex = tex;
		this.destroyOnDispose = destroyOnDispose;
	}
	
	public void addTextures(TextureRegion tex, TextureRegion tex2){
		myTex = tex;
		myTex2 = tex2;
	}
	
	/**
	 * Draws before applying gravity, so the move shows on the next frame. The clamp then keeps
	 * gravity from carrying the item past its bounds.
	 */
	public void draw(NewCamera batch){
		if(visible && myTex != null){
			batch.drawScaled(myTex, x, y, w, h);
		}
		if(canMove){
			x += gravX;
			y += gravY;
		}
		fixPosition();
	}
	
	/**
	 * Fits the texture into the inventory slot while keeping its aspect ratio, and centres it on
	 * the slack axis. A 50x100 region in an 80x80 slot scales by 0.8 to 40x80 and shifts right by
	 * 20. An out-of-range place draws nothing. myTex must be set.
	 */
	public void inventoryDraw(NewCamera batch, int place){
		Item2 spot = null;
		if(place < parent.currentInventoryHandler.inventoryPlaces.size() && place >= 0){
			spot = parent.currentInventoryHandler.inventoryPlaces.get(place);
		}
		if(spot != null){
			if(myTex.getRegionHeight() > myTex.getRegionWidth()){
				float hScale = spot.h / myTex.getRegionHeight();
				batch.drawScaled(myTex,  
						spot.x + ((spot.w - (myTex.getRegionWidth() * hScale)) / 2), 
						spot.y, 
						myTex.getRegionWidth() * hScale, 
						spot.h);
			}else{
				float hScale = spot.w / myTex.getRegionWidth();
				batch.drawScaled(myTex,  
						spot.x, 
						spot.y + ((spot.h - (myTex.getRegionHeight() * hScale)) / 2),
						spot.w, 
						myTex.getRegionHeight() * hScale);

			}
		}
	}
	
	public void setVisible(boolean vis){
		visible = vis;
	}
	
	public void fixPosition(){
		if(x > maxX){
			x = maxX;
		}else if(x < minX){
			x = minX;
		}
		if(y > maxY){
			y = maxY;
		}else if(y < minY){
			y = minY;
		}
	}
	
	public void onShake(float shakeAmount){
		if(morphOnShake){
			doMorph();
		}
	}
	
	/**
	 * Swaps this item out of the level for morphObject, then copies that object's position onto
	 * this item.
	 */
	public void doMorph(){
		if(morphObject != null){
			this.removeFromItemList();
			parent.currentLevel.addItem(morphObject);
			this.x = morphObject.x;
			this.y = morphObject.y;
		}
	}
	
	/**
	 * Each axis moves only when its tilt magnitude exceeds tiltLimit. Locked items skip the move
	 * but are still clamped.
	 */
	public void onTilt(float tiltX, float tiltY){
		if(!isLockedPlace){
			if(Math.abs(tiltX) > tiltLimit){
				x -= tiltMul * tiltX;
			}
			if(Math.abs(tiltY) > tiltLimit){
				y -= tiltMul * tiltY;
			}
		}
		fixPosition();
	}
	
	public void dispose(){
		if(destroyOnDispose){
			// Frees the whole underlying Texture, not just the region, and only when addTexture
			// asked for it.
			myTex.getTexture().dispose();
		}
	}
	
	public void removeFromItemList(){
		parent.currentLevel.removeItem(this);
	}
	
	public void addObscurer(Item2 obs){
		obscurers.add(obs);
	}
	
	public boolean isObscuredAtPoint(float touchX, float touchY){
		boolean obscured = false;
		for(Item2 e:obscurers){
			if(e.isAtPoint(touchX, touchY)){
				obscured = true;
				break;
			}
		}
		return obscured;
	}
	
	public void doBreak(){
		broken = true;
		if(myTex2 != null){
			myTex = myTex2;
		}
	}
	
	public void onTouch(float touchX, float touchY){
		if(!isObscuredAtPoint(touchX, touchY)){
			if(isAtPoint(touchX, touchY)){
				parent.currentLevel.sendComboNumber(comboNumber);
				parent.currentLevel.sendTouchedItem(this);
				touching = true;
				if(canBeInInventory){
					this.parent.currentLevel.removeItem(this);
					this.parent.currentLevel.addToInventory(this);
				}
				if(isHomeButton){
					parent.goToLevelSelect();
				}
				if(isGuideButton){
					parent.myCommunicator.linkToGuide();
				}
				if(isFloorsButton){
					parent.myCommunicator.linkToFloors(false);
				}
				if(isInventorySpot && parent.currentLevel.inventory[inventoryNumber] != null){
					// Selects the slot only when it holds an item; selectedInventory of -1 means
					// nothing is selected.
					parent.currentLevel.selectedInventory = inventoryNumber;
				}
				if(isBreakable){
					// Breaking needs a selected inventory item flagged isCrushing. The morph runs
					// first, so the swap happens before broken is set.
					Item2 crusher = null;
					if(this.parent.currentLevel.selectedInventory != -1){
						crusher = this.parent.currentLevel.inventory[this.parent.currentLevel.selectedInventory];
					}
					if(crusher != null && crusher.isCrushing){
						if(this.morphObject != null){
							doMorph();
						}
						doBreak();
					}
				}
				
				if(isKeyCardNeeded){
					Item2 crusher = null;
					if(this.parent.currentLevel.selectedInventory != -1){
						crusher = this.parent.currentLevel.inventory[this.parent.currentLevel.selectedInventory];
					}
					if(crusher != null && crusher.isKeyCard){
						parent.currentLevel.setOpen(true);
					}
				}
			}
		}
	}
	
	
	public void setComboNumber(int nr) {
		comboNumber = nr;
	}

	public boolean touchable(){
		return true;
	}
	
	public boolean dragable(){
		return isDragable;
	}
	
	public boolean tiltable(){
		return isTiltable;
	}
	
	public boolean shakeable(){
		return isShakeable;
	}
	
	/**
	 * Moves only between a hit in onTouch and onTouchUp. dragY is subtracted, so a positive dragY
	 * lowers y.
	 */
	public void onDrag(float dragX, float dragY){
		if(touching){
			x += dragX;
			y -= dragY;
			fixPosition();
		}
	}

	public void onTouchUp(){
		touching = false;
	}
	
}
