package com.dorrafen.image;

/**
 * 图片下载完成回调
 */
public interface ImageCallback {
	/**
	 * @param request
	 *            下载请求
	 * @param data
	 *            下载到的数据(byte[])
	 */
	void onImageDownloaded(ImageRequest request, Object data);
}
