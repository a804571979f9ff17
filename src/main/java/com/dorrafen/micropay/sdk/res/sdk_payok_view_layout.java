/*
 * Builds a result screen in code. A vertical root with an edit_hint background holds a
 * fixed-height header band, a centered message area, a 1 dp divider and a fixed-height row with a
 * borderless confirm button. Each widget is configured, then added to its parent with LayoutParams
 * of that parent's type, so inner containers are filled before they are attached. The header
 * title, message and tips text views start with no text and carry ids as their only handles.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class  sdk_payok_view_layout{
    public View createView(Context context) {
        LinearLayout __ResLoader = new LinearLayout(context, null);


        {
            __ResLoader.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        }

        {
            __ResLoader.setOrientation(LinearLayout.VERTICAL);
        }



        // Header band. Its height is fixed by the LayoutParams used when it is added to the root.
        LinearLayout __ResLoader1 = new LinearLayout(context, null);

        {
            __ResLoader1.setId(R.style.address__Text);
        }

        {
            __ResLoader1.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
        }

        {
            __ResLoader1.setOrientation(LinearLayout.VERTICAL);
        }



        RelativeLayout __ResLoader2 = new RelativeLayout(context, null);



        TextView __ResLoader3 = new TextView(context, null);

        {
            __ResLoader3.setId(R.style.address__LinearLayout);
        }

        {
            __ResLoader3.setTextColor( ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader3.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.RelativeLayout.LayoutParams param;
            param = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT );
            __ResLoader2.addView(__ResLoader3, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // Zero height with weight 1 makes the RelativeLayout take the band's whole fixed
            // height, so the title centers within it.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(0, "dp"));
            param.weight = 1;
            __ResLoader1.addView(__ResLoader2, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // Header height is indicator_internal_padding, the same dimension used for the button
            // row below.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding));
            __ResLoader.addView(__ResLoader1, param);
        }



        // Message area: vertical, with centered contents, shadow_width side padding, 20 dp top
        // padding and 30 dp bottom padding.
        LinearLayout __ResLoader4 = new LinearLayout(context, null);


        {
            __ResLoader4.setGravity(Gravity.CENTER );
        }

        {
            __ResLoader4.setOrientation(LinearLayout.VERTICAL);
        }

        {
            __ResLoader4.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(20, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(30, "dp"));
        }



        // Each text view sits in its own wrap-content LinearLayout. The area's CENTER gravity
        // centers each wrapper, and the text view's CENTER_HORIZONTAL gravity centers multi-line
        // text inside it.
        LinearLayout __ResLoader5 = new LinearLayout(context, null);



        TextView __ResLoader6 = new TextView(context, null);

        {
            __ResLoader6.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        {
            __ResLoader6.setId(R.id.massage);
        }

        {
            // No color is set on the message text, so it keeps the TextView default, unlike the
            // tips view below.
            __ResLoader6.setTextSize(ResLoader.getDim(2131099673));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader5.addView(__ResLoader6, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader4.addView(__ResLoader5, param);
        }



        LinearLayout __ResLoader7 = new LinearLayout(context, null);



        TextView __ResLoader8 = new TextView(context, null);

        {
            __ResLoader8.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        {
            __ResLoader8.setId(R.id.tips);
        }

        {
            __ResLoader8.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader8.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader7.addView(__ResLoader8, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            __ResLoader4.addView(__ResLoader7, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // Message area spans the width and wraps its height.
            __ResLoader.addView(__ResLoader4, param);
        }



        // Divider in title_bg_color between the message area and the button row, requested as 1
        // "dp" high.
        View __ResLoader9 = new View(context, null);

        {
            __ResLoader9.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,  ResLoader.getDim(1, "dp"));
            __ResLoader.addView(__ResLoader9, param);
        }



        LinearLayout __ResLoader10 = new LinearLayout(context, null);

        {
            __ResLoader10.setGravity(Gravity.CENTER_VERTICAL );
        }

        {
            __ResLoader10.setOrientation(LinearLayout.VERTICAL);
        }

        {
            __ResLoader10.setPadding(ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.shadow_width), ResLoader.getDim(0, "dp"));
        }



        Button __ResLoader11 = new Button(context, null);

        {
            __ResLoader11.setId(R.style.AnimBottom);
        }

        {
            // A null background removes the button drawable and leaves only colored "确定" (OK) text
            // in the tappable area.
            __ResLoader11.setBackgroundDrawable(null);
        }

        {
            __ResLoader11.setTextColor(ResLoader.getColor(R.color.system_color));
        }

        {
            __ResLoader11.setText("确定");
        }

        {
            __ResLoader11.setTextSize(ResLoader.getDim(2131099672));
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            // Button height is min_label_width, inside a row whose fixed height is
            // indicator_internal_padding. The row's CENTER_VERTICAL gravity centers the button if
            // the row is taller.
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.min_label_width));
            __ResLoader10.addView(__ResLoader11, param);
        }

        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.indicator_internal_padding));
            __ResLoader.addView(__ResLoader10, param);
        }


        {
            android.widget.LinearLayout.LayoutParams param;
            param = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        }


        // Root is returned with header, message area, divider and button row attached; no
        // listeners are set here.
        return __ResLoader;

    }
}
