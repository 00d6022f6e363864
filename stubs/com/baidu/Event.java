package com.baidu;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the events an AdSession counts.
 */
enum Event {
	Click
}
