/*
 * The activity passed to setData supplies the variant list, and variant messages arrive on the
 * Handler returned by getHandlers. showMenu and hideMenu move the purchase quantity between the
 * activity's ProductNums and et_nums. The minus and plus buttons keep the quantity between 1 and a
 * cap set by the selected variant's stock. Every other registered click hides the panel.
 */
package com.calvatro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.activity.shopping.SX;
import com.calvatro.activity.shopping.SelectStandardAdapter;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

/**
 * 商品详情的选择规格面板, 从底部弹出: 商品图、所选规格的价格、"已选:…"、各规格 (SelectStandardAdapter)、购买数量。
 * 选中的规格组合变了就广播 NO_STOCKNUM (有无库存及其商品 mpId); 收起时把购买数量写回商品详情的 ProductNums,
 * 再回调 CloseDialog.close(所选规格的 mpId, 没有为 -1)。
 */
public class RibbonMenuView extends RelativeLayout implements View.OnClickListener {
	/** 广播 action, 也是 extra 的键: "0" 所选规格无库存, "1" 有库存; extra "mpId" 为所选规格的商品 */
	public static final String NO_STOCKNUM = "com.calvatro.widget.RibbonMenuView.NO_STOCKNUM";

	/**
	 * The sliding panel; only this part animates, while the outside area stays in place.
	 */
	private View menuLayout;
	private ImageView ivProductIcon;
	private TextView tvPrise;
	private TextView tvSelectFlag;
	private ListView contentListView;
	private EditText et_nums;
	private CloseDialog closeDialog;
	private ProductInfoActivity activity;
	// 所选规格的商品和库存
	private int mpId = -1;
	/**
	 * -1 until a variant message arrives. A value of 0 or less broadcasts "no stock" and sets no
	 * stock cap for the plus button.
	 */
	private int stockNum = -1;
	/**
	 * Set before any animation starts, so the end of a hide animation can tell whether showMenu
	 * ran again in the meantime.
	 */
	private boolean menuVisible = false;

	/** 收 SelectStandardAdapter 的消息: 1 所选规格的商品 (SX.ProductSimpleVO), 2 "已选:…" */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				SX.ProductSimpleVO product = (SX.ProductSimpleVO) msg.obj;
				mpId = product.getMpId();
				stockNum = product.getStockNum();
				tvPrise.setText("￥" + product.getPrice());
				Intent intent = new Intent(NO_STOCKNUM);
				// A stockNum above 0 broadcasts "1" and anything else "0". The action string
				// doubles as the extra key.
				intent.putExtra(NO_STOCKNUM, stockNum > 0 ? "1" : "0");
				intent.putExtra("mpId", mpId);
				getContext().sendBroadcast(intent);
			} else if (msg.what == 2) {
				tvSelectFlag.setText((String) msg.obj);
			}
		}
	};

	public RibbonMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.activity_custom_ribbon_menu, this);
		menuLayout = findViewById(R.id.tanchu_linearlayout);
		ivProductIcon = (ImageView) findViewById(R.id.ivProductIcon);
		tvPrise = (TextView) findViewById(R.id.tvPrise);
		tvSelectFlag = (TextView) findViewById(R.id.tvSelectFlag);
		contentListView = (ListView) findViewById(R.id.contentListView);
		et_nums = (EditText) findViewById(R.id.et_nums);
		// The outside area and the close button hide the panel through the default branch of
		// onClick.
		findViewById(R.id.rbm_outside_view).setOnClickListener(this);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.layout_jian).setOnClickListener(this);
		findViewById(R.id.layout_jia).setOnClickListener(this);
		// Hidden until showMenu.
		setVisibility(View.GONE);
	}

	public void setProductImg(String url) {
		ImageLoaderFactory.display(url, ivProductIcon);
	}

	public void setCloseDialog(CloseDialog closeDialog) {
		this.closeDialog = closeDialog;
	}

	public Handler getHandlers() {
		return handler;
	}

	/** 规格列表, 以及要写回购买数量的商品详情 */
	public void setData(SelectStandardAdapter<?> adapter, ProductInfoActivity activity) {
		this.activity = activity;
		contentListView.setAdapter(adapter);
	}

	public boolean isMenuVisible() {
		return menuVisible;
	}

	public void showMenu() {
		menuVisible = true;
		// 确定按钮打开面板时才接管: 商品详情按 id 找到的 sure 就是它, 先给它设了商品详情自己的监听
		findViewById(R.id.sure).setOnClickListener(this);
		setVisibility(View.VISIBLE);
		if (activity != null) {
			// The quantity is read from the activity each time the panel opens, so changes made
			// elsewhere show up.
			et_nums.setText(String.valueOf(activity.ProductNums));
		}
		menuLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rbm_in_from_button));
	}

	public void hideMenu() {
		menuVisible = false;
		UIUtil.closeKeyboard(getContext(), et_nums);
		if (activity != null) {
			// Written back before the animation starts, so the activity has the new quantity as
			// soon as hideMenu returns.
			activity.ProductNums = getNums();
		}
		Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.rbm_out_to_button);
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Skipped when showMenu ran during the out animation, so a panel the user just
				// reopened is not hidden.
				if (!menuVisible) {
					setVisibility(View.GONE);
				}
			}
		});
		menuLayout.startAnimation(out);
		if (closeDialog != null) {
			// Called at once, not after the animation. It passes the last variant reported, or -1
			// if none was.
			closeDialog.close(mpId);
		}
	}

	/** 输入的购买数量, 至少 1 */
	private int getNums() {
		String num = et_nums.getText().toString().trim();
		// Empty text counts as 1, and any number below 1, such as "0" or "-3", becomes 1.
		// Integer.parseInt throws NumberFormatException on anything but an integer, so the field
		// must hold digits.
		return num.length() == 0 ? 1 : Math.max(1, Integer.parseInt(num));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_jian:
			// Minus stops at 1, so a quantity of 1 stays 1.
			et_nums.setText(String.valueOf(Math.max(1, getNums() - 1)));
			break;
		case R.id.layout_jia:
			// 最多 99 件, 也不超过所选规格的库存
			int max = stockNum > 0 ? Math.min(99, stockNum) : 99;
			// With stock 5, a quantity of 5 stays 5. With no variant (stock -1) the cap is 99, and
			// a typed 150 drops to 99 on the next plus.
			et_nums.setText(String.valueOf(Math.min(max, getNums() + 1)));
			break;
		default:
			// 面板外、关闭、确定
			hideMenu();
			break;
		}
	}

	/** 面板收起的回调 */
	public interface CloseDialog {
		/** @param mpId 所选规格的商品, 没有选出为 -1 */
		void close(int mpId);
	}
}
