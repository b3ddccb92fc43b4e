/*
 * Declares a callback that receives tilt amounts on two axes.
 */
package com.soldeto.doors4pics1word.itemproperties;

public interface Tiltable {
	
	public void onTilt(int tiltX, int tiltY);
}
