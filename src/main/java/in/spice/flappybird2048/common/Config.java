/*
 * Holds the game's shared static state and constants: screen size, texts, colors, resource names,
 * loaded images and the current bird, which other classes read and write directly. SCREEN_WIDTH
 * and SCREEN_HEIGHT must be set before loadBitmap runs. loadBitmap reads images from the
 * gameScreen resource folder and scales them through scaleBitmap and ScaleImage. It then calls
 * initBird, which builds the bird and registers each numbered frame set in _birdTable. Helper
 * methods map block numbers to images and colors, turn percentages into pixels, wrap and center
 * text, and compute integer log2 and powers.
 */
package in.spice.flappybird2048.common;

import in.spice.flappybird2048.midlet.MainMidlet;
import in.spice.flappybird2048.objects.BirdObject;
import in.spice.flappybird2048.objects.ObstructionBoxes;
import in.spice.flappybird2048.utils.ImageCache;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Config {

	public static final int BLACK = 0x000000;
	public static int GAME_COMPLETION_SCORE = 2048;
	public static final int WHITE = 0xffffff;
	public static final int YELLOW = 0xffff00;
	public static final int WHITESMOKE = 0xf5f5f5;
	
	public static final String BillBoardID = "YOUR_BILLBOARD_ID";
	public static final String BannerID = "YOUR_BANNER_ID";
	
	public static final String GA_ID = "YOUR_GA_ID";
	
	/**
	 * Both start at 0 and must be set before loadBitmap, getX, getY or scaleBitmap are used; with
	 * 0, calculateAspectRatioFit returns a factor of 0.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	public static MainMidlet midlet;
	
	public static int layer_frequency = 0;
	
	public static final String appName = "Flappy2048";

	public static final int TYPE_CHALLENGE = 1;
	public static final int TYPE_TIMERMODE = 2;
	public static final int TYPE_CLASSIC = 3;

	public static final String INDONESIAN = "/jewel_indonesian.txt";
	public static final String ENGLISH = "/JewelWorldStrings.txt";
	public static final String SPANISH = "/jewel_spanish.txt";

	/**
	 * Evaluated once when the class initializes, so every read in one run gives the same
	 * millisecond timestamp string.
	 */
	public static final String SESSION_ID = System.currentTimeMillis() + "";
	
	public static int SPLASH_SCREEN_TIME = 2000;

	public static final String playbg = "game_bg.jpg";
	
	public static String play_bg = "home1_bg.jpg";
	
	public static String splash = "splash.jpg";
		
	public static String serverUrl = "http://logs.example:8080//CommonService/log";

	public static String appWorldID = "YOUR_APPWORLD_ID";
	
	/**
	 * Concatenated once at class initialization; appWorldID is declared above, so its initial
	 * value is used, and later assignments to appWorldID do not change this URL.
	 */
	public static final String appworldUrl ="http://appworld.blackberry.com/webstore/content/reviews/" + Config.appWorldID;

	public static String splash_screen_bitmap = "splash.jpg";

	/**
	 * Single shared generator behind getRandomNumber.
	 */
	public static Random random = new Random();

	public static String home_bg = "bg_home.jpg";
		
	public static String focusButton = "btn_focus.png";
	
	public static String unFocusButton = "btn.png";
	
	public static String popup = "popup.png";
	
	public static String popupButtonFocus = "btn_focus.png";
	
	public static String popupButtonNormal = "btn.png";

	public static String tabButton = "button1.png";
	
	public static String bubbleSelector = "frame_focus.png";

	/*Constants*/
	public static final String MORE_APPS_URL = "http://appworld.blackberry.com/webstore/vendor/2004/?lang=en";
	public static int gameCount = 0;
	
	public static final String popupunFocusButton = "btn.png";
	public static final String review_popup_unFocus_button = "review-btn.png";
	public static final String review_popup_focus_button = "review-btn_focus.png";
	public static final int AD_MANAGER_HEIGHT = 55;
	public static final String game_name_height = "pixel_height.png";
	public static final String POPUP_BG = "popup1.png";
	public static final String SOUND_DISABLE = "sound_off.png";
	public static final String SOUND_ENABLE = "sound_on.png";
	public static final String SOUND_FOCUS_DISABLE = "sound_off_focus.png";
	public static final String SOUND_FOCUS_ENABLE = "sound_on_focus.png";
	public static final String GAME_BG ="game_bg2.jpg";
	public static final String popup_focusButton = "btn_focus.png";
	public static final int FOCUS_COLOR = 0x005B98;
	public static final int NONFOCUS_COLOR = 0xffff00;
	
	public static final String PLAY_TEXT = "Play";
	public static final String ENABLE_NOTIF_TEXT = "Enable Notification";
	public static final String DISABLE_NOTIF_TEXT = "Disable Notification";
	public static final String REPLAY_TEXT = "Replay";
	public static final String PREVIOUS_HIGH_SCORE = "High Score: ";
	public static final String INSTRUCTION_TEXT_1 = "Tap or Press any key to";
	public static final String INSTRUCTION_TEXT_2 = "Release to ";
	
	
	public static final String NEXT_LAP_TEXT = "Get ready for the next lap!!";
	public static final String lapCompleteMsg = "You have completed";
	
	public static final String OBSTRUCTED_SOUND = "gameOver.mp3";

	public static final String GAME_WIN = "Win_Sound.mp3";
	public static final String GAME_LOOSE = "Laugh.mp3";

	/**
	 * Returns a value from 0 to b - 1; Random.nextInt throws IllegalArgumentException when b is
	 * zero or negative.
	 */
	public static int getRandomNumber(int b) {
		return random.nextInt(b);
	}

	/**
	 * Row 0 holds the plain frame names and row 1 the red_ ones; initBird and reInitializeBird
	 * pass row 0.
	 */
	public static final String[][] WIN_FRAME = {{"win_1.png","win_2.png"} , {"red_win_1.png","red_win_2.png"}};
	
	public static final  String[][] LOOSE_FRAME = {{"lose_1.png","lose_2.png"} , {"red_lose_1.png","red_lose_2.png"}};

	
	public static final String SCORE_UP_MP3 ="scoreUp.mp3";
	
	public static final String FLY_MP3 ="fly.mp3";
	
	public static  String YOUR_SCORE = "Your Score: ";

	public static String FEEDBACK = "Feedback";
	public static String PLEASE_LEAVE = "Please leave ";
	public static String FIVE_STAR_REVIEW =  "5 star review.";
	public static String NEXT_LEVEL = "Next Level";
	
	public static String NOTIFICATION_TIME_TEXT ="Notification Time";
	
	public static String ENABLE_NOTIFICATION_TEXT = "Enable Notification";
	public static String DISABLE_NOTIFICATION_TEXT = "Disable Notification";
	
	public static String LIKE_IT_LEAVE_REVIEW = "Liked It?" + "\n"
			+ "Please leave a 5 star review.";
	
	public static String OK_TEXT = "Ok";
	
	public static String LIKED_IT_TEXT = "Liked It!!!";
	public static String LEAVE_5STAR_REVIEW_TEXT = "Please leave a 5 star review.";
	public static String LEAVE_REVIEW_TEXT =  "Leave Review";
	public static String LATER_TEXT =   "Later";
	
	public static String DISABLE_SOUND_TEXT = "Disable Sound";
	public static String ENABLE_SOUND_TEXT = "Enable Sound";
	
	public static String EXIT_MSG="Are you sure you want to exit?";
	public static String NO_TEXT="No";
	public static String YES_TEXT="Yes";
	public static String EXIT_TEXT="Exit";
	
	public static String NEW_GAME_TEXT="New Game";
	public static String GAME_OVER_TEXT="GAME OVER!!!";
	public static String BEST_TILE="Best Tile";
	public static String TILE="Tile";
	
	public static String CONGRATS_TEXT = "CONGRATULATIONS!!!";
	public static String HIGH_SCORE_TEXT = "You made new high score.";
	
	public static int POP_UP_TEXT_COLOR = 0x005B98;
	public static String MORE_APPS = "More Apps";
	public static String RESUME = "Resume";
	public static String SCORE = "Score: ";
	
	public static String[] reviewMessage = {"Liked it?" , "Please leave a 5 star review."};
	
	public static String reviewLaterMessage = "You can give review from menu";
	
	/**
	 * Current bird, replaced on each call to initBird or reInitializeBird.
	 */
	public static BirdObject birds;
	
	
	public static int FREQUENCY = 2;

	public static final String chooserFocusBird1 = "btn_yellowbird_focus.png";
	public static final String chooserUnFocusBird1 = "btn_yellowbird.png";

	public static final String chooserFocusBird2 = "btn_redbird_focus.png";
	public static final String chooserUnFocusBird2 = "btn_redbird.png";

	public static final String GAMESCREEN = "gameScreen";

	public static Image HELP_1;
	public static Image HELP_2;
	

	private static Image[][] firstBird;
	private static Image[][] numberBird_0;
	private static Image[][] numberBird_1;
	private static Image[][] numberBird_2;
	private static Image[][] numberBird_3;
	private static Image[][] numberBird_4;
	private static Image[][] numberBird_5;
	private static Image[][] secondBird;

	public static final String blacktransparent  ="trans_frame.png";

	/**
	 * Needs the numberBird arrays filled by loadBitmap, which calls this last; before that
	 * numberBird_0 is still null. The integer arithmetic passes half of ObstructionBoxes.gap and a
	 * height-relative value, e.g. SCREEN_HEIGHT 480 gives 4 and 320 gives 1280 / 480 = 2.
	 */
	public static void initBird(){
	
			birds = new BirdObject(numberBird_0, Config.WIN_FRAME[0], Config.LOOSE_FRAME[0], (ObstructionBoxes.gap*50)/100, 1, (4*SCREEN_HEIGHT)/480,4,
					Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config
							.getFolderImage(Config.GAMESCREEN,
									Config.chooserFocusBird1)),
									Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config
											.getFolderImage(Config.GAMESCREEN,
													Config.chooserUnFocusBird1)));
			initializeBirdTable();
	}

	/**
	 * Builds a fresh bird from the same frames and chooser images as initBird, rescaling those
	 * images again, but leaves _birdTable as it is, then sets _obstructionCount and frequency back
	 * to 0.
	 */
	public static void reInitializeBird(){

		birds = new BirdObject(numberBird_0, Config.WIN_FRAME[0], Config.LOOSE_FRAME[0], (ObstructionBoxes.gap*50)/100, 1, (4*SCREEN_HEIGHT)/480,4,
				Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config
						.getFolderImage(Config.GAMESCREEN,
								Config.chooserFocusBird1)),
								Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config
										.getFolderImage(Config.GAMESCREEN,
												Config.chooserUnFocusBird1)));
		_obstructionCount = 0;
		frequency =  0 ;
	}

	public static int _obstructionCount = 0;
	public static int frequency = 0;

	public static Image obstructionBox;
	public static Image straightBird;
	public static Image pipe_up;
	public static Image pipe_down;
	
	public static Image bgLayer1;
	public static Image bgLayer2;
	public static Image bgLayer3;
	public static Image bgLayer4;
	public static Image bgLayer5;
	public static Image bgLayer6;
	
	public static Image night;
	public static Image morning;
	public static Image evening;
	
	public static Image gameScreenBG;
	
	
