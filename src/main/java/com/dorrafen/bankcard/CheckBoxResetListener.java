/*
 * Unchecks the no-expiry checkbox on CardDetailPage whenever a date is confirmed in the picker.
 */
package com.dorrafen.bankcard;

import com.dorrafen.view.ConfirmCallback;

final class CheckBoxResetListener implements ConfirmCallback {
  private CardDetailPage page;
  
  CheckBoxResetListener(CardDetailPage page) {
    this.page = page;
  }

  @Override
  public void onConfirm() {
    page.noValidDateCheck.setChecked(false);
  }
  
}
