package com.feedback;

/**
 * Stand-in for the feedback SDK's ways of telling the user of a reply.
 */
public enum NotificationType {
	AlertDialog
}
