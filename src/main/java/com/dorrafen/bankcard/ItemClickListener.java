/*
 * On a card row tap, caches the row's tagged card as "current_bindBank" and redraws the list so
 * only that row's radio is checked. It then posts ResetDelayRunnable with a delay of 300.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
  private CardBindAdapter adapter;
  
  ItemClickListener(CardBindAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.page.app.putCachedValue("current_bindBank", v.getTag());
    adapter.notifyDataSetChanged();
    adapter.page.postDelayed(new ResetDelayRunnable(this), 300);
  }
}
