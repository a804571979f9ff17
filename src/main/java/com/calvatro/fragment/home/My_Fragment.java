/*
 * Profile screen fragment. It inflates the profile layout and makes itself the click listener of
 * eight entries: four order tabs, verification, address, favorites and history. Each click either
 * opens an activity directly or goes through one of two helpers. The order tabs pass a status from
 * 0 to 3 to showOrder, which stores it under "show_order" before opening MyOrder_Activity. The
 * favorites and history entries pass a HistoryActivity constant to showHistory, which sends it as
 * an Intent extra.
 */
package com.calvatro.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.activity.my.AddressManage_Activity;
import com.calvatro.activity.my.AuthenticationActivity;
import com.calvatro.activity.my.HistoryActivity;
import com.calvatro.activity.my.MyOrder_Activity;
import com.calvatro.base.BaseFragment;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.yh.R;

/**
 * 我的主页：订单（全部/待付款/待发货/待收货）、实名认证、收货地址、我的收藏、浏览记录
 */
public class My_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each annotated field must hold the view with the given id by the time onViewCreated runs. A
     * null field there throws NullPointerException when its listener is set.
     */
    @ViewInject(R.id.tv_all_order)
    private TextView mAllOrderTxt;
    @ViewInject(R.id.tv_order_obligation)
    private TextView mUnpayTxt;
    @ViewInject(R.id.tv_order_shipments)
    private TextView mUndeliveryTxt;
    @ViewInject(R.id.tv_order_Receiving)
    private TextView mUnreceiveTxt;
    @ViewInject(R.id.lin_shim)
    private LinearLayout mAuthLin;
    @ViewInject(R.id.Lin_address)
    private LinearLayout mAddressLin;
    @ViewInject(R.id.Lin_collection)
    private LinearLayout mCollectionLin;
    @ViewInject(R.id.Lin_history)
    private LinearLayout mHistoryLin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are set only after super.onViewCreated returns, so anything that call does to
        // the fields happens before they are used.
        super.onViewCreated(view, savedInstanceState);
        mAllOrderTxt.setOnClickListener(this);
        mUnpayTxt.setOnClickListener(this);
        mUndeliveryTxt.setOnClickListener(this);
        mUnreceiveTxt.setOnClickListener(this);
        mAuthLin.setOnClickListener(this);
        mAddressLin.setOnClickListener(this);
        mCollectionLin.setOnClickListener(this);
        mHistoryLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and an id not listed here is ignored. The order tabs map to 0
        // for all orders, 1 for awaiting payment, 2 for awaiting shipment and 3 for awaiting
        // receipt.
        switch (v.getId()) {
            case R.id.tv_all_order:
                showOrder(0);
                break;
            case R.id.tv_order_obligation:// 待付款
                showOrder(1);
                break;
            case R.id.tv_order_shipments:// 待发货
                showOrder(2);
                break;
            case R.id.tv_order_Receiving:// 待收货
                showOrder(3);
                break;
            case R.id.lin_shim:// 实名认证
                startActivity(new Intent(mActivity, AuthenticationActivity.class));
                break;
            case R.id.Lin_address:
                startActivity(new Intent(mActivity, AddressManage_Activity.class));
                break;
            case R.id.Lin_collection:
                showHistory(HistoryActivity.COLLECTION_HISTORY);
                break;
            case R.id.Lin_history:
                showHistory(HistoryActivity.BROWSE_HISTORY);
                break;
        }
    }

    /**
     * 打开我的订单，MyOrder_Activity 按 show_order 选中对应的订单状态
     */
    private void showOrder(int orderStatus) {
        // The status is written before the activity starts, so MyOrder_Activity finds the new
        // value when it reads "show_order". It travels through the preferences store, not the
        // Intent.
        SharedPreferencesDAO.getInstance(mActivity).putInt("show_order", orderStatus);
        startActivity(new Intent(mActivity, MyOrder_Activity.class));
    }

    /**
     * 打开浏览记录或我的收藏
     */
    private void showHistory(int histroyType) {
        Intent intent = new Intent(mActivity, HistoryActivity.class);
        // The key keeps the spelling "histroy_type". HistoryActivity must read the same key to
        // tell favorites from browsing history.
        intent.putExtra("histroy_type", histroyType);
        startActivity(intent);
    }
}
