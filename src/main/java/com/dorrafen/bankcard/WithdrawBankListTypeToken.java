/*
 * Gson type token for List<CardBinInfo>, used by WithdrawPage when it parses the supported banks
 * array.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class WithdrawBankListTypeToken extends
		TypeToken<List<CardBinInfo>> {

	WithdrawBankListTypeToken(WithdrawPage withdrawPage) {
	}
}
