/*
 * Gson type token for a List of CardBindInfo, used to parse the bankCardBindingList response
 * before debit cards are filtered.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已绑定银行卡列表(借记卡)
 * 
 */
final class DebitCardListToken extends TypeToken<List<CardBindInfo>> {
    DebitCardListToken(BindCardPage bindCardPage) {}
}
