/*
 * Stores the BA; returns text lengths and trailing substrings.
 */
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for an outside string library, written from this app's calls. The member names are
 * the library's own.
 */
public class stringfunctions {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/** The length of text. */
	public int _vvv7(String text) {
		return text.length();
	}

	/** The last count characters of text, or all of it when it is shorter. */
	public String _vvvvv7(String text, long count) {
		return text.substring((int) Math.max(0, text.length() - count));
	}
}
