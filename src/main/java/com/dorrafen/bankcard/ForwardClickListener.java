/*
 * Click handler for WithdrawPage's instructions view; opens page 15 through PageFactory using the
 * page's activity.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.view.PageFactory;

final class ForwardClickListener implements
		android.view.View.OnClickListener {

	private WithdrawPage withdrawPage;

	ForwardClickListener(WithdrawPage withdrawPage) {
		this.withdrawPage = withdrawPage;
	}

	@Override
	public final void onClick(View v) {
		PageFactory.openPage(withdrawPage.activity, 15);
	}

}
