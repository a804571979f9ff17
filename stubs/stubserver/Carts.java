// 商城服务器替身的购物车 (shop-jobs.md E14–E18, E20): 每个用户一辆, 放在内存里。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Fail;

public class Carts {
	/** 用户名 → (mpId → {"num","checked"}), 按加入的先后 */
	public static final Map<String, Map<String, JsonObject>> CARTS = new ConcurrentHashMap<String, Map<String, JsonObject>>();

	static void routes() {
		StubServer.ROUTES.put("/api/cart/addItem", Carts::addItem);
		StubServer.ROUTES.put("/api/cart/list", Carts::list);
		StubServer.ROUTES.put("/api/cart/editItemCheck", Carts::editItemCheck);
		StubServer.ROUTES.put("/api/cart/editItemNum", Carts::editItemNum);
		StubServer.ROUTES.put("/api/cart/removeItem", Carts::removeItem);
		StubServer.ROUTES.put("/api/cart/prepareCheckout", Carts::prepareCheckout);
	}

	/** 用户的购物车 */
	public static Map<String, JsonObject> cart(String user) {
		return CARTS.computeIfAbsent(user, u -> new LinkedHashMap<String, JsonObject>());
	}

	/** E14 /api/cart/addItem (mpId, num, ut): 已有的加数量, 新的选中; 超过库存不加 → 合计 */
	static Object addItem(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		JsonObject product = StubServer.product(p.get("mpId"));
		int num = Integer.parseInt(p.getOrDefault("num", "1"));
		synchronized (cart) {
			JsonObject item = cart.get(p.get("mpId"));
			int total = num + (item == null ? 0 : item.get("num").getAsInt());
			if (num < 1 || total > product.get("stockNum").getAsInt()) {
				throw new Fail("1", "库存不足");
			}
			if (item == null) {
				item = new JsonObject();
				item.addProperty("checked", 1);
				cart.put(p.get("mpId"), item);
			}
			item.addProperty("num", total);
			return summary(cart);
		}
	}

	/** E15 /api/cart/list (ut): 商户 → 促销分组 (目录里商品的 merchant, promotion) → 商品, 与选中商品的合计 */
	static Object list(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		synchronized (cart) {
			Map<String, Map<String, JsonArray>> merchants = new LinkedHashMap<String, Map<String, JsonArray>>();
			for (Map.Entry<String, JsonObject> e : cart.entrySet()) {
				JsonObject product = StubServer.product(e.getKey());
				JsonObject item = StubServer.item(product);
				item.add("num", e.getValue().get("num"));
				item.add("checked", e.getValue().get("checked"));
				int stock = product.get("stockNum").getAsInt();
				item.addProperty("lackOfStock", e.getValue().get("num").getAsInt() >= stock ? 1 : 0);
				String promotion = product.has("promotion") ? product.get("promotion").getAsString() : "";
				merchants.computeIfAbsent(product.get("merchant").getAsString(), m -> new LinkedHashMap<String, JsonArray>())
						.computeIfAbsent(promotion, g -> new JsonArray()).add(item);
			}
			JsonArray merchantList = new JsonArray();
			for (Map.Entry<String, Map<String, JsonArray>> m : merchants.entrySet()) {
				JsonArray groups = new JsonArray();
				for (Map.Entry<String, JsonArray> g : m.getValue().entrySet()) {
					JsonObject group = new JsonObject();
					if (!g.getKey().isEmpty()) {
						JsonObject promotion = new JsonObject();
						promotion.addProperty("displayName", g.getKey());
						promotion.add("promIconUrl", Products.catalogued("promotions", g.getKey()).get("iconUrl"));
						group.add("promotion", promotion);
					}
					group.add("productList", g.getValue());
					groups.add(group);
				}
				JsonObject merchant = new JsonObject();
				merchant.addProperty("merchantName", m.getKey());
				merchant.add("productGroups", groups);
				merchantList.add(merchant);
			}
			JsonObject data = new JsonObject();
			data.add("merchantList", merchantList);
			data.add("summary", summary(cart));
			return data;
		}
	}

