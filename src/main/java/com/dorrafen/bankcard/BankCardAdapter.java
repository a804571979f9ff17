/*
 * Feeds a list view with one row per supported card entry, filling in the bank name,
 * per-transaction and daily limits, a card-type label and a bank icon. Icons are looked up first
 * in the app cache directory under the last path segment of their URL. On a miss, an ImageHolder
 * request is posted through the page. onImageDownloaded later writes the bytes to that same cache
 * file, decodes them, registers the bitmap with ResLoader and sets it on the holder's ImageView.
 * Both methods derive the cache file name the same way, and that name is what lets a later getView
 * find the saved icon.
 */
package com.dorrafen.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.image.ImageCallback;
import com.dorrafen.image.ImageHolder;
import com.dorrafen.image.ImageRequest;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 描述:银行卡列表适配器
 */
final class BankCardAdapter extends BaseAdapter implements ImageCallback {

	private List<CardBinInfo> banks;
	private BankListPage page;

	/**
	 * The page's own list is kept by reference, so when BankListPage sorts or reverses it and
	 * calls notifyDataSetChanged, the rows change.
	 */
	public BankCardAdapter(BankListPage page, List list) {
		super();
		this.page = page;
		this.banks = list;
	}

	@Override
	public final void onImageDownloaded(ImageRequest request, Object object) {

		// Only byte array results are handled; any other result object is ignored.
		if (object instanceof byte[]) {
			byte[] data = (byte[]) object;

			String url = request.getUrl();
			// The file name is the text after the last slash, e.g. "a/b/icbc.png" gives
			// "icbc.png"; with no slash, lastIndexOf returns -1 and the whole URL is used.
			int idx = url.lastIndexOf('/');
			String name = url.substring(idx + 1, url.length());
			String path = null;
			File fDirTemp = page.getContext().getCacheDir();
			if (!fDirTemp.exists()) {
				fDirTemp.mkdir();
			}
			path = fDirTemp.getAbsolutePath();

			try {
				File tmpFile = new File(path, name);
				if (!tmpFile.exists()) {
					tmpFile.createNewFile();
				}
				// Overwrites any earlier file of that name; failures are only printed, and the
				// decode below still runs on the in-memory bytes.
				FileOutputStream out = new FileOutputStream(tmpFile);
				out.write(data);
				out.close();
			} catch (FileNotFoundException fe) {
				fe.printStackTrace();
			} catch (IOException oe) {
				oe.printStackTrace();
			}

			try {
				// Decodes from the downloaded bytes rather than the saved file, so a failed save
				// does not stop the icon from showing.
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
						data.length);
				if (bitmap != null) {
					ResLoader.managePic(request.getUrl(), bitmap);
					// Assumes the request is the ImageHolder posted by getView, whose imageView is
					// that row's icon view.
					ImageHolder holder = (ImageHolder) request;
					holder.imageView.setImageBitmap(bitmap);
				} else {
					Log.e("ResLoader", request.getUrl()
							+ " download or decode error!");
				}
			} catch (OutOfMemoryError oome) {
				// An out-of-memory error while decoding is printed, and the row keeps its default
				// image.
				oome.printStackTrace();
			}

		}
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows.
		return banks == null ? 0 : banks.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position, not the CardBinInfo; the entry itself comes from indexing
		// the list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup viewgroup) {

		View bankListItemView = null;
		// A fresh row view is built on every call and the passed-in view is not reused;
		// ResLoader.getLayout may yield either a layout id to inflate or a ready View.
		Object obj = ResLoader.getLayout(com.calvatro.yh.R.layout.activity_login);
		if (obj instanceof Integer) {
			bankListItemView = LayoutInflater.from(page.activity)
					.inflate((Integer) obj, null);
		} else {
			bankListItemView = (View) obj;
		}

		CardBinInfo bankCardInfo = banks.get(position);

		ImageView bank_icon = (ImageView) bankListItemView
				.findViewById(R.id.bank_icon);

		// Only icon URLs ending in ".png" or ".jpg" are loaded; other rows keep the layout's
		// default image.
		if (bankCardInfo.smallIcon != null
				&& (bankCardInfo.smallIcon.endsWith(".png") || bankCardInfo.smallIcon
						.endsWith(".jpg"))) {
			Bitmap bm = null;
			try {
				String iconUrl = bankCardInfo.smallIcon;

				File fDirTemp = page.getContext().getCacheDir();
				int idx = iconUrl.lastIndexOf('/');
				String name = iconUrl.substring(idx + 1, iconUrl.length());
				File cachedIcon = new File(fDirTemp.getAbsolutePath(), name);
				// On a cache hit the file is decoded; if decoding returns null, the code falls
				// through to a download.
				if (cachedIcon.exists()) {
					bm = BitmapFactory
							.decodeFile(cachedIcon.getAbsolutePath());
					ResLoader.managePic(iconUrl, bm);
				}

				if (bm != null) {
					bank_icon.setImageBitmap(bm);
				} else {
					// On a miss the download is queued, and the icon is set later in
					// onImageDownloaded.
					ImageHolder downloadHolder = new ImageHolder(this,
							page.activity, bankCardInfo.smallIcon,
							bank_icon);
					page.post(downloadHolder);
				}
			} catch (OutOfMemoryError oome) {
				oome.printStackTrace();
			}
		}

		((TextView) bankListItemView.findViewById(com.calvatro.yh.R.style.my_home_textview))
				.setText(bankCardInfo.bankName);

		((TextView) bankListItemView.findViewById(R.id.bank_quota_single))
				.setText("笔限:" + bankCardInfo.singleMaxAmount);
		((TextView) bankListItemView.findViewById(R.id.bank_quota_day))
				.setText("日限:" + bankCardInfo.dailyMaxAmount);

		ImageView bank_card_icon = (ImageView) bankListItemView
				.findViewById(R.id.bank_card_icon);
		TextView bank_card_type = (TextView) bankListItemView
				.findViewById(R.id.bank_card_type);
		// Any cardType other than "DEBIT_CARD", including null, is shown with the credit card
		// (信用卡) label and the blue colour.
		if ("DEBIT_CARD".equals(bankCardInfo.cardType)) {
			bank_card_icon.setImageDrawable(ResLoader
					.getDrawable(com.calvatro.yh.R.drawable.btn_p));
			bank_card_type.setText("储蓄卡");
			bank_card_type.setTextColor(0xFF3A9F16);
		} else {
			bank_card_icon.setImageDrawable(ResLoader
					.getDrawable(com.calvatro.yh.R.drawable.btn_login_selector_blue));
			bank_card_type.setText("信用卡");
			bank_card_type.setTextColor(0xFF1488C5);
		}

		return bankListItemView;
	}

}
