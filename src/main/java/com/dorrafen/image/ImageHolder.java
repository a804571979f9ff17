/*
 * Downloads one image through an HTTP client shared by all instances and reports the outcome to an
 * ImageCallback. It passes itself, so the callback can reach imageView. run only starts the
 * request; the callback then receives either the response bytes or the failure's Throwable through
 * two overloads of onImageDownloaded.
 */
package com.dorrafen.image;

import android.widget.ImageView;

import com.dorrafen.http.HttpRequester;
import com.dorrafen.micropay.activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 下载一张图片，完成后交给回调显示到 imageView<br>
 * 由 View.post 在界面线程启动
 */
public class ImageHolder extends ImageRequest implements Runnable {

	private static HttpRequester client = new HttpRequester();

	public ImageView imageView;

	private final ImageCallback callback;

	private final BaseActivity activity;

	public ImageHolder(ImageCallback callback, BaseActivity activity,
			String url, ImageView imageView) {
		super(url);
		this.callback = callback;
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// The activity is passed along with the URL, and the result reaches the caller only
		// through the handler below.
		client.get(activity, getUrl(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				callback.onImageDownloaded(ImageHolder.this, responseBody);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				callback.onImageDownloaded(ImageHolder.this, error);
			}
		});
	}
}
