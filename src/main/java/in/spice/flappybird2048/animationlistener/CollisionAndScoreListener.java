package in.spice.flappybird2048.animationlistener;

import in.spice.flappybird2048.objects.ObstructionBoxes;

/**
 * Callbacks the animation raises for scoring, collisions, boxes leaving or being passed, and lap
 * and animation end.
 */
public interface CollisionAndScoreListener {
	
	
	void updateScore();
	
	void isGameOver();
	
	void isOutOfScreen(ObstructionBoxes box);
	
	void iscollideToCorrectNumber(int ob2Height,long blockIndex);

	void isObstructionCrossed(ObstructionBoxes box);

	void oneLapComplete();
	
	void animationComplete();
}
