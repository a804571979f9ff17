// 商城服务器的替身 (stand-in for the shop's HTTP server, shop-jobs.md §2). One HTTP server on 127.0.0.1:18080; the app's
// client puts this address in place of the scheme and host of every URL the code names, so each path is answered for all hosts.
// Reply: {"code":"0","message":...,"data":...}; code other than "0" is an error whose message the app shows.
// Data: the catalogue file stubs/catalogue.json (system property stubserver.catalogue overrides the path); state in memory.
// Pictures it lists (/images/<name>.png) are plain pictures made here, one colour for each name; static pages /api/static/pages/<name> come from stubs/pages.
// /gateway is the payment gateway's stand-in (Gateway.java), which answers with the SDK's own JSON, not the shop's envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
	public static final int PORT = 18080;
	/** 静态页面 /api/static/pages/<名字> 的文件夹 */
	static final String PAGES = "stubs/pages";

	/** 一个路径的应答: 参数 (查询串和表单合在一起) 与路径 → data; 出错抛 Fail */
	public interface Route {
		Object answer(Map<String, String> params, String path) throws Exception;
	}

	/** 业务错误: code 不是 "0", message 给用户看 */
	public static class Fail extends RuntimeException {
		final String code;

		public Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** 顶层另有字段 (与 code 并列, 如新增地址的 id、登录的 ut) 的应答: top 的字段放在顶层, data 照常 */
	public static class Reply {
		final Object data;
		final JsonObject top = new JsonObject();

		public Reply(Object data) {
			this.data = data;
		}
	}

	/** 路径 → 应答。以 "/" 结尾的键接管以它开头的路径 (如 /api/location/list/{code}) */
	public static final Map<String, Route> ROUTES = new LinkedHashMap<String, Route>();
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	public static JsonObject catalogue;
	/** 注册的用户: 用户名 → {"password","mobile"}。登录的替身: 用户的 ut 是 "ut_" + 用户名 */
	public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<String, JsonObject>();
	private static HttpServer server;

	static {
		ROUTES.put("/api/location/list/", StubServer::regions);
		ROUTES.put("/api/location/getArea", StubServer::area);
		ROUTES.put("/api/dolphin/list", StubServer::ads);
		ROUTES.put("/api/product/hotlist", StubServer::hotList);
		Carts.routes();
		Identity.routes();
		Addresses.routes();
		Accounts.routes();
		Search.routes();
		Products.routes();
		Orders.routes();
	}

	/** 启动 (已在运行则直接返回); 线程都是守护线程 */
	public static synchronized HttpServer start() throws IOException {
		if (server != null) {
			return server;
		}
		// Robolectric 每种配置一个沙箱、一个类加载器: 同一进程里已启动的那个记在系统属性里
		server = (HttpServer) System.getProperties().get("stubserver.running");
		if (server != null) {
			return server;
		}
		catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
				System.getProperty("stubserver.catalogue", "stubs/catalogue.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
		final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		s.createContext("/", StubServer::serve);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		}));
		// 分发线程随启动它的线程: 从守护线程里启动
		Thread starter = new Thread(s::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		System.getProperties().put("stubserver.running", s);
		server = s;
		return s;
	}

	/** 一张 400×400 的纯色图: 色相随名字, 相邻的名字 (p1001、p1002) 色相也相距很远 */
	private static byte[] picture(String path) throws IOException {
		BufferedImage picture = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[400 * 400];
		Arrays.fill(pixels, Color.HSBtoRGB((float) (path.hashCode() * 0.618033988749895 % 1), 0.5f, 0.9f));
		picture.setRGB(0, 0, 400, 400, pixels, 0, 400);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		return png.toByteArray();
	}

	private static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] body;
		if (path.startsWith("/images/") && path.endsWith(".png")) {
			type = "image/png";
			body = picture(path);
		} else if (path.equals("/gateway")) {
			body = GSON.toJson(Gateway.answer(params(ex))).getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/api/static/pages/") && Files.isRegularFile(Paths.get(PAGES, path.substring(18)))) {
			type = "text/html;charset=UTF-8";
			body = Files.readAllBytes(Paths.get(PAGES, path.substring(18)));
		} else {
			JsonObject reply = new JsonObject();
			try {
				Route route = ROUTES.get(path);
				for (Map.Entry<String, Route> r : ROUTES.entrySet()) {
					if (route == null && r.getKey().endsWith("/") && path.startsWith(r.getKey())) {
						route = r.getValue();
					}
				}
				if (route == null) {
					status = 404;
					throw new Fail("404", "没有这个接口: " + path);
				}
				Object answer = route.answer(params(ex), path);
				if (answer instanceof Reply) {
					reply = ((Reply) answer).top;
					answer = ((Reply) answer).data;
				}
				JsonElement data = GSON.toJsonTree(answer);
				reply.addProperty("code", "0");
				reply.addProperty("message", "成功");
				reply.add("data", data);
			} catch (Fail f) {
				reply.addProperty("code", f.code);
				reply.addProperty("message", f.getMessage());
			} catch (Exception e) {
				status = 500;
				reply.addProperty("code", "500");
				reply.addProperty("message", String.valueOf(e));
			}
			body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		// 每个应答后关闭连接: 客户端 (loopj) 同时发出的几个请求不去复用同一个连接
		ex.getResponseHeaders().set("Connection", "close");
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** 查询串, 以及 GET/POST 的表单体 (application/x-www-form-urlencoded) */
	static Map<String, String> params(HttpExchange ex) throws IOException {
		String form = ex.getRequestURI().getRawQuery();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
			form = form + "&" + new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
		}
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : String.valueOf(form).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		// 多段表单 (上传文件): 原样放在 "multipart" 下 (ISO-8859-1, 一字节一字符), 由路由拆开
		if (type != null && type.startsWith("multipart/form-data")) {
			params.put("multipart", new String(read(ex.getRequestBody()), StandardCharsets.ISO_8859_1));
		}
		return params;
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** 用户登录后拿到的 ut */
	public static String token(String user) {
		return "ut_" + user;
	}

	/** 参数 ut 所指的已注册用户; 没有 ut 或不认识它: 401 (登录已失效) */
	public static String user(Map<String, String> p) {
		String ut = String.valueOf(p.get("ut"));
		if (!ut.startsWith("ut_") || !USERS.containsKey(ut.substring(3))) {
			throw new Fail("401", "请先登录");
		}
		return ut.substring(3);
	}

	/** 目录里 mpId 为 id 的商品 */
	public static JsonObject product(String id) {
		for (JsonElement e : catalogue.getAsJsonArray("products")) {
			if (e.getAsJsonObject().get("mpId").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		throw new Fail("1", "商品不存在: " + id);
	}

	/** 列表里的商品 (Product): mpId 与 mpsId 是同一个 id */
	static JsonObject item(JsonObject p) {
		JsonObject o = new JsonObject();
		o.add("mpId", p.get("mpId"));
		o.add("mpsId", p.get("mpId"));
		o.add("name", p.get("name"));
		o.add("picUrl", p.get("picUrl"));
		o.add("price", p.get("price"));
		o.add("stockNum", p.get("stockNum"));
		o.add("tax", p.get("tax"));
		return o;
	}

	/** E30 /api/location/list/{code}: 100000 = 省份, 其余为该地区的下一级; 不认识的 code 为空表 */
	static Object regions(Map<String, String> p, String path) {
		JsonArray list = catalogue.getAsJsonObject("regions").getAsJsonArray(path.substring(path.lastIndexOf('/') + 1));
		return list != null ? list : new JsonArray();
	}

	/** E5 /api/location/getArea: 按省名找省 ("上海市" 对应 上海) → {twoid, twoAddress} */
	static Object area(Map<String, String> p, String path) {
		String name = String.valueOf(p.get("provinceName"));
		for (JsonElement e : catalogue.getAsJsonObject("regions").getAsJsonArray("100000")) {
			JsonObject province = e.getAsJsonObject();
			if (name.startsWith(province.get("name").getAsString())) {
				JsonObject o = new JsonObject();
				o.add("twoid", province.get("id"));
				o.add("twoAddress", province.get("name"));
				return o;
			}
		}
		throw new Fail("1", "没有找到该地区: " + name);
	}

	/** E1 /api/dolphin/list: pageCode 页面的每个 adCode 一个广告表; 写了 mpId 的广告带 refObject {mpId,name,picUrl,price} */
	static Object ads(Map<String, String> p, String path) {
		JsonObject page = catalogue.getAsJsonObject("ads").getAsJsonObject(p.get("pageCode"));
		JsonObject data = new JsonObject();
		for (String code : String.valueOf(p.get("adCode")).split(",")) {
			JsonArray list = new JsonArray();
			if (page != null && page.has(code)) {
				for (JsonElement e : page.getAsJsonArray(code)) {
					JsonObject ad = e.getAsJsonObject().deepCopy();
					if (ad.has("mpId")) {
						JsonObject product = product(ad.remove("mpId").getAsString());
						JsonObject ref = new JsonObject();
						ref.add("mpId", product.get("mpId"));
						ref.add("name", product.get("name"));
						ref.add("picUrl", product.get("picUrl"));
						ref.add("price", product.get("price"));
						ad.add("refObject", ref);
					}
					list.add(ad);
				}
			}
			data.add(code, list);
		}
		return data;
	}

	/** E2 /api/product/hotlist: 热销商品按目录顺序分页, pageNo 从 1 起; 不足 pageSize 的一页即最后一页 */
	static Object hotList(Map<String, String> p, String path) {
		JsonArray page = new JsonArray();
		for (JsonElement id : page(p, catalogue.getAsJsonArray("hotlist").asList(), 10)) {
			page.add(item(product(id.getAsString())));
		}
		return page;
	}

	/** 参数 pageNo (从 1 起) 与 pageSize 所指的一页; 不足 pageSize 的一页即最后一页 */
	static <T> List<T> page(Map<String, String> p, List<T> all, int defaultSize) {
		int size = Integer.parseInt(p.getOrDefault("pageSize", String.valueOf(defaultSize)));
		int no = Integer.parseInt(p.getOrDefault("pageNo", "1"));
		return all.subList(Math.min(all.size(), Math.max(0, (no - 1) * size)), Math.min(all.size(), Math.max(0, no * size)));
	}
}
