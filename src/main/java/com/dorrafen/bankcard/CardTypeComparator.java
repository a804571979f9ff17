package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.Comparator;

final class CardTypeComparator implements Comparator {
	CardTypeComparator(BankListPage bankListPage) {
	}
	public final int compare(Object obj, Object obj1) {
		CardBinInfo cardbininfo = (CardBinInfo) obj;
		CardBinInfo cardbininfo1 = (CardBinInfo) obj1;
		return cardbininfo1.cardType.compareTo(cardbininfo.cardType);
	}
}
