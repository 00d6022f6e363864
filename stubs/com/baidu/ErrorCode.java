package com.baidu;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the errors AdRequestHandler reports to its callback.
 */
enum ErrorCode {
	NO_AD, OTHER_EXCEPTION
}
