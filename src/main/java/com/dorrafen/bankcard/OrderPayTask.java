/*
 * Records the page's trade amount as PAY_MONEY in the app store, then shows a blocking progress
 * dialog on the page's context.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialogs;

final class OrderPayTask implements Runnable {
	private PayVerifyPage page;

	OrderPayTask(PayVerifyPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.app.put("PAY_MONEY", page.tradeDetail.tradeAmount);
		ProgressDialogs.showBlockingDialog(page.getContext());
	}
}
