/*
 * Shows or hides the optional address section of CardDetailPage on each tap of its add-address
 * control, and swaps the icon to match.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.ImageView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

final class ToggleClickListener implements View.OnClickListener {
  private CardDetailPage page;
  
  ToggleClickListener(CardDetailPage page) {
    this.page = page;
  }

  @Override
  public void onClick(View v) {
    View addressContainer = page.findViewById(R.id.address_content);
    // The section's current visibility is the only state. If it is visible, it becomes gone and
    // gets one icon; if it is gone or invisible, it becomes visible and gets the other icon.
    if (addressContainer.getVisibility() == View.VISIBLE) {
      ((ImageView) page.findViewById(R.id.add_address_img)).setImageDrawable(ResLoader.getDrawable(R.drawable.add_choosed));
      addressContainer.setVisibility(View.GONE);
    } else {
      ((ImageView) page.findViewById(R.id.add_address_img)).setImageDrawable(ResLoader.getDrawable(R.drawable.add_nums));
      addressContainer.setVisibility(View.VISIBLE);
    }
  }
}
