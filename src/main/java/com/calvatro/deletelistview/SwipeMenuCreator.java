package com.calvatro.deletelistview;

/**
 * Interface definition for a callback to be invoked to create the menu for
 * each Item in ListView.
 *
 */
public interface SwipeMenuCreator {

    /**
     * Fills the given menu. It is called again for each list item.
     */
    void create(SwipeMenu menu);
}