	/** 购物车里的这件商品; 不在车里: 失败 */
	static JsonObject inCart(Map<String, JsonObject> cart, String mpId) {
		JsonObject item = cart.get(mpId);
		if (item == null) {
			throw new Fail("1", "购物车里没有这件商品");
		}
		return item;
	}

	/** E16 /api/cart/editItemCheck (ut, checkStr="mpId-1,mpId-0,…", 1 = 选中) → 合计 */
	static Object editItemCheck(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		synchronized (cart) {
			for (String pair : String.valueOf(p.get("checkStr")).split(",")) {
				int dash = pair.lastIndexOf('-');
				inCart(cart, pair.substring(0, Math.max(dash, 0))).addProperty("checked", "1".equals(pair.substring(dash + 1)) ? 1 : 0);
			}
			return summary(cart);
		}
	}

	/** E17 /api/cart/editItemNum (mpId, num, ut): 数量在 1..99 之内且不超过库存 → 合计与这件的数量 itemNum */
	static Object editItemNum(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		int stock = StubServer.product(p.get("mpId")).get("stockNum").getAsInt();
		int num = Integer.parseInt(p.getOrDefault("num", "0"));
		synchronized (cart) {
			JsonObject item = inCart(cart, p.get("mpId"));
			if (num < 1 || num > 99) {
				throw new Fail("1", "购买数量须在1到99之间");
			}
			if (num > stock) {
				throw new Fail("1", "库存不足");
			}
			item.addProperty("num", num);
			JsonObject data = summary(cart);
			data.addProperty("itemNum", num);
			return data;
		}
	}

	/** E18 /api/cart/removeItem (ut, mpId) → 合计 */
	static Object removeItem(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		synchronized (cart) {
			inCart(cart, p.get("mpId"));
			cart.remove(p.get("mpId"));
			return summary(cart);
		}
	}

	/**
	 * E20 /api/cart/prepareCheckout (ut): 选中的商品按商户拆单, 每个商户一组 {productList}。
	 * 只有一个商户时不拆 (checkoutGroups 为空, 直接确认订单); 没有选中的商品: 失败
	 */
	static Object prepareCheckout(Map<String, String> p, String path) {
		Map<String, JsonObject> cart = cart(StubServer.user(p));
		synchronized (cart) {
			Map<String, JsonArray> merchants = new LinkedHashMap<String, JsonArray>();
			for (Map.Entry<String, JsonObject> e : cart.entrySet()) {
				if (e.getValue().get("checked").getAsInt() == 1) {
					JsonObject product = StubServer.product(e.getKey());
					JsonObject item = StubServer.item(product);
					item.add("num", e.getValue().get("num"));
					item.add("checked", e.getValue().get("checked"));
					merchants.computeIfAbsent(product.get("merchant").getAsString(), m -> new JsonArray()).add(item);
				}
			}
			if (merchants.isEmpty()) {
				throw new Fail("1", "请选择要结算的商品");
			}
			JsonObject data = new JsonObject();
			if (merchants.size() > 1) {
				JsonArray groups = new JsonArray();
				for (JsonArray products : merchants.values()) {
					JsonObject group = new JsonObject();
					group.add("productList", products);
					groups.add(group);
				}
				data.add("checkoutGroups", groups);
			}
			return data;
		}
	}

	/** 选中商品的件数与金额 {"totalNum","amount"} */
	public static JsonObject summary(Map<String, JsonObject> cart) {
		int totalNum = 0;
		BigDecimal amount = BigDecimal.ZERO;
		for (Map.Entry<String, JsonObject> e : cart.entrySet()) {
			if (e.getValue().get("checked").getAsInt() == 1) {
				int num = e.getValue().get("num").getAsInt();
				totalNum += num;
				amount = amount.add(StubServer.product(e.getKey()).get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num)));
			}
		}
		JsonObject summary = new JsonObject();
		summary.addProperty("totalNum", totalNum);
		summary.addProperty("amount", amount);
		return summary;
	}
}
