/*
 * Plain holder that pairs an integer code with a map from integer keys to integer values. The
 * two-argument constructor keeps the given map itself, and the getter returns that same map.
 */
package com.calvatro.activity.shopping;

import java.util.HashMap;

public class CheckBoxState {
	private int code;
	private HashMap<Integer, Integer> singleState;

	public CheckBoxState() {
	}
	
	public CheckBoxState(int code, HashMap<Integer, Integer> singleState) {
		super();
		this.code = code;
		this.singleState = singleState;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public HashMap<Integer, Integer> getSingleState() {
		return singleState;
	}
	public void setSingleState(HashMap<Integer, Integer> singleState) {
		this.singleState = singleState;
	}
}
