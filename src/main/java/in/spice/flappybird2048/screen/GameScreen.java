/*
 * Runs one round of play on a full-screen canvas, driven by its own loop thread that repaints
 * every 40 ms, latches game over from the bird, and counts ticks until the next obstruction box is
 * due. Boxes come from a ring of five reused ObstructionBoxes, each carrying the next power of
 * two, and live in vec while on screen. The boxes report back through the listener methods, which
 * double the bird's number, change its frames and raise the score. Reaching GAME_COMPLETION_SCORE
 * ends a lap, and a 500 ms lap timer shows a message before play resumes. At game over the loop
 * logs an event, stores a new best score, shows the game-over screen and clears the static
 * instance, so getinstance builds a fresh game.
 */
package in.spice.flappybird2048.screen;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;

import in.spice.flappybird2048.animationlistener.CollisionAndScoreListener;
import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.midlet.MainMidlet;
import in.spice.flappybird2048.objects.BirdObject;
import in.spice.flappybird2048.objects.FlapBird;
import in.spice.flappybird2048.objects.LapCompletionObject;
import in.spice.flappybird2048.objects.ObstructionBoxes;
import in.spice.flappybird2048.store.RMSData;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GameScreen extends GameCanvas implements
        CollisionAndScoreListener, Runnable, CommandListener {

    /**
     * Pause in milliseconds between loop iterations in run.
     */
    private static final int refreshInterval = 40;

    /**
     * False while the canvas is hidden; run adds no boxes then, and showNotify restarts only when
     * it is false.
     */
    private boolean isScheduled = true;

    /**
     * The boxes are reused in turn, so currentIndex wraps after the fifth; setParams re-arms a box
     * before it goes into vec again.
     */
    private ObstructionBoxes arr[] = {new ObstructionBoxes(this, 2),
            new ObstructionBoxes(this, 2), new ObstructionBoxes(this, 2),
            new ObstructionBoxes(this, 2), new ObstructionBoxes(this, 2)};
    private int currentIndex;

    /**
     * Boxes now on screen, in the order they were added; paint draws them and removes those that
     * have left the screen.
     */
    private Vector vec = new Vector(2);

    private int score = 0;

    /**
     * Number of loop ticks between two box additions; run sets it again on every pass.
     */
    private int durationToAddObstruction = getDuration() * 3;
	/**
	 * Horizontal scroll offsets in pixels of the six background layers, drawn at minus this value.
	 */
	private int currentfirstLayer = 0;
    private int currentsecondLayer = 0;
    private int currentthirdLayer = 0;
    private int currentfourthLayer = 0;
    private int currentfifthLayer = 0;
    private int currentsixthLayer = 0;
    
    int correctNumberYPos = 0;

    /**
     * Pixels each layer moves per paint; layer n moves n pixels, so nearer layers scroll faster.
     */
    private int firstLayer = 1;
	private int secondLayer = 2;
    private int thirdLayer = 3;
    private int fourthLayer = 4;
    private int fifthLayer = 5;
    private int sixthLayer = 6;
    
    
    int LapComplette_YPos;    
    private boolean isGameOver,isGameStart;
    private Image bgLayer7;
    boolean isFirstGame;
    
   /**
    * Layer heights, used to align each layer's bottom edge with the screen bottom.
    */
   private int firstLayerHeight = Config.bgLayer1.getHeight();
   private int secondLayerHeight = Config.bgLayer2.getHeight();
   private int thirdLayerHeight = Config.bgLayer3.getHeight();
   private int fourthLayerHeight = Config.bgLayer4.getHeight();
   private int fifthLayerHeight = Config.bgLayer5.getHeight();
   private int sixthLayerHeight = Config.bgLayer6.getHeight();
    LapCompletionObject lapComplete;
    /**
     * Wrap point shared by all six layers: half the first layer's width.
     */
    private int firstLayerWidth = Config.bgLayer1.getWidth()/2;
	private String scoreString = "0";
	private long currentNumber;
    boolean isCollideToCorrectNumber;
	boolean isLapStarted;
	int lapNo;
	/**
	 * Shared instance from getinstance; set to null when a game ends so the next call starts a new
	 * one.
	 */
	public static GameScreen screen;
    /**
     * Loop ticks counted since the last box was added.
     */
    private int currentDurationCount;
    /**
     * Set by the isOutOfScreen callback; paint does the removal and clears it.
     */
    private boolean toRemoveObStruction;
	boolean isObstructionAdded;
    boolean isStart = true;
	private Command backCommand;
	/**
	 * Lap-message timer; cancelled and replaced on each lap end and on hide and show.
	 */
	Timer gameLapTimer;
	Thread runner;
    /**
     * True while the lap message is showing; taps then do not restart play.
     */
    public boolean isAnimationStart;
    
	
	   private FlapBird bird;
	      /**
	       * The loop thread starts here, before the canvas is shown. isFirstGame makes the first
	       * box interval short, and the Back command leads to the exit confirmation.
	       */
	      public GameScreen() {
	            super(false);
	            this.setFullScreenMode(true);
	        	isCollideToCorrectNumber = false;
	        	Config.gameCount++;
	        	lapNo = 0;
	            bird = new FlapBird();
	            Config.reInitializeBird();
	            isObstructionAdded = false;
	            currentNumber =  0;
	            isFirstGame = true;
	            this.start();
	            
	            backCommand = new Command("Back", Command.BACK, 1);
	      		this.addCommand(backCommand);
	      		this.setCommandListener(this);
	      		
	      		Tracker tracker = 
	      			Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
	      	
	      		tracker.addToQueue(new Event("Game_Play",
	      				"Play_Started", "Game_Play", null));
	        }

	        /**
	         * Creates the game lazily; after a game ends the field is null, so the next call
	         * builds a new game.
	         */
	        public static GameScreen getinstance(){
	        	if(screen==null){
	        		screen = new GameScreen();
	        	}
	        	return screen;
	        }
	      
	      /**
	       * Doubles 1 a given number of times, so 3 gives 8, and zero or a negative count gives 1.
	       */
	      public long getPowerof(int number) {
				int i = 0;
				long numb = 1;
				while(i < number) {
					numb *= 2;
					i++;
				}
				return numb;
			}

	      /**
	       * Raises the shared box count and gives the next box 2 to that power, for example 16
	       * when the count reaches 4. Once that value reaches GAME_COMPLETION_SCORE, no box is
	       * added.
	       */
	      final void addObstructionObj() {
	            Config._obstructionCount++;
	            long number = getPowerof(Config._obstructionCount);
	            if(number < Config.GAME_COMPLETION_SCORE) {
	            	 arr[currentIndex].setParams(number);
	                 // The box moves once the count reaches the threshold set by the current
	                 // score.
	                 if(Config._obstructionCount >= getMovingObstruction()) {
	                 	arr[currentIndex].setMoving(true);
	                 }
	                 vec.addElement(arr[currentIndex]);
	                 currentIndex++;
	                 if (currentIndex >= arr.length) {
	                     currentIndex = 0;
	                 }
	            }
	            
	        }
	        
	      /**
	       * Box count from which boxes move: 7 at score 0, one fewer for each point up to 3 at
	       * score 4, and 1 for any other score, so then every box moves.
	       */
	      public int getMovingObstruction() {
	    	  int obstructionNo = 7;
	    	  if(score == 0) {
	    		  obstructionNo = 7;
	    	  }else if(score == 1) {
	    		  obstructionNo = 6;
	    	  }else if(score == 2) {
	    		  obstructionNo = 5;
	    	  }else if(score == 3) {
	    		  obstructionNo = 4;
	    	  }else if(score == 4) {
	    		  obstructionNo = 3;
	    	  }else {
	    		  obstructionNo = 1;
	    	  }
	    	  return obstructionNo;
	      }
		    /**
		     * Each call starts a new loop thread; showNotify calls it again after hideNotify has
		     * stopped the previous one.
		     */
		    public void start() {
		    	runner = new Thread(this);
		    	runner.start();
		    }
		    
		    /**
		     * Loops while isStart is true, so clearing that flag ends the thread after its current
		     * pass.
		     */
		    public void run() {
		    	while(isStart) {
	        	repaint();
	            if(bird.isGameOver()) {
	            	isGameOver = true;
	            }
	         	 // isFirstGame is cleared on the first pass, so from the second pass the interval
	         	 // is 3.5 times getDuration(). For example, a duration of 20 gives 60 + 10 = 70
	         	 // ticks, about 2.8 s at 40 ms.
	         	 if(isFirstGame) {
	        		 durationToAddObstruction = getDuration()/8;
	        		 isFirstGame = false;
	        	 }else {
	        		 durationToAddObstruction = (getDuration() * 3) + (getDuration() /2);
	        	 }
	         	 // Ticks count only while visible, before game over, and after play has started
	         	 // with the first tap or after a lap.
	         	 if (isScheduled && !bird.isGameOver()) {
	         	 	 if(isGameStart) {
		        		 currentDurationCount ++;
		        	 	 if(currentDurationCount >= durationToAddObstruction) {
		        	 		 currentDurationCount  = 0;
		        	 		  // Each add runs on a new one-shot Timer thread, not on this loop
		        	 		  // thread; the Timer is cancelled once it has run, which ends its thread.
		        	 		  final Timer obstructionTimer = new Timer();
		        	 		  obstructionTimer.schedule(new TimerTask() {
              			        public void run() {
              			        	addObstructionObj();
              			        	obstructionTimer.cancel();
              			        }
              			    }, 0);
		        	       
		        	 	
		        	 	 }
	         	 	 }
	            } else if (isGameOver) {
            		Tracker tracker = 
                			Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
                	
                		tracker.addToQueue(new Event("Game_Play",
                				"Play_End", "Game_Play", new Integer(score) ));
                		MainMidlet.display.setCurrent(new HomeScreen());
 	            	// Only a score above the stored best is saved and flagged as a new record on
 	            	// the game-over screen.
 	            	if(score > RMSData.getScore()) {
 	            		RMSData.setScore(score);
 	            		MainMidlet.display.setCurrent(new GameOverScreen(score,true,lapNo));
 	            	}else{
 	            		MainMidlet.display.setCurrent(new GameOverScreen(score,false,lapNo));
 	            	}
	            	isStart = false;
	            	runner = null;
	            	screen = null;
	            	
            	}
            try {
        		Thread.sleep(refreshInterval);
        	} catch (InterruptedException e) {
        		e.printStackTrace();
        	}
        }
	}

	/**
	 * Lap-timer ticks; at 500 ms each, the sixth tick ends the lap message after about 3 s.
	 */
	public int count = 0;

	/**
	 * Splits text at spaces into lines that fit width pixels in the default font, each line
	 * keeping its trailing space. Null gives an empty vector. next is the last space known to fit
	 * and nextSpace the candidate. When the text from current to the candidate is too wide, the
	 * line ends just after next. Reaching the last character ends the outer loop, and the rest of
	 * the text becomes the final line.
	 */
	private Vector wrap(String text, int width) {
		Vector result = new Vector();
		if(text == null) {
			return result;
		}
		boolean hasMore = true;
		int current = 0;
		int next = 0;
		int nextSpace = -1;
		while (hasMore) {
			int linewidth;
			do {
				next = nextSpace;
				if (next == text.length() - 1) {
					hasMore = false;
					break;
				}

				nextSpace = text.indexOf(' ', next + 1);
				if (nextSpace == -1)
					nextSpace = text.length() - 1;

				linewidth = Font.getDefaultFont().substringWidth(text,
						current, nextSpace - current);
			} while (linewidth <= width);
			String line = text.substring(current, next + 1);
			result.addElement(line);
			current = next + 1;
		}
		return result;
	}
	
	/**
	 * Timer task for the lap message: each run repaints and counts. On the sixth run it restarts
	 * play exactly as startNextLap does, then cancels itself and its timer and resets the count.
	 */
	public static class GameLapTimerTask extends TimerTask {
		final GameScreen gameScreen;
		public GameLapTimerTask(GameScreen screen) {
			gameScreen = screen;
		}
		public void run() {
			gameScreen.repaint();
			gameScreen.count++;
			if(gameScreen.count == 6) {
				gameScreen.isGameStart = true;
				Config.reInitializeBird();
				// The bird starts the new lap at 2, and its frames come from table key 1, because
				// 2 is 2 to the power 1.
				gameScreen.bird.setCurrentNumber(2);
				Image[][] frames = (Image[][]) Config._birdTable
				.get(new Integer(1));
				BirdObject birdObj = gameScreen.bird.getBirdObject();
				birdObj.setBirdFrames(frames);
				gameScreen.bird.setBirdObject(birdObj);
				gameScreen.bird.setAnimationFlag(false);
				gameScreen.isAnimationStart = false;
				cancel();
				gameScreen.gameLapTimer.cancel();
				gameScreen.repaint();
				gameScreen.count = 0;
			}
	}
	}
	/**
	 * Restarts play at once with the same steps as the lap timer's sixth tick, and cancels the lap
	 * timer if one exists.
	 */
	public void startNextLap() {
		isGameStart = true;
		Config.reInitializeBird();
		bird.setCurrentNumber(2);
		Image[][] frames = (Image[][]) Config._birdTable
		.get(new Integer(1));
		BirdObject birdObj = bird.getBirdObject();
		birdObj.setBirdFrames(frames);
		bird.setBirdObject(birdObj);
		bird.setAnimationFlag(false);
		isAnimationStart = false;
		if(gameLapTimer != null) {
			gameLapTimer.cancel();
		}
		repaint();
		count = 0;
	}
	 Font font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * Draws back to front: the sky image, the six scrolling layers, the optional time-of-day
	 * overlay, then the boxes or the lap message, the bird, and the score centred at the top.
	 * Layers scroll only before game over. layer_frequency is reset to zero on each such paint, so
	 * it grows only after game over.
	 */
	public void paint(Graphics g) {
		Config.layer_frequency++;
		if(!isGameOver){
			incrementLayerPos();
			Config.layer_frequency = 0;
		}
		 g.drawImage(Config.gameScreenBG,0,0,0);

		 g.drawImage(Config.bgLayer1,-currentfirstLayer,Config.SCREEN_HEIGHT - firstLayerHeight ,0);
		 g.drawImage(Config.bgLayer2,-currentsecondLayer,Config.SCREEN_HEIGHT - secondLayerHeight ,0);
		 g.drawImage(Config.bgLayer3,-currentthirdLayer,Config.SCREEN_HEIGHT - thirdLayerHeight ,0);
		 g.drawImage(Config.bgLayer4,-currentfourthLayer,Config.SCREEN_HEIGHT - fourthLayerHeight ,0);
		 g.drawImage(Config.bgLayer5,-currentfifthLayer,Config.SCREEN_HEIGHT - fifthLayerHeight ,0);
		 g.drawImage(Config.bgLayer6,-currentsixthLayer,Config.SCREEN_HEIGHT - sixthLayerHeight ,0);
		 if(bgLayer7!=null)
		 g.drawImage(bgLayer7,0,0,0);

		    if(isGameStart) {
		    	 if(toRemoveObStruction) {
		    		 // Walks backwards so that removeElementAt does not shift elements not yet
		    		 // checked.
		    		 for(int i = vec.size() - 1 ; i >= 0 ; i--) {
		    			 ObstructionBoxes obj = (ObstructionBoxes)vec.elementAt(i);
		    			 if(obj.isOutOfScreen()) {
		    				 vec.removeElementAt(i);
		    			 }
		    		 }
		    		 toRemoveObStruction = false;
		    	 }
		    	 for (int i = 0 ; i < vec.size() ; i ++) {
		    		 ObstructionBoxes obj = (ObstructionBoxes)vec.elementAt(i);
		    		 // Each box was built with this screen as its listener and is given the bird's
		    		 // rectangle on each draw.
		    		 obj.drawObstruction(g,bird.getXYRect(),isGameOver);
		         }
		    }else if(isAnimationStart){
		       g.setFont(font1);
		       g.setColor(Config.YELLOW);
		       int fontht = g.getFont().getHeight();
		       // The message starts two font heights above the middle. If that is lower than the
		       // screen height minus 1.5 bird heights, it moves up three font heights. If it is
		       // above one bird height, it moves down by one bird height. For example, on a
		       // 320-pixel screen with a 16-pixel font it starts at 160 - 32 = 128.
		       LapComplette_YPos = Config.SCREEN_HEIGHT / 2 - 2 * fontht;
		       if(LapComplette_YPos > Config.SCREEN_HEIGHT - (bird.getXYRect().height + (bird.getXYRect().height/2))){
		    	   LapComplette_YPos = LapComplette_YPos - 3 * fontht;
		       }
		       if(LapComplette_YPos < bird.getXYRect().height) {
		    	   LapComplette_YPos = LapComplette_YPos + bird.getXYRect().height;
		       }
		    
		       g.drawString("Great!!",bird.getXPos() +bird.getXYRect().width,LapComplette_YPos,0);
		       g.setColor(Config.WHITESMOKE);
		       g.drawString("Score is: " +score,bird.getXPos()
		    		    + bird.getXYRect().width,LapComplette_YPos + fontht,0);
		       
		       
		       g.setColor(Config.BLACK);
		       // The lines wrap to the width to the right of the bird, where the text is drawn.
		       Vector instructionVec = wrap("Get ready for the next lap!!", Config.SCREEN_WIDTH - (bird.getXPos() + 
		    		   bird.getXYRect().width));
		  	  int instructionY = LapComplette_YPos + 2*fontht;
		  		for (int i = 0; i < instructionVec.size(); i++) {
		  			String str = (String) instructionVec.elementAt(i);
		  			g.drawString(str, bird.getXPos() + bird.getXYRect().width, instructionY, 0);
		  			instructionY += fontht;
		  		}

		    }
		    Config.frequency++;
	      bird.drawBird(g,isGameStart,isGameOver);
	     
	   
	      g.setColor(Config.BLACK);
	     g.setFont(font1);
	      // Centres the score: (screen width - text width) / 2.
	      g.drawString(""+score ,(Config.SCREEN_WIDTH-   g.getFont().stringWidth(""+score))/2,0 ,0);
	}

    /**
     * Adds each layer's speed to its offset and resets the offset to 0 once it reaches
     * firstLayerWidth. With a wrap point of 120, the sixth layer moving 6 px per paint resets
     * after 20 paints.
     */
    private void incrementLayerPos() {
    	currentfirstLayer = currentfirstLayer + firstLayer;
    	currentsecondLayer = currentsecondLayer +  secondLayer;
        currentthirdLayer =	currentthirdLayer + thirdLayer;
        currentfourthLayer = currentfourthLayer + fourthLayer;
        currentfifthLayer =	currentfifthLayer +  fifthLayer;
        currentsixthLayer = currentsixthLayer + sixthLayer;
        if(currentfirstLayer >=firstLayerWidth  ) {
            currentfirstLayer = 0;
        }
        if(currentsecondLayer>=firstLayerWidth) {
        	currentsecondLayer = 0;
        }
        if(currentthirdLayer>=firstLayerWidth) {
        	currentthirdLayer = 0;
        }
        if(currentfourthLayer >=firstLayerWidth  ) {
        	currentfourthLayer = 0;
        }
        if(currentfifthLayer>=firstLayerWidth) {
        	currentfifthLayer = 0;
        }
        if(currentsixthLayer>=firstLayerWidth) {
        	currentsixthLayer = 0;
        }
    }
    
    /**
     * Reused for each score update, so no new buffer is created per point.
     */
    StringBuffer buffer = new StringBuffer();
    public void updateScore() {
        score ++;
        buffer.setLength(0);
        buffer.append(score);
        scoreString = buffer.toString();
        // The backdrop cycles every 80 points. At 20 it is cleared, at 40 it becomes evening, at
        // 60 night and at 80 morning.
        int val = score % 80;
    	// Scores whose remainder is between 1 and 19 return at once, and other remainders that
    	// match no case below leave the overlay as it is.
    	if(val < 20 && val != 0)
    		return;
        if(val == 20 )
        	bgLayer7 = null;
        if(val == 40)
        	bgLayer7 = Config.evening;
        if(val == 60)
        	bgLayer7 = Config.night;
        if(val==0 && score!=0 ) {
        	bgLayer7 = Config.morning;
    	}
        
    }

    /**
     * Empties the box list, stops play, puts the bird into its lap animation and counts the lap. A
     * new lap timer replaces any old one; it first fires after 10 ms, then every 500 ms, and its
     * sixth run resumes play.
     */
    public void oneLapComplete() {
    	vec.removeAllElements();
    	LapComplette_YPos = Config.SCREEN_HEIGHT / 2;
    	isGameStart = false;
    	isAnimationStart = true;
    	bird.setAnimationFlag(true);
    	lapNo ++;
    	count = 0;
    	if(gameLapTimer != null) {
			gameLapTimer.cancel();
		}
    	gameLapTimer = new Timer();
    	gameLapTimer.schedule(new GameLapTimerTask(this),10, 500);
    	
    }
    /**
     * Counts the frames of a fall: position starts at -MAX_UP_DISTANCE and gains a velocity that
     * grows by mass * gravity on each step, until it reaches the screen height. With 10, 2 and a
     * height of 20, position goes -10, -8, -4, 2, 10, 20, giving 5. The loop ends only if mass *
     * gravity is above zero.
     */
    public static final int getDuration() {
        int count = 0;
        int initial = -FlapBird.MAX_UP_DISTANCE;
        int finalVelocity = 0;
        for (int i = initial; i < Config.SCREEN_HEIGHT; i += finalVelocity) {
            count++;
            finalVelocity += FlapBird.mass * FlapBird.gravity;
        }
        return count;
    }
    
     /**
      * Callback when the bird meets the box's matching number: records its y and passes it to the
      * bird's setContantSpeed with true.
      */
     public void iscollideToCorrectNumber(int correctNumberYPos,long number) {
    	isCollideToCorrectNumber = true;
    	this.correctNumberYPos = correctNumberYPos;
    	bird.setContantSpeed(correctNumberYPos,true);
    }
		 
     /**
      * Callback after a box is passed: the bird takes double the box's number, so box 8 makes it
      * 16. The frame key is log2(16) % 6 = 4, and the score rises by one. At GAME_COMPLETION_SCORE
      * the lap ends first, and frames and score are still updated afterwards.
      */
     public void isObstructionCrossed(ObstructionBoxes obj) {
    	 isCollideToCorrectNumber = false;
     	 long _next_number = obj.getNumberToCollide() *2;
     	 bird.setCurrentNumber(_next_number);
     	 if(_next_number == Config.GAME_COMPLETION_SCORE) {
     		oneLapComplete();	 
     	 }
       	int powNumber = Config.log2((int)_next_number);
         Image[][] frames = (Image[][]) Config._birdTable.get(new Integer(powNumber % 6));
         BirdObject birdObj = bird.getBirdObject();
         birdObj.setBirdFrames(frames);
         bird.setBirdObject(birdObj);
         currentNumber = bird.getCuurentNumber();
       	  bird.resetInitialVelocity();
         updateScore();
     }
     
     /**
      * Showing the alert hides this canvas, so hideNotify clears isScheduled; if No is chosen,
      * showNotify can then restart the loop.
      */
     public void commandAction (Command c, Displayable d) {
			if(c == backCommand) {
				showConfirmationYesOrNo(" ", Config.EXIT_MSG);
				isStart = false;
			}
		}
     
     /**
      * Callback that latches game over, which stops the layers scrolling in paint and keeps
      * flyBird from flapping.
      */
     public void isGameOver() {
    	 isGameOver = true;
     }
     /**
      * Only raises a flag; paint removes the boxes that are off screen.
      */
     public void isOutOfScreen(ObstructionBoxes obj) {
    	 toRemoveObStruction = true;
    	 
     }
     public void animationComplete() {
    	
     }
	/**
	 * The first key press or tap starts play, unless the lap message is showing. After game over,
	 * input no longer makes the bird flap.
	 */
	private void flyBird() {
	 	if(!isAnimationStart) {
	 		isGameStart = true;
	 	}
	 	if(!isGameOver) {
		    bird.flyBird();
		 }
	 }
	
	    protected void pointerPressed(int x, int y) {
	    	flyBird();
	    }
	   
	    protected void keyPressed(int keyCode) {
	    	flyBird();
	    }
            
        /**
         * Only resumes after hideNotify has paused play. isScheduled starts true, so the first
         * showing does not start a second thread beside the constructor's. A lap message that was
         * showing gets a new lap timer, which goes on from the count it had reached.
         */
        protected void showNotify()
        {   
            // Add scheduled action when the Canvas is made visible
            if(!isScheduled && !isGameOver){
                    isScheduled = true;
                    isStart = true;
                    start();
                    if(isAnimationStart) {
                    	gameLapTimer = new Timer();
                    	gameLapTimer.schedule(new GameLapTimerTask(this),10, 500);
                    }
            }
        }
        /**
         * Stops the loop thread and the lap timer. showNotify re-creates the lap timer.
         */
        protected void hideNotify()
        {
        	// The lap timer cannot be restarted once cancelled, which is why showNotify builds a
        	// new one.
        	if(gameLapTimer != null) {
    			gameLapTimer.cancel();
    		}
        	isScheduled = false;
        	isStart = false;
        }
        Alert alert;
        /**
         * Asks whether to quit. The choice is told apart by the command's label text. Yes ends the
         * game like run's game-over branch, but saves no score and goes to the home screen. No
         * shows this same instance again and clears the game-over flag.
         */
        protected void showConfirmationYesOrNo(String title, String message) {
			alert = new Alert(title, message, null,
					AlertType.CONFIRMATION);
			alert.addCommand(new Command("Yes", Command.OK, 1));
			alert.addCommand(new Command("No", Command.CANCEL, 1));
			alert.setCommandListener(new CommandListener() {
						public void commandAction(Command c, Displayable d) {
							if (c.getLabel().equals("Yes")) {
			     		    		isGameOver = true;
			    	            	Tracker tracker = 
			                			Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
			                	
			                		tracker.addToQueue(new Event("Game_Play",
			                				"Play_End", "Game_Play",new Integer(score) ));
			                		MainMidlet.display.setCurrent(new HomeScreen());
			                	isStart = false;
			                	runner = null;
			                	screen = null;
			                	alert = null;
							}
							if (c.getLabel().equals("No")) {
				            	MainMidlet.display.setCurrent(GameScreen.getinstance()); 
				            	isGameOver = false;
				            	alert = null;
							}
						}
					});
			MainMidlet.display.setCurrent(alert);
		}
}
