/*
 * Stand-in for Google Analytics ME, which no registry serves and whose service can't be reached
 * here: requests are queued and never sent.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {

	private static final Hashtable trackers = new Hashtable();

	private final Vector queue = new Vector();

	/**
	 * One tracker per tracking id.
	 */
	public static synchronized Tracker getInstance(MIDlet midlet, String trackingId) {
		Tracker tracker = (Tracker) trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker();
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/**
	 * Keeps an Event or a PageView in this tracker's queue.
	 */
	public void addToQueue(Object request) {
		queue.addElement(request);
	}
}
