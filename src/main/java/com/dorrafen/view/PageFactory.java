/*
 * Builds pages by numeric id. A static table maps ids 1 to 21 to page classes, createPage builds
 * one by reflection with the activity, and showPage and openPage push the result, with or without
 * the cached flag. Any failure yields no page, and the push methods then do nothing.
 */
package com.dorrafen.view;

import android.util.SparseArray;

import com.dorrafen.bankcard.AccountPayPage;
import com.dorrafen.bankcard.AgreementPage;
import com.dorrafen.bankcard.BankCardBindPage;
import com.dorrafen.bankcard.BankCardSelectPage;
import com.dorrafen.bankcard.BankListPage;
import com.dorrafen.bankcard.BankSelectPage;
import com.dorrafen.bankcard.BindBankCardPage;
import com.dorrafen.bankcard.BindCardPage;
import com.dorrafen.bankcard.CardBinPage;
import com.dorrafen.bankcard.CardDetailPage;
import com.dorrafen.bankcard.CardInfoPage;
import com.dorrafen.bankcard.CardManagePage;
import com.dorrafen.bankcard.CardPaymentPage;
import com.dorrafen.bankcard.CardSelectPage;
import com.dorrafen.bankcard.CardSetPage;
import com.dorrafen.bankcard.LoadingPage;
import com.dorrafen.bankcard.PayCheckPage;
import com.dorrafen.bankcard.PayVerifyPage;
import com.dorrafen.bankcard.SmsVerifyPage;
import com.dorrafen.bankcard.WithdrawPage;
import com.dorrafen.bankcard.WithdrawResultPage;
import com.dorrafen.micropay.activity.BaseActivity;

/**
 * ViewPage Creator
 * 
 * 
 */
public final class PageFactory {
	/**
	 * Each id appears once; the order of the put calls does not matter, since SparseArray keeps
	 * its keys sorted.
	 */
	private static SparseArray<Class<? extends BasePage>> pageClasses = new SparseArray<Class<? extends BasePage>>();
	static {
		pageClasses.put(1, CardBinPage.class);
		pageClasses.put(2, CardDetailPage.class);
		pageClasses
				.put(3, PayVerifyPage.class);
		pageClasses.put(4, CardManagePage.class);

		pageClasses.put(10, CardSelectPage.class);
		pageClasses.put(5, BankSelectPage.class);
		pageClasses.put(7, PayCheckPage.class);
		pageClasses.put(6, CardPaymentPage.class);
		pageClasses.put(8, BankListPage.class);
		pageClasses.put(9, AgreementPage.class);
		pageClasses.put(11, BankCardSelectPage.class);
		pageClasses.put(12, BindBankCardPage.class);
		pageClasses.put(13, BankCardBindPage.class);
		pageClasses.put(14, BindCardPage.class);
		pageClasses.put(15, SmsVerifyPage.class);
		pageClasses.put(16,
				CardInfoPage.class);
		pageClasses.put(17, CardSetPage.class);
		pageClasses.put(18, LoadingPage.class);
		pageClasses.put(19, WithdrawPage.class);
		pageClasses.put(20, WithdrawResultPage.class);
		pageClasses.put(21, AccountPayPage.class);		
	}

	/**
	 * 创建页面
	 * 
	 * @param activity
	 * @param pageId
	 *            页面ID
	 * @return
	 */
	public static BasePage createPage(BaseActivity activity, int pageId) {
		BasePage page = null;
		// An unknown id gives null here, and the NullPointerException that follows is caught below
		// like any other failure.
		Class<? extends BasePage> pageClass = pageClasses.get(pageId);
		try {
			// getConstructor finds only public constructors, so each page class needs a public one
			// taking BaseActivity. An exception thrown inside it arrives wrapped and also ends in
			// null.
			page = pageClass.getConstructor(BaseActivity.class).newInstance(
					activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	public static void showPage(BaseActivity activity, int pageId, boolean cached) {
		BasePage page = createPage(activity, pageId);
		// A null page, from an unknown id or a failed construction, is silently not pushed.
		if (page != null) {
			activity.pushPage(page, cached);
		}
	}

	public static void openPage(BaseActivity activity, int pageId) {
		BasePage page = createPage(activity, pageId);
		if (page != null) {
			activity.pushPage(page);
		}
	}
}
