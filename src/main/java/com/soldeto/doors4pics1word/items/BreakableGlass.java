/*
 * An item with no behaviour of its own beyond being flagged as breakable.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class BreakableGlass extends Item2 {

	public BreakableGlass(Maxish parent,int x,int y,int w,int h) {
		super(parent,x, y,w,h);
		isBreakable=true;
	}
	
}
