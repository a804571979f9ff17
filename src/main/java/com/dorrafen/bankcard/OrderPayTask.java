package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialogs;

final class OrderPayTask implements Runnable {
	private OrderPayPage page;

	OrderPayTask(OrderPayPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.app.put("PAY_MONEY", page.tradeDetail.tradeAmount);
		ProgressDialogs.showBlockingDialog(page.getContext());
	}
}
