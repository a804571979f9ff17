package com.dorrafen.common;

import com.google.gson.GsonBuilder;

/**
 * 创建 JsonMapper
 */
public final class JsonMapperBuilder {

	private final GsonBuilder builder = new GsonBuilder();

	public JsonMapper build() {
		return new JsonMapper(builder.create());
	}
}
