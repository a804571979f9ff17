/*
 * A holder for SeriesPropertyItem, which adds nothing to SX.Attributes.
 */
package com.calvatro.activity.shopping;

/**
 * @类描述：系列属性（旧），与SX.Attributes相同
 */
public class SeriesPropertyBean {

	public static class SeriesPropertyItem extends SX.Attributes {
	}
}
