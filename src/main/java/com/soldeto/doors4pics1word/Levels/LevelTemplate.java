/*
 * Runs one word-guessing level. The constructor lays out the exit door, four paintings, a shuffled
 * pool of letter bricks, empty answer bricks, two purchase boxes and a popup, all queued through
 * addItem. Each draw first merges queued items, then runs any pending answer check, then renders
 * the background, counters, door and items under fading overlays. sendComboNumber fills bricks and
 * flags a check. A correct answer animates the bricks and paintings, spawns three coins and
 * unlocks the door, and nextLevel then fades out and marks the level cleared.
 */
package com.soldeto.doors4pics1word.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.soldeto.doors4pics1word.Assets;
import com.soldeto.doors4pics1word.ComboHandler;
import com.soldeto.doors4pics1word.Maxish;
import com.soldeto.doors4pics1word.NewCamera;
import com.soldeto.doors4pics1word.itemproperties.Item2;
import com.soldeto.doors4pics1word.items.ABox;
import com.soldeto.doors4pics1word.items.Coin;
import com.soldeto.doors4pics1word.items.Painting;
import com.soldeto.doors4pics1word.items.PopupBox;
import com.soldeto.doors4pics1word.items.WordBrick;
import com.soldeto.doors4pics1word.items.WordBrickNonAnswer;
import com.soldeto.doors4pics1word.items.door;

import java.util.ArrayList;
import java.util.Iterator;

public class LevelTemplate{

	/**
	 * Both purchases share this flag, so each level allows one purchase of either kind; the
	 * constructor also sets it when it restores a purchase.
	 */
	boolean bought=false;

	/**
	 * -1 means the success animation is off; correct() sets it to 0, and draw grows it to 100 and
	 * zeroes correctAnimationAdd to hold it there.
	 */
	public float correctAnimation = -1;
	public float correctAnimationAdd = 1;
	protected boolean lastLevel = false;
	protected boolean drawDoor = true;

	/**
	 * strings[0] is the answer, strings[1] the letter pool and strings[2..5] the painting data, so
	 * at least six entries are needed. All letters must be lowercase a-z because states are char
	 * minus 'a'. lastBought 1 reveals a letter, 2 trims the pool.
	 */
	public LevelTemplate(Maxish parent,int lvlnumber, String[] strings,int lastBought) {

		this.parent = parent;
		
		// 1337 marks the final page, which only shows a background picture
		if(lastBought==1337){
			texLevelBase = new Texture(Gdx.files.internal("4pics/pictures/lastpage.png"));
			texLevelBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texLevel = new TextureRegion(texLevelBase,0,0,680,1024);
			
		} else {
		
			texLevelBase = new Texture(Gdx.files.internal("4pics/bg1.png"));
			originalStrings = strings;
			texLevelBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texLevel = new TextureRegion(texLevelBase,0,0,680,1024);
			finishDoor = new door(parent,77,400,527,447);
			finishDoor.locked = true;
			addItem(finishDoor);
			
			Item2 newItem2 = new Item2(parent,0,924,340,100);
			newItem2.isHomeButton = true;
			addItem(newItem2);
			
			addPaintings(strings[0]);
			
			String lettersToUse = strings[1];
			lettersToUse = shuffler(lettersToUse);
			
			// The first mid letters form an upper row at y 135 and the rest a row 85 lower, so an
			// odd count puts the extra brick below.
			int mid = lettersToUse.length()/2;
			
			int rowY = 135;

			for(int i = 0;i<lettersToUse.length();i++){
				
				
				int xnum = i;
				WordBrickNonAnswer newBrick2;
				if(i>=mid)xnum-=mid;
				if(i==mid) rowY-=85;
				// length/2.0f differs from mid only for odd counts, where the shorter upper row is
				// shifted right to sit centred. For 11 letters the upper bricks start at x 165 and
				// the lower ones at 135; for 12 letters both rows start at 118, each 70 apart.
				if(i<mid&&lettersToUse.length()/2.0f!=mid)newBrick2 = new  WordBrickNonAnswer(parent,(int) (xnum*70+340-((lettersToUse.length()*70)/4f)+35f-17.5f),rowY,64,64);
				else newBrick2 = new  WordBrickNonAnswer(parent,(int) (xnum*70+340-((lettersToUse.length()*70)/4f)-12f),rowY,64,64);
				addItem(newBrick2);
				newBrick2.state = lettersToUse.charAt(i)-'a';
				wordBricksNonAnswer.add(newBrick2);
				
			}
			
			abox = new ABox(parent,616,135,64,64,false,true);
			bomb = new ABox(parent,616,50,64,64,false,false);

			addItem(abox);
			addItem(bomb);
			
			answer = strings[0];
			
			for(int i = 0;i<answer.length();i++){
				// Centred on x 340 with a 70 pixel pitch, so "cat" gets x 235, 305 and 375; state
				// -1 marks an empty slot.
				WordBrick newBrick = new  WordBrick(parent,(int) (i*70+340-(answer.length()*70/2f)),245,64,64);
				addItem(newBrick);
				newBrick.state = -1;
				wordBricks.add(newBrick);
			}
			
			mypopup = new PopupBox(parent,40,400,600,300);
			
			addItem(mypopup);
			
			parent.currentLevelSelectHandler.timeToUpdate = 30;
			
			if(lastBought==1){
				this.bought = true;
				setRightLetter();
			} else if(lastBought==2){
				this.bought = true;
				newLetters();
			}
		}
		
	}

