/*
 * Drives the login, register, forgot-password and new-password screens through Robolectric against
 * StubServer, checking toasts, saved preferences, started intents and the accounts the stub holds.
 * A test either writes an account straight into StubServer.USERS with registered, or gets an SMS
 * code by pressing the send button and reading the code back from Accounts.CAPTCHAS by mobile.
 * Screens are built with setup(), fields are filled through type, and buttons are pressed with
 * performClick. Each test uses its own user names and mobiles, so entries in the shared stub maps
 * from one test don't affect another.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Accounts;
import stubserver.StubServer;

/** Login, register with an SMS code, forgot password → new password: against the stub's sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Login_ActivityTest {

	/**
	 * Runs once before this class's tests, so the stub is up before any screen sends a request.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * Writes an account into the stub's user map under the given name, with password and mobile as
	 * JSON properties, without going through the register screen.
	 */
	private static void registered(String user, String password, String mobile) {
		JsonObject account = new JsonObject();
		account.addProperty("password", password);
		account.addProperty("mobile", mobile);
		StubServer.USERS.put(user, account);
	}

	/**
	 * Casts without a check, so the id must belong to an EditText in that activity's layout.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Builds a new Login_Activity through the full lifecycle, fills both fields and taps login;
	 * the result isn't checked here, so callers wait on isFinishing or a toast.
	 */
	private static Login_Activity login(String user, String password) {
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		type(login, R.id.login_input_editstr, user);
		type(login, R.id.login_input_password, password);
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	@Test
	public void loginStoresTheStateAndTokenAndReturns() {
		registered("login_ok", "secret1", "13900000001");
		// The name is typed with spaces around it and capitals that differ from the stored
		// 'login_ok', and the test still expects a successful login.
		Login_Activity login = login(" Login_OK ", "secret1");
		// The test waits for the activity to finish before it reads the result code, preferences
		// or toast.
		Await.until(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(login);
		assertTrue(prefs.getBoolean("login_state"));
		// The saved token must be the one the stub issues for the lowercase name 'login_ok'.
		assertEquals(StubServer.token("login_ok"), prefs.getString("token"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
		registered("login_wrong", "secret1", "13900000002");
		Login_Activity login = login("login_wrong", "secret2");
		// The expected toast is the failure message from the stub, so the test waits for it; the
		// screen must stay open and login_state must stay false.
		Await.until(() -> "用户名或密码错误...".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(SharedPreferencesDAO.getInstance(login).getBoolean("login_state"));

		// the button takes no taps until both fields hold text; a short name or password is refused before any request
		type(login, R.id.login_input_password, "");
		// Clearing only the password makes the button unclickable, even though the name field
		// still holds text.
		assertFalse(login.findViewById(R.id.btn_login).isClickable());
		// 'abc' is three characters, so the tap is refused with a toast straight away; no wait is
		// needed because no request is sent.
		type(login, R.id.login_input_editstr, "abc");
		type(login, R.id.login_input_password, "secret1");
		assertTrue(login.findViewById(R.id.btn_login).isClickable());
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("用户名格式不正确", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_input_editstr, "login_wrong");
		// With the name valid again, a five-character password is refused in the same way.
		type(login, R.id.login_input_password, "12345");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
	}

	/** Fills the register form and asks for an SMS code; returns the code the stub sent to the phone. */
	private static String fillRegister(Register_Activity register, String user, String password, String again, String mobile) {
		type(register, R.id.edit_user_name, user);
		type(register, R.id.edit_user_password, password);
		type(register, R.id.edit_user_truepassword, again);
		type(register, R.id.edit_user_PhoneNumber, mobile);
		register.findViewById(R.id.btn_getVerificationCode).performClick();
		// The code is read from the stub's record for this mobile, not from the screen.
		Await.until(() -> Accounts.CAPTCHAS.containsKey(mobile));
		return Accounts.CAPTCHAS.get(mobile);
	}

	@Test
	public void registerWithTheSmsCode() {
		Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
		// Both password fields match, so only the SMS code decides whether registering succeeds.
		String code = fillRegister(register, "Register_Ok", "Qiuye2024", "Qiuye2024", "13900000011");
		type(register, R.id.verification_code, code);
		register.findViewById(R.id.btn_commit).performClick();
		Await.until(register::isFinishing);
		register.flage = false; // stops the countdown thread
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The stub stores the new account under the name as typed, capitals kept, with the mobile
		// from the form.
		assertEquals("Qiuye2024", StubServer.USERS.get("Register_Ok").get("password").getAsString());
		assertEquals("13900000011", StubServer.USERS.get("Register_Ok").get("mobile").getAsString());

		// logs in by typing them as registered, capitals and all
		Login_Activity login = login("Register_Ok", "Qiuye2024");
		Await.until(login::isFinishing);
		// The token must be the one issued for 'Register_Ok' exactly as registered.
		assertEquals(StubServer.token("Register_Ok"), SharedPreferencesDAO.getInstance(login).getString("token"));
	}

	@Test
	public void registerRefusesAWrongCodeAndTwoDifferentPasswords() {
		Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
		// The correct code is typed, so the refusal below can only come from the two passwords
		// differing; it happens without a request, so nothing is awaited.
		String code = fillRegister(register, "register_bad", "secret1", "secret2", "13900000012");
		type(register, R.id.verification_code, code);
		register.findViewById(R.id.btn_commit).performClick();
		assertEquals("两次密码需一致", ShadowToast.getTextOfLatestToast());

		type(register, R.id.edit_user_truepassword, "secret1");
		// Picks a code that differs from the sent one: '000000', or '000001' when '000000' is the
		// code that was sent.
		type(register, R.id.verification_code, code.equals("000000") ? "000001" : "000000");
		register.findViewById(R.id.btn_commit).performClick();
		// This refusal comes from the stub, so the test waits for it; afterwards no 'register_bad'
		// account may exist.
		Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		register.flage = false;
		assertFalse(register.isFinishing());
		assertNull(StubServer.USERS.get("register_bad"));
	}

	@Test
	public void smsCodeButtonCountsDownFrom120ThenOffersAnotherCode() {
		Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
		TextView send = register.findViewById(R.id.btn_getVerificationCode);
		fillRegister(register, "register_wait", "secret1", "secret1", "13900000013");
		// the countdown runs: any second below 120 (a busy machine may skip one)
		Await.until(() -> send.getText().toString().matches("\\d+") && Integer.parseInt(send.getText().toString()) < 120);
		assertFalse(send.isClickable());
		// Setting the counter to zero reaches the end of the countdown without waiting two
		// minutes; afterwards the button shows the get-code label again, can be tapped, and flage
		// reads false.
		register.number = 0; // the last second of the two minutes
		Await.until(() -> "获取验证码".equals(send.getText().toString()));
		assertTrue(send.isClickable());
		assertFalse(register.flage);

		// a number that is not a mobile gets no code
		type(register, R.id.edit_user_PhoneNumber, "12345678901");
		send.performClick();
		assertEquals("电话号码有误", ShadowToast.getTextOfLatestToast());
		assertFalse(Accounts.CAPTCHAS.containsKey("12345678901"));

		// forgot password counts the same two minutes on the main looper
		Forget_Activity forget = Robolectric.buildActivity(Forget_Activity.class).setup().get();
		TextView again = forget.findViewById(R.id.tv_getyanzhengma);
		type(forget, R.id.et_phone, "13900000014");
		again.performClick();
		// Waits until forget.hd reports a pending message 1, so the first tick is queued before
		// the looper clock is moved on.
		Await.until(() -> forget.hd.hasMessages(1));
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// One second of main-looper time shows 120; the next 125 seconds cover the whole two
		// minutes with margin, after which the label and clickability come back.
		main.idleFor(Duration.ofSeconds(1));
		assertEquals("120", again.getText().toString());
		assertFalse(again.isClickable());
		main.idleFor(Duration.ofSeconds(125));
		assertEquals("获取验证码", again.getText().toString());
		assertTrue(again.isClickable());
	}

	@Test
	public void forgotPasswordSetsANewPasswordThatLogsIn() {
		registered("forget_user", "oldpass1", "13900000021");
		Forget_Activity forget = Robolectric.buildActivity(Forget_Activity.class).setup().get();
		type(forget, R.id.et_phone, "13900000021");
		forget.findViewById(R.id.tv_getyanzhengma).performClick();
		Await.until(() -> Accounts.CAPTCHAS.containsKey("13900000021"));
		type(forget, R.id.et_yanzhengma, Accounts.CAPTCHAS.get("13900000021"));
		// The correct code moves on to the new-password screen, with the phone in the 'phone'
		// extra; that started intent then builds the next screen.
		forget.findViewById(R.id.btn_next).performClick();
		Intent next = shadowOf(forget).getNextStartedActivity();
		assertEquals(ModificationPassword_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000021", next.getStringExtra("phone"));

		ModificationPassword_Activity modify = Robolectric.buildActivity(ModificationPassword_Activity.class, next).setup().get();
		// 'newpa' is five characters, so it is refused on the screen before any request.
		type(modify, R.id.edit_user_password, "newpa");
		type(modify, R.id.edit_user_password_true, "newpa");
		modify.findViewById(R.id.btn_commit).performClick();
		assertEquals("密码必须大于6位数", ShadowToast.getTextOfLatestToast());
		type(modify, R.id.edit_user_password, "newpass1");
		type(modify, R.id.edit_user_password_true, "newpass1");
		modify.findViewById(R.id.btn_commit).performClick();
		Await.until(modify::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// Logging in with the new password shows that the stub's stored password changed.
		Login_Activity login = login("forget_user", "newpass1");
		Await.until(login::isFinishing);
		assertEquals(StubServer.token("forget_user"), SharedPreferencesDAO.getInstance(login).getString("token"));
	}

	/** The new password goes with the code typed on the forgot screen: a wrong code changes nothing, the code sent to the phone does */
	@Test
	public void forgotPasswordNeedsTheCodeSentToThatPhone() {
		registered("forget_code", "oldpass1", "13900000023");
		// Two passes, first with a wrong code and then the right one; both send the same new
		// password, so only the code decides whether the stored password changes.
		for (boolean right : new boolean[] {false, true}) {
			// Removing the earlier code lets the wait below see only the code sent in this pass.
			Accounts.CAPTCHAS.remove("13900000023");
			Forget_Activity forget = Robolectric.buildActivity(Forget_Activity.class).setup().get();
			type(forget, R.id.et_phone, "13900000023");
			forget.findViewById(R.id.tv_getyanzhengma).performClick();
			Await.until(() -> Accounts.CAPTCHAS.containsKey("13900000023"));
			String code = Accounts.CAPTCHAS.get("13900000023");
			// In the wrong pass this picks '000000', or '000001' when the sent code is '000000'.
			type(forget, R.id.et_yanzhengma, right ? code : code.equals("000000") ? "000001" : "000000");
			forget.findViewById(R.id.btn_next).performClick();
			// The new-password screen is opened from the started intent in both passes, including
			// the one with the wrong code.
			ModificationPassword_Activity modify = Robolectric.buildActivity(ModificationPassword_Activity.class,
					shadowOf(forget).getNextStartedActivity()).setup().get();
			type(modify, R.id.edit_user_password, "newpass1");
			type(modify, R.id.edit_user_password_true, "newpass1");
			modify.findViewById(R.id.btn_commit).performClick();
			// The right code finishes the screen; a wrong one brings the stub's wrong-code toast.
			// After the first pass the password must still be 'oldpass1'.
			Await.until(() -> right ? modify.isFinishing() : "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(right ? "newpass1" : "oldpass1", StubServer.USERS.get("forget_code").get("password").getAsString());
		}
	}

	@Test
	public void newPasswordsThatDifferAreRefused() {
		// Only the phone extra is supplied; the mismatch is refused on the screen, which stays
		// open.
		Intent intent = new Intent().putExtra("phone", "13900000022");
		ModificationPassword_Activity modify = Robolectric.buildActivity(ModificationPassword_Activity.class, intent).setup().get();
		type(modify, R.id.edit_user_password, "newpass1");
		type(modify, R.id.edit_user_password_true, "newpass2");
		modify.findViewById(R.id.btn_commit).performClick();
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());
	}
}
