/*
 * Declares callbacks for following a drag and its release.
 */
package com.soldeto.doors4pics1word.itemproperties;

public interface Dragable {
	
	public void onDrag(int dragX, int dragY);

	public void onTouchUp();
	
}
