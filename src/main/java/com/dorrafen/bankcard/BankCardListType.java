package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.reflect.TypeToken;

import java.util.List;

final class BankCardListType extends TypeToken<List<CardBindInfo>> { BankCardListType(PayCheckPage payCheckPage) {  } }
