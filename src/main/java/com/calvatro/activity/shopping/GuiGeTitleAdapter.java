/*
 * Shows specification groups: each row holds the group name and a nested ListView whose
 * GuiGeAdapter lists that group's attributes.
 */
package com.calvatro.activity.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.ShoppingGuiGeBean;
import com.calvatro.yh.R;

import java.util.List;

public class GuiGeTitleAdapter<T> extends OdyBaseAdapter<T> {
	private Context ctx;
	private List<ShoppingGuiGeBean.Data> attrs;
	 private LayoutInflater layoutInfalter; 
	
	public GuiGeTitleAdapter(List<T> allData, Context context) {
		super(allData, context);
		ctx=context;
		// T must be ShoppingGuiGeBean.Data for this unchecked cast to hold when rows are read.
		this.attrs = (List<ShoppingGuiGeBean.Data>) allData;  
        this.layoutInfalter = LayoutInflater.from(ctx);  
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder elemHolder = null;
		ShoppingGuiGeBean.Data data=attrs.get(position);
        // Rows are inflated once and reused through the ViewHolder in the tag.
        if (convertView==null) {  
        	 elemHolder = new ViewHolder();  
            convertView=layoutInfalter.inflate(R.layout.item_guigeiteminfo, null); 
            elemHolder.tvTitle = (TextView) convertView.findViewById(R.id.TxtGuiGeTitle);  
            elemHolder.listViewContent = (ListView) convertView.findViewById(R.id.ListViewContent);  
            convertView.setTag(elemHolder);  
        }else {  
            elemHolder = (ViewHolder) convertView.getTag();  
        }
        
        elemHolder.tvTitle.setText(data.getName());  
        // A new GuiGeAdapter is built on every bind. Clearing the adapter when a group has no
        // attributes stops a recycled row from still showing the previous group's entries.
        if(attrs.get(position).getAttrs()!=null && attrs.get(position).getAttrs().size()!=0)
        {
        	GuiGeAdapter<ShoppingGuiGeBean.Attrs> guige= new GuiGeAdapter<ShoppingGuiGeBean.Attrs>(attrs.get(position).getAttrs(),this.ctx);
        	elemHolder.listViewContent.setAdapter(guige);
        } else {
        	elemHolder.listViewContent.setAdapter(null);
        }
          
        return convertView;  
	
	}
	static class ViewHolder {  
        private TextView tvTitle; 
        private  ListView  listViewContent;
    }  
}
