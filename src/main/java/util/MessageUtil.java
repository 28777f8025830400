package util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {
	
	/**
	 * Shows the message in a short toast.
	 */
	public static void showMessage(Context context, String message) {
		// Call from a thread with a Looper, normally the UI thread; Toast throws elsewhere.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
