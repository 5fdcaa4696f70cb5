/*
 * Stand-in for the Vserv ad SDK's in-app engine, which no registry serves: only the members the
 * game calls.
 */
package vInAppAdEngine;

public interface VservAdListener {

	void vservAdReceived(Object container);

	void vservAdFailed(Object exception);
}