/**
 * Reads SCREEN_WIDTH and SCREEN_HEIGHT, so they must be set first; folder images go through
 * scaleBitmap, while bird frames and blocks come from ImageCache as returned.
 */
public static void loadBitmap()
{
	HELP_1 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "help_up.png"));

	HELP_2 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "help_down.png"));
	
	// Each numberBird set is three rows holding the same three frames of one numbered bird, so any
	// row index yields the same frame sequence.
	numberBird_0= new Image[][] {{ImageCache.getBirdFrame("1_straight_1.png"),
		ImageCache.getBirdFrame("1_straight_2.png"),
		ImageCache.getBirdFrame("1_straight_3.png")},
		
		{ImageCache.getBirdFrame("1_straight_1.png"),
			ImageCache.getBirdFrame("1_straight_2.png"),
			ImageCache.getBirdFrame("1_straight_3.png")},
			
			{ImageCache.getBirdFrame("1_straight_1.png"),
				ImageCache.getBirdFrame("1_straight_2.png"),
				ImageCache.getBirdFrame("1_straight_3.png")}
			
	};

	numberBird_1= new Image[][] {{ImageCache.getBirdFrame("2_straight_1.png"),
		ImageCache.getBirdFrame("2_straight_2.png"),
		ImageCache.getBirdFrame("2_straight_3.png")},

		{ImageCache.getBirdFrame("2_straight_1.png"),
			ImageCache.getBirdFrame("2_straight_2.png"),
			ImageCache.getBirdFrame("2_straight_3.png")},

			{ImageCache.getBirdFrame("2_straight_1.png"),
				ImageCache.getBirdFrame("2_straight_2.png"),
				ImageCache.getBirdFrame("2_straight_3.png")}
	};


	numberBird_2= new Image[][] {{ImageCache.getBirdFrame("3_straight_1.png"),
		ImageCache.getBirdFrame("3_straight_2.png"),
		ImageCache.getBirdFrame("3_straight_3.png")},

		{ImageCache.getBirdFrame("3_straight_1.png"),
			ImageCache.getBirdFrame("3_straight_2.png"),
			ImageCache.getBirdFrame("3_straight_3.png")},

			{ImageCache.getBirdFrame("3_straight_1.png"),
				ImageCache.getBirdFrame("3_straight_2.png"),
				ImageCache.getBirdFrame("3_straight_3.png")}
	};


	numberBird_3= new Image[][] {{ImageCache.getBirdFrame("4_straight_1.png"),
		ImageCache.getBirdFrame("4_straight_2.png"),
		ImageCache.getBirdFrame("4_straight_3.png")},

		{ImageCache.getBirdFrame("4_straight_1.png"),
			ImageCache.getBirdFrame("4_straight_2.png"),
			ImageCache.getBirdFrame("4_straight_3.png")},

			{ImageCache.getBirdFrame("4_straight_1.png"),
				ImageCache.getBirdFrame("4_straight_2.png"),
				ImageCache.getBirdFrame("4_straight_3.png")}
	};
	
	numberBird_4= new Image[][] {{ImageCache.getBirdFrame("5_straight_1.png"),
		ImageCache.getBirdFrame("5_straight_2.png"),
		ImageCache.getBirdFrame("5_straight_3.png")},

		{ImageCache.getBirdFrame("5_straight_1.png"),
			ImageCache.getBirdFrame("5_straight_2.png"),
			ImageCache.getBirdFrame("5_straight_3.png")},

			{ImageCache.getBirdFrame("5_straight_1.png"),
				ImageCache.getBirdFrame("5_straight_2.png"),
				ImageCache.getBirdFrame("5_straight_3.png")}
	};
	
	numberBird_5= new Image[][] {{ImageCache.getBirdFrame("6_straight_1.png"),
		ImageCache.getBirdFrame("6_straight_2.png"),
		ImageCache.getBirdFrame("6_straight_3.png")},

		{ImageCache.getBirdFrame("6_straight_1.png"),
			ImageCache.getBirdFrame("6_straight_2.png"),
			ImageCache.getBirdFrame("6_straight_3.png")},

			{ImageCache.getBirdFrame("6_straight_1.png"),
				ImageCache.getBirdFrame("6_straight_2.png"),
				ImageCache.getBirdFrame("6_straight_3.png")}
	};
	
	// Same image that getBlockBitmap returns for block 1.
	obstructionBox = ImageCache.get("1_block.png");
	
	straightBird =  ImageCache.getBirdFrame("1_straight_2.png");
	

		pipe_up = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "pipe_2.png"));
		pipe_down = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "pipe_1.png"));
	
		bgLayer1 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "building_layer1.png"));
		
		bgLayer2 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "building_layer2.png"));

		bgLayer3 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "bush_leyer3.png"));

		bgLayer4 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "bush_layer4.png"));

		bgLayer5 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "bush_layer5.png"));

		bgLayer6 = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "grass_layer6.png"));
		
		night = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "night.png"));
		
		morning = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "morning.png"));
		
		evening = Config.scaleBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Config.getFolderImage(Config.GAMESCREEN, "evening.png"));
		
		// Unlike the other folder images, the background is stretched to exactly the screen size
		// instead of being scaled by the aspect factor.
		gameScreenBG = ScaleImage.CreateScaledImage(Config.getFolderImage(Config.GAMESCREEN, "bg.jpg"), SCREEN_WIDTH, SCREEN_HEIGHT);
		
		
		
		// Must stay after the numberBird assignments, which initBird and initializeBirdTable read.
		initBird();
	

}

