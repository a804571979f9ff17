/*
 * When run, dismisses the progress dialog; the object holds no state.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialogs;

final class ResetDelayRunnable implements Runnable {

  ResetDelayRunnable(ItemClickListener listener) {
    
  }

  @Override
  public void run() {
    ProgressDialogs.dismissDialog();
  }
}
