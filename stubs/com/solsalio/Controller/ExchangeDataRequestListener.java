package com.solsalio.Controller;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: told when a request for promoted apps ends; 0 means none came.
 */
public interface ExchangeDataRequestListener {
	void onRequestFinished(int result);
}
