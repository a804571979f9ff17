// 商城服务器替身的商品详情 (shop-jobs.md E8-E11): 基本信息、促销、系列规格、规格参数, 都从商品目录算出。
// 目录里: products 的 specs (规格参数) 与 promotion (促销名); details (轮播图、视频、图文详情页); promotions (促销名 → 图标与各条说明);
// series (系列: 属性与取值, 及系列里每个商品的取值 id)。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Products {
	/** 库存少于这个数为紧张 (lackOfStock = 1) */
	static final int LOW_STOCK = 10;

	static void routes() {
		StubServer.ROUTES.put("/api/product/baseInfo", Products::baseInfo);
		StubServer.ROUTES.put("/api/product/promotionInfo", Products::promotionInfo);
		StubServer.ROUTES.put("/api/product/serialProducts", Products::serialProducts);
		StubServer.ROUTES.put("/api/product/spec", Products::spec);
	}

	/** E8 /api/product/baseInfo (mpsIds, 逗号分隔): 每个商品的名称、价格、库存、税、图片、视频、图文详情页、所在系列的取值 */
	static Object baseInfo(Map<String, String> p, String path) {
		JsonArray list = new JsonArray();
		for (String id : String.valueOf(p.get("mpsIds")).split(",")) {
			JsonObject product = StubServer.product(id.trim());
			JsonObject detail = catalogued("details", id.trim());
			JsonObject o = new JsonObject();
			o.add("mpId", product.get("mpId"));
			o.add("mpsId", product.get("mpId"));
			o.add("name", product.get("name"));
			o.add("price", product.get("price"));
			o.add("stockNum", product.get("stockNum"));
			o.addProperty("lackOfStock", product.get("stockNum").getAsInt() < LOW_STOCK ? 1 : 0);
			o.add("tax", product.get("tax"));
			// 轮播图: 目录写了的几张, 没写就是商品图
			JsonArray urls = detail != null && detail.has("pics") ? detail.getAsJsonArray("pics") : new JsonArray();
			if (urls.size() == 0) {
				urls.add(product.get("picUrl"));
			}
			JsonArray pics = new JsonArray();
			for (JsonElement url : urls) {
				JsonObject pic = new JsonObject();
				pic.add("url", url);
				pic.add("name", product.get("name"));
				pics.add(pic);
			}
			o.add("pics", pics);
			if (detail != null) {
				o.add("video", detail.get("video"));
				o.add("h5DetailUrl", detail.get("h5DetailUrl"));
			}
			// 规格: 商品在系列里的各个取值
			JsonArray attrs = new JsonArray();
			JsonObject series = series(id.trim());
			if (series != null) {
				for (JsonElement valueId : series.getAsJsonObject("products").getAsJsonArray(id.trim())) {
					JsonObject attrVal = new JsonObject();
					attrVal.add("value", value(series, valueId.getAsInt()).get("value"));
					JsonObject attr = new JsonObject();
					attr.add("attrVal", attrVal);
					attrs.add(attr);
				}
			}
			o.add("attrs", attrs);
			list.add(o);
		}
		return list;
	}

	/** E9 /api/product/promotionInfo (mpIds, 逗号分隔): 商品参加的促销 {iconUrl, promotions[{description}]} */
	static Object promotionInfo(Map<String, String> p, String path) {
		JsonArray infos = new JsonArray();
		for (String id : String.valueOf(p.get("mpIds")).split(",")) {
			JsonObject product = StubServer.product(id.trim());
			JsonObject promotion = product.has("promotion")
					? catalogued("promotions", product.get("promotion").getAsString()) : null;
			if (promotion != null) {
				JsonArray promotions = new JsonArray();
				for (JsonElement rule : promotion.getAsJsonArray("rules")) {
					JsonObject o = new JsonObject();
					o.add("description", rule);
					promotions.add(o);
				}
				JsonObject info = new JsonObject();
				info.add("iconUrl", promotion.get("iconUrl"));
				info.add("promotions", promotions);
				infos.add(info);
			}
		}
		JsonObject data = new JsonObject();
		data.add("promotionInfo", infos);
		return data;
	}

	/**
	 * E10 /api/product/serialProducts (mpId): 商品所在系列的属性 (该商品的取值 checked), 与系列里每个商品:
	 * key 为它的取值 id 依属性顺序连成的 "_id1_id2_", 及其 {mpId, price, stockNum}。不在系列里: 两个空表
	 */
	static Object serialProducts(Map<String, String> p, String path) {
		String mpId = String.valueOf(p.get("mpId"));
		StubServer.product(mpId);
		JsonObject series = series(mpId);
		JsonArray attributes = new JsonArray();
		JsonArray serialProducts = new JsonArray();
		if (series != null) {
			JsonArray own = series.getAsJsonObject("products").getAsJsonArray(mpId);
			for (JsonElement e : series.getAsJsonArray("attributes")) {
				JsonObject attribute = e.getAsJsonObject().deepCopy();
				for (JsonElement v : attribute.getAsJsonArray("values")) {
					v.getAsJsonObject().addProperty("checked", own.contains(v.getAsJsonObject().get("id")));
				}
				attributes.add(attribute);
			}
			for (Map.Entry<String, JsonElement> e : series.getAsJsonObject("products").entrySet()) {
				StringBuilder key = new StringBuilder("_");
				for (JsonElement valueId : e.getValue().getAsJsonArray()) {
					key.append(valueId.getAsInt()).append('_');
				}
				JsonObject product = StubServer.product(e.getKey());
				JsonObject vo = new JsonObject();
				vo.add("mpId", product.get("mpId"));
				vo.add("price", product.get("price"));
				vo.add("stockNum", product.get("stockNum"));
				JsonObject serial = new JsonObject();
				serial.addProperty("key", key.toString());
				serial.add("productSimpleVO", vo);
				serialProducts.add(serial);
			}
		}
		JsonObject data = new JsonObject();
		data.add("attributes", attributes);
		data.add("serialProducts", serialProducts);
		return data;
	}

	/** E11 /api/product/spec (mpsId): 规格参数一组 "基本参数", 各项 {attrName{name}, attrVal{value}} 来自商品的 specs */
	static Object spec(Map<String, String> p, String path) {
		JsonObject product = StubServer.product(String.valueOf(p.get("mpsId")));
		JsonArray attrs = new JsonArray();
		for (JsonElement e : product.getAsJsonArray("specs")) {
			JsonObject name = new JsonObject();
			name.add("name", e.getAsJsonObject().get("name"));
			JsonObject value = new JsonObject();
			value.add("value", e.getAsJsonObject().get("value"));
			JsonObject attr = new JsonObject();
			attr.add("attrName", name);
			attr.add("attrVal", value);
			attrs.add(attr);
		}
		JsonObject group = new JsonObject();
		group.addProperty("name", "基本参数");
		group.add("attrs", attrs);
		JsonArray data = new JsonArray();
		data.add(group);
		return data;
	}

	/** 目录的 key 表里名为 name 的一项, 没有为 null */
	static JsonObject catalogued(String key, String name) {
		JsonObject table = StubServer.catalogue.getAsJsonObject(key);
		return table != null && table.has(name) ? table.getAsJsonObject(name) : null;
	}

	/** 含有商品 mpId 的系列, 没有为 null */
	private static JsonObject series(String mpId) {
		for (JsonElement e : StubServer.catalogue.getAsJsonArray("series")) {
			if (e.getAsJsonObject().getAsJsonObject("products").has(mpId)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** 系列里 id 为 valueId 的取值 */
	private static JsonObject value(JsonObject series, int valueId) {
		for (JsonElement a : series.getAsJsonArray("attributes")) {
			for (JsonElement v : a.getAsJsonObject().getAsJsonArray("values")) {
				if (v.getAsJsonObject().get("id").getAsInt() == valueId) {
					return v.getAsJsonObject();
				}
			}
		}
		throw new StubServer.Fail("1", "系列里没有这个取值: " + valueId);
	}
}
