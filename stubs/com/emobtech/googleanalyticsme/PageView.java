/*
 * Stand-in for Google Analytics ME, which no registry serves: a page view as the game reports it.
 */
package com.emobtech.googleanalyticsme;

public class PageView {

	private final String page;

	public PageView(String page) {
		this.page = page;
	}
}