	private void addPaintings(String altText) {
		
		Painting newItem = new Painting(parent,55,591,280,290,altText+"1",originalStrings[2]);
		addItem(newItem);
		paintings.add(newItem);
		Painting newItem1 = new Painting(parent,345,591,280,290,altText+"2",originalStrings[3]);
		addItem(newItem1);
		paintings.add(newItem1);
		Painting newItem2 = new Painting(parent,55,311,280,290,altText+"3",originalStrings[4]);
		addItem(newItem2);
		paintings.add(newItem2);
		Painting newItem3 = new Painting(parent,345,311,280,290,altText+"4",originalStrings[5]);
		addItem(newItem3);
		paintings.add(newItem3);
		
	}

	/**
	 * Appends, inserts at the middle or prepends each character, each with about a one-third
	 * chance, so only the order changes and an empty string comes back empty.
	 */
	public String shuffler(String string) {

		StringBuilder sb = new StringBuilder(string.length());

		for (char c : string.toCharArray()) {
			double rnd = Math.random();

			if (rnd < 0.34) {
				sb.append(c);
			} else if (rnd < 0.67) {
				sb.insert(sb.length() / 2, c);
			} else {
				sb.insert(0, c);
			}
		}

		return sb.toString();

	}
	
	public Maxish parent;
	public Texture texLevelBase;
	String[] originalStrings;

	public TextureRegion texLevel;
	TextureRegion pics;

	private boolean doorOpen = false;

	public door finishDoor;

	public boolean doorLocked = false;
	
	public boolean levelCleared = false;
	
	public boolean levelCleared(){
		return levelCleared;
	}

	public void setLevelCleared(boolean b) {
		levelCleared = b;
	}
	

	public boolean isOpen() {
		return doorOpen;
	}

	public void setOpen(boolean open) {
		this.parent.currentDoorDrawer.startOpening();
		if(!playedSound){
			Assets.sfxWin.play(1);
			playedSound = true;
		}
	}
	
	boolean playedSound = false;

	public void setOpeningDone(){
		doorOpen = true;
	}
	
	protected ComboHandler myComboHandler;
	
	/**
	 * Only this list is drawn and touched; the two queues hold changes until update merges them,
	 * so items can add or remove items while it is being iterated.
	 */
	public ArrayList<Item2> items = new ArrayList<Item2>();
	public ArrayList<Item2> itemsToAdd = new ArrayList<Item2>();
	public ArrayList<Item2> itemsToDelete= new ArrayList<Item2>();
	
	
	public Item2[] inventory = new Item2[4];
	
	public int selectedInventory = -1;
	
	ABox abox;
	
	public void update(){
		if(myComboHandler!=null ) myComboHandler.update();
		if(itemsToAdd.size()>0){
			for(Item2 e : itemsToAdd){
				items.add(e);
			}
			itemsToAdd.clear();
		}
		if(itemsToDelete.size()>0){
			for(Item2 e : itemsToDelete){
				items.remove(e);
			}
			itemsToDelete.clear();
		}
	}
	
	/**
	 * One digit is shifted right by 0.3 of a glyph width to centre it; longer numbers step 0.6 of
	 * a width per digit.
	 */
	private void drawNr(NewCamera batch,int number,int x,int y){
		int[] a = getNrArr(number);
		for(int i=0;i<a.length;i++){
			int fontW=48;
			int fontH=48;
			if(a.length==1)batch.drawNonScaled(Assets.texNumber2[a[i]], x+fontW*0.3f, y, fontW, fontH);
			else if(a[i]>=0&&a[i]<10){
				batch.drawNonScaled(Assets.texNumber2[a[i]],x + i*fontW*0.6f, y, fontW, fontH);			
			}
		}
	}

