/*
 * Ordered items of one row's menu; SwipeMenuLayout shows them left to right in add order, and
 * clicks report an item's index in this list.
 */
package com.calvatro.deletelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单: SwipeMenuCreator 往里加菜单项
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
