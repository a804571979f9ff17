package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class CardPaymentSmsCodeObserver extends ContentObserver {

	public CardPaymentSmsCodeObserver(final CardPaymentPage page, Activity act,Handler handler, EditText editView) {
		super(handler);
		host = act;
		this.editText = editView;
	}

	private Activity host = null;
	private String yanzhengma = "";
	private EditText editText = null;

	@SuppressWarnings("deprecation")
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// Unread inbox messages only, newest first; managedQuery ties the cursor to the host
			// activity's lifecycle.
			Cursor cursor = host.managedQuery(
					Uri.parse("content://sms/inbox"), new String[] {"_id", "address", "body", "read" }, "read=?",
					new String[] {"0"}, "date desc");
			if (null == cursor)
			{
				return;
			}
			cursor.moveToFirst();
			if (cursor.moveToFirst()) {
				final String body = cursor.getString(cursor.getColumnIndex("body"));

				// For a body like "...:123456...", the six characters after the first colon give
				// "123456". Fewer than six characters after the colon make substring throw, and
				// the catch below only prints it.
				final int index1 = body.indexOf(':');
				// 取冒号后的6位验证码
				if(index1 != -1 && body.indexOf("易极付") != -1)
				{
					yanzhengma = body.substring(index1+1 , index1+7);
					editText.setText(yanzhengma);
				}
				Log.i("sms","detected yijifu sms code ");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