	private void drawNrSmall(NewCamera batch,int number,int x,int y){
		int[] a = getNrArr(number);
		for(int i=0;i<a.length;i++){
			int fontW=37;
			int fontH=37;
			if(a.length==1)batch.drawNonScaled(Assets.texNumber2[a[i]], x+fontW*0.3f, y, fontW, fontH);
			else if(a[i]>=0&&a[i]<10){
				batch.drawNonScaled(Assets.texNumber2[a[i]],x + i*fontW*0.6f, y, fontW, fontH);			
			}
		}
	}
	
	boolean checkIfWon = false;
	ABox bomb;

	int fadeIn=0;

	float fadeOut=-1;

	/**
	 * Entry fade from an opaque overlay: paintings start animating once it drops below 50 and the
	 * bricks once it drops below 0.
	 */
	float fadeAnimation=100;

	float fadeDec=0.9f;

	float fadeDecBase=fadeDec;

	int fadeNewCount=10;

	/**
	 * Needs a pool of at least three letters. The first length-3 pool letters are reshuffled into
	 * the pool bricks, the last three pool bricks become empty, and every answer brick is cleared.
	 */
	void newLetters() {
		
		
		int i = originalStrings[1].length()-3;

		int j = 0;
		String letters = shuffler(originalStrings[1].substring(0, i));
		
		
		for(WordBrickNonAnswer e :wordBricksNonAnswer){
			
			if(j>=letters.length())e.state = -1;
			else e.state = letters.charAt(j)-'a';
			j++;
			
		}
		
		for(WordBrick e :wordBricks){
			e.state = -1;
			
		}
		
	}
	
	/**
	 * rand lies between 0 and the answer length minus one, so the pool must be at least as long as
	 * the answer. The pool character at rand is removed, the rest reshuffled into the pool bricks
	 * (leaving the last brick empty), all answer bricks cleared, and the brick at rand marked
	 * correct.
	 */
	void setRightLetter(){
		int rand = MathUtils.random(wordBricks.size()-1);
		
		int j = 0;
		String letters = shuffler(originalStrings[1].substring(0, rand).concat(originalStrings[1].substring(rand+1, originalStrings[1].length())));
		
		
		for(WordBrick e :wordBricks){
			e.state = -1;
		}
		for(WordBrickNonAnswer e :wordBricksNonAnswer){
			if(j>=letters.length())e.state = -1;
			else e.state = letters.charAt(j)-'a';
			j++;	
		}
		
		wordBricks.get(rand).setCorrect(originalStrings[0],rand);
		
	}

	/**
	 * Tests 1000, 100 and 10 in turn, giving one to four digits: 250 gives 2.5 at 100, so s is 3
	 * and the array is {2,5,0}. Five-digit numbers keep their last four digits, and 0 gives {0}.
	 */
	private int[] getNrArr(int number) {
		int s=1;
		int i = 3;
		while(i>0){
			if(number/Math.pow(10, i)>=1){
				s=i+1;
				break;
			}
			i--;
		}
		int arr[] = new int[s];
		for(i=0;i<s;i++){
			arr[s-1-i]=number%10;
			number/=10;
		}
		return arr;
	}
	
