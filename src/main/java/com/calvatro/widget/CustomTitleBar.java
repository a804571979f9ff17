/*
 * Title bar view that replaces its whole content with one inflated layout per TitleBarType.
 * Construction inflates the standard layout but looks up no children. setTitleBarType clears the
 * bar, inflates the chosen layout and runs initView, and the setters then use the child fields
 * directly. So call setTitleBarType before any setter, and use only setters whose views exist in
 * the current layout.
 */
package com.calvatro.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;

public class CustomTitleBar extends RelativeLayout {
	public static enum TitleBarType {
		STANDARD, TITLE_HOME, TITLE_SEARCH,TITLE_CLASSIFY,TITLE_CLASSIFY_CHOSE,TITLE_USER
	};

	/**
	 * Current layout kind; setAddress acts only when it is TITLE_HOME.
	 */
	private TitleBarType type;
	/**
	 * Kept for setDefaultLeftBtn, which finishes it as an Activity.
	 */
	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * inflate with a parent attaches the layout and returns that parent, so this field always ends
	 * up as the bar itself.
	 */
	private View contentView;
	private ImageView leftBtn;
	private TextView rightTxt;
	private TextView titleTxt;
	private TextView addressTxt;
	private TextView tv_right_sousuo;
	private ImageView mRightImg;
	private ImageView right_image_for_user;
	private EditText search;
	/**
	 * 分类页面跳转到搜索页面的控件
	 */
	private LinearLayout mClassifyLin;
	private ImageView img_chose_list;

	public CustomTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomTitleBar(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// Starts as STANDARD to match the layout inflated next.
		type = TitleBarType.STANDARD;
		layoutInflater = LayoutInflater.from(context);
		contentView = layoutInflater.inflate(R.layout.title_standard, this);

	}

	/**
	 * Looks up every child again after a layout swap; ids that the current layout lacks leave
	 * their fields null.
	 */
	public void initView() {
		leftBtn = (ImageView) contentView.findViewById(R.id.left_btn);
		rightTxt = (TextView) contentView.findViewById(R.id.right_txt);
		titleTxt = (TextView) contentView.findViewById(R.id.title);
		addressTxt = (TextView) contentView.findViewById(R.id.address);
		mRightImg = (ImageView) contentView.findViewById(R.id.right_img);
		// Searching this or contentView covers the same tree, since contentView is this bar.
		search = (EditText) findViewById(R.id.search);
		mClassifyLin = (LinearLayout) contentView
		.findViewById(R.id.classify_jump);
		img_chose_list = (ImageView) contentView
		.findViewById(R.id.img_chose_list);
		tv_right_sousuo = (TextView) contentView
		.findViewById(R.id.tv_right_sousuo);
		right_image_for_user = (ImageView) contentView.findViewById(R.id.right_image_for_user);

	}

	public void setTitleBarType(TitleBarType type) {
		// Clearing first keeps only the new layout's children, so no lookup can land on a view
		// from the previous layout.
		this.removeAllViews();
		switch (type) {
		case STANDARD:
			this.type = type;
			contentView = layoutInflater.inflate(R.layout.title_standard, this);
			break;
		case TITLE_HOME:
			this.type = type;
			contentView = layoutInflater.inflate(R.layout.title_home, this);
			break;

		case TITLE_SEARCH:
			this.type = type;
			contentView = layoutInflater.inflate(R.layout.title_search, this);
			break;
		case TITLE_CLASSIFY:
			contentView = layoutInflater.inflate(R.layout.title_classify, this);
			this.type = type;
			break;
		case TITLE_CLASSIFY_CHOSE:
			this.type = type;
			contentView = layoutInflater.inflate(
					R.layout.tittle_classify_chose, this);
			break;
		case TITLE_USER:
			this.type = type;
			contentView = layoutInflater.inflate(R.layout.title_user, this);
			break;
		}
		requestLayout();
		initView();
	}
	
	public void setDefaultLeftBtn(int imgId,OnClickListener l) {
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setImageResource(imgId);
		leftBtn.setOnClickListener(l);
	}
	
	/**
	 * The value reaches setPadding unchanged on all four sides, and View.setPadding measures in
	 * pixels.
	 */
	public void setLeftBtnPadding(int dp) {
		leftBtn.setPadding(dp, dp, dp, dp);
	}
	
	public void setRightImgBtn(OnClickListener l) {
		img_chose_list.setVisibility(View.VISIBLE);
		img_chose_list.setOnClickListener(l);
	}
	
	public void setRightImgForUser(int imgId,OnClickListener l) {
		right_image_for_user.setVisibility(View.VISIBLE);
		right_image_for_user.setImageResource(imgId);
		right_image_for_user.setOnClickListener(l);
	}
	
	public void setRightBtnPadding(int dp) {
		right_image_for_user.setPadding(dp, dp, dp, dp);
	}
	public void setRightTvSS(OnClickListener l) {
		tv_right_sousuo.setVisibility(View.VISIBLE);
		tv_right_sousuo.setOnClickListener(l);
	}

	public EditText getEdit() {
		return search;
	}

	public void setRightImg(int imgId) {
		img_chose_list.setImageResource(imgId);
	}

	/**
	 * The click handler casts the context to Activity, so the bar must be created with an Activity
	 * context.
	 */
	public void setDefaultLeftBtn() {
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setImageResource(R.drawable.back);
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});
	}

	public void setAddress(String add) {
		// Only the home layout shows an address; with other types the call is ignored.
		if (type == TitleBarType.TITLE_HOME && addressTxt != null) {
			addressTxt.setVisibility(View.VISIBLE);
			addressTxt.setText(add);
		}

	}

	public void setAddressListener(OnClickListener listener) {
		addressTxt.setOnClickListener(listener);
	}

	public void setTitle(String title) {
		titleTxt.setText(title);
	}

	/**
	 * The null checks let one call serve the search image or the classify link, whichever the
	 * current layout has.
	 */
	public void setDisSearchClickListener(OnClickListener l) {
		if (mRightImg != null) {
			mRightImg.setOnClickListener(l);
		}
		if (mClassifyLin != null) {
			mClassifyLin.setOnClickListener(l);
		}
	}

	/**
	 * Returns null when the current layout has no search field.
	 */
	public String getSearchEdtValue() {
		return search != null ? search.getText().toString() : null;
	}

	public void setSearchListener(final SearchCallBack callBack) {
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action triggers the callback.
				if(actionId ==EditorInfo.IME_ACTION_SEARCH)
				{
					callBack.onSearch(v);
				}
				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs.
				return false;
			}
		});
	}

	public interface SearchCallBack {
		public void onSearch(TextView v);
	}
}
