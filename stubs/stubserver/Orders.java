// 商城服务器替身的结算、付款与订单 (shop-jobs.md E21–E26, E32–E35, E37): 每个用户的结算单与订单, 放在内存里。
// 结算单: initOrder 时要结算的商品 (传了 items 是这些 mpId, 否则购物车里选中的) 与收货地址; submitOrder 把它变成订单, 商品移出购物车。
// 订单状态 orderStatus: 1 待付款, 2 待发货 (已付款), 3 待收货 (已发货, 有物流), 4 已完成 (已确认收货), 5 已取消。
// 付款在支付网关的替身 (Gateway.java): 订单的交易是付款接口为它在网关建的那笔 (交易号记在订单的 tradeNo); 它付了款, 订单下次被问到时就是待发货。
// 发货是商户后台的事: 这里只有测试自己调用 ship。重量、运费规则与支付方式见目录的 weights、delivery、payGateways。
// 网页支付 (网关 4) 的收银台是静态页 stubs/pages/webpay.html: 它问 /opay-web/webPayStatus.do 交易的状态,
// 带着 trade_status 转到 returnurl_oceanpay.jsp (也是 stubs/pages 里的静态页)。
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer.Fail;

public class Orders {
	/** 订单号 → 订单 (OrderInfo 的字段, 另有下单的用户名 user) */
	public static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<String, JsonObject>();
	/** 用户名 → 结算单 {"items": [mpId…], "receiverId"} */
	static final Map<String, JsonObject> CHECKOUTS = new ConcurrentHashMap<String, JsonObject>();
	/** 用户名 → 商城的用户号 (也是网关里买家的 userId) */
	static final Map<String, Integer> USER_IDS = new ConcurrentHashMap<String, Integer>();
	static final String[] STATUS_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
	private static final AtomicInteger NEXT_USER_ID = new AtomicInteger(10001);
	private static final AtomicLong NEXT_ORDER = new AtomicLong(160301000000L);

	static void routes() {
		StubServer.ROUTES.put("/api/checkout/initOrder", Orders::initOrder);
		StubServer.ROUTES.put("/api/checkout/saveReceiver", Orders::saveReceiver);
		StubServer.ROUTES.put("/api/checkout/showOrder", (p, path) -> view(StubServer.user(p), checkout(StubServer.user(p))));
		StubServer.ROUTES.put("/api/checkout/submitOrder", Orders::submitOrder);
		StubServer.ROUTES.put("/api/checkout/getPayGateway", Orders::payGateways);
		StubServer.ROUTES.put("/opay-web/getPayInfoByOrderNo.do", Orders::payInfo);
		StubServer.ROUTES.put("/opay-web/webPayStatus.do", Orders::webPayStatus);
		StubServer.ROUTES.put("/api/my/order/list", Orders::list);
		StubServer.ROUTES.put("/api/my/order/detail", (p, path) -> copy(own(p)));
		StubServer.ROUTES.put("/api/my/order/cancel", Orders::cancel);
		StubServer.ROUTES.put("/api/my/order/delivery", Orders::delivery);
		StubServer.ROUTES.put("/api/my/order/affirmGoods", Orders::affirmGoods);
	}

	/** 用户的商城用户号 */
	public static int userId(String user) {
		return USER_IDS.computeIfAbsent(user, u -> NEXT_USER_ID.getAndIncrement());
	}

	/** E21 initOrder (ut; 拆单时 items = "mpId,mpId"): 新的结算单, 收货地址为默认地址 → 结算单的内容 */
	static Object initOrder(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		JsonArray items = new JsonArray();
		if (p.containsKey("items")) {
			for (String mpId : p.get("items").split(",")) {
				items.add(mpId);
			}
		} else {
			for (Map.Entry<String, JsonObject> e : new ArrayList<Map.Entry<String, JsonObject>>(Carts.cart(user).entrySet())) {
				if (e.getValue().get("checked").getAsInt() == 1) {
					items.add(e.getKey());
				}
			}
		}
		if (items.size() == 0) {
			throw new Fail("1", "请选择要结算的商品");
		}
		JsonObject checkout = new JsonObject();
		checkout.add("items", items);
		JsonObject address = Addresses.defaultAddress(user);
		if (address != null) {
			checkout.add("receiverId", address.get("id"));
		}
		CHECKOUTS.put(user, checkout);
		return view(user, checkout);
	}

