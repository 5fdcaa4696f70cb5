/*
 * Shows the main menu: a background scaled to the screen, with Play and Exit buttons and one
 * button in focus at a time. A touch press moves focus to the button under it, and a release over
 * a button opens that button's screen. Keys 2 and 8 or up and down move focus, and fire, 5 or g
 * opens the button in focus. Play goes through GameScreen.getinstance, so a game still in progress
 * is shown again, and both Exit and Back open the exit screen.
 */
package in.spice.flappybird2048.screen;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.common.ScaleImage;
import in.spice.flappybird2048.common.YeloFocus;
import in.spice.flappybird2048.midlet.MainMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeScreen extends Canvas implements CommandListener {
YeloFocus focus1;
YeloFocus focus2;
/**
 * Static, so each new home screen replaces the shared scaled background image.
 */
public static Image GAMESCREENImage;
private Command backCommand;
	Alert alert;
	public HomeScreen(){
    this.setFullScreenMode(true);
    GAMESCREENImage = ScaleImage.CreateScaledImage(
	    	Config.getFolderImage("gameScreen",Config.home_bg), 
			Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
    focus1 = new YeloFocus(Config.focusButton,
    		Config.unFocusButton, 50,45,"gameScreen",35,20,"Play",0x5B98);
    focus2 = new YeloFocus(Config.focusButton,
    		Config.unFocusButton, 50,70, "gameScreen", 35,20, Config.EXIT_TEXT, 0x5B98);

    focus1.setFocus(true);
	backCommand = new Command("Back", Command.BACK, 1);
	this.addCommand(backCommand);
	this.setCommandListener(this);
	}

	protected void paint(Graphics g) {
		g.drawImage(GAMESCREENImage,0,0,0);
		focus1.draw(g,0);
		focus2.draw(g,0);
	}
	protected void pointerPressed(int x, int y) {
        // The hit test uses strict comparisons, so a touch exactly on a button's edge misses it.
        if(x > focus1.getXCordinate() && x< focus1.getXCordinate()+focus1.getImageWidth()
        		&& y>focus1.getyCordinates() && y<focus1.getyCordinates()+focus1.getImageHeight()){
        	System.out.println("hi");
        	focus1.setFocus(true);
        	focus2.setFocus(false);
        	}else if(x > focus2.getXCordinate() &&x< focus2.getXCordinate()+focus2.getImageWidth()
        			&& y>focus2.getyCordinates()&& y<focus2.getyCordinates()+focus2.getImageHeight()){
        		focus1.setFocus(false);	
        		focus2.setFocus(true);	
        		}
        
        repaint();
    }
	protected void pointerReleased(int x, int y) {
        if(x > focus1.getXCordinate() && x< focus1.getXCordinate()+focus1.getImageWidth()
        		&& y>focus1.getyCordinates() && y<focus1.getyCordinates()+focus1.getImageHeight()){
            // Opens a screen only when the release lands on a button, wherever the press began.
            MainMidlet.display.setCurrent(GameScreen.getinstance());
        	}else if(x > focus2.getXCordinate() &&x< focus2.getXCordinate()+focus2.getImageWidth()
        			&& y>focus2.getyCordinates()&& y<focus2.getyCordinates()+focus2.getImageHeight()){
        		MainMidlet.display.setCurrent(new ExitScreen());
        		}
        repaint();
    }
	
	protected void keyPressed(int keyCode) {
		boolean isExitScreen = true;
	    String key = getKeyName(keyCode);
        int gameAction = getGameAction(keyCode);
        System.out.println("key" +key);
        // Opens the game when Play has focus, and otherwise the exit screen.
        if(key.equals("g") || gameAction == Canvas.FIRE||key.equals("5")) {
			if (focus1.IsFocus) {
				MainMidlet.display
						.setCurrent(GameScreen.getinstance());
			} else {
				focus2.IsFocus = true;
				if (isExitScreen) {
					MainMidlet.display.setCurrent(new ExitScreen());
				}
			}
		}
        if(key.equals("2") || gameAction == Canvas.UP) {
			if (focus2.IsFocus) {
				focus2.setFocus(false);
				focus1.setFocus(true);
			}
			repaint();
		} else if (key.equals("8") || gameAction == Canvas.DOWN) {
			if (focus1.IsFocus) {
				focus2.setFocus(true);
				focus1.setFocus(false);
			}
			repaint();
		}
	}
	public void commandAction (Command c, Displayable d) {
		if(c == backCommand) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
	}
	
}
