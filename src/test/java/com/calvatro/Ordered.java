package com.calvatro;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.Addresses;
import stubserver.Gateway;
import stubserver.Identity;
import stubserver.StubServer;

/** Orders placed on the stub server through its own routes, as the cart and the confirm-order screen place them. */
public final class Ordered {
	private Ordered() {
	}

	/** Answers a stub route with these params (key, value, …) */
	public static Object call(String path, String... params) throws Exception {
		Map<String, String> p = new HashMap<String, String>();
		// Params come in key, value pairs. An odd count throws on the missing value, and a
		// repeated key keeps its last value.
		for (int i = 0; i < params.length; i += 2) {
			p.put(params[i], params[i + 1]);
		}
		return StubServer.ROUTES.get(path).answer(p, path);
	}

	/** Signs {@code user} in with a default address (张三, 江苏 南京市 玄武区) and a real-name certification; the token */
	public static String buyer(String user) throws Exception {
		String token = SignedIn.as(RuntimeEnvironment.getApplication(), user);
		// Checked first, so a second call for the same user adds no second address.
		if (Addresses.defaultAddress(user) == null) {
			call("/ouser-web/address/addAddressForm.do", "ut", token, "userName", "张三", "mobile", "13912345678", "provinceCode", "14",
					"cityId", "1401", "regionId", "140101", "detailAddress", "中山路1号", "defaultIs", "1");
		}
		if (Identity.certification(user) == null) {
			// The form's front and back image URLs both name this upload, so it is stored before
			// the form is sent.
			Identity.UPLOADS.put("/upload/ordered.jpg", new byte[] {1});
			call("/ouser-web/identityCard/addIdentityCardForm.do", "ut", token, "identityCardName", "张三", "identityCardNumber",
					"320102199003031234", "identityCardFrontUrl", "/upload/ordered.jpg", "identityCardBackUrl", "/upload/ordered.jpg");
		}
		return token;
	}

	/** Puts the items (mpId, num, …) in the cart of {@code user}, then checks out and submits them: the order code */
	public static String by(String user, String... items) throws Exception {
		String token = buyer(user);
		// Items come in mpId, num pairs, and each pair is added to the cart separately.
		for (int i = 0; i < items.length; i += 2) {
			call("/api/cart/addItem", "ut", token, "mpId", items[i], "num", items[i + 1]);
		}
		// initOrder comes before submitOrder, in the same order as the confirm-order screen.
		call("/api/checkout/initOrder", "ut", token);
		return ((JsonObject) call("/api/checkout/submitOrder", "ut", token)).get("orderCode").getAsString();
	}

	/** The buyer pays the order: its trade at the gateway (through the shop's pay call, gateway 3), marked paid */
	public static void pay(String orderCode) throws Exception {
		// The reply carries the tradeNo that the gateway holds the trade under. Marking that trade
		// paid pays the order.
		JsonObject info = (JsonObject) call("/opay-web/getPayInfoByOrderNo.do", "orderNo", orderCode, "paymentConfigId", "11");
		Gateway.markPaid(info.get("tradeNo").getAsString());
	}
}
