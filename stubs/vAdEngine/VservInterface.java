/*
 * Stand-in for the Vserv ad SDK, which no registry serves: only the members the game calls.
 */
package vAdEngine;

/**
 * The app's side of the start: VservManager calls it once the ad would have been shown.
 */
public interface VservInterface {

	void constructorMainApp();

	void startMainApp();

	void resumeMainApp();
}
