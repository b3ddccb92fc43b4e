/*
 * A plant the player can drag sideways. A touch on it starts a drag, each drag step moves x by the
 * given amount clamped to 0..wVirt-w, and touch-up ends the drag.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Dragable;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class DragablePlant extends Item2 implements Dragable {
	
	boolean touching = false;
	
	

	public DragablePlant(Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		minX=0;
		maxX=parent.wVirt-w;
	}

	@Override
	public void draw(NewCamera batch) {
	
		super.draw(batch);
		
	}

	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
		
		if (this.isAtPoint(x, y)) {
			// This is set without checking whether another item covers the point, so a covered
			// plant can still be dragged.
			touching = true;
		}

	}
	
	
	@Override
	public void onDrag(int x_mod, int y_mod) {
		// horizontal drag only, kept inside the screen
		if(touching){
			this.x=(this.x+x_mod);
			
			if(this.x> maxX){
				this.x=maxX;
				
			}else if(this.x<minX){
				this.x=minX;
				
			}
			
		}
	}

	@Override
	public void onTouchUp() {
		touching = false;
	}
	
	
	

}
