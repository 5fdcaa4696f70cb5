/*
 * Stand-in for the Vserv ad SDK's in-app engine, which no registry serves: it holds no ad
 * session and does nothing.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
	}
}
