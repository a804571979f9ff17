/*
 * Orders CardBinInfo entries by cardType as strings in descending order, so "DEBIT_CARD" sorts
 * before "CREDIT_CARD"; the constructor argument is unused.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.Comparator;

final class CardTypeComparator implements Comparator {
	CardTypeComparator(BankListPage bankListPage) {
	}
	public final int compare(Object lhs, Object rhs) {
		CardBinInfo left = (CardBinInfo) lhs;
		CardBinInfo right = (CardBinInfo) rhs;
		return right.cardType.compareTo(left.cardType);
	}
}
