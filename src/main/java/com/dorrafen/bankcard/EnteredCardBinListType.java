/*
 * Gson type token for a list of card-bin records; the CardBinPage argument is unused.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class EnteredCardBinListType extends TypeToken<List<CardBinInfo>> {
  EnteredCardBinListType(CardBinPage page)
  {
  }
}