	public void draw(NewCamera batch) {
		
		if(!lastLevel){
		
			update();
		
			if(checkIfWon){
				checkIfWon = false;
				int a = allCorrect();
				// 2, meaning a brick is still empty, triggers nothing.
				if(a == 0){
					correct();
				} else if(a == 1){
					notCorrect();
				}
			}
			
			// The step becomes 60 times base times the frame time, 0.9 at 60 fps and 1.8 at 30
			// fps, so fades take similar time at any rate; the post-decrement makes this repeat
			// every 22 frames.
			if(fadeNewCount--<0){
				fadeDec = 60*fadeDecBase/(1f/Gdx.graphics.getDeltaTime());
				fadeNewCount = 20;
			}
			
			batch.drawScaled(texLevel, 0, 0, parent.wVirt, parent.hVirt);
			
			if(!lastLevel){
				drawNr(batch, parent.level, 302, 956);
				
				drawNrSmall(batch, parent.numCoins, 572, 955);
				
			}
			
			if (correctAnimation != -1) {

				// Grows about 60 per second; after the clamp the block keeps running, so the door,
				// banner and coinDraw(true) continue every frame.
				correctAnimation += Gdx.graphics.getDeltaTime()*correctAnimationAdd*60;
				if (correctAnimation > 100) {
					correctAnimation = 100;
					correctAnimationAdd = 0;
				}
				
				float w = (correctAnimation*430f/100f);
				float h = (correctAnimation*128f/100f);

				
				batch.drawNonScaledAlpha(Assets.texDoor,77, 420, 527, 447,correctAnimation/1.3f);
				
				batch.drawNonScaledAlpha(Assets.texCorrect, 340 - w/2f, 720, w, h, correctAnimation);
				coinDraw(true);
				
			}
			coinDraw(false);
			if(drawDoor)parent.currentDoorDrawer.draw();
			
			
			for (Item2 e : items) {
				e.draw(batch);
			}
			
			if(fadeAnimation>100){
				fadeAnimation-=fadeDec;
				batch.drawNonScaled(Assets.svartR, 0, 0, parent.wVirt, parent.hVirt);
			} else  if (fadeAnimation >= 0) {
	
				batch.drawNonScaledAlpha(Assets.svartR, 0, 0, parent.wVirt, parent.hVirt,fadeAnimation);
				fadeAnimation-=fadeDec;
				if(fadeAnimation<50&&!paintingsAnimated){
					animatePaintings();
					paintingsAnimated = true;
				}
				
			} else if(!wordsAnimated){
				wordsAnimated = true;
				animateWords();
			}
			// Started at 0 by nextLevel, it rises by fadeDec each frame and marks the level
			// cleared on passing 100.
			if(fadeOut>-1){
				fadeOut+=fadeDec;
				if(fadeOut>100){
					fadeOut = 100;
					setLevelCleared(true);
				}
				batch.drawNonScaledAlpha(Assets.svartR, 0, 0, parent.wVirt, parent.hVirt,fadeOut);
			}
		}else {
			
			batch.drawScaled(texLevel, 0, 0, parent.wVirt, parent.hVirt);
			
			
		}
	}
	
	boolean wordsAnimated=false;

	/**
	 * The counter starts at -1, so nothing happens until a call with b true moves it to 0 and adds
	 * the first coin. After that every call advances it, and coins appear at counts 0, 20 and 40,
	 * the last also unlocking the door. During the success animation draw calls this twice a
	 * frame, so the counter gains two per frame.
	 */
	private void coinDraw(boolean b) {
		
		if(b||coinDrawer>0){
			coinDrawer++;
			
			int w = 128;
			int h = w/2;
			
			if(coinDrawer==0){
				Coin newI = new Coin(parent,(int) (340-1.5f*w-30), 430, w, h,"");
				addItem(newI);
				System.out.println("Adding!");
			}
			if(coinDrawer==20){
				Coin newI = new Coin(parent,(int) (340-w*.5f), 430, w, h,"");
				addItem(newI);
				System.out.println("Adding!");
			}
			if(coinDrawer==40){
				Coin newI = new Coin(parent,(int) (w*.5f+340+30), 430, w, h,"");
				addItem(newI);
				System.out.println("Adding!");
				finishDoor.locked = false;
			}
		}
		
	}

	int coinDrawer=-1;
	
	ArrayList<Painting> paintings=new ArrayList<Painting>();
	
	ArrayList<WordBrick> wordBricks=new ArrayList<WordBrick>();
	
	ArrayList<WordBrickNonAnswer> wordBricksNonAnswer=new ArrayList<WordBrickNonAnswer>();
	
	
	/**
	 * Staggers start values: answer bricks get 1, 6, 11 and so on, pool bricks follow in steps of
	 * 2, then abox 5 and bomb 10 later. A three-letter answer and a 12-letter pool give pool
	 * values 16 to 38, abox 45 and bomb 50.
	 */
	private void animateWords() {
		int i = 0;
		for(WordBrick e : wordBricks){
			e.animation = i*5+1;
			i++;
		}
		int j = 0;
		for(WordBrickNonAnswer e :wordBricksNonAnswer){
			e.animation = i*5+1 + j*2;
			j++;
		}
		
		abox.animation = i*5+1 + j*2+5;
		bomb.animation = i*5+1 + j*2+10;
		
	}

	private boolean paintingsAnimated=false;

	private void animatePaintings() {
		
		for(Painting e : paintings){
			e.animationAdd = 1;
		}
		
	}

	public void addItem(Item2 item){
		itemsToAdd.add(item);
	}
	
	public void removeItem(Item2 item){
		itemsToDelete.add(item);
	}
	
	public void addToInventory(Item2 item){
		for(int i = 0;i<inventory.length;i++){
			
			if(inventory[i]==null){
				inventory[i]= item;
				break;
			}
		}
	}
	
