/*
 * Handles the confirm button of CardSelectPage by opening page 12 through PageFactory and then
 * dismissing any progress dialog that is showing.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.view.PageFactory;

final class ConfirmClickListener implements View.OnClickListener {
  private CardSelectPage page;
  
  ConfirmClickListener(CardSelectPage page) {
    this.page = page;
  }

  @Override
  public void onClick(View v) {
    PageFactory.openPage(page.activity, 12);
    ProgressDialogs.dismissDialog();
  }
}