public static final String CHOOOSE_BIRD = "Choose your bird" ; 

public static int[] _2048Arr = new int[]{1024 , 512 , 16834 , 32768 ,2048 , 512};


public static final int MAX_COINS_TO_EARN_IN_DAY = 35;

/**
 * Maps Integer keys 0 to 5 to frame sets; filled by initializeBirdTable, where put replaces any
 * earlier entry for the same key.
 */
public static Hashtable _birdTable = new Hashtable();
	
/**
 * Last factor computed by calculateAspectRatioFit, shared by every caller.
 */
static float ratio;

	/**
	 * p starts at half of height and falls by a tenth of height each pass; the loop stops once the
	 * measured text width is below itemWidth or p is no longer positive. For height 40, p runs 20,
	 * 16, 12, 8, 4, 0, so at most five passes; both setFont calls use the small bold system font.
	 */
	public static void setFontHeight(Graphics g, int height,int itemWidth,String text){

		int p = (50*height)/100;

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));

		int currWidth = g.getFont().stringWidth(text);

		if(currWidth>=itemWidth){
			do{
				p -= (height*10)/100;
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
				currWidth =	g.getFont().stringWidth(text);
			}while(currWidth>=itemWidth && p > 0);

		}
	}


/**
 * Key n from 1 to 5 maps to numberBird_(n-1) and key 0 to numberBird_5, matching getBlockBitmap,
 * where 0 picks the 6_block image.
 */
