/*
 * Delayed poll step from PayVerifyPage.scheduleRetryOrFail: marks the page as retrying and sends
 * one queryTradeInfo request for its trade.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class RetryPayTask implements Runnable {
    private PayVerifyPage page;

    RetryPayTask(PayVerifyPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.retrying = true;
        page.postRequestWithProgress(SdkClient.createQueryTradeInfoParams(page.tradeDetail.tradeNo), true);
    }
}
