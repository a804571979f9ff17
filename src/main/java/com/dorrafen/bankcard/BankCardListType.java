/*
 * Gson type token for a list of bound cards; the constructor argument is unused.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BankCardListType extends TypeToken<List<CardBindInfo>> { BankCardListType(PayCheckPage payCheckPage) {  } }
