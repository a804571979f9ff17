/*
 * Collects a person's real name, ID card number and photos of the front and back of the ID card,
 * then submits them to the server. Tapping a card image records the side in which_img and opens a
 * bottom dialog that offers the camera or the gallery. onActivityResult compresses the returned
 * photo, shows it and uploads it, and the upload callback stores the server file path in url_z or
 * url_f. checkBtnStatus runs after text changes, agreement toggles and uploads, and it attaches
 * btnSave's listener only when every input is valid, so checkdata sends the form only then and
 * closes with RESULT_OK on success.
 */
package com.calvatro.activity.my;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.ksyun.ks3.exception.Ks3Error;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvatro.app.Constants;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.BitmapUtil;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.MyCustomDialog;
import com.calvatro.yh.R;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field names ending in _z belong to the front of the card and those ending in _f belong to the
 * back.
 */
public class AuthenticationActivity extends BaseActivity implements OnClickListener {
    private Context context;
    private Button btnSave;
    private ImageView iv_back;
    private ImageView iv_auth_card_z, iv_auth_card_f;
    // 0：正面，1：反面
    private int which_img;
    private ProgressBar pb_z, pb_f;
    private ImageView iv_agree;
    private MyCustomDialog dialog;
    /**
     * Holds the local file path: goCamera sets it to the capture target, or the gallery result
     * sets it, and it is then replaced by the compressed file's path.
     */
    private String photoPath_z;
    private String photoPath_f;
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private int TAKE_PHOTO = 1001;
    private int LOCAL_PHOTO = 1002;
    private ODYHttpClient instance;
    private EditText et_user_name;
    private EditText et_idcard_num;
    /**
     * The server-side file path from the upload response; while either one is empty,
     * checkBtnStatus and checkdata block submission.
     */
    private String url_z;
    private String url_f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        instance = ODYHttpClient.getInstance();
        btnSave = (Button) findViewById(R.id.btnSave);
        iv_back = (ImageView) fv(R.id.iv_back);
        iv_auth_card_z = (ImageView) fv(R.id.iv_auth_card_z);
        iv_auth_card_f = (ImageView) fv(R.id.iv_auth_card_f);
        iv_agree = (ImageView) fv(R.id.iv_agree);
        iv_cardnum_delete = (ImageView) fv(R.id.iv_cardnum_delete);
        iv_name_delete = (ImageView) fv(R.id.iv_name_delete);
        pb_z = (ProgressBar) fv(R.id.pb_z);
        pb_f = (ProgressBar) fv(R.id.pb_f);
        // setText("") fires the text watcher, which re-runs checkBtnStatus. The watcher only ever
        // makes the delete icons visible, so hiding them has to happen here.
        iv_cardnum_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                et_idcard_num.setText("");
                iv_cardnum_delete.setVisibility(View.INVISIBLE);
            }
        });
        iv_name_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                et_user_name.setText("");
                iv_name_delete.setVisibility(View.INVISIBLE);
            }
        });
        // These fields are assigned after the delete listeners above, which works because those
        // listeners read them only when clicked.
        et_user_name = (EditText) findViewById(R.id.et_name);
        et_idcard_num = (EditText) findViewById(R.id.et_idcard_num);
        changeEditTextHintSize(et_user_name, "请输入真实姓名");
        changeEditTextHintSize(et_idcard_num, "请输入正确的身份证号");
        et_idcard_num.addTextChangedListener(new MyTextChangeWatcher());
        et_user_name.addTextChangedListener(new MyTextChangeWatcher());
        // Passing this as the second argument links the dialog to this activity, and onClick's
        // rl_local_picture, rl_take_picture and rl_cancel cases each dismiss this dialog.
        dialog = new MyCustomDialog(this, this, R.layout.picture_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        iv_agree.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_auth_card_z.setOnClickListener(this);
        iv_auth_card_f.setOnClickListener(this);
        // checkdata uses this as the request context, and it only runs after user interaction, so
        // it is set by then.
        this.context = this;
    }

    /**
     * Draws the hint at 14dp, because the true flag in AbsoluteSizeSpan means density-independent
     * units, whatever size the typed text uses; the span covers the whole hint, from 0 to its
     * length.
     */
    private void changeEditTextHintSize(EditText ec, String text) {
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ec.setHint(new SpannedString(ss));
    }

    /**
     * All five conditions must pass to enable submission. For example, a valid ID number, a filled
     * name, agreement given and an uploaded front but an empty url_f still sets the grey
     * background and removes the click listener, so tapping btnSave does nothing.
     */
    private void checkBtnStatus() {
        if (!UIUtil.isIDcardNumber(et_idcard_num.getText().toString()) || TextUtils.isEmpty(et_user_name.getText())
                || notAgreed || UIUtil.isEmpty(url_f) || UIUtil.isEmpty(url_z)) {
            btnSave.setOnClickListener(null);
            btnSave.setBackgroundResource(R.drawable.confirm_btn_false);
        } else {
            btnSave.setOnClickListener(this);
            btnSave.setBackgroundResource(R.drawable.confirm_btn_true);
        }
    }

    /**
     * Starts true, so the submit button stays disabled until the agreement icon is tapped once.
     */
    private boolean notAgreed = true;
    private ImageView iv_cardnum_delete;
    private ImageView iv_name_delete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing here and leaves the image views and URLs as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                if (which_img == 0) {// 正面
                    // goCamera set this path before it launched the camera; if it is empty there
                    // is nothing to show or upload.
                    if (TextUtils.isEmpty(photoPath_z)) {
                        return;
                    }
                    // From here on the compressed copy is what gets displayed and uploaded.
                    photoPath_z = BitmapUtil.compressImage(photoPath_z);
                    Uri uri = Uri.fromFile(new File(photoPath_z));
                    setImageViewSrc(iv_auth_card_z, uri);
                    // The photo is sent as the multipart part "file". If the file is missing, the
                    // exception is only printed and the request is still sent.
                    RequestParams params = new RequestParams();
                    try {
                        params.put("file", new File(photoPath_z));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    ODYHttpClient.getInstance().postResponseInfo(
                            mContext,
                            "https://shop.example/api/fileUpload/putObjectWithForm.do", true, params,
                            BaseRequestBean.class, new RequsetBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    try {
                                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                                        // The response's data.filePath becomes the front image URL
                                        // submitted later. checkBtnStatus runs inside the callback
                                        // because the value only exists once the upload responds.
                                        url_z = jsonObject.optJSONObject("data").optString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    checkBtnStatus();

                                }
                            });
                } else {// 反面
                    // The back side follows the same steps as the front, but writes photoPath_f,
                    // iv_auth_card_f and url_f.
                    if (TextUtils.isEmpty(photoPath_f)) {
                        return;
                    }
                    photoPath_f = BitmapUtil.compressImage(photoPath_f);
                    Uri uri = Uri.fromFile(new File(photoPath_f));
                    setImageViewSrc(iv_auth_card_f, uri);
                    RequestParams params = new RequestParams();
                    try {
                        params.put("file", new File(photoPath_f));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    ODYHttpClient.getInstance().postResponseInfo(
                            mContext,
                            "https://shop.example/api/fileUpload/putObjectWithForm.do", true, params,
                            BaseRequestBean.class, new RequsetBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    try {
                                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                                        url_f = jsonObject.optJSONObject("data").optString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    checkBtnStatus();

                                }
                            });
                }

            } else if (requestCode == LOCAL_PHOTO) {
                // The gallery returns a content URI, and getRealFilePath turns it into a file
                // path. If none can be resolved the method returns, so checkBtnStatus at the end
                // is skipped.
                Uri mUri = Uri.parse(data.getData().toString());
                String path = getRealFilePath(this, mUri);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // The picked path is stored first and then replaced by its compressed copy, just
                // as in the camera branch.
                if (which_img == 0) {
                    photoPath_z = path;
                    photoPath_z = BitmapUtil.compressImage(photoPath_z);
                    setImageViewSrc(iv_auth_card_z, Uri.fromFile(new File(photoPath_z)));
                    RequestParams params = new RequestParams();
                    try {
                        params.put("file", new File(photoPath_z));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    ODYHttpClient.getInstance().postResponseInfo(
                            mContext,
                            "https://shop.example/api/fileUpload/putObjectWithForm.do", true, params,
                            BaseRequestBean.class, new RequsetBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    try {
                                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                                        url_z = jsonObject.optJSONObject("data").optString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    checkBtnStatus();

                                }
                            });
                } else {
                    photoPath_f = path;
                    photoPath_f = BitmapUtil.compressImage(photoPath_f);
                    setImageViewSrc(iv_auth_card_f, Uri.fromFile(new File(photoPath_f)));
                    RequestParams params = new RequestParams();
                    try {
                        params.put("file", new File(photoPath_f));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    ODYHttpClient.getInstance().postResponseInfo(
                            mContext,
                            "https://shop.example/api/fileUpload/putObjectWithForm.do", true, params,
                            BaseRequestBean.class, new RequsetBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    try {
                                        JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                                        url_f = jsonObject.optJSONObject("data").optString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    checkBtnStatus();

                                }

                                @Override
                                public void onError(String code, String data) {
                                    super.onError(code, data);
                                }
                            });
                }
            }
            // This runs as soon as an upload starts, before its callback sets the URL, so a side
            // that is being replaced still counts its previous URL until the response arrives.
            checkBtnStatus();
        }
    }

    /**
     * 兼容网络图片idea
     * 
     * @param imageView
     * @param uri
     */
    private void setImageViewSrc(ImageView imageView, Uri uri) {
        if (!TextUtils.isEmpty(uri.toString())) {
            try {
                ImageLoader.getInstance().displayImage(uri.toString(), imageView);
            } catch (Exception e) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                e.printStackTrace();
            }
        }

    }

    /**
     * uri转换成路径String
     * 
     * @param context
     * @param uri
     * @return
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {
                ImageColumns.DATA
            }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read, though only when the query
                // returned one.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Repeats the upload check from checkBtnStatus as a guard before sending the form.
     */
    private void checkdata() {
        if (UIUtil.isEmpty(url_z) || UIUtil.isEmpty(url_f)) {
            Toast.makeText(this, "您还未上传省份证信息！", Toast.LENGTH_LONG).show();
            return;
        }

        RequestParams params = new RequestParams();
        // The name and number are trimmed before they are sent, but checkBtnStatus validated the
        // untrimmed text.
        params.put("identityCardName", et_user_name.getText().toString().trim());
        params.put("identityCardNumber", et_idcard_num.getText().toString().trim());
        params.put("identityCardFrontUrl", url_z);
        params.put("identityCardBackUrl", url_f);
        // The session token saved under "token" in shared preferences is sent as "ut".
        params.put("ut", SharedPreferencesDAO.getInstance(this).getString("token"));

        instance.postResponseInfo(context,
                "https://shop.example/ouser-web/identityCard/addIdentityCardForm.do", true, params,
                BaseRequestBean.class, new RequsetBackListener() {

                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        showToast(AuthenticationActivity.this, "成功");
                        // Callers started for a result see RESULT_OK only after the server accepts
                        // the form.
                        setResult(RESULT_OK);
                        AuthenticationActivity.this.finish();
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(AuthenticationActivity.this, "失败");
                    }
                });
    }

	@Override
	public void onClick(View v) {
		// Handles clicks both from this activity's views and from the picture dialog's options.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		case R.id.iv_auth_card_z:
			// The side is recorded before the dialog opens, because which_img is read again only
			// when the camera or gallery result comes back.
			which_img = 0;
			dialog.show();
			break;
		case R.id.iv_auth_card_f:
			which_img = 1;
			dialog.show();
			break;
		case R.id.iv_agree:
			// Toggles the agreement state and its icon, then re-checks whether submission is
			// allowed.
			if (notAgreed) {
				iv_agree.setBackgroundResource(R.drawable.rz_confirm);
				notAgreed = false;
			} else {
				iv_agree.setBackgroundResource(R.drawable.select_n);
				notAgreed = true;
			}
			checkBtnStatus();
			break;
		case R.id.btnSave:
			checkdata();
			break;

		// 从相册选取
		case R.id.rl_local_picture:
			// Picks from external image storage, and the LOCAL_PHOTO branch of onActivityResult
			// handles the result.
			Intent pick_pic = new Intent(Intent.ACTION_PICK, null);
			pick_pic.setDataAndType(Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(pick_pic, LOCAL_PHOTO);
			dialog.dismiss();
			break;
		case R.id.rl_take_picture:
			goCamera();
			dialog.dismiss();
			break;
		case R.id.rl_cancel:
			dialog.dismiss();
			break;
		default:
			break;
		}
	 }
	
	/**
	 * 开启相机
	 */
	public void goCamera() {
		// 拍照保存的文件路径
		String saveDir = Constants.IMAGEPATH;
		// The timestamp name is appended directly to IMAGEPATH, so that constant must end with a
		// path separator for the file to land inside the directory.
		saveDir += System.currentTimeMillis() + ".jpg";
		// 启动拍照系统应用程序
		Intent toCarmeraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 获取路径下文件
		File file = new File(saveDir);
		// Only the parent directories are created; the camera app writes the file itself.
		if (!file.exists()) {
			// 构建路径下文件夹
			file.getParentFile().mkdirs();
		}
		Uri imageUri = Uri.fromFile(file);
		// onActivityResult takes the captured photo from this field, not from the result intent,
		// so it is set before the camera starts.
		if (which_img == 0) {
			photoPath_z = file.getAbsolutePath();
		} else {
			photoPath_f = file.getAbsolutePath();
		}
		// 拍照后存储到指定的路径下
		toCarmeraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// The camera writes the photo to the EXTRA_OUTPUT URI, which is the file recorded above.
		startActivityForResult(toCarmeraIntent, TAKE_PHOTO);
	}
	
	 /**
	 * 内部类
	 * 
	 */
	private class MyTextChangeWatcher implements TextWatcher {
	    
	    /**
	     * Both fields share this watcher, so it checks both of them whichever one changed.
	     */
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        // 有输入时显示清除按钮，并刷新提交按钮状态
	        if(!TextUtils.isEmpty(et_idcard_num.getText())){
	            iv_cardnum_delete.setVisibility(View.VISIBLE);
	        }
	        if(!TextUtils.isEmpty(et_user_name.getText())){
	            iv_name_delete.setVisibility(View.VISIBLE);
	        }
	        // Every keystroke in either field re-checks the submit button.
	        checkBtnStatus();
	    }
	    
	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        
	    }
	    
	    @Override
	    public void afterTextChanged(Editable s) {
	        
	    }
	}
	
	/**
	 * 内部类
	 * 
	 */
	private class MyUpLoadFileCallBack extends ODYHttpClient.UploadFileCallBack {

		/**
		 * UploadFileCallBack is a non-static inner class of ODYHttpClient, so its constructor
		 * needs an enclosing instance, and instance.super() supplies the ODYHttpClient singleton.
		 */
		public MyUpLoadFileCallBack() {
			instance.super();
		}

		@Override
		public void onTaskStart() {
			// which_img is read when the task starts, so the spinner shows for whichever side is
			// currently selected.
			if (which_img == 0) {
				pb_z.setVisibility(View.VISIBLE);
			} else {
				pb_f.setVisibility(View.VISIBLE);
			}
			super.onTaskStart();
		}

		@Override
		public void onTaskSuccess(int statusCode, Header[] headers, String response) {
			checkBtnStatus();
			if (which_img == 0) {
				// The raw response body is stored as the uploaded file URL for the current side.
				url_z = response;
				pb_z.setVisibility(View.GONE);
			} else {
				url_f = response;
				pb_f.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTaskFailure(int statusCode, Ks3Error e, Header[] headers,
				String responseBody, Throwable error) {
			// A failed upload clears the side's URL, which keeps submission blocked, and restores
			// the add-card background.
			if (which_img == 0) {
				url_z = "";
				iv_auth_card_z
						.setBackgroundResource(R.drawable.rz_add_card_info);
				pb_z.setVisibility(View.GONE);
			} else {
				url_f = "";
				iv_auth_card_f
						.setBackgroundResource(R.drawable.rz_add_card_info);
				pb_f.setVisibility(View.GONE);
			}
			showToast(AuthenticationActivity.this, "照片上传失败");
		}

		@Override
		public void onTaskFinish() {
			// The submit button is re-checked once the upload finishes, whatever the outcome.
			checkBtnStatus();
			super.onTaskFinish();
		}

	}

}
