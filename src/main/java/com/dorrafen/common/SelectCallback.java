package com.dorrafen.common;

/**
 * SelectTextView 选中回调
 */
public interface SelectCallback {
}
