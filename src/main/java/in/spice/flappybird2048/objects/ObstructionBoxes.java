/*
 * Models one column of six stacked power-of-two blocks that slides in from the right edge and may
 * scroll vertically, wrapping around as it does. setParams(long) fills the column around the
 * target number and resets position and flags. drawObstruction is then called each frame: it moves
 * the column left, draws it through drawMovingNumber, and reports outcomes to the
 * CollisionAndScoreListener. The correct-number check runs before the collision check, and both
 * consult isTouched, so touching the target block blocks the game-over callback for that column.
 */
package in.spice.flappybird2048.objects;

import in.spice.flappybird2048.animationlistener.CollisionAndScoreListener;
import in.spice.flappybird2048.common.Config;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ObstructionBoxes {

	private CollisionAndScoreListener listener;
	/**
	 * Starts one pipe width past the right screen edge, so the column enters from off-screen.
	 */
	private static final int startXpos = Config.SCREEN_WIDTH
			+ Config.pipe_up.getWidth();
	private int currentXPos = startXpos;
	/**
	 * Horizontal pixels per frame, scaled to screen height: 8 on a 480-pixel-tall screen, 5 on a
	 * 320-pixel one.
	 */
	public static final int velocity = Config.SCREEN_HEIGHT * 8 / 480;
	private int currentYPos;
	private boolean isScoreUpdated;
	public static final int pipe_width = Config.pipe_up.getWidth();
	public static final int pipe_height = Config.pipe_up.getHeight();
	public static final int number_of_blocks = 6;
	/**
	 * Each block is one sixth of the screen height, so the six blocks fill it; e.g. 480 gives 80
	 * pixels, making gap 160.
	 */
	public static final int number_block_height = Config.SCREEN_HEIGHT
			/ number_of_blocks;
	public static final int number_block_width = Config.obstructionBox
			.getWidth();
	public static final int gap = 2 * number_block_height;
	private int CorrectBlockNumber = 1;
	private long numberToCollide = 2L;
	boolean isTouched = false;
	boolean isCrossed = false;
	/**
	 * Block values from top to bottom, each a power of two with a distinct exponent.
	 */
	private long numberArr[] = new long[number_of_blocks];

	/**
	 * Vertical scroll offset in pixels, grown by a tenth of a block per moving frame and reset to
	 * 0 once a full block has scrolled.
	 */
	int displacement;
	boolean isMoving;

	int UP = -1;
	int DOWN = 1;
	/**
	 * Sign applied to displacement when positioning blocks: DOWN moves them toward larger y, UP
	 * toward smaller y.
	 */
	int DIRECTION = DOWN;
	/**
	 * Set once the bird passes after touching the target; it hides the target block and its label.
	 */
	boolean isInvisible;

	public ObstructionBoxes(CollisionAndScoreListener listener, int number) {
		this.listener = listener;
		this.numberToCollide = number;
		displacement = 0;
		setParams(number);
	}

	public void setMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}

	public long getNumberToCollide() {
		return this.numberToCollide;
	}

	/**
	 * Picks a random row without refilling numberArr, and places currentYPos half a block above
	 * that row's top.
	 */
	public void setParams() {
		currentXPos = startXpos;
		CorrectBlockNumber = Config.random.nextInt(number_of_blocks);
		currentYPos = CorrectBlockNumber * number_block_height;
		currentYPos = currentYPos - (number_block_height / 2);
		isScoreUpdated = false;
		isTouched = false;
		isCrossed = false;
	}

	public int getPower(long number) {
		return Config.log2((int) number);
	}

	public void setParams(long currentNumber) {

		currentXPos = startXpos;
		numberToCollide = currentNumber;
		isScoreUpdated = false;
		setBoxNumbers(currentNumber);
		displacement = 0;
		isTouched = false;
		isCrossed = false;
		isInvisible = false;
	}

	public Vector setBoxPowerNumber(long currentNumber) {
		int pow = getPower(currentNumber);
		Vector tempVec = new Vector();

		// Takes up to three exponents counting down from the target's own, stopping at 1, then
		// fills upward from the next exponent to six in total. E.g. 64 (exponent 6) gives
		// 6,5,4,7,8,9; 4 (exponent 2) gives 2,1,3,4,5,6.
		for (int i = pow; i >= 1 && (tempVec.size() != (number_of_blocks / 2)); i--) {
			tempVec.addElement(new Integer(i));
		}
		for (int i = pow + 1; tempVec.size() < number_of_blocks; i++) {
			tempVec.addElement(new Integer(i));
		}
		return tempVec;
	}

	/**
	 * Computes 2 to the given exponent by repeated doubling; an exponent of 0 yields 1.
	 */
	public long getPowerof(int number) {
		long numb = 1;
		for (int i = 0; i < number; i++) {
			numb = numb * 2;
		}
		return numb;
	}

	public void setBoxNumbers(long currentNumber) {
		Vector tempVec = setBoxPowerNumber(currentNumber);
		Vector randomIndexParam = new Vector();
		// Draws the exponents out in random order to shuffle the column.
		while (tempVec.size() > 0) {
			int randomIndex = Config.random.nextInt(tempVec.size());
			randomIndexParam.addElement(tempVec.elementAt(randomIndex));
			tempVec.removeElementAt(randomIndex);
		}
		// ---------------put into numberArr-----------------
		for (int i = 0; i < randomIndexParam.size(); i++) {
			int index = ((Integer) randomIndexParam.elementAt(i)).intValue();
			numberArr[i] = getPowerof(index);
		}
		// Keeps the target out of the bottom slot before its row is recorded.
		shiftNumberToCollideFromLastIndex(currentNumber);
		// Records the target's row and top y; drawMovingNumber later overwrites currentYPos with
		// the target's drawn position.
		for (int i = 0; i < numberArr.length; i++) {
			if (numberArr[i] == currentNumber) {
				CorrectBlockNumber = i;
				currentYPos = CorrectBlockNumber * number_block_height;

			}
		}

	}

	public void shiftNumberToCollideFromLastIndex(long currentNumber) {
		if (numberArr[numberArr.length - 1] == currentNumber) {
			// Picks a slot from 1 to length-2 (1..4 for six blocks), so the target lands neither
			// at the top nor at the bottom.
			int randomIndex = 1 + Config.random.nextInt(numberArr.length - 2);
			long temp = numberArr[randomIndex];
			numberArr[randomIndex] = currentNumber;
			numberArr[numberArr.length - 1] = temp;

		}
	}

	/**
	 * Acts only for the value 8, moving it into the second-to-last slot and swapping out whatever
	 * was there; if 8 is not found, tempIndex stays 0.
	 */
	public void tempTest(long currentnumber) {
		int tempIndex = 0;
		for (int i = 0; i < numberArr.length; i++) {
			if (numberArr[i] == currentnumber) {
				tempIndex = i;
				break;
			}
		}
		if (currentnumber == 8) {
			long temp = numberArr[numberArr.length - 2];
			numberArr[numberArr.length - 2] = currentnumber;
			numberArr[tempIndex] = temp;
		}
	}

	public void drawBoxes(Graphics graphics) {
		drawMovingNumber(graphics);
	}

	/**
	 * Switching to DOWN starts displacement at minus one block, so the blocks begin one block
	 * higher; switching to UP starts it at 0.
	 */
	public void toggleDirection() {

		if (DIRECTION == UP) {
			DIRECTION = DOWN;
			displacement = -number_block_height;

		} else {
			DIRECTION = UP;
			displacement = 0;
		}
	}

	public void drawMovingNumber(Graphics g) {
		if (isMoving) {
			// Grows by a tenth of a block per frame, e.g. 8 pixels for an 80-pixel block, so a
			// full block scrolls in 10 frames.
			displacement = displacement + ((number_block_height * 10) / 100);
		}
		// draw every block of the column
		for (int i = 0; i < numberArr.length; i++) {
			int pow = Config.log2((int) numberArr[i]);
			int code = pow % number_of_blocks;
			Image boxImg = Config.getBlockBitmap(code);
			// E.g. with block height 80 and displacement 20, row 2 sits at y 180 when moving DOWN
			// and at 140 when moving UP.
			int y = ((DIRECTION) * displacement) + (i) * number_block_height;

			// Tracks the target block's on-screen y, so the touch and collision tests follow the
			// scrolling.
			if (numberArr[i] == numberToCollide) {
				currentYPos = y;
			}

			if (!(isInvisible && numberArr[i] == numberToCollide))
				g.drawImage(boxImg, currentXPos, y, 0);
			g.setColor(Config.BLACK);
			Config.setFontHeight(
					g,
					number_block_height,
					number_block_width,
					new StringBuffer(String.valueOf(numberArr[i])).append(" ")
							.toString());
			int text_y = (number_block_height - g.getFont().getHeight()) / 2;
			if (!(isInvisible && numberArr[i] == numberToCollide)) {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
						Font.SIZE_SMALL));
				g.drawString(
						String.valueOf(numberArr[i]),
						currentXPos
								+ ((boxImg.getWidth() - g.getFont().stringWidth(
										String.valueOf(numberArr[i]))) / 2),
						y + text_y, 0);
			}

		}

		// Moving up leaves a gap at the bottom and moving down leaves one at the top; the wrapped
		// block drawn there keeps the column looking continuous.
		if (DIRECTION == UP) {

			// moving up: draw the first number again below the column
			int y = ((DIRECTION) * displacement)
					+ (numberArr.length) * number_block_height;
			int pow = Config.log2((int) numberArr[0]);
			int code = pow % number_of_blocks;
			Image boxImg = Config.getBlockBitmap(code);
			g.drawImage(boxImg, currentXPos, y, 0);

			g.setColor(Config.BLACK);
			Config.setFontHeight(
					g,
					number_block_height,
					number_block_width,
					new StringBuffer(String.valueOf(numberArr[0]))
							.append(" ").toString());
			int text_y = (number_block_height - g.getFont().getHeight()) / 2;
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.drawString(String.valueOf(numberArr[0]),
					currentXPos
							+ ((number_block_width - Font.getDefaultFont()
									.stringWidth(String.valueOf(numberArr[0]))) / 2),
					y + text_y, 0);

			if (isMoving) {
				// After a full block of scroll, rotating left and zeroing displacement draws the
				// same picture as the previous frame, so the scroll stays seamless.
				if (displacement >= number_block_height) {
					displacement = 0;
					shiftArrayUp();
				}

				// Turns around once the target reaches the top edge.
				if (currentYPos <= 0) {
					DIRECTION = DOWN;
					displacement = 0;
				}
			}
		} else {
			// moving down: draw the last number again above the column
			int y = displacement - number_block_height;
			int pow = Config.log2((int) numberArr[numberArr.length - 1]);
			int code = pow % number_of_blocks;
			Image boxImg = Config.getBlockBitmap(code);
			g.drawImage(boxImg, currentXPos, y, 0);

			g.setColor(Config.BLACK);
			Config.setFontHeight(
					g,
					number_block_height,
					number_block_width,
					new StringBuffer(String.valueOf(numberArr[numberArr.length - 1]))
							.append(" ").toString());
			int text_y = (number_block_height - g.getFont().getHeight()) / 2;
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.drawString(
					String.valueOf(numberArr[numberArr.length - 1]),
					currentXPos
							+ ((number_block_width - Font.getDefaultFont()
									.stringWidth(String
											.valueOf(numberArr[numberArr.length - 1]))) / 2),
					y + text_y, 0);
		}

		// Runs in either direction; the up branch has already zeroed displacement after a full
		// block, so the rotation below only happens while moving down.
		if (isMoving) {
			if (displacement >= number_block_height) {

				displacement = 0;

				shiftArrayDown();

			}
			// Turns upward once the target's y reaches four blocks down (length-2 rows), keeping
			// it on screen.
			if (currentYPos >= number_block_height * (numberArr.length - 2)) {
				DIRECTION = UP;

				displacement = 0;
			}

		}

	}

	/**
	 * Rotates right by one: the last value wraps to index 0.
	 */
	public void shiftArrayDown() {

		long temp = numberArr[numberArr.length - 1];
		int j = numberArr.length - 1;

		for (int i = numberArr.length - 2; i >= 0; i--) {
			numberArr[j] = numberArr[i];
			j--;
		}

		numberArr[0] = temp;

	}

	/**
	 * Rotates left by one: index 0 wraps to the end.
	 */
	public void shiftArrayUp() {

		long temp = numberArr[0];
		int j = 0;

		for (int i = 1; i < numberArr.length; i++) {
			numberArr[j] = numberArr[i];
			j++;
		}

		numberArr[numberArr.length - 1] = temp;

	}

	/**
	 * Draws the column without scrolling, each block at its own row's y.
	 */
	public void drawNumbers(Graphics g) {
		for (int i = 0; i < numberArr.length; i++) {
			int pow = Config.log2((int) numberArr[i]);
			int code = pow % number_of_blocks;
			Image boxImg = Config.getBlockBitmap(code);
			g.drawImage(boxImg, currentXPos, i * number_block_height, 0);
			g.setColor(Config.BLACK);
			Config.setFontHeight(
					g,
					number_block_height,
					number_block_width,
					new StringBuffer(String.valueOf(numberArr[i]))
							.append(" ").toString());
			int y = (number_block_height - g.getFont().getHeight()) / 2;
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.drawString(String.valueOf(numberArr[i]),

			currentXPos
					+ ((number_block_width - g.getFont().stringWidth(
							String.valueOf(numberArr[i]))) / 2),
					(i * number_block_height) + y, 0);

		}
	}

	public void drawObstruction(Graphics graphics, XYRect birdRect,
			boolean isGameOver) {
		if (!isGameOver)
			decreaseXPos(birdRect);
		// Vertical scrolling stops once the column's left edge comes within half a block width of
		// the bird's right edge, so the target holds still as the bird reaches it.
		if (currentXPos - (birdRect.x + birdRect.width) <= (number_block_width / 2)) {
			isMoving = false;
		}
		drawBoxes(graphics);

		// Must come before the collision test: it sets isTouched, which skips the game-over check
		// below for this column.
		if (!isTouched && isTouchedToCorrectNumber(birdRect)) {
			listener.iscollideToCorrectNumber(currentYPos, numberToCollide);
			isCrossed = false;
		}

		isInMidway(birdRect);
		if (!isCrossed && isObstructionCrossed(birdRect)) {

			isCrossed = true;
			listener.isObstructionCrossed(this);
		}
		// Reported on every frame while the column stays past the left edge.
		if (isOutOfScreen()) {
			listener.isOutOfScreen(this);
		}
		if (!isTouched && isColiding(birdRect) && (!isGameOver)) {
			isTouched = true;
			isCrossed = true;
			listener.isGameOver();

		}

	}

	private void decreaseXPos(XYRect birdRect) {
		currentXPos = currentXPos - velocity;
		// Set when the column's left edge passes the bird's horizontal centre; only the flag
		// changes.
		if (!isScoreUpdated
				&& (currentXPos < birdRect.x + (birdRect.width / 2))) {
			// mark the score as counted for this obstruction
			isScoreUpdated = true;
		}

	}

	private boolean isColiding(XYRect birdRect) {
		if ((birdRect.x + birdRect.width) >= currentXPos
				&& birdRect.x <= (currentXPos + number_block_width)) {
			// A bird strictly inside the gap, from currentYPos to two blocks below it, does not
			// collide; any other vertical position while overlapping horizontally ends the game.
			if ((birdRect.y + birdRect.height) < (gap + currentYPos)
					&& birdRect.y > currentYPos) {
				return false;
			} else
				return true;

		} else
			return false;
	}

	public boolean isObstructionCrossed(XYRect birdRect) {
		// Compares one and a half times the bird's x with the column's right edge.
		if (birdRect.x + (birdRect.x / 2) > (currentXPos + number_block_width)) {
			return true;
		}
		return false;
	}

	public boolean isTouchedToCorrectNumber(XYRect birdRect) {

		// The vertical band runs from half a block above currentYPos to one and a half blocks
		// below it. E.g. with height 80 and currentYPos 160, it accepts bird tops below y 120 with
		// bottoms above y 280. A match also sets isTouched.
		if ((birdRect.x + birdRect.width >= currentXPos)
				&& (birdRect.y > (currentYPos - (number_block_height / 2)))
				&& (birdRect.y + birdRect.height) < currentYPos + gap / 2
						+ number_block_height / 2) {
			isTouched = true;

			return true;
		}
		return false;

	}

	public void isInMidway(XYRect birdRect) {
		// Hides the target once the bird, having touched it, reaches the column's right edge.
		if (isTouched && birdRect.x + birdRect.width >= currentXPos +number_block_width ) {
			isInvisible = true;
		}
	}

	public boolean isOutOfScreen() {
		// True once the column's right edge has moved past x 0.
		if (currentXPos < (-number_block_width)) {
			return true;
		}
		return false;
	}
}
