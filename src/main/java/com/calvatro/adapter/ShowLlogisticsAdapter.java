/*
 * Draws delivery tracking steps as a vertical timeline, one row per track with its remark and
 * update time. The first row gets the top line segment, a highlighted dot and highlighted text.
 * The last row gets the bottom segment. The rest keep the plain line colour and grey text. A
 * marker text is hidden when the track's packageNo is 1 and shown for any other value.
 */
package com.calvatro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.bean.ShowLogistics;
import com.calvatro.yh.R;

import java.util.List;

/* 展示物流适配器 */
public class ShowLlogisticsAdapter  extends BaseAdapter {
	private Context ctx;
	/**
	 * Count, items and rows all read this list directly, so it must not be null.
	 */
	private List<ShowLogistics.DeliveryTracks> allDatas;
	public ShowLlogisticsAdapter(List<ShowLogistics.DeliveryTracks> delivery,
			Context ctx) {
		this.allDatas=delivery;
		this.ctx=ctx;
	}

	@Override
	public int getCount() {
		return allDatas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return allDatas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position also serves as the row id.
		return arg0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		
		ViewHold hd=new ViewHold();
		
		if(convertView==null){
			convertView=LayoutInflater.from(ctx).inflate(R.layout.logistics_list_layout, null);
			
			hd.setLog_show_liner((ImageView)convertView.findViewById(R.id.log_show_liner));
			hd.setImg_dina((ImageView)convertView.findViewById(R.id.img_dina));
			hd.setTv_peisong((TextView)convertView.findViewById(R.id.tv_peisong));
			hd.setTv_true((TextView)convertView.findViewById(R.id.tv_true));
			hd.setTv_time((TextView)convertView.findViewById(R.id.tv_time));	
			
			convertView.setTag(hd);
			
		}else{
			// For a recycled row, the holder stored on its tag replaces the one just created.
			hd=(ViewHold) convertView.getTag();
		}
		
		hd.getTv_peisong().setText(allDatas.get(position).remark);
		// Defaults are applied first and then overridden for the end rows, so a recycled row that
		// was first or last is reset before reuse.
		hd.getLog_show_liner().setBackgroundResource(R.color.color_line);
		hd.getTv_peisong().setTextColor(ctx.getResources().getColor(R.color.text_gray));
		// A list with a single track gets only the first-row style, because the position-0 test
		// runs before the last-position test.
		if(position==0){
			hd.getLog_show_liner().setBackgroundResource(R.drawable.log_image_top);
			hd.getImg_dina().setImageResource(R.drawable.log_image_g);
			hd.getTv_peisong().setTextColor(ctx.getResources().getColor(R.color.ShowLogistics_liner));
		}else if(position==(allDatas.size()-1)){
			hd.getLog_show_liner().setBackgroundResource(R.drawable.log_image_bottom);
		}
		
		if(allDatas.get(position).packageNo==1){
			hd.getTv_true().setVisibility(View.GONE);
		}else{
			hd.getTv_true().setVisibility(View.VISIBLE);
		}
		hd.getTv_time().setText(allDatas.get(position).updateTimeStr);
		
		return convertView;
	}
	
	 /**
	  * Caches the line image, dot image and three texts of a row.
	  */
	 static class ViewHold{
		ImageView log_show_liner;
		ImageView img_dina;
		TextView tv_peisong;
		TextView tv_true;
		TextView tv_time;
		public ImageView getLog_show_liner() {
			return log_show_liner;
		}
		public void setLog_show_liner(ImageView log_show_liner) {
			this.log_show_liner = log_show_liner;
		}
		public ImageView getImg_dina() {
			return img_dina;
		}
		public void setImg_dina(ImageView img_dina) {
			this.img_dina = img_dina;
		}
		public TextView getTv_peisong() {
			return tv_peisong;
		}
		public void setTv_peisong(TextView tv_peisong) {
			this.tv_peisong = tv_peisong;
		}
		public TextView getTv_true() {
			return tv_true;
		}
		public void setTv_true(TextView tv_true) {
			this.tv_true = tv_true;
		}
		public TextView getTv_time() {
			return tv_time;
		}
		public void setTv_time(TextView tv_time) {
			this.tv_time = tv_time;
		}
		
		 
		 
		
	}

}
