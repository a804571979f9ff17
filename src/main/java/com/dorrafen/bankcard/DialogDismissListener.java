/*
 * Runs when the dialog opened from WithdrawPage's card row is dismissed. It reloads the bound card
 * from cache key "current_bindBank", redraws the card row and posts querySupportBank with "2"
 * again, so the limit text follows the current card.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.SdkClient;

final class DialogDismissListener implements
		android.content.DialogInterface.OnDismissListener {

	private WithdrawPage withdrawPage;

	DialogDismissListener(WithdrawPage withdrawPage) {
		this.withdrawPage = withdrawPage;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		withdrawPage.bindCard = (CardBindInfo) withdrawPage.app
				.getCachedValue("current_bindBank");
		withdrawPage.refreshBindCardView();
		withdrawPage
				.postRequest(SdkClient
						.createQuerySupportBankParams(
								null,
								"2"));
	}
}
