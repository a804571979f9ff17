// 商城服务器替身的登录、注册与找回密码 (shop-jobs.md E27-E29, E31): 登录服务的简单替身。
// 用户在 StubServer.USERS (用户名 → {"password","mobile"}), ut 是 StubServer.token(用户名)。
// 短信验证码只记在内存里, 不发短信: 测试像手机收短信一样从 CAPTCHAS 读出。
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Fail;

public class Accounts {
	/** 手机号 → 最近发给它的短信验证码 */
	public static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<String, String>();
	private static final Random RANDOM = new Random();

	static void routes() {
		StubServer.ROUTES.put("/ouser-web/mobileLogin/loginForm.do", Accounts::login);
		StubServer.ROUTES.put("/ouser-web/mobileRegister/sendCaptchasForm.do", Accounts::sendCaptchas);
		StubServer.ROUTES.put("/ouser-web/mobileRegister/checkAndRegisterForm.do", Accounts::register);
		StubServer.ROUTES.put("/ouser-web/mobileRegister/modifyPasswordForm.do", Accounts::modifyPassword);
	}

	/**
	 * E27 loginForm.do (username 为用户名或手机号, password): 密码对了 → 应答顶层的 ut。不分大小写: App 的 Login_Activity
	 * 把用户名和密码转成小写再发, 注册和改密码却照原样发
	 */
	static Object login(Map<String, String> p, String path) {
		String name = String.valueOf(p.get("username"));
		for (Map.Entry<String, JsonObject> u : StubServer.USERS.entrySet()) {
			if ((u.getKey().equalsIgnoreCase(name) || u.getValue().get("mobile").getAsString().equals(name))
					&& u.getValue().get("password").getAsString().equalsIgnoreCase(p.get("password"))) {
				StubServer.Reply reply = new StubServer.Reply(null);
				reply.top.addProperty("ut", StubServer.token(u.getKey()));
				return reply;
			}
		}
		throw new Fail("1", "用户名或密码错误");
	}

	/** E28 sendCaptchasForm.do (mobile): 给这个手机号一个新的 6 位验证码 */
	static Object sendCaptchas(Map<String, String> p, String path) {
		CAPTCHAS.put(String.valueOf(p.get("mobile")), String.format("%06d", RANDOM.nextInt(1000000)));
		return null;
	}

	/**
	 * E29 checkAndRegisterForm.do (username, password, mobile, captchas): 验证码是发给这个手机号的、用户名没人用 → 注册,
	 * 验证码用掉。注册成功的应答是 code "20" 和提示 (App 的 Register_Activity 在 onError 里认它)
	 */
	static Object register(Map<String, String> p, String path) {
		String mobile = String.valueOf(p.get("mobile"));
		if (!String.valueOf(p.get("captchas")).equals(CAPTCHAS.get(mobile))) {
			throw new Fail("1", "验证码错误");
		}
		JsonObject user = new JsonObject();
		user.addProperty("password", p.get("password"));
		user.addProperty("mobile", mobile);
		if (StubServer.USERS.putIfAbsent(String.valueOf(p.get("username")), user) != null) {
			throw new Fail("1", "用户名已存在");
		}
		CAPTCHAS.remove(mobile);
		throw new Fail("20", "注册成功");
	}

	/**
	 * E31 modifyPasswordForm.do (mobile, password1, password2, captchas): 验证码是发给这个手机号的、两次一致 → 这个手机号的
	 * 用户的新密码, 验证码用掉
	 */
	static Object modifyPassword(Map<String, String> p, String path) {
		String mobile = String.valueOf(p.get("mobile"));
		if (!String.valueOf(p.get("captchas")).equals(CAPTCHAS.get(mobile))) {
			throw new Fail("1", "验证码错误");
		}
		if (!String.valueOf(p.get("password1")).equals(p.get("password2"))) {
			throw new Fail("1", "两次密码不一致");
		}
		boolean found = false;
		for (JsonObject user : StubServer.USERS.values()) {
			if (user.get("mobile").getAsString().equals(p.get("mobile"))) {
				user.addProperty("password", p.get("password1"));
				found = true;
			}
		}
		if (!found) {
			throw new Fail("1", "该手机号未注册");
		}
		CAPTCHAS.remove(mobile);
		return null;
	}
}
