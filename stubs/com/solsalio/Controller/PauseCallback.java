package com.solsalio.Controller;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: called when the SDK's list screen pauses.
 */
public interface PauseCallback {
	void onPause();
}
