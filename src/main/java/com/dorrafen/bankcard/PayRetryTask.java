/*
 * Runs after the delay set by retryQuery, marking a trade query as sent and requesting the trade
 * status; the reply re-enters CardPaymentPage.onResponse as "queryTradeInfo".
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class PayRetryTask implements Runnable {
	private CardPaymentPage page;

	PayRetryTask(CardPaymentPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		this.page.pendingSubmit = true;
		this.page.postRequestWithProgress(SdkClient.createQueryTradeInfoParams(this.page.tradeDetail.tradeNo), true);
	}
}
