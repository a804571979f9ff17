/*
 * Response whose data field is the Product list itself.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：首页猜你喜欢（热卖商品）
 */
public class HotBean extends BaseRequestBean {
	public List<Product> data;
}