public static void initializeBirdTable(){
	
	_birdTable.put(new Integer(1), numberBird_0);
	_birdTable.put(new Integer(2), numberBird_1);
	_birdTable.put(new Integer(3), numberBird_2);
	_birdTable.put(new Integer(4), numberBird_3);
	_birdTable.put(new Integer(5), numberBird_4);
	_birdTable.put(new Integer(0), numberBird_5);
	
	
}

/**
 * Odd numbers 1, 3 and 5 give YELLOW; 2, 4, 6 and every other value, including 0 and negatives,
 * give 0xff0000.
 */
public static int getColorCode(int blockNumber){
	
	int color = 0;
	
	switch (blockNumber) {
				 
		case 1:
		
			color = YELLOW;
		
			break;
		
		case 2:
		
			color = 0xff0000;
		
			break;
	     
		case 3:
		     
			 color = YELLOW;
		     
			 break;
		 
		case 4:
		 			 
			 color = 0xff0000;
			 
			 break;
			 
	    case 5 :
			 
			 color = YELLOW;
			 
			 break;
			 
		case 6:
		
			 color = 0xff0000;
		 
			 break;
			 
			 
		default:
		
			color = 0xff0000;
	}
	
	return color;
	
}



/**
 * Block 0 maps to the 6_block image and 1 to 5 to their own images; any other value falls back to
 * the 1_block image.
 */
