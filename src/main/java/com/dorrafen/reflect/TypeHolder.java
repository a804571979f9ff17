package com.dorrafen.reflect;

/**
 * 同 TypeToken
 */
public abstract class TypeHolder<T> extends TypeToken<T> {

	protected TypeHolder() {
	}
}
