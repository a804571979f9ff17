/*
 * Watches the SMS provider and, on each change, reads the newest unread inbox message. If that
 * body has a colon and the expected brand name, the six characters after the colon are put into
 * the code field.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

//定义一个内容的观察者从而监听短信回执
final class SmsInboxObserver extends ContentObserver{
	/**
	 * Used for managedQuery on the inbox.
	 */
	private Activity activity = null;
	
	private String lastCode = "";
	
	private EditText codeInput = null;
	
	//初始化
	public SmsInboxObserver(SmsVerifyPage pg,Activity activity, Handler handler, EditText codeInput){
		// Change notifications are delivered through this handler.
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}
	
	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try{
			Cursor cursor = this.activity.managedQuery(
					Uri.parse("content://sms/inbox"), new String[]{"_id", "address","body", "read" },   
				       "read=?",new String[]{"0"}, "date desc");   
			
			if(cursor != null){
				cursor.moveToFirst();
				// Returns false when there is no unread message, so nothing is filled.
				if(cursor.moveToFirst()){
					String smsbody = cursor.getString(cursor.getColumnIndex("body"));
					/**易极付短信验证码*/
					int start=smsbody.indexOf(':');
					if(start!=-1&&(smsbody.indexOf("易极付")!=-1)){
						// For a body "...:123456..." this takes "123456". Fewer than six
						// characters after the colon throw, and the catch below absorbs it.
						lastCode=smsbody.substring(start+1,start+7);
						this.codeInput.setText(lastCode);
					}
					Log.i("sms","detected yijifu sms code ");
				}
			}
		}catch(Throwable e){
			// Any Throwable, such as a denied SMS read, is only printed.
			e.printStackTrace();
		}
	}
}
