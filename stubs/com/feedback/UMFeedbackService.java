package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small working replacement for the feedback SDK, whose server cannot be had. The form takes a
 * message; a sent one is kept in the app's private file feedback.txt, the replacement's
 * "server", and confirmed to the user. An empty message is refused.
 */
public class UMFeedbackService {

	public static final String FEEDBACK_FILE = "feedback.txt";

	public static void openUmengFeedbackSDK(final Context context) {
		final EditText input = new EditText(context);
		input.setHint("Your message");
		new AlertDialog.Builder(context).setTitle("Feedback").setView(input)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(context, input.getText().toString());
					}
				}).setNegativeButton("Cancel", null).show();
	}

	/**
	 * Replies are never received here, so there is nothing to notify of.
	 */
	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	static void send(Context context, String message) {
		if (message.trim().length() == 0) {
			Toast.makeText(context, "Please write a message first", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			FileOutputStream out = context.openFileOutput(FEEDBACK_FILE, Context.MODE_APPEND);
			out.write((message.trim() + "\n").getBytes("UTF-8"));
			out.close();
			Toast.makeText(context, "Thank you, your feedback is sent", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(context, "Feedback could not be sent", Toast.LENGTH_LONG).show();
		}
	}
}
