package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class RetryPayTask2 implements Runnable {
    private BindCardPage owner;

    RetryPayTask2(BindCardPage bindCardPage) {
        owner = bindCardPage;
    }

    public final void run() {
        owner.payRetrying = true;
        owner.postRequestWithProgress(SdkClient.createQueryTradeInfoParams(owner.tradeDetail.tradeNo), true);
    }
}
