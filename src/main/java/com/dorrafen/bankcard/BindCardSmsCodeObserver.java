/*
 * Watches the SMS provider and copies a verification code from the newest unread inbox message
 * into the page's code field.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class BindCardSmsCodeObserver extends ContentObserver {
    private Activity activity = null;
    private String lastCode = "";
    private EditText codeField = null;

    public BindCardSmsCodeObserver(BindCardPage pageObjRef, Activity smsActivity, Handler handler,
            EditText smsTextView) {
        super(handler);
        this.activity = smsActivity;
        this.codeField = smsTextView;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            // Queries unread inbox messages newest first, so moveToFirst lands on the most recent
            // one. An empty result returns without touching the field.
            Cursor cursor = this.activity.managedQuery(Uri.parse("content://sms/inbox"),
                    new String[] { "_id", "address", "body", "read" }, "read=?", new String[] { "0" },
                    "date desc");
            if (cursor != null) {
                cursor.moveToFirst();
                if (!cursor.moveToFirst()) {
                    return;
                }
                String body = cursor.getString(cursor.getColumnIndex("body"));
                int index = body.indexOf(':');
                if ((index != -1) && (body.indexOf("易极付") != -1)) {
                    // Takes the six characters right after the first colon, and only when the body
                    // also contains the marker text. For example, a body with ":123456" fills
                    // 123456. A tail shorter than six characters throws, and the catch below only
                    // prints the error.
                    String code = body.substring(index + 1, index + 1 + 6);
                    lastCode = code;
                    this.codeField.setText(code);
                }
                Log.i("sms", "detected yijifu sms code ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
