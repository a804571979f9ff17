package com.dorrafen.micropay.sdk.res;

/**
 * 默认 dimens：各密度的值在 mdpi/hdpi/xhdpi/xxhdpi_sdk_dimens 中，
 * 这里没有的按 JarResLoader.getDim 的顺序到其他密度中查找
 */
public class sdk_dimens {
}
