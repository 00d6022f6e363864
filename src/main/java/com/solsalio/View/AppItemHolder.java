/*
 * Holds the text and image views that make up one app row.
 */
package com.solsalio.View;

import android.widget.ImageView;
import android.widget.TextView;

class AppItemHolder {
	TextView title;
	TextView subtitle;
	TextView status;
	ImageView icon;
	TextView actionText;
}
