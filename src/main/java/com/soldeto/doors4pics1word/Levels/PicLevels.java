/*
 * Builds a fixed table of word-puzzle levels in memory, one string array per level, and hands them
 * out by index. The constructor splits each semicolon-separated record into fields and appends it
 * to `levels` in order. `getWord` then reads entries from that table, falling back to the first
 * entry for indices past the end. Nothing else writes to the table after construction, so each
 * call returns an array stored in this instance.
 */
package com.soldeto.doors4pics1word.Levels;

import java.util.ArrayList;

public class PicLevels {
	
	/**
	 * Holds 21 entries, indices 0 to 20, in the order added below. Each entry is a six-field
	 * array: the word at index 0, a second key at index 1, then four further text fields, several
	 * of them blank or only a space.
	 */
	ArrayList<String[]> levels = new ArrayList<String[]>();
	
	/**
	 * Each record is split on ";". String.split drops only empty trailing pieces, so a trailing ";
	 * " still yields a single-space field and every record here gives six elements.
	 */
	public PicLevels(){
		String[] b = "music;musicjalsdnf;photographer01  on Flickr; photographer02 on Flickr; photographer03  on Flickr; photographer04  on Flickr".split(";");
		levels.add(b);
		b = "water; waterpkxgcnl; photographer05 on Flickr; photographer06 on Flickr; photographer07  on Flickr; photographer08 on Flickr".split(";");
		// Removes exactly one leading character from field 1 when that field contains a space
		// anywhere: " abc" becomes "abc". Fields 2 to 5 keep their leading spaces. The first
		// record skips this step because its field 1 has no space after the separator.
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "swim; swimnhzviud; photographer09  on Flickr; photographer10  on Flickr; Official U.S. Navy Imagery  on Flickr; photographer11 on Flickr".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		// Blank slots stay in the array as " " rather than being dropped, so index positions 2 to
		// 5 stay stable across records.
		b = "snow; snowaeumy; ; photographer12  on flickr; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "love; loveauoihbsj; photographer13 on deviantART; photographer14 \u00a0from Exampleville; photographer15 on flickr; photographer16 on flickr".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "fire; fireaoilbmzy; photographer17 \u00a0from Exampleville; photographer18  wikimedia commons; photographer19 from Exampleville; photographer20".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "family; familyaueibnmr; photographer21 on deviantART; photographer22  on flickr; photographer23  on deviatART; photographer24  on deviantART".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "beach; beachuialbm; photographer25  on wikimedia commons; photographer26  on wikimedia commons; photographer27  on wikimedia commons; photographer28 on wikimedia commons".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "space; spaceiumanvy; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "dog; dogiamzub; ; photographer29  on wikimedia commons; photographer30  on wikimedia commons; \u00a0photographer31 on flickr".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "school; schoolaubei; photographer32  on wikimedia commons; ; photographer33  on wikimedia commons; photographer34  on wikimedia commons".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "cat; cativnbma; photographer35  on wikimedia commons; photographer36 on wikimedia commons; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "car; carigmal; photographer37  on wikimedia commons; ; photographer38  on wikimedia commons; photographer39 on wikimedia commons".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "movie; movieaubnmz; ; photographer40 on wikimedia commons; photographer41 on wikimedia commons; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "cloud; cloaduzmnyv; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "hospital; hospitalznquiy; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "holiday; holidayianbmz; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "scary; scarymanuib; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "airport; airportionmb; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "sun; sunsetiamzun; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		b = "war; wareiamnbum; ; ; ; ".split(";");
		if(b[1].contains(" ")){
			b[1] = (String) b[1].subSequence(1, b[1].length());
		}
		levels.add(b);
		
		// Runs after the last record is added, so it prints each field of that final entry to
		// standard output once per construction.
		for(int i = 0; i < b.length; i++){
			System.out.println(b[i]);
		}
	}
	
	/**
	 * Any index from 0 up to size minus 1 returns that level's array. An index of 21 or more
	 * returns entry 0. A negative index passes the size check, and ArrayList.get then throws
	 * IndexOutOfBoundsException.
	 */
	public String[] getWord(int lvl){
		String[] word;
		if(lvl < levels.size()){
			word = levels.get(lvl);
		}else{
			word = levels.get(0);
		}
		return word;
	}
}
