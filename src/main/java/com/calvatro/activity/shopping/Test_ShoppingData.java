package com.calvatro.activity.shopping;

/**
 * Holds a product name, its price as text, a selection flag and a count. Values are stored as
 * given, with no checks on null or negative input.
 */
public class Test_ShoppingData {
	
	private String productName;
	private String productPrise ;
	private boolean isSelect;
	private int nums;

	public Test_ShoppingData() {
	}
	
	/**
	 * @param productName
	 * @param productPrise
	 * @param isSelect
	 * @param nums
	 */
	public Test_ShoppingData(String productName, String productPrise, boolean isSelect, int nums) {
		this.productName = productName;
		this.productPrise = productPrise;
		this.isSelect = isSelect;
		this.nums = nums;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the productPrise
	 */
	public String getProductPrise() {
		return productPrise;
	}

	/**
	 * @param productPrise the productPrise to set
	 */
	public void setProductPrise(String productPrise) {
		this.productPrise = productPrise;
	}

	/**
	 * @return the isSelect
	 */
	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * @param isSelect the isSelect to set
	 */
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * @return the nums
	 */
	public int getNums() {
		return nums;
	}

	/**
	 * @param nums the nums to set
	 */
	public void setNums(int nums) {
		this.nums = nums;
	}
	

}
