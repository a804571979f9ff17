// 商城服务器替身的实名认证 (shop-jobs.md E40, E41): 上传的身份证照片与每个用户的认证信息, 放在内存里。
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import stubserver.StubServer.Fail;

public class Identity {
	/** 上传的文件: filePath → 内容 */
	public static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<String, byte[]>();
	/** 用户名 → 认证信息 {"name","number","frontUrl","backUrl"} */
	static final Map<String, JsonObject> CERTIFICATIONS = new ConcurrentHashMap<String, JsonObject>();

	static void routes() {
		StubServer.ROUTES.put("/api/fileUpload/putObjectWithForm.do", Identity::upload);
		StubServer.ROUTES.put("/ouser-web/identityCard/addIdentityCardForm.do", Identity::addIdentityCard);
	}

	/** 用户的实名认证 (确认订单的 userCertification 取其 name); 没有认证过为 null */
	public static JsonObject certification(String user) {
		return CERTIFICATIONS.get(user);
	}

	/** E40 /api/fileUpload/putObjectWithForm.do (多段表单的 file 段): 存下文件 → {filePath} */
	static synchronized Object upload(Map<String, String> p, String path) {
		String body = String.valueOf(p.get("multipart"));
		// 第一行是分隔符; 每段: 段头, 空行, 内容, "\r\n" + 分隔符
		String boundary = "\r\n" + body.substring(0, Math.max(0, body.indexOf("\r\n")));
		for (String part : ("\r\n" + body).split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head > 0 && part.substring(0, head).contains("name=\"file\"") && head + 4 < part.length()) {
				String filePath = "/upload/" + (UPLOADS.size() + 1) + ".jpg";
				UPLOADS.put(filePath, part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
				JsonObject data = new JsonObject();
				data.addProperty("filePath", filePath);
				return data;
			}
		}
		throw new Fail("1", "没有上传文件");
	}

	/** E41 addIdentityCardForm.do (identityCardName, identityCardNumber, 正反面的 filePath, ut): 照片须已上传 → 存为用户的认证 */
	static Object addIdentityCard(Map<String, String> p, String path) {
		String user = StubServer.user(p);
		String name = p.getOrDefault("identityCardName", "");
		String number = p.getOrDefault("identityCardNumber", "");
		if (name.isEmpty() || number.isEmpty()) {
			throw new Fail("1", "请填写姓名和身份证号");
		}
		if (!UPLOADS.containsKey(p.get("identityCardFrontUrl")) || !UPLOADS.containsKey(p.get("identityCardBackUrl"))) {
			throw new Fail("1", "请上传身份证照片");
		}
		JsonObject certification = new JsonObject();
		certification.addProperty("name", name);
		certification.addProperty("number", number);
		certification.addProperty("frontUrl", p.get("identityCardFrontUrl"));
		certification.addProperty("backUrl", p.get("identityCardBackUrl"));
		CERTIFICATIONS.put(user, certification);
		return certification;
	}
}
