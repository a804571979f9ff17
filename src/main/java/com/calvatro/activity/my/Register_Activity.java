/*
 * Runs a sign-up screen that collects a username, a password and its confirmation, a phone number
 * and an SMS verification code, then posts them to the server. A shared TextWatcher class shows a
 * clear icon beside each non-empty field, and together with an inline watcher on the phone field
 * it enables the commit button only once every field has enough characters. Asking for a code
 * disables its button and posts the phone number; on success a background thread ticks once a
 * second into a Handler, which counts the label down and restores the button. The flage and
 * countdown fields are shared between that thread, the Handler and onDestroy to stop the ticking.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

/**
 * 注册
 */
public class Register_Activity extends BaseActivity implements View.OnClickListener {
    ImageView btn_backle_cancel, register_image_username, register_image_userpassword, register_image_trueuserpassword, register_image_usercode;
    TextView btn_getVerificationCode;//获取验证码
    TextView btn_toLoginActivity;//已有账号，登陆
    EditText edit_user_name, edit_user_password, edit_user_truepassword, edit_user_verification_code;
    EditText edit_user_PhoneNumber;//手机号

    Button btn_commit;//注册提交

    /**
     * True while a countdown should keep ticking; the Handler clears it after the count passes
     * zero, and onDestroy clears it so the thread stops after its current sleep.
     */
    volatile boolean flage = true;
    /**
     * The thread currently driving the countdown; starting a new one replaces it, so an older
     * thread sees countdown != this and leaves its loop.
     */
    private volatile MyThread countdown;
    /**
     * Seconds left on the countdown label, set to 120 when a code is sent and decremented once per
     * tick on the main thread.
     */
    int number;

