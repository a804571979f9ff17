// 商城服务器替身的分类与搜索 (shop-jobs.md E3, E6): 都从目录 (catalogue.json 的 categories 与 products) 算出。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Search {
	/** 排序方式: sortType 即下标。0 综合 = 目录顺序, 1 销量 = 热销榜 (hotlist) 顺序, 2/3 按价格 */
	static final String[] SORTS = {"综合", "销量", "价格从低到高", "价格从高到低"};

	static void routes() {
		StubServer.ROUTES.put("/api/category/list", Search::categories);
		StubServer.ROUTES.put("/api/search/searchList", Search::searchList);
	}

	/** E3 /api/category/list (parentId, level): parentId 的下级分类 (0 为一级分类); level 2 起各带它的下级 (三级分类) */
	static Object categories(Map<String, String> p, String path) {
		int parent = Integer.parseInt(p.getOrDefault("parentId", "0"));
		JsonArray list = StubServer.catalogue.getAsJsonArray("categories");
		if (parent != 0) {
			List<JsonObject> line = line(list, parent);
			JsonObject category = line.isEmpty() ? new JsonObject() : line.get(line.size() - 1);
			list = category.has("children") ? category.getAsJsonArray("children") : new JsonArray();
		}
		boolean withChildren = Integer.parseInt(p.getOrDefault("level", "1")) >= 2;
		JsonArray categorys = new JsonArray();
		for (JsonElement e : list) {
			JsonObject c = e.getAsJsonObject().deepCopy();
			if (!withChildren) {
				c.remove("children");
			}
			categorys.add(c);
		}
		JsonObject data = new JsonObject();
		data.add("categorys", categorys);
		return data;
	}

	/**
	 * E6 /api/search/searchList: keyword (商品名或所在分类名含它)、navCategoryIds / categoryIds (逗号分隔, 商品在其中某个分类下)
	 * 同时给出时都要满足; sortType 见 SORTS; pageNo 从 1 起, pageSize 默认 10, 不足一页即最后一页。
	 * → productList (有促销的商品带 promotionInfo 图标)、categoryTreeResult (一个根, 其下一级 → 二级 → 三级, 只留有结果的分类)、sortByList
	 */
	static Object searchList(Map<String, String> p, String path) {
		JsonArray categories = StubServer.catalogue.getAsJsonArray("categories");
		String keyword = p.getOrDefault("keyword", "").trim();
		List<JsonObject> found = new ArrayList<JsonObject>();
		Set<Integer> hit = new HashSet<Integer>();
		for (JsonElement e : StubServer.catalogue.getAsJsonArray("products")) {
			JsonObject product = e.getAsJsonObject();
			List<JsonObject> line = line(categories, product.get("categoryId").getAsInt());
			boolean match = keyword.isEmpty() || product.get("name").getAsString().contains(keyword);
			Set<String> ids = new HashSet<String>();
			for (JsonObject c : line) {
				match |= c.get("categoryName").getAsString().contains(keyword);
				ids.add(c.get("categoryId").getAsString());
			}
			for (String key : new String[] {"navCategoryIds", "categoryIds"}) {
				if (p.containsKey(key)) {
					match &= !Collections.disjoint(ids, Arrays.asList(p.get(key).split(",")));
				}
			}
			if (match) {
				found.add(product);
				hit.add(product.get("categoryId").getAsInt());
			}
		}
		int sort = Integer.parseInt(p.getOrDefault("sortType", "0"));
		if (sort == 1) {
			JsonArray hot = StubServer.catalogue.getAsJsonArray("hotlist");
			found.sort(Comparator.comparingInt(x -> {
				int rank = 0;
				while (rank < hot.size() && !hot.get(rank).equals(x.get("mpId"))) {
					rank++;
				}
				return rank;
			}));
		} else if (sort == 2 || sort == 3) {
			Comparator<JsonObject> byPrice = Comparator.comparing(x -> new BigDecimal(x.get("price").getAsString()));
			found.sort(sort == 2 ? byPrice : byPrice.reversed());
		}
		JsonArray productList = new JsonArray();
		for (JsonObject product : StubServer.page(p, found, 10)) {
			JsonObject item = StubServer.item(product);
			if (product.has("promotion")) {
				JsonObject icon = new JsonObject();
				icon.add("iconUrl", Products.catalogued("promotions", product.get("promotion").getAsString()).get("iconUrl"));
				JsonArray promotionInfo = new JsonArray();
				promotionInfo.add(icon);
				item.add("promotionInfo", promotionInfo);
			}
			productList.add(item);
		}
		JsonObject root = new JsonObject();
		root.add("children", tree(categories, hit));
		JsonArray trees = new JsonArray();
		trees.add(root);
		JsonArray sortByList = new JsonArray();
		for (int i = 0; i < SORTS.length; i++) {
			JsonObject s = new JsonObject();
			s.addProperty("sortTypeCode", i);
			s.addProperty("sortTypeDesc", SORTS[i]);
			sortByList.add(s);
		}
		JsonObject data = new JsonObject();
		data.add("productList", productList);
		data.add("categoryTreeResult", trees);
		data.add("sortByList", sortByList);
		return data;
	}

	/** 分类 id 从一级分类到它自己的一串分类; 目录里没有则为空表 */
	static List<JsonObject> line(JsonArray categories, int id) {
		for (JsonElement e : categories) {
			JsonObject c = e.getAsJsonObject();
			List<JsonObject> below = c.has("children") ? line(c.getAsJsonArray("children"), id) : new ArrayList<JsonObject>();
			if (c.get("categoryId").getAsInt() == id || !below.isEmpty()) {
				below.add(0, c);
				return below;
			}
		}
		return new ArrayList<JsonObject>();
	}

	/** 分类树里放有结果 (hit) 的分类及其上级: {id, name, children} */
	static JsonArray tree(JsonArray categories, Set<Integer> hit) {
		JsonArray nodes = new JsonArray();
		for (JsonElement e : categories) {
			JsonObject c = e.getAsJsonObject();
			JsonArray children = c.has("children") ? tree(c.getAsJsonArray("children"), hit) : null;
			if (children != null ? children.size() > 0 : hit.contains(c.get("categoryId").getAsInt())) {
				JsonObject node = new JsonObject();
				node.add("id", c.get("categoryId"));
				node.add("name", c.get("categoryName"));
				if (children != null) {
					node.add("children", children);
				}
				nodes.add(node);
			}
		}
		return nodes;
	}
}