public static Image getBlockBitmap(int blockNumber){
	switch (blockNumber) {
	case 0:
	
		return ImageCache.get("6_block.png");
		
	case 1:
		return ImageCache.get("1_block.png");
		
	case 2:
		return ImageCache.get("2_block.png");
		
	case 3:
		
		return ImageCache.get("3_block.png");
		
	case 4:
		
		return ImageCache.get("4_block.png");
		
	case 5:
		
		return ImageCache.get("5_block.png");
		
		
	default:
		return ImageCache.get("1_block.png");
	}
	
}



/**
 * The leading slash makes the path absolute within the application's resources. Any failure is
 * printed and yields null, so callers must check the result, since scaleBitmap reads the image
 * size directly.
 */
public static Image getImage(String path) {
    try {
            return(Image.createImage( "/" + path));
    } catch(Exception e) {
    	e.printStackTrace();
    }
    return(null);
}

/**
 * Builds /folderName/path, e.g. /gameScreen/pipe_1.png; a failure likewise returns null.
 */
public static Image getFolderImage(String folderName, String path) {
	try {
		return(Image.createImage( "/" + folderName +  "/" + path));
	} catch(Exception e) {
		e.printStackTrace();
	}
	return(null);
}

/**
 * The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
 */
public static int floor(double p){
	return (int)p;
}

/**
 * Converts a percentage of the screen width to pixels with integer arithmetic, e.g. 25 on a
 * 360-wide screen gives 90.
 */
public static int getX(int x){
	return (SCREEN_WIDTH*x)/100;
	}
public static int getY(int y){
	return (SCREEN_HEIGHT*y)/100;
	}

/**
 * Splits text at spaces into lines whose measured width fits width; every emitted line except the
 * last keeps its trailing space. Null gives an empty vector and an empty string gives one empty
 * line.
 */
