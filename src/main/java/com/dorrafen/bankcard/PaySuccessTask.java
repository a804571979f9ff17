/*
 * Runnable posted for every final pay outcome. It copies the trade amount into app under
 * PAY_MONEY, then shows a blocking dialog.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialogs;

final class PaySuccessTask implements Runnable {
    private BindCardPage owner;

    PaySuccessTask(BindCardPage bindCardPage) {
        owner = bindCardPage;
    }

    public final void run() {
        owner.app.put("PAY_MONEY", owner.tradeDetail.tradeAmount);
        ProgressDialogs.showBlockingDialog(owner.getContext());
    }
}
