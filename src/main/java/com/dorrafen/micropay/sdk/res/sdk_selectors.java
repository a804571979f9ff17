/*
 * Declares one shared ResLoader.Selector with the same two checkbox drawable names, checked state
 * set and empty state set.
 */
package com.dorrafen.micropay.sdk.res;

import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_selectors {

    // select、 unselect checkbox;
    public static final ResLoader.Selector sdk_checkbox_selectors = new ResLoader.Selector(
            new String[] { "sdk_check_2x", "sdk_check_x" },
            new int[] { android.R.attr.state_checked },
            new int[] {}
        );

}
