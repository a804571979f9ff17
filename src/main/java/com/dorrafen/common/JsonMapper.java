package com.dorrafen.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON 转换器，交给 Gson 完成
 */
public final class JsonMapper {

	private final Gson gson;

	JsonMapper(Gson gson) {
		this.gson = gson;
	}

	public <T> T fromJson(String json, Class<T> clazz) {
		return fromJson(json, (Type) clazz);
	}

	/**
	 * 按泛型类型转换，如 List&lt;CardBinInfo&gt;
	 */
	public <T> T fromJson(String json, Type type) {
		try {
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			throw new JsonMapException(e);
		}
	}
}
