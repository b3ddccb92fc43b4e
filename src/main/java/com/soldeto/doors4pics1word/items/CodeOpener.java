/*
 * An item that hands every touch to the parent's code handler and opens that handler's display
 * when the touch lands on the item; setCode stores the code in the same handler.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class CodeOpener extends Item2 {

	public CodeOpener(Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		
	
	}
	
	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
		
		parent.currentCodeHandler.sendTouch(x, y);
		if (isAtPoint(x, y)) {
			
			parent.currentCodeHandler.startShowing();
			
		}
	}
	public void setCode(int[] code){
		parent.currentCodeHandler.setCode(code);
	}

}
