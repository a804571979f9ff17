/*
 * Watches the SMS provider and on any change reads the newest unread inbox message; if its body
 * has a colon and a fixed marker string, the six characters after the first colon go into the code
 * field. Errors while reading are printed and ignored.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class SmsCodeObserver extends ContentObserver {
	private Activity activity = null;
	private String lastCode = "";
	private EditText codeInput = null;

	public SmsCodeObserver(PayVerifyPage page, Activity activity, Handler handler, EditText text) {
		super(handler);
		this.activity = activity;
		this.codeInput = text;
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// managedQuery ties the cursor to the activity's lifecycle; only unread messages are
			// selected, newest first.
			Cursor cur = activity.managedQuery(
					Uri.parse("content://sms/inbox"), new String[]{"_id",
							"address", "body", "read"}, "read=?",
					new String[]{"0"}, "date desc");
			if (cur == null) {
				return;
			}

			cur.moveToFirst();
			if (cur.moveToFirst()) {
				String body = cur.getString(cur.getColumnIndex("body"));
				// Example: with the colon at index 10, subSequence(11, 17) is taken.
				int checkStart = body.indexOf(':');
				if (checkStart != -1) {
					final String yijifuKey = "易极付";
					int yijifuIndex = body.indexOf(yijifuKey);
					if (yijifuIndex != -1) {
						// the six characters after the colon are the code
						lastCode = (String) body.subSequence(checkStart + 1, checkStart + 7);
						codeInput.setText(lastCode);
					}
				}
				// Logged whenever an unread message exists, whether or not a code was found.
				Log.i("sms", "detected yijifu sms code ");
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
