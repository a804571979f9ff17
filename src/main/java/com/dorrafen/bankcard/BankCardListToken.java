/*
 * Gson type token for a List of CardBindInfo, used to parse the bound-card array returned by
 * queryBindCard.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已绑定银行卡列表
 * 
 */
final class BankCardListToken extends TypeToken<List<CardBindInfo>> {
    BankCardListToken(BindCardPage bindCardPage) {}
}
