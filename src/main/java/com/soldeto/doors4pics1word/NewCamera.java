/*
 * Wraps a SpriteBatch and draws in 680 by 1024 virtual coordinates: positions and sizes are
 * multiplied by the owner's xScaleAds and yScaleAds, and everything is shifted up by bannerSize
 * screen pixels. Calls must come between the batch's begin and end, as in Maxish.render. The alpha
 * variants set the batch colour's alpha from a percentage and set it back to 1 afterwards.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class NewCamera {
		public SpriteBatch sp;
		Maxish parent;
		TextureRegion blackie =null;
		/**
		 * This copy replaces the initializer's 100, because field initializers run before the
		 * constructor body.
		 */
		NewCamera(SpriteBatch batch,Maxish parent) {
			this.sp = batch;
			this.parent = parent;
			bannerSize = parent.bannerSize;
		}
		public int bannerSize = 100; //height in pixels that shall be moved upwards
		public void drawScaled(TextureRegion tex, float x, float y, float w,float h){
			// Example with xScaleAds 1.588 and a 200-pixel banner: virtual (100, 0) lands at
			// screen (158.8, 200).
			sp.draw(tex,x*parent.xScaleAds,y*parent.yScaleAds+bannerSize,w*parent.xScaleAds,h*parent.yScaleAds);
		}
		public void drawScaledAlpha(TextureRegion tex, float x, float y, float w,float h, float i) {
			Color c = sp.getColor();
			c.a = i/100;
			sp.setColor(c);
			sp.draw(tex,x*parent.xScaleAds,y*parent.yScaleAds+bannerSize,w*parent.xScaleAds,h*parent.yScaleAds);
			c.a = 1;
			sp.setColor(c);
		}
		public void drawNonScaled(TextureRegion tex, float x, float y, float w,float h){
			sp.draw(tex,x*parent.xScaleAds,y*parent.yScaleAds+bannerSize,w*parent.xScaleAds,h*parent.yScaleAds);
		}

		public void drawNonScaledAlpha(TextureRegion tex, float x, float y, float w,float h, float i) {
			Color c = sp.getColor();
			c.a = i/100;
			sp.setColor(c);
			sp.draw(tex,x*parent.xScaleAds,y*parent.yScaleAds+bannerSize,w*parent.xScaleAds,h*parent.yScaleAds);
			c.a = 1;
			sp.setColor(c);
		}
		/**
		 * The region is made from the first call's texture and kept in blackie for every later
		 * call; a percent of 50 draws at half alpha.
		 */
		public void drawNonScaledAlpha(Texture tex, int x, int y, int w, int h, int percent) {
			if(blackie ==null) {
				blackie = new TextureRegion(tex);
			}
			Color c = sp.getColor();
			c.a = ((float) percent)/100;
			sp.setColor(c);
			sp.draw(blackie,x*parent.xScaleAds,bannerSize+y*parent.yScaleAds,w*parent.xScaleAds,h*parent.yScaleAds);
			c.a = 1;
			sp.setColor(c);
		}

		/**
		 * Maxish.fixAdSize writes the field directly, which has the same effect.
		 */
		public void fixBannerSize(int i) {
			bannerSize = i;
		}
		
		/**
		 * Stretches a quad of width size along the line from (x0, y0) to (x1, y1), making it 1.2
		 * times the line's length and turning it about its centre. Example: (0, 0) to (100, 0)
		 * gives length 120, angle 0 and rotationAngle 90, so the upright quad turns 90 degrees
		 * clockwise to lie flat.
		 */
		public void drawRotatedx0y0x1y1(TextureRegion myTex, float x0, float y0, float x1, float y1, float size) {
			float length = (float) (1.2f*Math.sqrt(Math.pow((x0-x1), 2) + Math.pow((y0-y1),2)));

			float angle = -MathUtils.atan2(y1-y0, x1-x0)*MathUtils.radiansToDegrees;
			// The quad's length runs along its y axis, so it is turned 90 degrees less than the line.
			float rotationAngle = angle + 90;
			System.out.println(rotationAngle);
     		this.sp.draw(myTex ,(x0+((x1-x0)/2))*parent.xScaleAds,y0*parent.yScaleAds+bannerSize,size/2*parent.xScaleAds, length/2*parent.yScaleAds
    		, size*parent.xScaleAds,length*parent.yScaleAds,1,1,-rotationAngle);
		}
		
		/**
		 * angle is in degrees and is negated, so positive values turn the quad clockwise about its
		 * centre.
		 */
		public void drawScaledRotated(TextureRegion myTex, float x0, float y0, float size, float length, int angle) {
			this.sp.draw(myTex ,x0*parent.xScaleAds,y0*parent.yScaleAds+bannerSize,size/2*parent.xScaleAds, length/2*parent.yScaleAds
		    		, size*parent.xScaleAds,length*parent.yScaleAds,1,1,-angle);
	
		}
		

	}
