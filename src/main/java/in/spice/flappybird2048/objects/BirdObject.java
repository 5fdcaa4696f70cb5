/*
 * Holds one bird skin: its animation frames, the focused and unfocused images for a chooser,
 * string arrays of win and lose frames, and the physics constants that FlapBird copies in when it
 * is built. Everything except the frame table is final and set once by the constructor.
 */
package in.spice.flappybird2048.objects;

import javax.microedition.lcdui.Image;

public class BirdObject {
	/**
	 * Bird animation frames, indexed by flight state and then by frame number.
	 */
	private Image[][] birds;
	private final Image chooseFocusFrame;
	private final Image chooseUnfocusFrame;
	private final String[] winFrames;
	private final String[] loseFrames;
	/**
	 * FlapBird copies these four values into its shared static fields only in its constructor, so
	 * setBirdObject alone does not change the physics.
	 */
	private final int maxUpDistance;
	private final int gravity;
	private final int velocity;
	private final int mass;

	public BirdObject(Image[][] birds, String[] winFrames,
			String[] loseFrames, int maxUpDistance, int gravity, int mass,
			int velocity, Image chooseFocusFrame, Image chooseUnfocusFrame) {
		this.birds = birds;
		this.winFrames = winFrames;
		this.loseFrames = loseFrames;
		this.maxUpDistance = maxUpDistance;
		this.gravity = gravity;
		this.mass = mass;
		this.velocity = velocity;
		this.chooseFocusFrame = chooseFocusFrame;
		this.chooseUnfocusFrame = chooseUnfocusFrame;
	}

	/**
	 * FlapBird reads rows 0, 1 and 2 and sizes the bird from frame [0][0], so a table stored here
	 * needs at least three rows and a first frame.
	 */
	public Image[][] getBirdFrames() {
		return birds;
	}

	public void setBirdFrames(Image[][] frames) {
		birds = frames;
	}

	public String[] getWinFrames() {
		return winFrames;
	}

	public String[] getLoseFrames() {
		return loseFrames;
	}

	public int getMaxUpDistance() {
		return maxUpDistance;
	}

	public int getGravity() {
		return gravity;
	}

	public int getMass() {
		return mass;
	}

	public int getVelocity() {
		return velocity;
	}

	public Image getChooseFrame() {
		return chooseFocusFrame;
	}

	public Image getChooseUnfocusFrame() {
		return chooseUnfocusFrame;
	}

}
