/*
 * An item flagged as tiltable whose x bounds are set to 0 through wVirt-w.
 */
package com.soldeto.doors4pics1word.items;

import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.itemproperties.Item2;

public class TiltableCar extends Item2 {

	public TiltableCar(Maxish parent, int x, int y, int w, int h) {
		super(parent, x, y, w, h);
		 isTiltable=true;
		 minX=0;
		 maxX=parent.wVirt-w;
	}

}
