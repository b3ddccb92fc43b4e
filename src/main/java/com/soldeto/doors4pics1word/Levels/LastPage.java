package com.soldeto.doors4pics1word.Levels;

import com.soldeto.doors4pics1word.Maxish;

public class LastPage extends LevelTemplate{

	
	public LastPage(Maxish parent, int lvlnumber, String[] strings, int lastBought) {
		// 1337 makes LevelTemplate load only the last-page picture; lastBought is ignored.
		super(parent, lvlnumber, strings,1337);
		lastLevel = true;
		drawDoor  = false;
	}

	public void onTouch(float touchX, float touchY){
		
		// Touches above y 433 go back to level select, others open floors.
		if(touchY>433)parent.goToLevelSelect();
		else parent.myCommunicator.linkToFloors(false);
		
	}
}
