/*
 * Runs under Robolectric and checks two things. The first is the private static
 * SdkClient.signParams, reached by reflection, against an MD5 built here from the expected signing
 * string. The second is that SDKApplication's meta-data readers return the given default for a key
 * the manifest lacks.
 */
package com.dorrafen.micropay.util;

import static org.junit.Assert.assertEquals;

import com.dorrafen.micropay.activity.SDKApplication;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 网关签名：按键排序，跳过空值和 sign，末尾接密钥，UTF-8 后 MD5，十六进制
 */
@RunWith(RobolectricTestRunner.class)
public class SdkClientTest {

	@Test
	public void signsSortedNonNullParamsFollowedByKey() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeNo", "T100");
		params.put("service", "queryTradeInfo");
		// The empty memo is still signed as "memo=", while the null cvv2 and the old sign value
		// are left out of the expected string below.
		params.put("memo", "");
		params.put("realName", "张三");
		params.put("cvv2", null);
		params.put("sign", "stale");

		Method signParams = SdkClient.class.getDeclaredMethod("signParams", Map.class, String.class, String.class);
		signParams.setAccessible(true);
		String sign = (String) signParams.invoke(null, params, "key123", "UTF-8");

		byte[] digest = MessageDigest.getInstance("MD5").digest(
				"memo=&realName=张三&service=queryTradeInfo&tradeNo=T100key123".getBytes("UTF-8"));
		// %032x pads with leading zeros, so a digest whose first byte is below 0x10 still compares
		// as 32 hex digits.
		assertEquals(String.format("%032x", new BigInteger(1, digest)), sign);
	}

	@Test
	public void metaDataMissingFromTheManifestGivesTheDefault() {
		SDKApplication app = SDKApplication.getInstance();
		assertEquals("https://pay.example/gateway", app.getMetaString("noSuchMeta", "https://pay.example/gateway"));
		assertEquals(7, app.getMetaInt("noSuchMeta", 7));
	}
}
