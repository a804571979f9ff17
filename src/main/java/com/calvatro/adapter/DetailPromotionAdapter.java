/*
 * Shows, for each promotion group, an icon and a vertical stack of promotion descriptions that can
 * be expanded or collapsed. The constructor marks the first promotion of each group as shown,
 * toggle flips the other entries of one group and redraws, and getView rebuilds the text rows from
 * the isShow flags and turns the arrow to match. Expand state is kept in those flags on the data
 * rather than in the views, so it survives row recycling.
 */
package com.calvatro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.PromotionInfoBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.List;

public class DetailPromotionAdapter extends OdyBaseAdapter<PromotionInfoBean.PromotionInfo> {

    private LayoutInflater mInflater;

    public DetailPromotionAdapter(List<PromotionInfoBean.PromotionInfo> allData, Context context) {
        super(allData, context);
        mInflater = LayoutInflater.from(ctx);

        // Empty promotion lists are skipped, so a group with no promotions shows only its icon.
        for (PromotionInfoBean.PromotionInfo promotionInfo : allData) {
            if (promotionInfo.promotions.size() > 0) {
                promotionInfo.promotions.get(0).isShow = true;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PromotionInfoBean.PromotionInfo promotionInfo = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_detail_promotion, null);
            holder.promotionsLin = (LinearLayout) convertView.findViewById(R.id.promotions);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoaderFactory.display(promotionInfo.iconUrl, holder.icon);
        // A recycled row still holds the previous item's text views, so they are cleared before
        // new ones are added.
        holder.promotionsLin.removeAllViews();

        // With zero or one promotion there is nothing to expand, so the arrow is hidden.
        if(allDatas.get(position).promotions.size() < 2){
            holder.arrow.setVisibility(View.INVISIBLE);
        }else{
            holder.arrow.setVisibility(View.VISIBLE);
        }

        // Each pass may reset the arrow, so its final angle follows the last promotion: with three
        // entries, after one toggle the last is shown and the arrow ends at 180, and after a
        // second toggle it ends at 0.
        for (int i = 0; i < promotionInfo.promotions.size(); i++) {
            TextView textView = new TextView(ctx);
            if(promotionInfo.promotions.get(i).isShow){
                textView.setVisibility(View.VISIBLE);
                if(ViewHelper.getRotation(holder.arrow)==0){
                    ViewHelper.setRotation(holder.arrow, 180);
                }

            }else{
                textView.setVisibility(View.GONE);
                if(ViewHelper.getRotation(holder.arrow)==180){
                    ViewHelper.setRotation(holder.arrow, 0);
                }
            }
            textView.setText(promotionInfo.promotions.get(i).description);
            holder.promotionsLin.addView(textView);
        }

        return convertView;
    }

    public void toggle(int index){

        // Starts at 1, so the first promotion stays shown and only the rest flip.
        for(int i = 1; i < allDatas.get(index).promotions.size(); i++){
            if(allDatas.get(index).promotions.get(i).isShow){
                allDatas.get(index).promotions.get(i).isShow = false;
            }else{
                allDatas.get(index).promotions.get(i).isShow = true;
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public LinearLayout promotionsLin;
        public ImageView icon;
        public ImageView arrow;
    }

}
