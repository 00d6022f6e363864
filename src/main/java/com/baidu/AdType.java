/*
 * Ad kinds with numeric codes; toString gives the lower-case name.
 */
package com.baidu;

enum AdType {
	TEXT(1), IMAGE(2), APP(3);

	private int value;

	AdType(int value) {
		this.value = value;
	}

	/**
	 * Matching ignores case; unknown names fall back to TEXT, so "Image" gives IMAGE and "video"
	 * gives TEXT. A null name throws.
	 */
	public static AdType fromName(String name) {
		if (AdType.TEXT.toString().equals(name.toLowerCase()))
			return AdType.TEXT;
		else if (AdType.IMAGE.toString().equals(name.toLowerCase()))
			return AdType.IMAGE;
		else if (AdType.APP.toString().equals(name.toLowerCase()))
			return AdType.APP;
		else
			return AdType.TEXT;
	}

	public static AdType[] all() {
		return values().clone();
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}
}
