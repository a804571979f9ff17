/*
 * When the no-expiry checkbox becomes checked, empties the ID expiry field on CardDetailPage;
 * unchecking leaves that field as it is.
 */
package com.dorrafen.bankcard;

import android.widget.CompoundButton;

final class CheckedClearListener implements CompoundButton.OnCheckedChangeListener {
  private CardDetailPage page;
  
  CheckedClearListener(CardDetailPage page) {
    this.page = page;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      page.validDateInput.setText("");
    }
  }
}
