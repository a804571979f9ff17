package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/** 用于JSON反序列化的类类型 */
final class CardBindListToken extends JsonTypeToken<List<CardBindInfo>> {

	CardBindListToken(AccountPayPage accountPayPage) {
	}

}
