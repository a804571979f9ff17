/*
 * Orders Map.Entry objects by their String keys using String.compareTo, giving SdkClient a fixed
 * parameter order for signing.
 */
package com.dorrafen.micropay.util;

import java.util.Comparator;
import java.util.Map;

/**
 * 按键名排序 Map.Entry
 * 
 */
final class EntryKeyComparator implements Comparator<Object> {
	@Override
	public final int compare(Object o1, Object o2) {
		String u = ((Map.Entry<String, String>) o1).getKey();
		String v = ((Map.Entry<String, String>) o2).getKey();
		return u.compareTo(v);
	}

}
