/*
 * Gson type token for List<CardBinInfo>, used by BankListPage to parse the banks array.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListTypeToken extends
		TypeToken<List<CardBinInfo>> {
	BankListTypeToken(BankListPage bankListPage) {
	}
}
