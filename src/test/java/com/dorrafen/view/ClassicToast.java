package com.dorrafen.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands for the host: Android gives an app that targets SDK 19 the classic Toast, a layout whose first child is the message's
 * TextView (BasePage.showToast styles it); Robolectric's has no view.
 */
@Implements(Toast.class)
public class ClassicToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// The shadow's makeText still keeps the text that ShadowToast.getTextOfLatestToast reads;
		// this method only adds the view.
		Toast toast = ShadowToast.makeText(context, text, duration);
		LinearLayout layout = new LinearLayout(context);
		TextView message = new TextView(context);
		message.setText(text);
		layout.addView(message);
		toast.setView(layout);
		return toast;
	}
}
