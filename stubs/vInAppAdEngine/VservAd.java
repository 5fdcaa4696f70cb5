/*
 * Stand-in for the Vserv ad SDK's in-app engine, which no registry serves: there is no ad server
 * to ask, so no ad is ever received.
 */
package vInAppAdEngine;

public class VservAd {

	/**
	 * True when the ad shown has an action to take on a touch; with no ad, never.
	 */
	public boolean hasAction = false;

	private final VservAdListener listener;

	public VservAd(VservAdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		listener.vservAdFailed(new Exception("no ad server"));
	}

	/**
	 * No ad is held, so there is no type.
	 */
	public String getAdType() {
		return null;
	}

	public Object getAd() {
		return null;
	}

	public void handleAdAction() {
	}
}
