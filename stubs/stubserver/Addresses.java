// 商城服务器替身的收货地址与配送省份 (shop-jobs.md E4, E36, E38, E39): 每个用户的地址放在内存里, 省市区取自目录的 regions。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer.Fail;

public class Addresses {
	/** 用户名 → 收货地址 (AddressBean.Address 的字段), 按添加的先后 */
	public static final Map<String, List<JsonObject>> ADDRESSES = new ConcurrentHashMap<String, List<JsonObject>>();
	/** 地址 id, 从 1 起 (0 在客户端表示没选地址) */
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	static void routes() {
		StubServer.ROUTES.put("/ouser-web/address/getAllAddressForm.do", Addresses::all);
		StubServer.ROUTES.put("/ouser-web/address/addAddressForm.do", Addresses::add);
		StubServer.ROUTES.put("/ouser-web/address/updateAddressForm.do", Addresses::update);
		StubServer.ROUTES.put("/ouser-web/address/deleteAddressForm.do", Addresses::delete);
		StubServer.ROUTES.put("/api/location/provinces", Addresses::provinces);
	}

	/** 用户的收货地址表 */
	public static List<JsonObject> addresses(String user) {
		return ADDRESSES.computeIfAbsent(user, u -> new ArrayList<JsonObject>());
	}

	/** 用户的默认地址 (defaultIs 为 1), 没有为 null */
	public static JsonObject defaultAddress(String user) {
		List<JsonObject> list = addresses(user);
		synchronized (list) {
			for (JsonObject a : list) {
				if (a.get("defaultIs").getAsInt() == 1) {
					return a;
				}
			}
			return null;
		}
	}

	/** 用户 id 为 id 的地址; 没有: 出错 */
	public static JsonObject address(String user, String id) {
		List<JsonObject> list = addresses(user);
		synchronized (list) {
			for (JsonObject a : list) {
				if (a.get("id").getAsString().equals(id)) {
					return a;
				}
			}
		}
		throw new Fail("1", "地址不存在");
	}

	/** E36 getAllAddressForm.do (ut): 全部地址 */
	static Object all(Map<String, String> p, String path) {
		List<JsonObject> list = addresses(StubServer.user(p));
		synchronized (list) {
			return new ArrayList<JsonObject>(list);
		}
	}

	/** E39 addAddressForm.do: 新地址 → data 为地址, 顶层 id 为它的 id (客户端读顶层) */
	static Object add(Map<String, String> p, String path) {
		List<JsonObject> list = addresses(StubServer.user(p));
		JsonObject a = new JsonObject();
		a.addProperty("id", NEXT_ID.getAndIncrement());
		synchronized (list) {
			fill(a, p, list);
			list.add(a);
		}
		StubServer.Reply reply = new StubServer.Reply(a);
		reply.top.add("id", a.get("id"));
		return reply;
	}

	/** E39 updateAddressForm.do (另带 id): 改用户自己的地址 */
	static Object update(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		JsonObject a = address(user, p.get("id"));
		List<JsonObject> list = addresses(user);
		synchronized (list) {
			fill(a, p, list);
		}
		return a;
	}

	/** E38 deleteAddressForm.do (id, defaultIs, ut): 删掉用户自己的地址 */
	static Object delete(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		JsonObject a = address(user, p.get("id"));
		List<JsonObject> list = addresses(user);
		synchronized (list) {
			list.remove(a);
		}
		return null;
	}

	/** 表单的字段填进地址: 省、市、区须一级套一级 (名字从目录来); 设为默认的, 其余地址不再默认 */
	private static void fill(JsonObject a, Map<String, String> p, List<JsonObject> list) {
		JsonObject province = region("100000", p.get("provinceCode"));
		JsonObject city = region(p.get("provinceCode"), p.get("cityId"));
		JsonObject district = region(p.get("cityId"), p.get("regionId"));
		int defaultIs = "1".equals(p.get("defaultIs")) ? 1 : 0;
		if (defaultIs == 1) {
			for (JsonObject other : list) {
				other.addProperty("defaultIs", 0);
			}
		}
		a.addProperty("defaultIs", defaultIs);
		a.addProperty("userName", p.get("userName"));
		a.addProperty("mobile", p.get("mobile"));
		a.addProperty("provinceCode", province.get("id").getAsString());
		a.addProperty("provinceName", province.get("name").getAsString());
		a.addProperty("cityId", city.get("id").getAsString());
		a.addProperty("cityName", city.get("name").getAsString());
		a.addProperty("regionId", district.get("id").getAsString());
		a.addProperty("regionName", district.get("name").getAsString());
		a.addProperty("detailAddress", p.get("detailAddress"));
	}

	/** 地区 parent 下 id 为 id 的一级 {id, name}; 不在它下面: 出错 */
	private static JsonObject region(String parent, String id) {
		JsonArray list = StubServer.catalogue.getAsJsonObject("regions").getAsJsonArray(String.valueOf(parent));
		for (JsonElement e : list != null ? list : new JsonArray()) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		throw new Fail("1", "地址有误");
	}

	/** E4 /api/location/provinces: 热门省份 (目录的 hotProvinces) 与全部省份, 各为 {provinceId, provinceName} */
	static Object provinces(Map<String, String> p, String path) {
		JsonArray hot = new JsonArray();
		JsonArray all = new JsonArray();
		for (JsonElement e : StubServer.catalogue.getAsJsonObject("regions").getAsJsonArray("100000")) {
			JsonObject province = new JsonObject();
			province.addProperty("provinceId", e.getAsJsonObject().get("id").getAsInt());
			province.add("provinceName", e.getAsJsonObject().get("name"));
			all.add(province);
			if (StubServer.catalogue.getAsJsonArray("hotProvinces").contains(e.getAsJsonObject().get("id"))) {
				hot.add(province);
			}
		}
		JsonObject data = new JsonObject();
		data.add("hot", hot);
		data.add("all", all);
		return data;
	}
}
