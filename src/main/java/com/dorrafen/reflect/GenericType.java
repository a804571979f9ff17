package com.dorrafen.reflect;

/**
 * 同 TypeToken
 */
public abstract class GenericType<T> extends TypeToken<T> {

	protected GenericType() {
	}
}
