/*
 * Draws a menu button from a scaled unfocused image, with a focused image layered on top when
 * focus is set, and a text label centred over it. One draw variant places a single button by
 * screen percentages. The other splits a base panel into halves and draws the same button image in
 * each half, each with its own focus flag and label, then writes a wrapped message above them.
 * drawBaseImage must run before that second variant, because it records the panel image and
 * position that the variant measures.
 */
package in.spice.flappybird2048.common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YeloFocus {
	private Image button_img;
	private Image button_focus;
	public boolean IsFocusLeft = false;
	public boolean IsFocusRight = false;
	public boolean IsFocus = false;
	private int x_coor, y_coor;
	private String Focusbutton, Unfocusbutton;
	private String theme = "";
	private String textOnImage;
	int textColor;
	private int baseImagewidth, baseImageHeight, baseImageX, baseImageY;

	public YeloFocus(String fimg, String unfimg, int xPos, int yPos,
			String folderName, int buttonImageWidth, int buttonImageHeight,
			String textonImage, int textColor) {
		Focusbutton = fimg;
		Unfocusbutton = unfimg;
		theme = folderName;
		// Both images are scaled to the same size, given as percentages of the screen, so the
		// focused image exactly covers the unfocused one.
		button_img = ScaleImage.CreateScaledImage(Config.getFolderImage(theme,
				Unfocusbutton), Config.SCREEN_WIDTH * buttonImageWidth / 100,
				Config.SCREEN_HEIGHT * buttonImageHeight / 100);
		button_focus = ScaleImage.CreateScaledImage(Config.getFolderImage(theme,
				Focusbutton), Config.SCREEN_WIDTH * buttonImageWidth / 100,
				Config.SCREEN_HEIGHT * buttonImageHeight / 100);
		// xPos is a percentage of the horizontal space left beside the button, so 0 is flush left
		// and 100 is flush right; with a 240-pixel screen, an 80-pixel button and xPos 50, x is
		// 160*50/100 = 80, which centres it. yPos is a plain percentage of screen height.
		x_coor = (Config.SCREEN_WIDTH - button_img.getWidth()) * xPos / 100;
		y_coor = (Config.SCREEN_HEIGHT * yPos / 100);
		textOnImage = textonImage;
		this.textColor = textColor;

	}

	public void draw(Graphics g, int anchor) {
		g.drawImage(button_img, x_coor, y_coor, anchor);
		if (IsFocus) {
			g.drawImage(button_focus, x_coor, y_coor, anchor);
		}
		g.setColor(textColor);
		g.setFont(font);
		// The offsets centre the label as if the anchor were top-left; font is the medium bold
		// field, which is initialised before the constructor body runs even though it is declared
		// further down.
		g.drawString(textOnImage, x_coor
				+ (getImageWidth() - g.getFont().stringWidth(textOnImage)) / 2,
				y_coor + (getImageHeight() - g.getFont().getHeight()) / 2,
				anchor);
	}

	public int getXCordinate() {

		return x_coor;
	}

	public int getyCordinates() {

		return y_coor;
	}

	private Image baseImage;

	public void drawBaseImage(Graphics g, Image baseImage, int x, int y) {
		g.drawImage(baseImage, x, y, 0);
		this.baseImage = baseImage;
		baseImageX = x;
		baseImageY = y;
	}

	Font font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	private int leftX, y1, rightX;

	public void draw(Graphics g, String leftText, String rightText, String exitMessage,
			int color, int anchor) {
		baseImagewidth = baseImage.getWidth();
		baseImageHeight = baseImage.getHeight();
		g.setColor(color);
		g.setFont(font1);
		// Each button is centred horizontally in its half of the panel and vertically in the lower
		// half; with the panel at (20,50), size 200x120 and a 60x30 button, leftX is 20+(100-60)/2
		// = 40, y1 is 50+(60-30)/2+60 = 125 and rightX is 20+100+20 = 140.
		leftX = baseImageX
				+ (baseImagewidth / 2 - button_img.getWidth()) / 2;
		y1 = baseImageY + (baseImageHeight / 2 - button_img.getHeight()) / 2 ;
		y1 += (baseImageHeight / 2);
		g.drawImage(button_img, leftX, y1, anchor);
		if (IsFocusLeft) {
			g.drawImage(button_focus, leftX, y1, anchor);
		}
		g.drawString(leftText,
				leftX
						+ (button_img.getWidth() - g.getFont().stringWidth(
								leftText)) / 2,
				y1 + (button_img.getHeight() - g.getFont().getHeight()) / 2,
				0);
		rightX = baseImageX + baseImagewidth / 2
				+ (baseImagewidth / 2 - button_img.getWidth()) / 2;
		g.drawImage(button_img, rightX, y1, anchor);
		if (IsFocusRight) {
			g.drawImage(button_focus, rightX, y1, anchor);
		}

		g
				.drawString(rightText,
						rightX
								+ (button_img.getWidth() - g.getFont()
										.stringWidth(rightText)) / 2,
						y1 + (button_img.getHeight() - g.getFont().getHeight())
								/ 2, 0);

		g.setColor(color);

		// The message starts 12% in from the panel's left edge and wraps at 80% of its width; it
		// sits one line of the small bold font below the panel's top but is drawn in the medium
		// font.
		Config.drawMultilineString(g, font, exitMessage, baseImageX
				+ (baseImagewidth * 12 / 100), baseImageY
				+ g.getFont().getHeight(), 0, baseImagewidth * 80 / 100);

	}

	/**
	 * These return the positions from the most recent two-button draw and stay 0 until that draw
	 * has run.
	 */
	public int getLeftX() {
		return leftX;
	}

	public int getRightX() {
		return rightX;
	}

	public int getY() {
		return y1;
	}

	public int getImageWidth() {
		return button_img.getWidth();
	}

	public int getImageHeight() {
		return button_img.getHeight();
	}

	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public void setFocusLeft(boolean b) {
		IsFocusLeft = b;
	}

	public void setFocusRight(boolean b) {
		IsFocusRight = b;
	}

	public void setFocus(boolean b) {
		IsFocus = b;
	}
}