static Vector wrap(String text, Font font, int width) {
    Vector result = new Vector();
    if (text == null) {
        return result;
    }
    boolean more = true;
    // holds start index of the current substring
    int tmp = 0;
    // holds start index of the next lineBreak space
    int lineBreak = -1;
    // holds the width of the current line so far
    int linewidth;
    // holds the index of the next space in the text
    int nextSpace = -1;
    // Each pass advances to the next space; when the text from tmp up to that space is too wide,
    // the text up to the previous space becomes a line. With "ab cd" and a width that fits only
    // "ab", pass two measures "ab c", emits "ab " and moves tmp to 3, and pass three reaches the
    // end and emits "cd".
    while (more) {
        lineBreak = nextSpace;
        // True when the previous pass set nextSpace to the final index, either because no spaces
        // were left or because the text ends with a space.
        if (lineBreak == text.length() - 1) {
            more = false;
            // the remaining text becomes the last line
            result.addElement(text.substring(tmp, lineBreak + 1));
            break;
        }
        nextSpace = text.indexOf(' ', lineBreak + 1);
        if (nextSpace == -1) {
            // With no spaces left, measuring up to the last index lets the next pass end the loop.
            nextSpace = text.length() - 1;
        }
        linewidth = font.substringWidth(text, tmp, nextSpace - tmp);
        // When a single word is wider than width, lineBreak + 1 equals tmp, so an empty line is
        // added first and the long word is emitted on a later pass.
        if (linewidth > width) {
            String line = text.substring(tmp, lineBreak + 1);
            result.addElement(line);
            tmp = lineBreak + 1;
        }
    }
    return result;
}

/**
 * Lines are drawn one font height apart starting at y, and screenWidth also serves as the wrap
 * width; a 100-pixel line with screenWidth 240 is drawn at x + 70.
 */
public static int drawMultilineString(Graphics g, Font f, String fullStr,
    int x, int y, int anchor, int screenWidth) {
    g.setFont(f);

    // we collect a vector of strings
    Vector lines = wrap(fullStr, f, screenWidth);

    for (int i = 0; i < lines.size(); i++) {
        int yPos = y + (i * f.getHeight());

        // each line is centered horizontally within screenWidth
        g.drawString((String) lines.elementAt(i), x+(screenWidth-g.getFont().stringWidth((String) lines.elementAt(i)))/2, yPos, anchor);
    }

    // return the y coord one-past the end of the string,
    // so other things (like more strings) can be drawn after it
    return y + (lines.size() * f.getHeight());
}

/*
 * Scale the given bitmap to fit the device aspect ratio
 */
public static Image scaleBitmap(int targetScreenwidth, int targetScreenHeight,
			Image bitmap) {

		// The factor is a whole number, so images keep their proportions and grow 1x, 2x and so
		// on; bitmap must be non-null. A factor of 0, when the short side is under 240 or the long
		// side under 320, gives zero sizes, which Image.createRGBImage rejects with
		// IllegalArgumentException.
		float scaleFactor = calculateAspectRatioFit(targetScreenwidth,
				targetScreenHeight);

		/*
		 * get new width and height
		 */
		 
		int imgWidth = (int) (bitmap.getWidth() * scaleFactor) ;
		int imgHeight = (int) (bitmap.getHeight() * scaleFactor);
	
		return ScaleImage.CreateScaledImage(bitmap, imgWidth, imgHeight);

	}

	/**
	 * Integer division runs before Math.min, so the result is a whole number: the longer side is
	 * divided by 320 and the shorter by 240, and equal sides take the else branch. 480 by 640
	 * gives min(2, 2) = 2; 360 by 640 gives min(2, 1) = 1.
	 */
	public static float calculateAspectRatioFit(int srcWidth, int srcHeight) {
		if (srcWidth > srcHeight) {
			ratio = Math.min(srcWidth / 320,
					srcHeight / 240);

		} else
			ratio = Math.min(srcHeight / 320,
					srcWidth / 240);

		return ratio;
	}

/**
 * Counts right shifts until the value reaches 0, giving the index of the highest set bit, i.e. the
 * floor of log base 2: 2048 gives 11 and 5 gives 2. Zero or a negative value throws
 * IllegalArgumentException.
 */
public static int log2(int x)
{
    if (x <= 0) throw new IllegalArgumentException(x+" <= 0");
    
    int v = x;
    int y = -1;
    while (v > 0)
    {
        v >>= 1;
        y++;
    }
    return y;
}


/**
 * Multiplies x into the result once per pass while the int counter is below y, so y = 3 gives
 * x*x*x and any y of zero or less gives 1.0.
 */
public static double pow(double x, double y) {

    double result = 1.0d;
    for (int i = 0; i < y; i++) {
        result *= x;
    }
    return result;
}

}
