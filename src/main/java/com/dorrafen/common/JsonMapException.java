package com.dorrafen.common;

/**
 * JSON 转换失败（非受检异常，与 Gson 的 JsonParseException 相同）
 */
public class JsonMapException extends RuntimeException {

	public JsonMapException(Throwable cause) {
		super(cause);
	}
}
