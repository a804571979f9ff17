/*
 * Click handler for WithdrawPage's add-card row: opens page 12 through PageFactory with the page's
 * activity, then calls ProgressDialogs.dismissDialog.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.view.PageFactory;

final class BankSelectClickListener implements
		android.view.View.OnClickListener {
	private WithdrawPage withdrawPage;

	BankSelectClickListener(WithdrawPage withdrawPage) {
		this.withdrawPage = withdrawPage;
	}

	@Override
	public final void onClick(View v) {
		PageFactory.openPage(withdrawPage.activity, 12);
		ProgressDialogs.dismissDialog();
	}
}
