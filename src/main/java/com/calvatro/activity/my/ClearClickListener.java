/*
 * Empties et_yanzhengma of the activity reached through the given ClearWatcher when the clear icon
 * is tapped.
 */
package com.calvatro.activity.my;

import android.view.View;

class ClearClickListener implements View.OnClickListener{
	final ClearWatcher watcher;

	ClearClickListener(ClearWatcher 	watcher){
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.et_yanzhengma.setText("");
	}
}
