/*
 * Click listener that shows a toast on its page saying only the certified user's own card can be
 * bound.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class CertifyNoticeListener
implements View.OnClickListener
{
  private BankCardSelectPage page;

  CertifyNoticeListener(BankCardSelectPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    this.page.showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
  }
}
