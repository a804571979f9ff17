package com.dorrafen.common;

import com.dorrafen.view.ItemSelectListener;

/**
 * SelectTextView 选中回调
 */
public interface SelectCallback extends ItemSelectListener {
}
