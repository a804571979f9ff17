/*
 * Empties the ID expiry field on CardDetailPage when the date picker's clear button is pressed.
 */
package com.dorrafen.bankcard;

import com.dorrafen.view.ClearCallback;

final class TextClearListener implements ClearCallback {
  private CardDetailPage page;
  
  TextClearListener(CardDetailPage page) {
    this.page = page;
  }

  @Override
  public void onClear() {
    page.validDateInput.setText("");
  }
  
}
