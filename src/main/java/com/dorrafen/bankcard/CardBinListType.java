package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.reflect.TypeHolder;

import java.util.List;

final class CardBinListType extends TypeHolder<List<CardBinInfo>>
{
    CardBinListType(BindBankCardPage owner)
    {
    }
}