	/** E22 saveReceiver (receiverId, ut): 用户自己的地址作为结算单的收货地址 */
	static Object saveReceiver(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		JsonObject checkout = checkout(user);
		checkout.add("receiverId", Addresses.address(user, p.get("receiverId")).get("id"));
		return view(user, checkout);
	}

	static JsonObject checkout(String user) {
		JsonObject checkout = CHECKOUTS.get(user);
		if (checkout == null) {
			throw new Fail("1", "请从购物车重新结算");
		}
		return checkout;
	}

	/**
	 * 结算单的内容 (JieSuanBean): 收货地址 receiver, 支付方式, 实名认证, 各商户的商品与件数、重量、税费、运费、合计 amount
	 * (商品金额 + 税费 + 运费), 全部的件数与金额。商品的 num 是购物车里的数量, stock 是现在的库存
	 */
	static JsonObject view(String user, JsonObject checkout) {
		Map<String, JsonObject> cart = Carts.cart(user);
		Map<String, JsonObject> merchants = new LinkedHashMap<String, JsonObject>();
		for (JsonElement mpId : checkout.getAsJsonArray("items")) {
			JsonObject product = StubServer.product(mpId.getAsString());
			JsonObject item = Carts.inCart(cart, mpId.getAsString());
			JsonObject line = new JsonObject();
			line.add("mpId", product.get("mpId"));
			line.add("name", product.get("name"));
			line.add("price", product.get("price"));
			line.add("picUrl", product.get("picUrl"));
			line.add("num", item.get("num"));
			line.add("weight", StubServer.catalogue.getAsJsonObject("weights").get(mpId.getAsString()));
			line.add("stock", product.get("stockNum"));
			JsonObject merchant = merchants.computeIfAbsent(product.get("merchant").getAsString(), name -> {
				JsonObject m = new JsonObject();
				m.addProperty("merchantName", name);
				m.add("productList", new JsonArray());
				return m;
			});
			BigDecimal num = item.get("num").getAsBigDecimal();
			add(merchant, "totalNum", num);
			add(merchant, "totalWeight", line.get("weight").getAsBigDecimal().multiply(num));
			add(merchant, "goods", product.get("price").getAsBigDecimal().multiply(num));
			add(merchant, "tax", product.get("tax").getAsBigDecimal().multiply(num));
			merchant.getAsJsonArray("productList").add(line);
		}
		JsonObject rule = StubServer.catalogue.getAsJsonObject("delivery");
		JsonObject data = new JsonObject();
		JsonArray merchantList = new JsonArray();
		for (JsonObject m : merchants.values()) {
			BigDecimal goods = m.get("goods").getAsBigDecimal();
			// 满 freeFrom 免邮; 否则首重 1kg firstKg, 续重每 kg perKg (不足 1kg 按 1kg)
			BigDecimal more = m.get("totalWeight").getAsBigDecimal().subtract(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
			BigDecimal fee = goods.compareTo(rule.get("freeFrom").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO
					: rule.get("firstKg").getAsBigDecimal().add(rule.get("perKg").getAsBigDecimal().multiply(more));
			m.addProperty("deliveryFee", fee);
			m.addProperty("amount", goods.add(m.get("tax").getAsBigDecimal()).add(fee));
			add(data, "totalNum", m.get("totalNum").getAsBigDecimal());
			add(data, "amount", m.get("amount").getAsBigDecimal());
			merchantList.add(m);
		}
		JsonObject address = receiver(user, checkout);
		if (address != null) {
			JsonObject receiver = new JsonObject();
			receiver.add("receiverId", address.get("id"));
			receiver.add("name", address.get("userName"));
			receiver.add("mobile", address.get("mobile"));
			receiver.add("provinceName", address.get("provinceName"));
			receiver.add("cityName", address.get("cityName"));
			receiver.add("areaName", address.get("regionName"));
			receiver.add("detailAddress", address.get("detailAddress"));
			data.add("receiver", receiver);
		}
		JsonObject payment = new JsonObject();
		payment.addProperty("name", "在线支付");
		data.add("payments", new JsonArray());
		data.getAsJsonArray("payments").add(payment);
		JsonObject certification = Identity.certification(user);
		if (certification != null) {
			JsonObject c = new JsonObject();
			c.add("name", certification.get("name"));
			data.add("userCertification", c);
		}
		data.add("merchantList", merchantList);
		return data;
	}

	private static void add(JsonObject o, String key, BigDecimal value) {
		o.addProperty(key, o.has(key) ? o.get(key).getAsBigDecimal().add(value) : value);
	}

	/** 结算单的收货地址 (用户已删掉的不算) */
	static JsonObject receiver(String user, JsonObject checkout) {
		for (JsonObject a : new ArrayList<JsonObject>(Addresses.addresses(user))) {
			if (checkout.has("receiverId") && a.get("id").equals(checkout.get("receiverId"))) {
				return a;
			}
		}
		return null;
	}

	/**
	 * E24 submitOrder (ut; 可带 items): 结算单要有收货地址、用户已实名认证、每件商品不超过库存 → 待付款的订单, 商品移出购物车;
	 * 应答 {orderCode, userId, amount}
	 */
	static Object submitOrder(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		JsonObject checkout = checkout(user).deepCopy();
		if (p.containsKey("items")) {
			checkout.add("items", new JsonArray());
			for (String mpId : p.get("items").split(",")) {
				checkout.getAsJsonArray("items").add(mpId);
			}
		}
		JsonObject view = view(user, checkout);
		JsonObject address = receiver(user, checkout);
		if (address == null) {
			throw new Fail("1", "请选择收货地址");
		}
		if (!view.has("userCertification")) {
			throw new Fail("1", "请先完成实名认证");
		}
		JsonObject order = new JsonObject();
		JsonArray products = new JsonArray();
		List<String> names = new ArrayList<String>();
		for (JsonElement m : view.getAsJsonArray("merchantList")) {
			for (JsonElement e : m.getAsJsonObject().getAsJsonArray("productList")) {
				JsonObject line = e.getAsJsonObject();
				if (line.get("num").getAsInt() > line.get("stock").getAsInt()) {
					throw new Fail("1", line.get("name").getAsString() + " 库存不足");
				}
				line.remove("stock");
				products.add(line);
			}
			names.add(m.getAsJsonObject().get("merchantName").getAsString());
			add(order, "productAmount", m.getAsJsonObject().get("goods").getAsBigDecimal());
			add(order, "taxAmount", m.getAsJsonObject().get("tax").getAsBigDecimal());
			add(order, "orderDeliveryFeeAccounting", m.getAsJsonObject().get("deliveryFee").getAsBigDecimal());
		}
		String code = String.valueOf(NEXT_ORDER.incrementAndGet());
		order.addProperty("orderCode", code);
		order.addProperty("user", user);
		order.addProperty("userId", userId(user));
		order.addProperty("orderCreateTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		JsonObject receiver = new JsonObject();
		receiver.add("receiverName", address.get("userName"));
		receiver.add("provinceName", address.get("provinceName"));
		receiver.add("cityName", address.get("cityName"));
		receiver.add("areaName", address.get("regionName"));
		receiver.add("detailAddress", address.get("detailAddress"));
		receiver.add("receiverMobile", address.get("mobile"));
		order.add("receiver", receiver);
		order.addProperty("merchantName", String.join("、", names));
		order.add("productList", products);
		order.add("totalCount", view.get("totalNum"));
		order.addProperty("promotionAmount", 0);
		order.add("amount", view.get("amount"));
		order.addProperty("payMethod", "在线支付");
		order.addProperty("payGateway", "");
		status(order, 1);
		ORDERS.put(code, order);
		Map<String, JsonObject> cart = Carts.cart(user);
		synchronized (cart) {
			for (JsonElement mpId : checkout.getAsJsonArray("items")) {
				cart.remove(mpId.getAsString());
			}
		}
		CHECKOUTS.remove(user);
		JsonObject data = new JsonObject();
		data.addProperty("orderCode", code);
		data.add("userId", order.get("userId"));
		data.add("amount", order.get("amount"));
		return data;
	}

	private static void status(JsonObject order, int status) {
		order.addProperty("orderStatus", status);
		order.addProperty("orderStatusName", STATUS_NAMES[status]);
	}

	/** E25 getPayGateway: 目录的支付方式 */
	static Object payGateways(Map<String, String> p, String path) {
		JsonObject data = new JsonObject();
		data.add("payGatewayList", StubServer.catalogue.getAsJsonArray("payGateways"));
		return data;
	}

	/** 订单的交易 (付款接口为它建的), 没有为 null */
	static JsonObject trade(JsonObject order) {
		return order.has("tradeNo") ? Gateway.TRADES.get(order.get("tradeNo").getAsString()) : null;
	}

	/**
	 * E26 getPayInfoByOrderNo.do (orderNo, paymentConfigId, money, userId): 订单在网关已有交易就用它, 否则为待付款的订单建一笔
	 * (订单的金额, 买家是下单用户的用户号)。网关 3 → 交易号、合作商户号与密钥、买家 userId; 网关 4 → 收银台的网址 returnHtml
	 */
	static Object payInfo(Map<String, String> p, String path) {
		JsonObject gateway = null;
		for (JsonElement e : StubServer.catalogue.getAsJsonArray("payGateways")) {
			if (e.getAsJsonObject().get("paymentConfigId").getAsString().equals(p.get("paymentConfigId"))) {
				gateway = e.getAsJsonObject();
			}
		}
		if (gateway == null) {
			throw new Fail("1", "请选择支付方式");
		}
		String orderNo = String.valueOf(p.get("orderNo"));
		JsonObject order = ORDERS.get(orderNo);
		JsonObject trade = null;
		if (order != null) {
			synchronized (order) {
				refresh(order);
				if (order.get("orderStatus").getAsInt() != 1) {
					throw new Fail("1", "订单" + order.get("orderStatusName").getAsString() + ", 不能付款");
				}
				order.add("payGateway", gateway.get("paymentThirdparty"));
				if (!order.has("tradeNo")) {
					order.addProperty("tradeNo", Gateway.createTrade(orderNo, order.get("amount").getAsString(), order.get("userId").getAsString(), "1"));
				}
				trade = trade(order);
			}
		} else {
			// 会员订单 (orderType "2") 不从商城来: 交易只在易极付账户登录 (mobileLogin) 后才成为会员订单。要从会员订单开始的测试
			// 在网关直接建它 (Gateway.createTrade, 外部订单号即这里的 orderNo), 付款接口答那笔; 别的交易都要有商城的订单
			for (JsonObject t : Gateway.TRADES.values()) {
				if (t.get("outOrderNo").getAsString().equals(orderNo) && "2".equals(t.get("orderType").getAsString())) {
					trade = t;
				}
			}
			if (trade == null) {
				throw new Fail("1", "订单不存在");
			}
		}
		JsonObject data = new JsonObject();
		data.add("paymentGateway", gateway.get("paymentGateway"));
		data.add("tradeNo", trade.get("tradeNo"));
		if (gateway.get("paymentGateway").getAsInt() == 3) {
			data.addProperty("partnerID", Gateway.PARTNER_ID);
			data.addProperty("securectKey", Gateway.SIGN_KEY);
			data.add("userId", trade.get("buyerId"));
		} else {
			data.addProperty("returnHtml", "http://127.0.0.1:" + StubServer.PORT + "/api/static/pages/webpay.html?tradeNo="
					+ trade.get("tradeNo").getAsString() + "&amount=" + trade.get("tradeAmount").getAsString());
		}
		return data;
	}

	/** 收银台问的交易状态 (tradeNo) → {trade_status}: 付了款是 TRADE_SUCCESS, 否则是网关里交易的状态 */
	static Object webPayStatus(Map<String, String> p, String path) {
		JsonObject trade = Gateway.TRADES.get(String.valueOf(p.get("tradeNo")));
		if (trade == null) {
			throw new Fail("1", "交易不存在");
		}
		String status = trade.get("tradeStatus").getAsString();
		JsonObject data = new JsonObject();
		data.addProperty("trade_status", "TRADE_FINISHED".equals(status) ? "TRADE_SUCCESS" : status);
		return data;
	}

	/** 待付款的订单: 网关里它的交易付了款, 就是待发货 */
	static void refresh(JsonObject order) {
		JsonObject trade = trade(order);
		if (order.get("orderStatus").getAsInt() == 1 && trade != null && "TRADE_FINISHED".equals(trade.get("tradeStatus").getAsString())) {
			status(order, 2);
		}
	}

	/** 参数 ut 的用户自己的订单 orderCode (状态是新的) */
	static JsonObject own(Map<String, String> p) {
		String user = StubServer.user(p);
		JsonObject order = ORDERS.get(String.valueOf(p.get("orderCode")));
		if (order == null || !order.get("user").getAsString().equals(user)) {
			throw new Fail("1", "订单不存在");
		}
		synchronized (order) {
			refresh(order);
		}
		return order;
	}

	/** 给客户端看的订单 (不带下单的用户名) */
	static JsonObject copy(JsonObject order) {
		synchronized (order) {
			JsonObject o = order.deepCopy();
			o.remove("user");
			return o;
		}
	}

	/** E32 my/order/list (ut, orderStatus 0 全部 / 1 待付款 / 2 待发货 / 3 待收货, pageNo 从 1 起, pageSize): 新的在前 → {userId, orderList} */
	static Object list(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		int status = Integer.parseInt(p.getOrDefault("orderStatus", "0"));
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject order : ORDERS.values()) {
			if (order.get("user").getAsString().equals(user)) {
				synchronized (order) {
					refresh(order);
				}
				if (status == 0 || order.get("orderStatus").getAsInt() == status) {
					mine.add(order);
				}
			}
		}
		mine.sort((a, b) -> b.get("orderCode").getAsString().compareTo(a.get("orderCode").getAsString()));
		JsonArray page = new JsonArray();
		for (JsonObject order : StubServer.page(p, mine, 5)) {
			page.add(copy(order));
		}
		JsonObject data = new JsonObject();
		data.addProperty("userId", userId(user));
		data.add("orderList", page);
		return data;
	}

	/** E34 my/order/cancel (orderCode, ut): 只有待付款的订单能取消 */
	static Object cancel(Map<String, String> p, String path) {
		JsonObject order = own(p);
		synchronized (order) {
			if (order.get("orderStatus").getAsInt() != 1) {
				throw new Fail("1", "订单" + order.get("orderStatusName").getAsString() + ", 不能取消");
			}
			status(order, 5);
		}
		return null;
	}

	/** E35 my/order/delivery (ut, orderCode): 已发货的订单的快递公司、运单号与物流跟踪 (新的在前) */
	static Object delivery(Map<String, String> p, String path) {
		JsonObject order = own(p);
		if (!order.has("deliveryTracks")) {
			throw new Fail("1", "订单还没有发货");
		}
		JsonObject data = new JsonObject();
		for (String key : new String[] {"orderCode", "deliveryCompanyName", "deliveryCompanyShortName", "deliveryExpressNbr", "deliveryTracks"}) {
			data.add(key, order.get(key).deepCopy());
		}
		return data;
	}

	/** E37 my/order/affirmGoods (ut, orderCode): 待收货的订单确认收货, 成为已完成 */
	static Object affirmGoods(Map<String, String> p, String path) {
		JsonObject order = own(p);
		synchronized (order) {
			if (order.get("orderStatus").getAsInt() != 3) {
				throw new Fail("1", "订单" + order.get("orderStatusName").getAsString() + ", 不能确认收货");
			}
			status(order, 4);
		}
		return null;
	}

	/** 商户发货 (只由测试自己调用): 已付款的订单交给快递, tracks 是依次发生的物流记录 → 待收货 */
	public static void ship(String orderCode, String company, String shortName, String expressNbr, String... tracks) {
		JsonObject order = ORDERS.get(orderCode);
		synchronized (order) {
			refresh(order);
			if (order.get("orderStatus").getAsInt() != 2) {
				throw new IllegalStateException("订单" + order.get("orderStatusName").getAsString() + ", 不能发货");
			}
			order.addProperty("deliveryCompanyName", company);
			order.addProperty("deliveryCompanyShortName", shortName);
			order.addProperty("deliveryExpressNbr", expressNbr);
			JsonArray newestFirst = new JsonArray();
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			for (int i = tracks.length - 1; i >= 0; i--) {
				JsonObject track = new JsonObject();
				track.addProperty("remark", tracks[i]);
				track.addProperty("packageNo", 1);
				track.addProperty("updateTimeStr", now);
				newestFirst.add(track);
			}
			order.add("deliveryTracks", newestFirst);
			status(order, 3);
		}
	}
}
