package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBinListType2 extends TypeToken<List<CardBinInfo>> { CardBinListType2(BankCardSelectPage bankCardSelectPage) {  } }
