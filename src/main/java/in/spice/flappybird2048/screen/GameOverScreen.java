/*
 * Shows the end-of-game popup with a title, the score and the stored high score, plus a lap line
 * from 10 points up, above a Replay/Exit button pair. Its static popup image, centered x/y and
 * focus pair are also read by ExitScreen, so changing them here moves that popup too. Touch
 * presses and arrow keys move focus between the buttons. A touch release or the confirm key either
 * starts a game through GameScreen or returns to HomeScreen, clearing GameScreen.screen in both
 * cases.
 */
package in.spice.flappybird2048.screen;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.common.ScaleImage;
import in.spice.flappybird2048.common.YeloFocus;
import in.spice.flappybird2048.midlet.MainMidlet;
import in.spice.flappybird2048.store.RMSData;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOverScreen extends Canvas {
	
	public static Image WhiteScreenBG = ScaleImage.CreateScaledImage(
			Config.getFolderImage("gameScreen", "popup1.png"),
			Config.getX(95), Config.getY(70));
	public static YeloFocus focus1 = new YeloFocus(Config.focusButton,
			Config.unFocusButton, 88, 25, "gameScreen", 30, 18,
			"Play", Config.POP_UP_TEXT_COLOR);
       
	public static final Image blankScreen = ScaleImage.CreateScaledImage(
			Config.getImage("trans_frame.png"), Config.SCREEN_WIDTH,
			Config.SCREEN_HEIGHT);
	int score;
	boolean isHighScore;
	int gameOverType;
 int lapNo;
 
	public GameOverScreen(int score, boolean isHighScore,int lapNo) {
		setFullScreenMode(true);
		this.score = score;
		this.isHighScore = isHighScore;
		focus1.setFocusLeft(true);
		focus1.setFocusRight(false);
		this.lapNo = lapNo;
	}
    /**
     * Centers the popup; for example, a 228-wide image on a 240-wide screen gives x = (240 - 228)
     * / 2 = 6. Being static, these run once at class load, after WhiteScreenBG above them.
     */
    public static int x = (Config.SCREEN_WIDTH - WhiteScreenBG.getWidth()) / 2;
	public static int y = (Config.SCREEN_HEIGHT - WhiteScreenBG.getHeight()) / 2;

	public boolean isVisible = true;

	/**
	 * Each text line is centered in the popup by halving the gap between the popup width and the
	 * string width. Lines stack one font height apart, starting half a font height below the popup
	 * top. Because of isVisible, blankScreen is drawn only on the first paint after showNotify.
	 */
	protected void paint(Graphics g) {
		if (isVisible) {
			g.drawImage(blankScreen, 0, 0, 0);
		}
		isVisible = false;
		g.setColor(Config.POP_UP_TEXT_COLOR);
		focus1.drawBaseImage(g, WhiteScreenBG, x, y);
		int congratsTextX = x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth(
				Config.CONGRATS_TEXT)) / 2;
		int congratsTextY = y + (g.getFont().getHeight() / 2);
		int scoreTextX;
		int scoreTextY;
		if (isHighScore) {
			g.drawString(Config.CONGRATS_TEXT, congratsTextX, congratsTextY,
					0);
		} else {
			g.drawString(Config.GAME_OVER_TEXT,
					x
							+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth(
									Config.GAME_OVER_TEXT)) / 2, congratsTextY,
					0);
		}
		scoreTextX = x
				+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth(
						Config.SCORE + score)) / 2;
		scoreTextY = congratsTextY + g.getFont().getHeight();

		g.drawString(Config.SCORE + score, scoreTextX, scoreTextY, 0);
		int bestScoreX = x
				+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth(
						"High Score: " + RMSData.getScore())) / 2;
		int bestScoreY = scoreTextY + g.getFont().getHeight();
		g.drawString("High Score: " + RMSData.getScore(), bestScoreX, bestScoreY,
				0);
		
		int lapX = x
		+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("You have completed " + lapNo+ " " + "lap")) / 2;
		int lapY = bestScoreY + g.getFont().getHeight();
		// The lap line is laid out on every paint but drawn only when score is at least 10.
		if(score >= 10){
		g.drawString("You have completed " + lapNo+ " " + "lap", lapX, lapY,
				0);
		}
		focus1.draw(g, "Replay", Config.EXIT_TEXT, "", Config.POP_UP_TEXT_COLOR, 0);

	}

	/**
	 * A miss returns without repainting; a hit only moves focus, and the screen switch waits for
	 * pointerReleased.
	 */
	protected void pointerPressed(int xPointer, int yPointer) {
		if (xPointer > focus1.getLeftX()
				&& xPointer < focus1.getLeftX() + focus1.getImageWidth()
				&& yPointer > focus1.getY()
				&& yPointer < focus1.getY() + focus1.getImageHeight()) {
			System.out.println("hi");
			focus1.setFocusLeft(true);
			focus1.setFocusRight(false);
		} else if (xPointer > focus1.getRightX()
				&& xPointer < focus1.getRightX() + focus1.getImageWidth()
				&& yPointer > focus1.getY()
				&& yPointer < focus1.getY() + focus1.getImageHeight()) {
			focus1.setFocusLeft(false);
			focus1.setFocusRight(true);
		}
		else{
			return;
		}
		repaint();

	}

	protected void pointerReleased(int xPointer, int yPointer) {
		if (xPointer > focus1.getLeftX()
				&& xPointer < focus1.getLeftX() + focus1.getImageWidth()
				&& yPointer > focus1.getY()
				&& yPointer < focus1.getY() + focus1.getImageHeight()) {
			// The cached GameScreen.screen is cleared before getinstance() is asked for the screen
			// to show.
			GameScreen.screen = null;
			MainMidlet.display.setCurrent(GameScreen.getinstance());
		} else if (xPointer > focus1.getRightX()
				&& xPointer < focus1.getRightX() + focus1.getImageWidth()
				&& yPointer > focus1.getY()
				&& yPointer < focus1.getY() + focus1.getImageHeight()) {
			MainMidlet.display.setCurrent(new HomeScreen());
			GameScreen.screen = null;
		}
		else{
			return;
		}

	}

	protected void keyPressed(int keycode) {
		String Key = getKeyName(keycode);
		int GameKey = getGameAction(keycode);
		System.out.println("key" + Key + " " + GameKey);
		// The confirm key ("g", "5" or FIRE) acts on whichever button holds focus, matching a
		// touch release.
		if (Key.equals("g") || GameKey == FIRE || Key.equals("5")) {
			if (focus1.IsFocusLeft) {
				GameScreen.screen=null;
				MainMidlet.display.setCurrent(GameScreen.getinstance());
			} else {
				MainMidlet.display.setCurrent(new HomeScreen());
				GameScreen.screen=null;
			}
		}

		if (Key.equals("6") || GameKey == RIGHT) {
			if (focus1.IsFocusLeft) {
				focus1.setFocusRight(true);
				focus1.setFocusLeft(false);
			}
		} else if (Key.equals("4") || GameKey == LEFT) {
			if (focus1.IsFocusRight) {
				focus1.setFocusLeft(true);
				focus1.setFocusRight(false);

			}
		}
		// Unlike touch, every key press repaints, even one that changes nothing.
		repaint();
	}

	protected void showNotify() {
		isVisible = true;
	}

	/**
	 * Integer division: scores 0 to 9 give lap 0, and 25 gives 2.
	 */
	public static int getLap(int score) {
		return score / 10;

	}

}
