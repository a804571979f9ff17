/*
 * Captures the type List<CardBindInfo> so Gson can deserialize the bankCards array.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/** 用于JSON反序列化的类类型 */
final class CardBindListToken extends TypeToken<List<CardBindInfo>> {

	CardBindListToken(AccountPayPage accountPayPage) {
	}

}
