/*
 * When the bank chooser dialog closes, reloads the page's bound card from the cache key
 * "current_bindBank" and redraws its summary, so whatever the dialog stored there becomes the
 * page's selection.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class BankDialogDismissListener implements android.content.DialogInterface.OnDismissListener {

	private BankSelectPage bankPage;

	BankDialogDismissListener(BankSelectPage page) {
          this.bankPage = page;
        }

	@Override
	public final void onDismiss(DialogInterface dialog) {
        // The cast expects a CardBindInfo under that key; initView seeds it with the default card,
        // so an untouched dialog leaves the selection unchanged.
        this.bankPage.cardBindInfo = (CardBindInfo) this.bankPage.app.getCachedValue("current_bindBank");
        this.bankPage.showBankInfo();
    }
}
