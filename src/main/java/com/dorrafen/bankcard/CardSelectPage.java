/*
 * Lists the cards cached under "bindBank" through CardBindAdapter and hands its confirm button to
 * ConfirmClickListener. The adapter and its listeners read boundCards and app from this page
 * directly.
 */
package com.dorrafen.bankcard;

import android.widget.Button;
import android.widget.ListView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.view.BasePage;

import java.util.List;

public class CardSelectPage extends BasePage {
  
  private ListView cardListView;
  private Button addBankButton;
  /**
   * May be null, in which case the adapter shows no rows. It is package-private so CardBindAdapter
   * can read it.
   */
  List<CardBindInfo> boundCards;
  
  public CardSelectPage(BaseActivity activity) {
    super(activity);
  }
  
  @Override
  protected Object createContent() {
    return ResLoader.getLayout(R.layout.activity_address_select);
  }
  
  @Override
  protected void initView() {
    super.initView();
    cardListView = (ListView) findViewById(R.id.address_list_view);
    cardListView.setDividerHeight(2);
    // The list is read once, when the view is built, and the adapter then reads it from this
    // field.
    boundCards = (List<CardBindInfo>) app.getCachedValue("bindBank"); 
    cardListView.setAdapter(new CardBindAdapter(this));
    
    addBankButton = (Button) findViewById(R.id.confirm_btn);
    addBankButton.setOnClickListener(new ConfirmClickListener(this));
    
  }

  @Override
  public void goBack() {
    
    // Dismisses any progress dialog before leaving so it does not outlive the page.
    ProgressDialogs.dismissDialog();
    super.goBack();
  }

}
