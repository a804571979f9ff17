/*
 * Shows a toast, through the owning page, saying that only the verified holder's own bank card can
 * be bound.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class BindTipClickListener implements View.OnClickListener
{
    private BindBankCardPage owner;

    BindTipClickListener(BindBankCardPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
    }
}
