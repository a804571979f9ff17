package com.dorrafen.a;

/**
 * 同 com.dorrafen.common.DrawableFactory
 */
public final class DrawableFactory extends com.dorrafen.common.DrawableFactory {
}
