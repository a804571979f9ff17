package com.dorrafen.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型类型标记：子类的类型参数即 getType() 的结果，如
 * <code>new TypeToken&lt;List&lt;CardBinInfo&gt;&gt;(){}.getType()</code>，交给 JsonMapper 转换
 */
public abstract class TypeToken<T> {

	private final Type type;

	protected TypeToken() {
		Type superclass = getClass().getGenericSuperclass();
		this.type = com.google.gson.reflect.TypeToken.get(
				((ParameterizedType) superclass).getActualTypeArguments()[0])
				.getType();
	}

	public final Type getType() {
		return type;
	}
}