	PopupBox mypopup;
	
	public void onTouch(float touchX, float touchY){
		
		// The first else pairs with the touchX test, splitting the page at x 340; the second else
		// is the normal-level branch.
		if(lastLevel)if(touchX<340)this.parent.myCommunicator.linkToDoors(false);
		else this.parent.myCommunicator.linkToFloors(false);
		else {
			if(!mypopup.on){
				for(Item2 e : items){
					if(e.touchable()){
						e.onTouch(touchX, touchY);
					}
				}
				for(Item2 e : parent.currentInventoryHandler.inventoryPlaces){
					if(e.touchable()){
						e.onTouch(touchX, touchY);
					}
				}
			} else{
				mypopup.onTouch(touchX,touchY);
			}
		}
	}
	
	public void onTouchUp(){
		for(Item2 e : items){
			if(e.dragable()){
				e.onTouchUp();
			}
		}
	}
	
	public void onDrag(float dragX, float dragY){

		for(Item2 e : items){
			if(e.dragable()){
				e.onDrag(dragX,dragY);
			}
		}
	}
	
	public void onTilt(float tiltX, float tiltY,float tiltRot){

		for(Item2 e : items){
			if(e.tiltable()){
				e.onTilt(tiltX,tiltY);
			}
		}
	}
	
	public void onShake(float shakeAmount){

		for(Item2 e : items){
			if(e.shakeable()){
				e.onShake(shakeAmount);
			}
		}
	}
	
	public void onTouchAlways(float x, float y) {
		
	}
	public void sendTouchedItem(Item2 item2) {
	}
	
	public void dispose() {
		for(Item2 e: items){
			e.dispose();
		}
		texLevelBase.dispose();
	}

	String answer;

	/**
	 * 1..26 puts letter comboNumber-1 into the first empty answer brick and flags a check, so 3
	 * places c; 27..98 puts letter comboNumber-27 into the first empty pool brick; 101 and 102
	 * open the popup; 111 and 112 try the purchases. Returns true only when a brick was filled.
	 */
	public boolean sendComboNumber(int comboNumber){
		System.out.println(comboNumber);
		
		if(comboNumber<27&&comboNumber>0){
			for(WordBrick e :wordBricks){
				if(e.state == -1){
					e.state = comboNumber-1;
					checkIfWon = true;
					return true;
				}
			}
		}else if(comboNumber>0&&comboNumber<99){
			for(WordBrickNonAnswer e :wordBricksNonAnswer){
				if(e.state == -1){
					e.state = comboNumber-27;
					return true;
				}
			}
		}else if(comboNumber == 101){
			mypopup.on = true;
			mypopup.abox = true;
			mypopup.justOn = true;
		}else if(comboNumber == 102){
			mypopup.on = true;
			mypopup.abox = false;
			mypopup.justOn = true;
		}else if(comboNumber == 111){
			aletterbuy();
			mypopup.on = false;
		} else if(comboNumber == 112){
			bombbuy();
			mypopup.on = false;
		}
		
		return false;
	}
	
	/**
	 * Needs more than 60 coins, so exactly 60 is not enough.
	 */
	private void aletterbuy() {
		if(!bought&&parent.numCoins>60){
			
			setRightLetter();
			parent.numCoins-=60;
			parent.boughtLetter();
			parent.updateCoins();
			bought = true;
		}
	}
	
	private void bombbuy() {
		if(!bought&&parent.numCoins>90){	
			newLetters();
			parent.numCoins-=90;
			parent.boughtBomb();
			parent.updateCoins();
			bought = true;
		}
	}

	private void notCorrect() {
		
		for(WordBrick e :wordBricks){
			e.falseAnimation = 0;
		}
		
		
	}
	
	private void correct(){
		for(WordBrick e :wordBricks){
			e.correctAnimation = 0;
		}
		for(Painting e : paintings){
			e.animation= 1;
			e.animationAdd = -e.animationAdd;
		}
		correctAnimation = 0;
	}
	

	/**
	 * Returns 2 at the first empty brick even after a mismatch, else 1 if any letter differs and 0
	 * if all match; for "cat", states 2, 0, 19 give 0.
	 */
	private int allCorrect() {
		boolean notall = false;
		for(int k =0; k<wordBricks.size();k++){
			
			if(wordBricks.get(k).state == -1) return 2;
			else if(wordBricks.get(k).state+'a' != answer.charAt(k))notall = true;
		}
		return notall?1:0;
	}

	public void nextLevel() {
		
		if(fadeOut==-1)fadeOut = 0;
	}
	
}
