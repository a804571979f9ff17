/*
 * Runnable scheduled by retryOrFinish. When it runs, it marks the page as retrying and queries the
 * trade status again under a progress dialog.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class BindCardRetryPayTask implements Runnable {
    private BindCardPage owner;

    BindCardRetryPayTask(BindCardPage bindCardPage) {
        owner = bindCardPage;
    }

    public final void run() {
        owner.payRetrying = true;
        owner.postRequestWithProgress(SdkClient.createQueryTradeInfoParams(owner.tradeDetail.tradeNo), true);
    }
}
