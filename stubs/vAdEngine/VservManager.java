/*
 * Stand-in for the Vserv ad SDK, which no registry serves: it shows no ad.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * With showAt "start" it hands the start over to the app on a thread of its own, so startApp
 * returns at once; with showAt "end" it ends the MIDlet.
 */
public class VservManager {

	public VservManager(final MIDlet midlet, Hashtable config) {
		Object showAt = config.get("showAt");
		if ("start".equals(showAt)) {
			new Thread() {
				public void run() {
					((VservInterface) midlet).startMainApp();
				}
			}.start();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
