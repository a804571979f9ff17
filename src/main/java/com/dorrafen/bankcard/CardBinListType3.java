package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBinListType3 extends TypeToken<List<CardBinInfo>> {
  CardBinListType3(CardBinPage page)
  {
  }
}
