/*
 * Renders one button per spec option and highlights the row whose position matches the selected
 * index. While drawing that row, it records the selection in a shared map keyed by spec id.
 * setSelection stores the index, the option info and the spec id. The next getView call for that
 * position then colours the button and writes the map entry.
 */
package com.calvatro.activity.shopping;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.TestSelectStandBean;
import com.calvatro.yh.R;

import java.util.HashMap;
import java.util.List;

/*
 * 商品详情-选择规格Item
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class StandInfoAdapter<T> extends OdyBaseAdapter<T> {
	
	private LayoutInflater layoutInflater;
	private Context ctx; //设置context对象
	/**
	 * These fields are static, so the selected index, its info and the state map are shared by
	 * every instance of this adapter. A value of -1 means no row is highlighted.
	 */
	public static int clickTemp = -1; //标识选择的Item
    public static String  clickInfo = "";  //标识当前被选择的Item的信息
	/**
	 * Maps a spec id to the chosen option's info. Entries are written only while the selected row
	 * is being drawn.
	 */
	public static HashMap<String, String> state = new HashMap<String, String>();
	private List<TestSelectStandBean.GridViewData> allSelectStandBeans;
	private String specIds ;
	public StandInfoAdapter(List<T> allData, Context context) {
		super(allData, context);
		layoutInflater = LayoutInflater.from(context);
		ctx = context;
		// The list must hold GridViewData items, whatever T is.
		this.allSelectStandBeans = (List<TestSelectStandBean.GridViewData>) allData;
		
	}
	
	public void setSelection(int clickButtonPosition ,String SpecId, String clickInfos) {
        this.clickTemp = clickButtonPosition;
        this.clickInfo = clickInfos;
        this.specIds = SpecId ;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder  viewHolder;
		if (convertView ==null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.view_standinfo, null);
			viewHolder.BtnStandSelect = (Button) convertView.findViewById(R.id.BtnStandSelect);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.BtnStandSelect.setText(allSelectStandBeans.get(position).getProductName());
		// Both branches set text colour and background, because a recycled button may still carry
		// the other style.
		if (clickTemp == position) {
			state.put(specIds, clickInfo) ;
			viewHolder.BtnStandSelect.setTextColor(ctx.getResources().getColor(R.color.white));
			viewHolder.BtnStandSelect.setBackground(ctx.getResources().getDrawable(R.drawable.btn_pink));
		}else{
			viewHolder.BtnStandSelect.setTextColor(ctx.getResources().getColor(R.color.black));
			viewHolder.BtnStandSelect.setBackground(ctx.getResources().getDrawable(R.drawable.select_stand_unfocus));
		}
		return convertView;
	}
	
	static class ViewHolder {  
		private Button BtnStandSelect;
	}
}