    private Context context;
    private Login_Activity editHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        // The Login_Activity instance is only used as a helper for changeEditTextHintSize, not
        // shown as a screen.
        editHint = new Login_Activity();
    }

    @Override
    public void initViews() {
        super.initViews();
        btn_backle_cancel = (ImageView) fv(R.id.btn_backle_cancel);
        btn_getVerificationCode = (TextView) fv(R.id.btn_getVerificationCode);
        btn_toLoginActivity = (TextView) findViewById(R.id.btn_toLoginActivity);
        btn_commit = (Button) findViewById(R.id.btn_commit);

        edit_user_name = (EditText) findViewById(R.id.edit_user_name);
        edit_user_password = (EditText) findViewById(R.id.edit_user_password);
        edit_user_truepassword = (EditText) findViewById(R.id.edit_user_truepassword);
        edit_user_verification_code = (EditText) findViewById(R.id.verification_code);
        edit_user_PhoneNumber = (EditText) findViewById(R.id.edit_user_PhoneNumber);

        register_image_username = (ImageView) findViewById(R.id.register_image_username);
        register_image_userpassword = (ImageView) findViewById(R.id.register_image_userpassword);
        register_image_usercode = (ImageView) findViewById(R.id.register_image_usercode);
        register_image_trueuserpassword = (ImageView) findViewById(R.id.register_image_trueuserpassword);

    }

    @Override
    public void initSetListener() {
        super.initSetListener();
        btn_backle_cancel.setOnClickListener(this);
        btn_getVerificationCode.setOnClickListener(this);
        btn_toLoginActivity.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Commit starts disabled; the text watchers below switch it on once the fields are long
        // enough.
        btn_commit.setClickable(false);
    }

    @Override
    public void logic() {
        super.logic();
        editHint.changeEditTextHintSize(edit_user_name, "请输入6-18位用户名");
        // Each edChang pairs a field with its clear icon and also re-evaluates whether commit may
        // be enabled.
        edit_user_name.addTextChangedListener(new edChang(edit_user_name, register_image_username));

        editHint.changeEditTextHintSize(edit_user_password, "请输入6-18密码");
        edit_user_password.addTextChangedListener(new edChang(edit_user_password, register_image_userpassword));

        editHint.changeEditTextHintSize(edit_user_truepassword, "两次密码需一致");
        edit_user_truepassword.addTextChangedListener(new edChang(edit_user_truepassword, register_image_trueuserpassword));

        editHint.changeEditTextHintSize(edit_user_verification_code, "请输入验证码");
        edit_user_verification_code.addTextChangedListener(new edChang(edit_user_verification_code, register_image_usercode));

        editHint.changeEditTextHintSize(edit_user_PhoneNumber, "请输入手机号");

        // The phone field gets its own watcher instead of edChang, so it has no clear icon and
        // uses stricter thresholds: username over 1 character, password over 5, phone over 10,
        // code over 5.
        edit_user_PhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Whichever watcher fires last decides the commit state, since this one and
                // edChang use different length limits and only edChang checks the confirmation
                // field.
                if (edit_user_name.getText().length() > 1 && edit_user_password.getText().length() > 5 && edit_user_PhoneNumber.getText().length() > 10 && edit_user_verification_code.getText().length() > 5) {
                    btn_commit.setClickable(true);
                    btn_commit.setBackgroundResource(R.drawable.btn_pressed);
                } else {
                    btn_commit.setClickable(false);
                    btn_commit.setBackgroundResource(R.drawable.confirm_btn_false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_backle_cancel:
                finish();
                break;
            case R.id.btn_commit:
                // A 6-character username passes this check; only 0 to 5 characters are rejected.
                if (edit_user_name.getText().length() < 6) {
                    Toast.makeText(this, "用户名必须大于6位数", Toast.LENGTH_LONG).show();
                } else {
                    // Matches digits with at most one dot, e.g. "123456" or "12.5", but not
                    // "abc123", so names made only of numbers are refused.
                    String regex = "\\d+\\.?\\d*";//验证纯数字的正则表达式
                    if (edit_user_name.getText().toString().matches(regex)) {
                        showToast(context, "用户名不能为纯数字");
                    } else if (edit_user_name.getText().toString().contains("@")) {
                        showToast(context, "用户名不可包含@符号");
                    } else if (edit_user_password.getText().length() < 6) {
                        showToast(context, "密码必须大于6位数");
                    } else if (!edit_user_password.getText().toString().equals(edit_user_truepassword.getText().toString())) {
                        showToast(context, "两次密码需一致");
                    } else {
                        sendRegister();
                    }
                }

                break;
            case R.id.btn_getVerificationCode:
                // Appending "" turns the Editable into a String before the phone format check in
                // UIUtil.isMobileNO.
                String  phoneString=edit_user_PhoneNumber.getText()+"";
                if(UIUtil.isMobileNO(phoneString)){
                    // Disabled before the request so repeated taps cannot send several codes; it
                    // is re-enabled on error or when the countdown ends.
                    btn_getVerificationCode.setClickable(false);
                    sendVerificationCode();
                }else {
                    Toast.makeText(context, "电话号码有误", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btn_toLoginActivity:
                finish();
                break;

        }
    }

    // 倒计时线程，每秒通知一次 hd
    class MyThread extends Thread {
        @Override
        public void run() {
            // Sleeps first, so the label changes one second after the request succeeds rather than
            // immediately.
            while (flage && countdown == this) {
                try {
                    Thread.sleep(1000);
                    hd.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    Handler hd = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With number starting at 120, the label shows 120 down to 0 over 121 ticks;
                    // on the next tick number is -1, so the label and button are restored.
                    if (number < 0) {
                        flage = false;
                        btn_getVerificationCode.setText("获取验证码");
                        btn_getVerificationCode.setClickable(true);
                    } else {
                        btn_getVerificationCode.setText(number-- + "");
                    }
                    break;
            }
        }
    };

    private void sendVerificationCode() {
        RequestParams params = new RequestParams();
        params.put("mobile", edit_user_PhoneNumber.getText().toString());
        ODYHttpClient.getInstance().postResponseInfo(context, "https://shop.example/ouser-web/mobileRegister/sendCaptchasForm.do", true, true, params, BaseRequestBean.class, new RequsetBackListener() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                // The countdown starts only after the server accepts the send request, so a failed
                // send leaves the button usable.
                number = 120;
                flage = true;
                countdown = new MyThread();
                countdown.start();
            }

            @Override
            public void onError(String msg) {
                // Falls back to a fixed "send failed" text when the server gives no message.
                showToast(mContext, msg==null?"发送失败":msg);
                btn_getVerificationCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flage = false;
    }

    private void sendRegister() {
        RequestParams params = new RequestParams();
        params.put("username", edit_user_name.getText().toString());
        params.put("password", edit_user_password.getText().toString());
        params.put("mobile", edit_user_PhoneNumber.getText().toString());
        params.put("captchas", edit_user_verification_code.getText().toString());
        ODYHttpClient.getInstance().postResponseInfo(context, "https://shop.example/ouser-web/mobileRegister/checkAndRegisterForm.do", true, true, params, BaseRequestBean.class, new RequsetBackListener() {
            @Override
            public void onError(String code,String msg) {
                // In this listener, error code "20" with a message shows that message and closes
                // the screen; any other code just shows the message or a generic registration
                // error.
                if(code.equals("20")&&msg!=null){
                    showToast(mContext, msg);
                    Register_Activity.this.finish();
                }else {
                    showToast(mContext, msg==null?"注册异常":msg);
                }

            }
        });
    }
    /**
     * Shows or hides the clear icon of one field as its text changes and recomputes whether commit
     * may be pressed.
     */
    class edChang implements TextWatcher {
        EditText edte;
        ImageView image;

        public edChang(EditText edte, ImageView image) {
            this.edte = edte;
            this.image = image;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (edte.getText().length() > 0) {
                image.setVisibility(View.VISIBLE);
                // A fresh click listener is attached on every keystroke; tapping the icon empties
                // the field, which fires this watcher again and hides the icon.
                image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        edte.setText("");
                    }
                });
            } else {
                image.setVisibility(View.GONE);
            }

            // Here username, password and confirmation only need to be non-empty, while phone
            // needs over 10 characters and the code over 5.
            if (edit_user_name.getText().length() > 0 && edit_user_password.getText().length() > 0 && edit_user_truepassword.getText().length() > 0 && edit_user_PhoneNumber.getText().length() > 10 && edit_user_verification_code.getText().length() > 5) {
                btn_commit.setClickable(true);
                btn_commit.setBackgroundResource(R.drawable.confirm_btn_true);
            } else {
                btn_commit.setClickable(false);
                btn_commit.setBackgroundResource(R.drawable.confirm_btn_false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
}
