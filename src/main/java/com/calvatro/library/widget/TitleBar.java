package com.calvatro.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.library.R;

/**
 * 使用要求和方法
 * 1、只支持Title居中模式
 * 2、默认没有left和right-View的组件
 * 3、只有文字的left组合
 * 4、只有ImageView和文字组合left
 * 5、只有ImageView的right
 */

public class TitleBar extends RelativeLayout
{
	private LayoutInflater layoutInflater;
	private View contentView;
	// 左边，返回按钮
	private RelativeLayout 
						leftLayoutImageViewAndTextView;//contains ImageView and TextView
	private ImageView leftIvStr_iv;
	private TextView leftIvStr_str;
	
	private RelativeLayout leftLayoutTextView;//only contains textview
	private TextView left_str_str;
	
	private RelativeLayout leftLayoutImageView;//only contains imageview
	private ImageView left_imageview_iv;
	// 中间标题
	private TextView tvCenterTitle;
	// 右边按钮
	private ImageView right_icon;
	

	public TitleBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context);
	}

	public TitleBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	public TitleBar(Context context)
	{
		super(context);
		initView(context);
	}

	/**
	 * Inflates view_titlebar into this view, so the layout must define every ID looked up below. A
	 * missing ID gives null here and a NullPointerException in the show methods.
	 */
	public void initView(Context context)
	{
		layoutInflater = LayoutInflater.from(context);
		// With this as the root, the inflated views are attached and contentView is this TitleBar
		// itself.
		contentView = layoutInflater.inflate(R.layout.view_titlebar, this);
		
		leftLayoutImageViewAndTextView = (RelativeLayout)contentView.findViewById(R.id.layout_left_icon_str);
		leftIvStr_iv=(ImageView)leftLayoutImageViewAndTextView.findViewById(R.id.left_icon);
		leftIvStr_str=(TextView)leftLayoutImageViewAndTextView.findViewById(R.id.left_iv_str_str);
		
		leftLayoutTextView = (RelativeLayout)contentView.findViewById(R.id.layout_left_str);
		left_str_str=(TextView)leftLayoutTextView.findViewById(R.id.left_str_str);

		leftLayoutImageView = (RelativeLayout)contentView.findViewById(R.id.layout_left_image);
		left_imageview_iv=(ImageView)leftLayoutImageView.findViewById(R.id.left_imageview_iv);

		tvCenterTitle = (TextView) contentView.findViewById(R.id.t_centerstr);
		
		
		right_icon =  (ImageView)contentView.findViewById(R.id.right_icon);
	}

	/**
	 * 显示Title
	 * @param title 显示title字面
	 * @param color 字体颜色
	 * @param size 字体大小
	 */
	public void showTitle(String title,int color,float size) {
		tvCenterTitle.setTextSize(size);
		tvCenterTitle.setVisibility(VISIBLE);
		tvCenterTitle.setTextColor(color);
		tvCenterTitle.setText(title);
		
	}
	/**
	 * 显示LeftImageView、左侧文字和Title
	 * @param leftDrawable ImageView的src
	 * @param leftStr 左侧文字
	 * @param left_color 左侧文字颜色
	 * @param left_size 左侧文字大小
	 * @param title title字面
	 * @param title_color title字体颜色
	 * @param title_size title字体大小
	 * @param leftBackOnClickListener leftLayout点击事件
	 */
	public void showLeftImageStrAndTitle(Drawable leftDrawable,String leftStr,int left_color,float left_size,
			String title,int title_color,float title_size,
			OnClickListener leftBackOnClickListener) {
		// The click listener goes on the whole left layout, not just the icon.
		leftLayoutImageViewAndTextView.setVisibility(VISIBLE);
		showTitle(title, title_color, title_size);
		
		leftIvStr_iv.setImageDrawable(leftDrawable);
		
		leftIvStr_str.setText(leftStr);
		leftIvStr_str.setTextColor(left_color);
		leftIvStr_str.setTextSize(left_size);
		
		leftLayoutImageViewAndTextView.setOnClickListener(leftBackOnClickListener);
	}
	/**
	 * 显示LeftImageView和Title
	 * @param leftDrawable ImageView的src
	 * @param title title字面
	 * @param title_color title字体颜色
	 * @param title_size title字体大小
	 * @param leftBackOnClickListener leftLayout点击事件
	 */
	public void showLeftImageAndTitle(Drawable leftDrawable,
			String title,int title_color,float title_size,
			OnClickListener leftBackOnClickListener) {
		leftLayoutImageView.setVisibility(VISIBLE);
		showTitle(title, title_color, title_size);
		left_imageview_iv.setImageDrawable(leftDrawable);
		leftLayoutImageView.setOnClickListener(leftBackOnClickListener);
	}
	/**
	 * 显示Title和RightImage
	 * @param title Title字面
	 * @param color Title字体颜色
	 * @param size Title字体大小
	 * @param rightImageView rightImage的Src
	 * @param rightImageOnClick rightImage点击事件
	 */
	public void showTitleAndRightImage(String title,int color,float size,
			Drawable rightImageView,OnClickListener rightImageOnClick) {
		showTitle(title, color, size);
		right_icon.setVisibility(VISIBLE);
		right_icon.setOnClickListener(rightImageOnClick);
		right_icon.setImageDrawable(rightImageView);
	}
	/**
	 * 显示LeftImage Title和RightImage
	 * @param leftDrawable leftImage的Src
	 * @param title Title字面
	 * @param title_color Title字体颜色
	 * @param title_size Title字体大小
	 * @param leftBackOnClickListener leftLayout点击事件
	 * @param rightDrawable rightImage的Src
	 * @param rightImageOnClickListener rightImage点击事件
	 */
	public void showLeftImageAndTitleAndRightImage(Drawable leftDrawable,
			String title,int title_color,float title_size,
			OnClickListener leftBackOnClickListener,
			Drawable rightDrawable,OnClickListener rightImageOnClickListener) {
		// Reuses the left-icon variant, then adds the right icon, so both sides plus the title end
		// up visible.
		showLeftImageAndTitle(leftDrawable, title, title_color, title_size, leftBackOnClickListener);
		right_icon.setVisibility(VISIBLE);
		right_icon.setOnClickListener(rightImageOnClickListener);
		right_icon.setImageDrawable(rightDrawable);
	}
	public void showLeftImageStrAndTitleAndRightImageView(Drawable leftDrawable,String leftStr,int left_color,float left_size,
			String title,int title_color,float title_size,
			OnClickListener leftBackOnClickListener,
			Drawable rightImageView,OnClickListener rightImageOnClick) {
		// Reuses the icon-and-text left variant, then adds the right icon.
		showLeftImageStrAndTitle(leftDrawable, leftStr, left_color, left_size, 
				title, title_color, title_size, 
				leftBackOnClickListener);
		right_icon.setVisibility(VISIBLE);
		right_icon.setOnClickListener(rightImageOnClick);
		right_icon.setImageDrawable(rightImageView);
	}
	

}
