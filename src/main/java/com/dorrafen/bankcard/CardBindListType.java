/*
 * Gson type token for a list of bound cards; the LoadingPage argument is ignored.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBindListType extends TypeToken<List<CardBindInfo>> { CardBindListType(LoadingPage loadingPage) {  } }
