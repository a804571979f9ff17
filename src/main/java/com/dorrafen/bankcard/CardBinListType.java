/*
 * TypeToken subclass that captures List<CardBinInfo> so Gson can deserialize bank lists.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBinListType extends TypeToken<List<CardBinInfo>>
{
    CardBinListType(BindBankCardPage owner)
    {
    }
}
