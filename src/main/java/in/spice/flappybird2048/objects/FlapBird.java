/*
 * Moves and draws the player's bird, which carries a number label. flyBird sets an upward
 * velocity, and once play has started each drawBird call applies gravity through applyPhysics,
 * clamps the height and updates the hit rectangle. It then draws the current animation frame, the
 * help text before play, and the number. isGameOver reports a landing at the floor, while gameOver
 * and resetParams switch the bird between its finished and fresh states. gravity, mass, velocity
 * and MAX_UP_DISTANCE are static, so every instance shares them, and each constructor overwrites
 * them from its BirdObject.
 */
package in.spice.flappybird2048.objects;

import in.spice.flappybird2048.common.Config;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FlapBird {
    private int currentIndex;

    public static final int birdXpos = Config.SCREEN_WIDTH / 4;
    private int birdYpos = Config.SCREEN_HEIGHT / 2;
    public static int gravity = 1;
    private static int velocity = 4;
    public static int mass = 4 * Config.SCREEN_HEIGHT/ 480;
    public static int MAX_UP_DISTANCE = -(ObstructionBoxes.gap * 60 / 100);
    private boolean isGameOver;

    private int minHeight, birdWidth, birdHeight;

    private int currentFrame;

    private XYRect rect;

    private BirdObject obj = Config.birds;
    private boolean isConstant;
    private long currentNumber;
    int currentColorCode;
    static int frequency = 0;
	private int currentXPos;
	private int currentYPos;
	boolean isAnimationOn;

    public FlapBird() {
        mass = obj.getMass();
        gravity = obj.getGravity();
        velocity = obj.getVelocity();
        currentNumber = 2;
        MAX_UP_DISTANCE = obj.getMaxUpDistance();

        currentXPos = Config.SCREEN_WIDTH / 4;
        currentYPos = Config.SCREEN_HEIGHT / 2;

        birdWidth = obj.getBirdFrames()[0][0].getWidth();
        birdHeight = obj.getBirdFrames()[0][0].getHeight();
        // minHeight is the floor: the bird may sink half its height below the screen bottom before
        // it stops.
        minHeight = Config.SCREEN_HEIGHT - birdHeight / 2;

        rect = new XYRect(currentXPos, currentYPos, birdWidth, birdHeight);
        isConstant = false;
    }

    public void flyBird() {
        if (!isGameOver) {
            // The launch speed follows v = sqrt(2*a*h) with a = mass*gravity; for mass 4, gravity
            // 1 and distance 50, velocity is -20, and applyPhysics then raises the bird 16, 12, 8
            // and 4 pixels, 40 in all, before it falls. A negative product gives NaN, which casts
            // to 0.
            velocity = -(int) Math.sqrt(2 * mass * gravity * MAX_UP_DISTANCE);
            // Row 2 of the frame table is the flapping pose.
            if (currentIndex != 2) {
                currentIndex = 2;
            }
        }
    }

    private void applyPhysics() {
        // Row 1 is shown while falling; velocity grows before the move, so the first step after a
        // launch already rises less than the launch speed.
        if (velocity > 0 && currentIndex != 1) {
            currentIndex = 1;
        }
        velocity = velocity + mass * gravity;
        currentYPos = currentYPos + velocity;
        // The clamp to minHeight is the only way currentYPos reaches that value exactly, which is
        // what isGameOver tests.
        if (currentYPos < 0) {
            currentYPos = 0;
        }
        if (currentYPos >= minHeight) {
            currentYPos = minHeight;
        }
    }

    public void setContantSpeed(int currentYPos, boolean flag) {
        this.currentYPos = currentYPos;
        isConstant = flag;
    }

    public void setAnimationFlag(boolean flag) {
        isAnimationOn = flag;
    }

    public void drawBird(Graphics graphics, boolean isGameStart,
                         boolean gameOver) {
        // frequency is static and counts every draw across all instances; frames advance on even
        // counts, so the animation runs at half the draw rate.
        frequency++;
        if (isGameStart || isGameOver) {
            if (isGameOver) {
                isConstant = false;
            }
            // Physics stops while setContantSpeed pins the height or while the animation flag is
            // set; once isGameOver is set the pin is cleared, so the bird drops to the floor.
            if (!isConstant && !isAnimationOn) {
                applyPhysics();
            }
            if (isConstant) {
                currentIndex = 0;
            }
        }
        if (gameOver) {
            if (currentIndex != 1) {
                currentIndex = 1;
            }
        }
        rect.set(currentXPos, currentYPos, birdWidth, birdHeight);
        // Rows can differ in length and frame 3 is forced below, so the index is wrapped here
        // before use; in a row shorter than four frames, frame 0 is shown instead.
        if (currentFrame >= obj.getBirdFrames()[currentIndex].length) {
            currentFrame = 0;
        }

        graphics.drawImage(obj.getBirdFrames()[currentIndex][currentFrame], currentXPos, currentYPos,
                0);

        // The help text is placed relative to the fixed mid-screen birdYpos, not the bird's
        // current height, and appears only before play while the number is still 2.
        if (!isGameStart && currentNumber == 2) {
            Font fnt = graphics.getFont();
            graphics.setFont(fnt);
            int helpY = birdYpos - graphics.getFont().getHeight() * 4;
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
                    Font.STYLE_BOLD, Font.SIZE_SMALL));
            int xShift1 = graphics.getFont().stringWidth(
                    "Tap or Press any key to");
            int helpX = (Config.SCREEN_WIDTH - xShift1) / 2;

            graphics.drawString("Tap or Press any key to",
                    helpX, helpY, 0);

            graphics.drawImage(Config.HELP_1, helpX + xShift1, helpY, 0);

            int xShift = graphics.getFont().stringWidth("Release to ");
            helpX = (Config.SCREEN_WIDTH - xShift) / 2;

            graphics.drawString("Release to ",
                    helpX, helpY + graphics.getFont().getHeight(), 0);

            graphics.drawImage(Config.HELP_2, helpX + xShift, helpY + graphics.getFont().getHeight(), 0);
            graphics.setFont(fnt);
        }

        graphics.setColor(Config.BLACK);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
                Font.STYLE_BOLD, Font.SIZE_LARGE));

        // Config.setFontHeight receives the bird image height, the obstruction box width and the
        // label text; the vertical centring below uses whichever font it leaves set, while the
        // digits themselves are then drawn in small bold.
        Config.setFontHeight(graphics,
                Config.straightBird.getHeight(), Config.obstructionBox.getWidth(),
                String.valueOf(currentNumber) + " ");
        int ypos = currentYPos + (Config.straightBird.getHeight() - graphics.getFont().getHeight()) / 2;
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
                Font.STYLE_BOLD, Font.SIZE_SMALL));
        // The label is centred in a strip 40% as wide as the straight bird, starting at its
        // middle; with width 50 and a label 12 pixels wide, x is currentXPos+25+(20-12)/2 =
        // currentXPos+29.
        graphics.drawString(String.valueOf(currentNumber), currentXPos
                        + Config.straightBird.getWidth() / 2
                        + ((Config.straightBird.getWidth() * 40) / 100 - graphics
                        .getFont().stringWidth(String.valueOf(currentNumber))) / 2,
                ypos, 0);

        // A pinned or finished bird holds frame 3 instead of animating.
        if (isConstant || isGameOver) {
            currentFrame = 3;
        } else {
            if (frequency % 2 == 0) {
                currentFrame++;
            }
        }
    }

    public boolean isGameOver() {
        if (currentYPos == minHeight) {

            return true;
        }

        return false;
    }

    public XYRect getXYRect() {
        return rect;
    }

    public int getXPos() {
        return currentXPos;
    }

    public int getWidth() {
        return birdWidth;
    }

    public int getYPos() {
        return currentYPos;
    }

    public void gameOver() {
        isGameOver = true;
    }

    public long getCuurentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(long currentNumber) {
        this.currentNumber = currentNumber;
        // The colour code is recomputed together with the number so the two stay in step.
        int key = Config.log2((int) currentNumber);
        currentColorCode = Config.getColorCode(key);
    }

    /**
     * Restores the skin's starting velocity, unlike resetParams.
     */
    public void resetInitialVelocity() {
        velocity = obj.getVelocity();
        currentFrame = 0;
        isConstant = false;
    }

    public BirdObject getBirdObject() {
        return obj;
    }

    public void setBirdObject(BirdObject obj) {
        this.obj = obj;
    }

    public void resetParams() {
        isGameOver = false;
        currentXPos = Config.SCREEN_WIDTH / 4;
        currentYPos = Config.SCREEN_HEIGHT / 2;

        // A new rectangle replaces the old one, so a reference taken from getXYRect before the
        // reset no longer follows the bird; velocity becomes 4 whatever the skin says.
        rect = new XYRect(currentXPos, currentYPos, birdWidth, birdHeight);
        currentIndex = 0;
        velocity = 4;
        currentFrame = 0;
    }
}
