package com.dorrafen.json;

/**
 * 同 com.dorrafen.reflect.TypeToken
 */
public abstract class TypeToken<T> extends com.dorrafen.reflect.TypeToken<T> {

	protected TypeToken() {
	}
}
