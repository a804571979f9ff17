/*
 * Region list response; each Data entry is an id and a name, and Data is Serializable so it can be
 * stored as an object.
 */
package com.calvatro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：省、市、区列表，Data缓存在SharedPreferences中
 */
public class RequestAddressBean extends BaseRequestBean {
	public List<Data> data;

	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
	}
}
