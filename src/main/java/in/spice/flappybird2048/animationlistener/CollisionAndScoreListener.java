/*
 * Declares the callbacks a game animation reports to: scoring, game over, boxes leaving the screen
 * or being crossed, number hits, laps and completion.
 */
package in.spice.flappybird2048.animationlistener;

import in.spice.flappybird2048.objects.ObstructionBoxes;

public interface CollisionAndScoreListener {
	
	
	void updateScore();
	
	void isGameOver();
	
	void isOutOfScreen(ObstructionBoxes box);
	
	void iscollideToCorrectNumber(int correctNumberYPos,long number);

	void isObstructionCrossed(ObstructionBoxes box);

	void oneLapComplete();
	
	void animationComplete();
}
