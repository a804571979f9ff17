/*
 * Holds the URL of one image download, fixed at construction and read through getUrl.
 */
package com.dorrafen.image;

/**
 * 图片下载请求
 */
public class ImageRequest {

	private final String url;

	public ImageRequest(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}
}
