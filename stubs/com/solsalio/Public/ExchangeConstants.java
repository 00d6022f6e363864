package com.solsalio.Public;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the SDK's settings.
 */
public class ExchangeConstants {
	public static boolean x = true;
	public static boolean fullScreen = false;
	public static boolean keepPanelHeight = false;
	public static int embeddedMaxCount = 3;
	public static int defaultItemCount = 4;
	public static int itemHeightDp = 60;
	public static String logTag = "Exchange";
}
