/*
 * Shows one specification attribute per row as a name and value pair from ShoppingGuiGeBean.Attrs;
 * GuiGeTitleAdapter creates one for each group's attribute list.
 */
package com.calvatro.activity.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.ShoppingGuiGeBean;
import com.calvatro.yh.R;

import java.util.List;

public class GuiGeAdapter<T> extends OdyBaseAdapter<T> {
	private Context ctx;
	private List<ShoppingGuiGeBean.Attrs> attrs;
	 private LayoutInflater layoutInfalter; 
	
	public GuiGeAdapter(List<T> allData, Context context) {
		super(allData, context);
		ctx=context;
		// Unchecked cast: T must be ShoppingGuiGeBean.Attrs, or getView fails when it reads an
		// element.
		this.attrs = (List<ShoppingGuiGeBean.Attrs>) allData;  
        this.layoutInfalter = LayoutInflater.from(ctx);  
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder elemHolder = null;
		  
        // Rows are inflated once and then reused through the ViewHolder in the tag.
        if (convertView==null) {  
            elemHolder = new ViewHolder();  
            convertView=layoutInfalter.inflate(R.layout.item_guigeinfo, null);  
            elemHolder.tvName = (TextView) convertView.findViewById(R.id.TxtGuiGeName);  
            elemHolder.tvValue = (TextView) convertView.findViewById(R.id.TxtGuiGeValue);  
            convertView.setTag(elemHolder);  
        }else {  
            elemHolder = (ViewHolder) convertView.getTag();  
        }  
        // getAttrName and getAttrVal must both be non-null for every element, since each is
        // dereferenced here.
        elemHolder.tvName.setText(attrs.get(position).getAttrName().getName());  
        elemHolder.tvValue.setText(attrs.get(position).getAttrVal().getValue());  
          
        return convertView;  
	
	}
	static class ViewHolder {  
        private TextView tvName;
        private TextView tvValue;
       
    }  
}
