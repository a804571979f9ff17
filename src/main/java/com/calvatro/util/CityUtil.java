/*
 * Returns the index of a province id within the province list cached under address_provinces.
 */
package com.calvatro.util;

import android.content.Context;

import com.calvatro.bean.RequestAddressBean;
import com.calvatro.db.SharedPreferencesDAO;

import java.util.List;

public class CityUtil {
	public static int getItem(Context context, String priovceID) {

		List<RequestAddressBean.Data> dataList = (List<RequestAddressBean.Data>) SharedPreferencesDAO
				.getInstance(context).getObject("address_provinces");
		// Stays 0 when the list is missing or no id matches, so a miss looks like a match at index
		// 0; ids 11, 12, 13 with 12 give 1.
		int item = 0;
		if (dataList != null) {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).id.equals(priovceID)) {
					item = i;
					break;
				}
			}
		}
		return item;
	}
}
