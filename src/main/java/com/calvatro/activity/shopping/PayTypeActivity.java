/*
 * Shows a payment-method screen with four rows that reuse one layout, each holding a TextView with
 * id pay_type, labelled in bindViews. The back row is the only one given a click handler, and it
 * closes the activity.
 */
package com.calvatro.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.base.BaseActivity;
import com.calvatro.yh.R;

/**
 * 该页面用来 选择支付方式的
 *
 * */

public class PayTypeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout pay_weixin,pay_zhifubao,pay_yinglian,pay_zhongjin;
    private RelativeLayout layout_back;//返回

    //显示的textview
    private TextView tv_weixin,tv_zhifubao,tv_yinglian,tv_zhongjin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_paytype);

       bindViews();

    }
    private void bindViews() {
        pay_weixin = (RelativeLayout) findViewById(R.id.pay_weixin);
        pay_zhifubao = (RelativeLayout) findViewById(R.id.pay_zhifubao);
        pay_yinglian = (RelativeLayout) findViewById(R.id.pay_yinglian);
        pay_zhongjin = (RelativeLayout) findViewById(R.id.pay_zhongjin);

        layout_back = (RelativeLayout) findViewById(R.id.layout_back);

        // Each lookup is scoped to its own row because all four rows contain a view with the same
        // pay_type id; searching the whole activity would find only the first one.
        tv_weixin = (TextView) pay_weixin.findViewById(R.id.pay_type);
        tv_zhifubao = (TextView) pay_zhifubao.findViewById(R.id.pay_type);
        tv_yinglian = (TextView) pay_yinglian.findViewById(R.id.pay_type);
        tv_zhongjin = (TextView) pay_zhongjin.findViewById(R.id.pay_type);

        //设置控件值
        tv_weixin.setText("微信支付");
        tv_zhifubao.setText("支付宝 ");
        tv_yinglian.setText("银联在线");
        tv_zhongjin.setText("中金支付");
        layout_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back row registers this listener, so every other id falls through to default.
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }
}
