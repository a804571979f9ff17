/*
 * Gson type token for a List of CardBinInfo, which keeps the generic element type available when
 * Gson parses a JSON array.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SelectedCardBinListType extends TypeToken<List<CardBinInfo>> { SelectedCardBinListType(BankCardSelectPage bankCardSelectPage) {  } }
