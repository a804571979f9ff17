/*
 * Shows one row per attribute, each holding a flow of radio buttons for that attribute's values,
 * and keeps the current choice in the checked flags of the value objects themselves. Once
 * setSxInfo supplies the serial-product list and a Handler, the adapter posts the "已选:" summary
 * text (what=2) and any matching product (what=1). A value is enabled only if some product key
 * contains its "_id_" together with the checked ids of all earlier rows. Picking a value rewrites
 * the choice in every later row to its first still-compatible value, then redraws and posts both
 * messages again.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.widget.FlowLayout;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 规格选择
 * 
 */
@SuppressLint("UseSparseArrays")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SelectStandardAdapter<T> extends OdyBaseAdapter<T> {
	private LayoutInflater layoutInflater;
	private List<SX.Attributes> allSelectStandBean;
	private List<SX.SerialProducts> allSxProductBean;// 标准

	private Context ctx;
	/**
	 * Static, so it is shared by every instance and survives until clearData; maps attribute id to
	 * the id of its initially checked value.
	 */
	private static LinkedHashMap<Integer, Integer> allSelectStates; // 所有选择的id
	
	/**
	 * Output buffer for permutation, which appends to it and returns this same list, so callers
	 * must clear it first.
	 */
	List<String> allString = new ArrayList<String>();
	
	private Handler myHandlers;

	public SelectStandardAdapter(List<T> arrays, Context context) {
		super(arrays, context);
		this.layoutInflater = LayoutInflater.from(context);
		this.ctx = context;
		// The generic list is assumed to hold Attributes entries; the unchecked cast is only
		// tested when elements are read.
		allSelectStandBean = (List<SX.Attributes>) arrays;
		// With no attributes the state map is neither created nor reset, so it keeps whatever an
		// earlier instance stored.
		if (allSelectStandBean == null || allSelectStandBean.size() <= 0)
			return;
		allSelectStates = new LinkedHashMap<Integer, Integer>();
		for (SX.Attributes si : allSelectStandBean) {
			for (SX.Value vl : si.getValues()) {
				if (vl.isChecked()) {
					// If an attribute has several checked values, the last one in list order wins.
					allSelectStates.put(si.getId(), vl.getId());
				}
			}
		}
	}

	/**
	 * Must run before any selection event or getSelectFlag, because both post to the handler
	 * stored here and match against this product list.
	 */
	public void setSxInfo(List<SX.SerialProducts> allSx,Handler myHandler) {// 标准
		this.allSxProductBean = allSx;
		this.myHandlers = myHandler;
		getSelectFlag();
		getProduct(myHandler);
	}
	
	/**
	 * Sends what=1 only when a product matches; with no match nothing is posted, so the receiver
	 * keeps its previous product.
	 */
	private void getProduct(Handler myHandler){
		SX.ProductSimpleVO pr = getProductByKey();
		if(pr!=null){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = pr;
			myHandler.sendMessage(msg);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_select_standr,
					null);
			viewHolder.TxtName = (TextView) convertView
					.findViewById(R.id.TxtName);
			viewHolder.radioGroup = (FlowLayout) convertView.findViewById(R.id.flowRadioGroup);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final SX.Attributes si = allSelectStandBean.get(position);
		
		// A recycled row still holds the buttons of the attribute it last showed, so they are
		// dropped and rebuilt for this position.
		viewHolder.radioGroup.removeAllViews();
		for (int i = 0; i < si.getValues().size(); i++) {
			RadioButton radioButton = (RadioButton) layoutInflater
					.inflate(R.layout.radio_button, null);
			radioButton.setText(si.getValues().get(i).getValue());
			// The button id is the value id, which the change listener later uses to find the
			// button, so value ids must be unique within a row.
			radioButton.setId(si.getValues().get(i).getId());
			radioButton.setTextSize(14);
			if (si.getValues().get(i).isChecked()) {
				radioButton.setChecked(true);
			} else {
				radioButton.setChecked(false);
			}
			// 判断id是否能被选中 可以选中
			if (isCanBeCheck(position, si.getValues().get(i).getId())) {
				
				radioButton.setEnabled(true);
			} else {
				// A value that no product supports with the earlier choices is disabled and also
				// unchecked in the model, so later key and summary building ignores it.
				radioButton.setEnabled(false);
				radioButton.setChecked(false);
				si.getValues().get(i).setChecked(false);
			}

			// Stores the row index and the value index so the listener can locate the model value
			// without searching by id.
			radioButton.setTag(new Integer[] { position, i });
			viewHolder.radioGroup.setHorizontalSpacing(dip2px(ctx, 6));
			viewHolder.radioGroup.setVerticalSpacing(dip2px(ctx, 2));
			viewHolder.radioGroup.addView(radioButton);
		}

		viewHolder.TxtName.setText(si.getName());
		final ViewHolder holder = viewHolder;
		viewHolder.radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup rg, int id) {
						// The callback supplies the id of the newly checked button; a null result,
						// for example when the group reports a cleared selection, is ignored.
						View rb = (View)holder.radioGroup.findViewById(id);
						if (rb != null) {
							Integer[] indexes = (Integer[]) rb.getTag();
							int attrs = indexes[0];
							int attrsPosition = indexes[1];
							
							// 先把所有取值设为false
					
							for (int i = 0; i < allSelectStandBean.get(attrs)
									.getValues().size(); i++) {
								allSelectStandBean.get(attrs).getValues()
										.get(i).setChecked(false);
							}
							allSelectStandBean.get(attrs).getValues()
									.get(attrsPosition).setChecked(true);
							
							// Later rows depend on earlier choices, so each later row is cleared
							// and then given the first value isCanBeCheck accepts. Rows are
							// processed in order, so row i sees the new choices already made for
							// rows before it.
							for (int i = attrs + 1; i < allSelectStandBean
									.size(); i++) {
								
								for(int k =0;k<allSelectStandBean.get(i).getValues().size();k++){
									allSelectStandBean.get(i).getValues().get(k).setChecked(false);
								}
								
								for (int j = 0; j < allSelectStandBean.get(i).getValues().size(); j++) {
									if (isCanBeCheck(i, allSelectStandBean.get(i).getValues().get(j).getId())) {
										allSelectStandBean.get(i).getValues().get(j).setChecked(true);
										break;
									}else{
										allSelectStandBean.get(i).getValues().get(j).setChecked(false);
									}
								}
							}			
							// Redrawing re-runs isCanBeCheck for every button, so the enabled
							// states reflect the new selection.
							notifyDataSetChanged();
							getSelectFlag();
							getProduct(myHandlers);
						}
					}
				});

		return convertView;
	}

	// 获取id集合
	private int[] getKeys() {
		List<Integer> allId = new ArrayList<Integer>();
		allId.clear();
		for (SX.Attributes attr : allSelectStandBean) {
			for (SX.Value value : attr.getValues()) {
				if (value.isChecked()) {
					allId.add(value.getId());
				}

			}
		}
		int[] keys = null;
		if (allId.size() > 0) {
			keys = new int[allId.size()];
			for (int i = 0; i < allId.size(); i++) {
				keys[i] = allId.get(i);
			}
			if (keys != null) {
				return keys;
			}
		}
		return null;
	}

	// 返回已选择的字符串
	public String getSelectFlag() {
		String temp = "已选:";
		for (SX.Attributes attr : allSelectStandBean) {
			for (SX.Value value : attr.getValues()) {
				if (value.isChecked()) {
					// The separator is skipped only while the text still ends with the colon. For
					// example, values A and B give "已选:A,B".
					temp += (temp.endsWith(":") ? "" : ",") + value.getValue();
				}
			}
		}
		Message msg =new Message();
		msg.what = 2;
		msg.obj = temp;
		myHandlers.sendMessage(msg);
		return temp;
	}

	// 通过key获取product
	public SX.ProductSimpleVO getProductByKey() {
		for (SX.SerialProducts sp : allSxProductBean) {
			int[] ss = this.getKeys();
			if (ss != null) {
				allString.clear();
				List<String> allResult = permutation(ss, 0);
				for (int i = 0; i < allResult.size(); i++) {
					if (sp.getKey().contains(allResult.get(i))) {
						return sp.getProductSimpleVO();// 找到对应的product
					}
				}
			}
		}
		return null;
	}

	/**
	 * dip转为 PX
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to nearest. At density 1.5, 6dp gives 9.0 + 0.5 =
		// 9.5, which truncates to 9px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px 转为dip
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 9px at density 1.5 gives 6.0 + 0.5 = 6.5, which truncates to
		// 6dp.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 清空选择状态
	 */
	public static void clearData() {
		// Affects all instances, because the map is static.
		if (allSelectStates != null && allSelectStates.size() > 0)
			allSelectStates.clear();
	}

	/**
	 * 判断id是否能被选中
	 * 
	 * @param postion
	 *            属性索引
	 * @param id
	 *            选中的id
	 * @return
	 */
	private boolean isCanBeCheck(int postion, int id) {
		// 遍历所有标
		for (int i = 0; i < allSxProductBean.size(); i++) {
			// Surrounding underscores keep id 1 from matching inside ids such as 12 or 21.
			if (allSxProductBean.get(i).getKey().contains("_" + id + "_")) { // 找到含有选中id的标
				// 看看之前的选择是否都有符合条件的
				int count = 0;
				// count tallies how many earlier rows have their checked id in this key, and a
				// match needs all of them. For row 0 the loop does not run and 0 == 0, so any
				// value present in some key is allowed.
				for (int j = postion - 1; j >= 0; j--) {
					// 如果有之前选中都有就返回true
					if (allSxProductBean.get(i).getKey()
							.contains("_" + getPreCheckedId(j) + "_")) {
						count++;
					}
				}
				if (count == postion) {
					return true;
				}
			}
		}
		return false;// 没找到包含这个id的key返回false
	}

	/**
	 * 获取该属性下选中取值的id, 没有选中返回0
	 * 
	 * @param postion
	 *            属性索引
	 * @return
	 */
	private int getPreCheckedId(int postion) {
		// 0 is the "nothing checked" result, in which case the caller searches keys for "_0_".
		int id = 0;
		for (int i = 0; i < allSelectStandBean.get(postion).getValues().size(); i++) {
			if (allSelectStandBean.get(postion).getValues().get(i).isChecked()) {
				return (id = allSelectStandBean.get(postion).getValues().get(i).getId());
			}
		}
		return id;
	}

	/**
	 * Builds every ordering of ss by swapping each remaining element into slot i, recursing, then
	 * swapping back so the array order is restored. At i == ss.length it appends a key such as
	 * "_3_7_" for [3, 7]. n ids produce n! keys, all added to allString.
	 */
	public List<String> permutation(int[] ss, int i) {
		if (ss == null || i < 0 || i > ss.length) {
			return null;
		}

		if (i == ss.length) {
			String key = "";

			for (int k = 0; k < ss.length; k++) {
				if (k == ss.length-1) {
					key += ("_" + ss[k]+"_");
				}else{
					key += ("_" + ss[k]);
				}
			}
			allString.add(key);

		} else {
			for (int j = i; j < ss.length; j++) {
				int temp = ss[j];
				ss[j] = ss[i];
				ss[i] = temp;

				permutation(ss, i + 1);

				temp = ss[j];
				ss[j] = ss[i];
				ss[i] = temp;
			}
		}

		return allString;

	}

	static class ViewHolder {
		private TextView TxtName;
		private FlowLayout radioGroup;
	}
}
