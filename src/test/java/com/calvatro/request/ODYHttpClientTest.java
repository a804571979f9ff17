/*
 * Calls ODYHttpClient against the StubServer with a Recorder listener that writes each callback
 * into a list, so the tests can check which callbacks ran and in what order. Requests complete
 * asynchronously, so Recorder.await polls until finish is recorded; in each outcome tested here,
 * finish comes last. One test checks ShowUtils' loading dialog across two activities instead.
 */
package com.calvatro.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;


import com.calvatro.Await;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.RequestAddressBean;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.ShowUtils;
import com.loopj.android.http.RequestParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ODYHttpClientTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** Records each callback as "name:argument". */
	static class Recorder extends RequsetBackListener {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Holds the last parsed bean passed to onSuccess, for the test to inspect.
		 */
		BaseRequestBean bean;

		@Override
		public void onSuccess(BaseRequestBean bean) {
			this.bean = bean;
			calls.add("bean");
		}

		@Override
		public void onSuccess(String json) {
			calls.add("json");
		}

		@Override
		public void onError(String code, String msg) {
			calls.add("error:" + code + ":" + msg);
		}

		@Override
		public void onError(String msg) {
			calls.add("error:" + msg);
		}

		@Override
		public void onNetworkError() {
			calls.add("network");
		}

		@Override
		public void finish() {
			calls.add("finish");
		}

		void await() {
			Await.until(() -> calls.contains("finish"));
		}
	}

	/**
	 * Uses the application context, so no activity has to stay alive while the requests run.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void successReplyReachesBothSuccessCallbacksOnTheConfiguredServer() throws Exception {
		Recorder recorder = new Recorder();
		// the host that the code names is replaced by the manifest's shopServer (the stub on 127.0.0.1)
		ODYHttpClient.getInstance().getResponseInfo(context, "http://api.shop.example/api/location/list/100000", false,
				RequestAddressBean.class, recorder);
		recorder.await();

		// The raw JSON callback runs before the parsed bean callback, and finish runs after both.
		assertEquals("[json, bean, finish]", recorder.calls.toString());
		RequestAddressBean bean = (RequestAddressBean) recorder.bean;
		// The class passed to the request decides the bean's type, so this cast holds.
		assertEquals("上海", bean.data.get(0).name);
	}

	@Test
	public void errorReplyReachesBothErrorCallbacks() throws Exception {
		Recorder recorder = new Recorder();
		RequestParams params = new RequestParams();
		params.put("provinceName", "火星");
		// A different named host also reaches the stub, which answers this province with error
		// code 1.
		ODYHttpClient.getInstance().getResponseInfo(context, "http://shop-api.example/api/location/getArea", false, params,
				BaseRequestBean.class, recorder);
		recorder.await();

		// The two-argument onError gets the code and message, then the one-argument form gets the
		// same message.
		assertEquals("[error:1:没有找到该地区: 火星, error:没有找到该地区: 火星, finish]", recorder.calls.toString());
	}

	/** A loading dialog that the user cancelled on one screen is not shown again for the next one */
	@Test
	public void theNextScreenGetsALoadingDialogOfItsOwn() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		ShowUtils.showLoadingDialog(first, null);
		// Cancelling the dialog and then finishing its activity leaves a dialog tied to a finished
		// screen.
		ShadowDialog.getLatestDialog().cancel();
		first.finish();

		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		ShowUtils.showLoadingDialog(next, null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The new dialog is built on the next activity, as the context wrapper it holds shows.
		assertEquals(next, ((ContextWrapper) loading.getContext()).getBaseContext());
		// Hides the dialog so that it does not stay open after the test.
		ShowUtils.hideLoadingDialog(next);
	}

	@Test
	public void failedRequestIsANetworkError() throws Exception {
		Recorder recorder = new Recorder();
		// A post with null params to this path ends in onNetworkError, and finish still comes
		// last.
		ODYHttpClient.getInstance().postResponseInfo(context, "http://shop.example/api/no/such/path", false, null,
				BaseRequestBean.class, recorder);
		recorder.await();

		assertTrue(recorder.calls.toString(), recorder.calls.contains("network"));
		assertEquals("finish", recorder.calls.get(recorder.calls.size() - 1));
	}
}
