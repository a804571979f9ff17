/*
 * When the card picker dialog closes, reloads the page's card from the cached "current_bindBank"
 * value and repaints the card fields through refreshCardInfo.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class DismissRefreshListener
implements DialogInterface.OnDismissListener
{
  private BankCardSelectPage page;

  DismissRefreshListener(BankCardSelectPage page)
  {
    this.page = page;
  }

  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    this.page.cardBindInfo = ((CardBindInfo)this.page.app.getCachedValue("current_bindBank"));

    this.page.refreshCardInfo();
  }
}
