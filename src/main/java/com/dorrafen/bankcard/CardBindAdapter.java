/*
 * Builds the list rows of CardSelectPage from its boundCards list, one row per bound card. Each
 * row shows the bank name, the last four digits of the account and an icon chosen by card type.
 * Its radio button is checked when the card is the exact object cached under "current_bindBank".
 * Tapping a row goes to ItemClickListener, which uses the row's tag to change that cached
 * selection and redraw the list.
 */
package com.dorrafen.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class CardBindAdapter extends BaseAdapter {
  CardSelectPage page;
  
  CardBindAdapter(CardSelectPage page){
    this.page = page;
  }

  @Override
  public int getCount() {
    // A null list counts as zero rows, so getView is never called for it.
    return page.boundCards == null ? 0 : page.boundCards.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position itself, not the card; callers needing the card use the row's tag.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // getLayout may yield either a layout id (Integer) or a ready View, and the next line handles
    // both. convertView is never reused, so each call builds a fresh row.
    final  Object itemObj = ResLoader.getLayout(R.layout.activity_base);
    
    final  View itemView = itemObj instanceof Integer ? LayoutInflater.from(page.activity).inflate((Integer) itemObj, null) : (View)itemObj;

    final CardBindInfo cardBindInfo = page.boundCards.get(position);

    RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
    radioButton.setClickable(false);
    // This is an identity comparison, so only the same instance that ItemClickListener cached is
    // checked, not an equal copy.
    if (cardBindInfo == page.app.getCachedValue("current_bindBank")) {
      radioButton.setChecked(true);
    }
    ImageView iconBank = (ImageView) itemView.findViewById(R.style.order_detail_text);
    // cardType takes precedence; bankCardType is consulted only when cardType is null.
    // "DEBIT_CARD" or "DEBIT" gets one icon, and any other value gets the other.
    if (cardBindInfo.cardType != null) {
      if ("DEBIT_CARD".equals(cardBindInfo.cardType)){
        iconBank.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_pink));
      } else {
        iconBank.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_n));
      }
    } else {
      if ("DEBIT".equals(cardBindInfo.bankCardType)){
        iconBank.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_pink));
      } else {
        iconBank.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_n));
      }
    }
    
    TextView accoutName = (TextView) itemView.findViewById(R.id.account_selet_bankname);
    TextView accoutNum = (TextView) itemView.findViewById(R.id.account);
    accoutName.setText(cardBindInfo.bankName);
    // Masks the number to "**" plus its last four characters, so "6222001234" shows "**1234".
    // bankCardNo is used when bankAccountNo is null, and either needs at least four characters.
    if (cardBindInfo.bankAccountNo != null) {
      accoutNum.setText("**" + cardBindInfo.bankAccountNo.substring(cardBindInfo.bankAccountNo.length() - 4));
    } else {
      accoutNum.setText("**" + cardBindInfo.bankCardNo.substring(cardBindInfo.bankCardNo.length() - 4));
    }
    
    itemView.setClickable(true);
    itemView.setFocusable(true);
    itemView.setOnClickListener(new ItemClickListener(this));
    // The tag carries the card so that ItemClickListener can cache it as the current selection.
    itemView.setTag(cardBindInfo);
    return itemView;
  }

}
