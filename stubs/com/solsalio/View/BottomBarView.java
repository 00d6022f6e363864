package com.solsalio.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: one of the views ExchangeViewManager holds.
 */
class BottomBarView {
}
