package com.solsalio.model;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: one promoted app.
 */
public class AppInfo {
	public String title;
	public String url;
}
