/*
 * Runs the game as a libGDX application. create loads assets, saved progress and a day stamp from
 * preferences. Each render polls input and then drives exactly one screen, chosen by startScreen,
 * levelSelect and buyCoinsPage in that priority, or the level being played when all three are
 * false. Logic works in a 680 by 1024 virtual space with room for an ad banner at the bottom:
 * touches are converted into it here, and NewCamera converts drawing back to screen pixels.
 * Unlocking a level grants coins, saves progress and queues a range that LevelSelectHandler later
 * uploads.
 */
package com.soldeto.doors4pics1word;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.soldeto.doors4pics1word.Levels.LastPage;
import com.soldeto.doors4pics1word.Levels.LevelTemplate;
import com.soldeto.doors4pics1word.Levels.PicLevels;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Maxish implements ApplicationListener {
    
    public SpriteBatch batch2;
    private NewCamera batch;
    private BitmapFont font;
    
	public int level;
	/**
	 * The level number that opens LastPage instead of a LevelTemplate; create also compares the
	 * saved maximum against it.
	 */
	public int maxLevel = 21;
	/**
	 * Only setMaxLevel raises this, and nextLevel refuses any level above it.
	 */
	public int currentMaxLevel = 1;
	private int lastDate;
	public int numCoins = 3;
	public float yScale; //between 0 and h! as seen from 680*1024: 680/680 = 1024/1024 = 1
	public float xScale;
	public float yScaleAds,xScaleAds;
	public int wVirt,hVirt;
	/**
	 * 0 none, 1 letter, 2 bomb; passed only to the newest level and reset to 0 when a level
	 * unlocks.
	 */
	int lastBought;
	public int w; //width screen
	public int h; //height screen
	public CodeHandler currentCodeHandler;
	public float shakeX,shakeY,shakeZ,lastShakeX,lastShakeY,lastShakeZ, tiltX,tiltY,tiltRot;
	public float touchX,touchY,dragX,dragY;
	private boolean backKey;
	private boolean lastBackKey = false;
	private Texture backgroundTexture;
	boolean facebookOn = true;
	Texture ballTexture;
	boolean hasPlayed = false;
	PicLevels currentLevelStrings;
	public Communicator myCommunicator; //communicates with the Android side
	Preferences prefs;
	int facebookStatus;
	boolean hasPlayedToday;
	/**
	 * 0 means nothing pending; LevelSelectHandler.draw uploads the range and clears it.
	 */
	int minLevelToUpload=0,maxLevelToUpload=0;
	public int bannerSize=0;
	public DoorDrawer currentDoorDrawer;
	int maxTimeUntilRefreshSize = 150;
	int	timeUntilRefreshSize = maxTimeUntilRefreshSize;
	boolean hasDoors, hasFloors, hasLiked, hasRated;
	public LevelTemplate currentLevel;
	public LevelSelectHandler currentLevelSelectHandler;
	public StartScreentHandler currentStartScreentHandler;
	BuyScreenHandler currentBuyCoins;
	public InventoryHandler currentInventoryHandler;
	public boolean touchDown=false;
	public boolean touchUp=false;
	public boolean touchNow=false;
	public boolean touchLast=false;
	private OrthographicCamera camera;
	boolean levelSelect = true;
	boolean buyCoinsPage = false;
    boolean startScreen = true;
    public float shakeDeltaLimit = 6f;
    public int maxLevelSelectNumber = 3;
    private int coinsToAdd = -1;

	public Maxish() {
		// Every callback does nothing and updateAdSize returns 0, so the game runs with no
		// platform side attached.
		myCommunicator = new Communicator(){
			@Override
			public void uploadLevel(int level, int levelmax) {
				return;
			}
			@Override
			public void linkToFloors(boolean hasFloors) {
				
			}
			
			@Override
			public void linkToDoors(boolean hasDoors) {
				
			}
			
			@Override
			public int updateAdSize() {
				return 0;
			}
			
			@Override
			public void rate() {
				
			}
			
			@Override
			public void openFacebook() {
				
			}
			
			@Override
			public void newPlayerToday() {
				
			}
			
			@Override
			public void linkToPro() {
				
			}
			
			@Override
			public void linkToGuide() {
				
			}
			
			@Override
			public void linkToGame() {
				
			}
			
			@Override
			public void like() {
				
			}
			

			@Override
			public void buyCoins(int packageNr) {
				
			}


			@Override
			public void buySomething() {
				
			}
		};
	}
	public Maxish(Communicator commun) {
		myCommunicator = commun;
	}
	@Override
	public void create() {        
       w = Gdx.graphics.getWidth();
       h = Gdx.graphics.getHeight();
       currentLevelStrings = new PicLevels();
       DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	   Date date = new Date();
	   // The yyyyMMdd digits are parsed into one int, so the same day always gives the same
	   // number.
	   int today = Integer.parseInt(dateFormat.format(date));
	   System.out.println(dateFormat.format(date)+"   "+today);

	   Assets.Load(this);
       
       // Missing keys read as 0 or false, so on a first run currentMaxLevel and coins both start
       // at 0.
       prefs = Gdx.app.getPreferences("my-preferences");
       currentMaxLevel = prefs.getInteger("maxlevel");
       lastDate = prefs.getInteger("lastdate");
       numCoins = prefs.getInteger("coins");
       lastBought= prefs.getInteger("lastbought");
       hasDoors = prefs.getBoolean("hasdoors", false);
       hasFloors = prefs.getBoolean("hasfloors", false);
       hasLiked = prefs.getBoolean("hasliked", false);
       hasRated = prefs.getBoolean("hasrated", false);
       if(lastDate == today) {
    	   hasPlayedToday = true;
       } else {
    	   hasPlayedToday = false;
    	   System.out.println(today+"  "+lastDate);
    	   myCommunicator.newPlayerToday();
    	   if(today > 0 && today<Integer.MAX_VALUE) {
    		   // Flushed at once, so a second start the same day does not count as a new day.
    		   prefs.putInteger("lastdate", today);
    		   prefs.flush();
    	   }
       }
       facebookOn = false;
       // On a first run the saved maximum is 0, so setMaxLevel(1) unlocks level 1, grants 3 coins
       // and queues level 1 for upload.
       if(currentMaxLevel <= 0 || currentMaxLevel>maxLevel) {
    	   setMaxLevel(1);
       }

       wVirt=680;
		hVirt=1024;
		level=1;
		xScale = 1;
		yScale = 1; //same
		// Screen pixels per virtual pixel, leaving bannerSize at the bottom. Example: a 1080 by
		// 1920 screen with no banner gives 1.588 across and 1.875 up.
		xScaleAds = (float) w/wVirt;
		yScaleAds = (float) (h-bannerSize)/hVirt;

       camera = new OrthographicCamera(w, h);
       camera.setToOrtho(false, w, h);
       camera.update();
       batch2 = new SpriteBatch();
       // NewCamera copies bannerSize when it is built; fixAdSize later keeps the two in step.
       batch = new NewCamera(batch2, this );
       font = new BitmapFont();
       font.setColor(Color.RED);
       font.getData().scale(5f);
       currentCodeHandler = new CodeHandler(this);
       currentCodeHandler.addStandardTexture();
       currentInventoryHandler = new InventoryHandler(this);
       currentInventoryHandler.addInventorySpot(this,13,22,134,137);
       currentInventoryHandler.addInventorySpot(this,158,20,134,137);
       currentInventoryHandler.addInventorySpot(this,305,19,134,137);
       
        
       currentDoorDrawer = new DoorDrawer(batch,null);
       currentLevelSelectHandler = new LevelSelectHandler(this,1);
       currentStartScreentHandler = new StartScreentHandler(this,1);
       levelSelect = true;
       // currentLevel must be non-null before the first nextLevel, which disposes it.
       currentLevel = new LevelTemplate(this,2,currentLevelStrings.getWord(0),0);
       
       currentBuyCoins = new BuyScreenHandler(this,0);
       
       // Lets render handle BACK itself; resume sets this again.
       Gdx.input.setCatchBackKey(true);
       fixAdSize(0);
   }	
   /**
    * Only raises the maximum. Each unlock adds 3 coins, clears the last purchase and saves
    * everything in one flush. The upload range keeps its first unsent level and grows at the top:
    * clearing levels 4 and 5 with no upload in between leaves min 5, max 6.
    */
   private void setMaxLevel(int i) {
	   if(currentMaxLevel<i) {
		   numCoins+=3;
		   prefs.putInteger("coins", numCoins);
		   
		   prefs.putInteger("maxlevel", i);
		   prefs.putInteger("lastbought", 0);
		   lastBought = 0;
		   prefs.flush();
		   currentMaxLevel = i;
		   if(myCommunicator != null) {
			   if(minLevelToUpload==0) {
				  minLevelToUpload=i;
			   }
			   maxLevelToUpload = i;
		   }
	   }
   }

	@Override
	public void render() {
		// coinsBought only stores the amount; it is applied and saved here at the start of a frame.
		// -1 means nothing pending.
		if(coinsToAdd!=-1) {
			numCoins+=coinsToAdd;
			updateCoins();
			coinsToAdd=-1;
		}
		if(myCommunicator != null) {
			// Every 150 frames the banner height is fetched again and both scales are recomputed.
			timeUntilRefreshSize--;
			if(timeUntilRefreshSize<=0) {
				fixAdSize(myCommunicator.updateAdSize());
				timeUntilRefreshSize=maxTimeUntilRefreshSize;
			}
		}
		
		tiltRot = Gdx.input.getAzimuth();
		
		lastShakeX = shakeX;
		lastShakeY = shakeY;
		lastShakeZ = shakeZ;
    	shakeX = Gdx.input.getAccelerometerX();
    	shakeY = Gdx.input.getAccelerometerY();
    	shakeZ = Gdx.input.getAccelerometerZ();
    	
    	tiltX = shakeX;
    	tiltY = shakeY;
    	
		// getY counts down from the top, so it is flipped with h and the banner strip is removed.
		// Example with h 1920, no banner and yScaleAds 1.875: a touch at the top edge, getY 0,
		// gives touchY 1024.
		touchX = Gdx.input.getX()/xScaleAds;
        touchY = (h-Gdx.input.getY())/(yScaleAds)-bannerSize/(yScaleAds);
        //gör om koords
        touchDown = Gdx.input.justTouched();
        touchLast=touchNow;
        touchNow = Gdx.input.isTouched();
        touchUp = (touchLast && !touchNow);
        // backKey is true only on the first frame BACK is held; lastBackKey stays set until
        // release, so one press acts once.
        backKey = false;
        if(!lastBackKey){
        	backKey = Gdx.input.isKeyPressed(Input.Keys.BACK);
        	lastBackKey = backKey;
        } else {
        	if(!Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        		lastBackKey = false;
        	}
        }
        
        // A drag needs a touch in two frames running, so a new touch reports no drag.
        if(touchLast && touchNow) {
        	dragX = Gdx.input.getDeltaX()/(xScaleAds);
        	dragY = Gdx.input.getDeltaY()/(yScaleAds);
        } else {
        	dragX=0;
        	dragY=0;
        }
    	
		// Forcing levelSelect means leaving the start screen lands on level select unless another
		// flag is set.
		if(startScreen) {
			levelSelect=true;
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch2.setProjectionMatrix(camera.combined);
			batch2.begin();
			// Fills the banner strip in screen pixels before the screen's own drawing.
			batch2.draw(Assets.svart,0,0, w,bannerSize);
			currentStartScreentHandler.draw(batch);

			batch2.end();
			if(touchDown) {
				currentStartScreentHandler.onTouch(touchX,touchY);
			}
			if (backKey) {
				Gdx.app.exit();
			}		
		} else if(levelSelect) {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch2.setProjectionMatrix(camera.combined);
			batch2.begin();
			batch2.draw(Assets.svart,0,0, w,bannerSize);
			currentLevelSelectHandler.draw(batch);
			batch2.end();
			if(touchDown) {
				currentLevelSelectHandler.onTouch(touchX,touchY);
			}
			if (backKey) {
				startScreen=true;
			}

		} else if(buyCoinsPage) {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch2.setProjectionMatrix(camera.combined);
			batch2.begin();
			batch2.draw(Assets.svart,0,0, w,bannerSize);
			currentBuyCoins.draw(batch);

			batch2.end();
			if(touchDown) {
				currentBuyCoins.onTouch(touchX,touchY);
			}
			if (backKey) {
				currentBuyCoins.home();
			}
			
		} else {
			// setMaxLevel runs first, so by the time nextLevel compares the level with
			// currentMaxLevel, it is unlocked.
			if(currentLevel.levelCleared()) {
				level++;
				setMaxLevel(level);
				nextLevel(level);
				currentCodeHandler.stopShowing();
				Assets.sfxWin.play(1f);
			}
			// Down, up and drag are exclusive within a frame, while onTouchAlways runs on every
			// touched frame.
			if(touchDown) {
				currentLevel.onTouch(touchX,touchY);
			} else if(touchUp) {
				currentLevel.onTouchUp();
			} else {
				currentLevel.onDrag(dragX,dragY);
			}
			if(touchNow) {
				currentLevel.onTouchAlways(touchX,touchY);
			}
			currentLevel.onTilt(tiltX,tiltY, tiltRot);
			float shakeamount = ShakeAmount();
			if(shakeamount>shakeDeltaLimit){
				currentLevel.onShake(shakeamount);
			}
		
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch2.setProjectionMatrix(camera.combined);
			batch2.begin();
			batch2.draw(Assets.svart,0,0, w,bannerSize);
			currentLevel.draw(batch);
			currentCodeHandler.draw(batch);
			batch2.end();
			if (backKey) {
				goToLevelSelect();
			}	
		}
	}

	private void fixAdSize(int size) {
		batch.bannerSize = size;
		bannerSize=size;
        xScaleAds = (float) w/wVirt;
		yScaleAds = (float) (h-bannerSize)/hVirt;
        
	}
	/**
	 * Change in the sum of the three axes between frames. Example: (0, 9.8, 0) then (5, 9.8, 3)
	 * gives |9.8 - 17.8| = 8, above the limit of 6, so onShake(8) runs.
	 */
	private float ShakeAmount(){
		return (Math.abs(lastShakeX+lastShakeY+lastShakeZ-shakeX-shakeY-shakeZ));
	}
	
	/**
	 * Returns false and changes nothing for a level above currentMaxLevel; LevelSelectHandler
	 * leaves level select only on true.
	 */
	boolean nextLevel(int level) {
		boolean opened = true;
		if(level <= currentMaxLevel) {
			this.level = level;
			hasPlayed = true;
			// The level it replaces, cleared or left through level select, frees its textures.
			currentLevel.dispose();
			if(level==maxLevel){
				currentLevel =  new LastPage(this, level,null,0);
			} else {
				// Only the newest unlocked level receives the saved purchase; replays start with
				// 0.
				if(level==currentMaxLevel) {
					currentLevel = new LevelTemplate(this, level,currentLevelStrings.getWord(level),lastBought);
				} else {
					currentLevel = new LevelTemplate(this, level,currentLevelStrings.getWord(level),0);					
				}
			}
			levelSelect = false;
			currentDoorDrawer.setLevel(currentLevel);
		} else {
			System.out.println("Hasn't reached the selected level");
			opened=false;
		}
		return opened;
	}
	
	@Override
    public void dispose() {
		batch2.dispose();
		font.dispose();
    }
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		Gdx.input.setCatchBackKey(true);
		
	}
	/**
	 * Shows the page holding the current level; level 17 gives (16/16)+1 = page 2.
	 */
	public void goToLevelSelect() {
		System.out.println("levelselect!");
		levelSelect = true;
		currentLevelSelectHandler.switchLevelSelectNumber(((level-1)/16)+1);
	}
	/**
	 * Saved at once so the purchase survives a restart until setMaxLevel clears it.
	 */
	public void boughtLetter() {
		prefs.putInteger("lastbought", 1);
		prefs.flush();
		lastBought = 1;
	}
	public void boughtBomb() {
		prefs.putInteger("lastbought", 2);
		prefs.flush();
		lastBought = 2;
	}
	public void updateCoins() {
		prefs.putInteger("coins", numCoins);
		prefs.flush();
	}

	public void coinsBought(int i) {
		coinsToAdd=i;
	}
	/**
	 * The other flags are cleared because render checks startScreen and levelSelect before
	 * buyCoinsPage.
	 */
	public void startBuyCoins() {
		buyCoinsPage = true;
		startScreen=false;
		levelSelect=false;
		
	}
	
}
