/*
 * Builds the launcher view in code: a RelativeLayout root with a drawable background and five
 * ImageViews. Each image is pinned to the top edge and offset by margins taken from dimension
 * resources. createView adds every image with RelativeLayout.LayoutParams so its ALIGN_PARENT and
 * CENTER rules apply, then returns the root without attaching it. Where images overlap, later
 * children draw over earlier ones, so add order sets the stacking.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class  sdk_launcher_view_layout{
    public View createView(Context context) {
        RelativeLayout  __ResLoader = new RelativeLayout (context, null);


        {
            // Root background drawable is stretched to the root's bounds.
            __ResLoader.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.btn_selector_violet));
        }



        ImageView __ResLoader1 = new ImageView(context, null);

        {
            // Ids loadingIndicator1, imageView2, imageView3 and imageView4 make the first four
            // images reachable; the fifth has none.
            __ResLoader1.setId(R.id.loadingIndicator1);
        }

        {
            __ResLoader1.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_gray));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP );
            // Pinned top-right. setMargins takes left, top, right, bottom: the top margin is
            // activity_horizontal_margin, the right margin is header_footer_top_bottom_padding,
            // and left and bottom are zero.
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.activity_horizontal_margin), ResLoader.getDim(R.dimen.header_footer_top_bottom_padding), ResLoader.getDim(0, "dp"));
            __ResLoader.addView(__ResLoader1, param);
        }



        ImageView __ResLoader2 = new ImageView(context, null);

        {
            __ResLoader2.setId(R.id.imageView2);
        }

        {
            __ResLoader2.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_login_n));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP );
            // Horizontally centered, so only its top margin decides how far down it sits.
            param.addRule(RelativeLayout.CENTER_HORIZONTAL );
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.activity_vertical_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader.addView(__ResLoader2, param);
        }



        ImageView __ResLoader3 = new ImageView(context, null);

        {
            __ResLoader3.setId(R.id.imageView3);
        }

        {
            // Same drawable as the previous image, placed at a different offset.
            __ResLoader3.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_login_n));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP );
            // Left and top margins both come from dimension resources, so the position is an
            // offset from the top-left corner.
            param.setMargins(ResLoader.getDim(R.dimen.activity_myhome_text), ResLoader.getDim(R.dimen.titlebar_height), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader.addView(__ResLoader3, param);
        }



        ImageView __ResLoader4 = new ImageView(context, null);

        {
            __ResLoader4.setId(R.id.imageView4);
        }

        {
            __ResLoader4.setImageDrawable(ResLoader.getDrawable(R.drawable.btn_login_p));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP );
            // Another top-left offset, with different dimensions and a different drawable.
            param.setMargins(ResLoader.getDim(R.dimen.slidingmenu_offset), ResLoader.getDim(R.dimen.title_h), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader.addView(__ResLoader4, param);
        }



        // No id. Like imageView2 it is horizontally centered and top-aligned, differing only in
        // drawable and top margin, so the two share a column and may overlap.
        ImageView __ResLoader5 = new ImageView(context, null);

        {
            __ResLoader5.setImageDrawable(ResLoader.getDrawable(R.drawable.btns_blue));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP );
            param.addRule(RelativeLayout.CENTER_HORIZONTAL );
            param.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.title_txt_size), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
            __ResLoader.addView(__ResLoader5, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        }


        // Root is returned with all five images attached.
        return __ResLoader;

    }
}
