/*
 * Shows a bundled HTML agreement from the app assets in a web view, and calls goBack when its one
 * registered click target is pressed.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.webkit.WebView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.view.BasePage;

public class AgreementPage extends BasePage
{
  public AgreementPage(BaseActivity activity)
  {
    super(activity);
  }

  @Override
  protected final Object createContent() {
    return ResLoader.getLayout(R.layout.activity_modification_password);
  }

  @Override
  protected final void initView()
  {
    super.initView();
    ((WebView)findViewById(2131296363)).loadUrl("file:///android_asset/yijipay-payment-agreement.html");

    findViewById(R.style.Theme_dialog).setOnClickListener(this);
  }

  public void onClick(View v)
  {
    ((WebView)findViewById(2131296363)).stopLoading();
    goBack();
  }
}
