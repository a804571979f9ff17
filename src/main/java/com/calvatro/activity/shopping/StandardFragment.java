/*
 * Loads the spec data for the product id held in ProductInfoActivity.MP_ID and lists it through
 * GuiGeTitleAdapter.
 */
package com.calvatro.activity.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.calvatro.base.BaseFragment;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingGuiGeBean;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.widget.MyListView;
import com.calvatro.yh.R;

public class StandardFragment extends BaseFragment {

	private View contentView ; 
	private MyListView ListViewGuiGe;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_stand, null);
		this.ListViewGuiGe = (MyListView) this.contentView.findViewById(R.id.ListViewGuiGe);
		RequestParams rp = new RequestParams();
		// The id is read when the view is created, and the request is sent again each time
		// onCreateView runs.
		rp.put("mpsId", ProductInfoActivity.MP_ID);
		ODYHttpClient.getInstance().getResponseInfo(getActivity(), "https://shop.example/api/product/spec", true, rp, ShoppingGuiGeBean.class, new RequsetBackListener() {
			
			@Override
			public void onSuccess(BaseRequestBean data) {
				super.onSuccess(data);
				ShoppingGuiGeBean guiGeData = (ShoppingGuiGeBean) data;
				// With null data no adapter is set, so the list shows nothing.
				if (guiGeData.getData() != null) {
					GuiGeTitleAdapter<ShoppingGuiGeBean.Data> adapter = new GuiGeTitleAdapter<ShoppingGuiGeBean.Data>(guiGeData
							.getData(), getActivity());
					ListViewGuiGe.setAdapter(adapter);
				}
				
				
			}
			
		});
		return contentView ;
	}

}
