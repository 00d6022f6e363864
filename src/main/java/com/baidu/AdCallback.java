/*
 * Callbacks a background ad request uses to report start, failure and completion.
 */
package com.baidu;

interface AdCallback {
	void onStart();
	void onError(Exception e, ErrorCode c);
	void onFinished(boolean empty);
}
