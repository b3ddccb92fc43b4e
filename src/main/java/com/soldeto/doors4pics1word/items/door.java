/*
 * A clickable door: each touch refreshes open from the level. Inside its bounds an open door
 * clears the level, while an unlocked closed door advances to the next one.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class door extends Item2{

	public boolean open = false;
	public boolean locked = false;
	
	public door(final Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		
	}
	
	public void onTouch(float tx, float ty){
		super.onTouch(tx, ty);
	
		open = parent.currentLevel.isOpen();
		
		// Strict comparisons, so touches exactly on an edge miss.
		if (tx > x && tx < x + w && ty > y && ty < y + h){
			
			if (open){
				parent.currentLevel.setLevelCleared(true);
			}
			else{
				if (!locked){
					parent.currentLevel.nextLevel();
					System.out.println("Clicked doooor!");
				}
			}
		}
	}
	
}
