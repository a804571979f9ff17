/*
 * Checks how ResLoader maps the app's resource ids to SDK resources. A layout id yields a view, a
 * color id the matching sdk_colors field, and a dimen id a pixel size scaled by the screen
 * density. A drawable id yields null when no asset exists. Tests run at xhdpi unless a test sets
 * its own qualifier.
 */
package com.dorrafen.micropay.payplugin.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.R$drawable;
import com.dorrafen.micropay.sdk.R$id;
import com.dorrafen.micropay.sdk.res.sdk_colors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SDK 资源：页面传入的 id 经 R$layout/R$color/R$dimen 得到名称，再到 res 下同名的类/字段取值
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class JarResLoaderTest {

	@Before
	public void init() {
		// Every lookup below goes through ResLoader, so it is initialised with the application
		// before each test.
		ResLoader.init(RuntimeEnvironment.getApplication());
	}

	@Test
	public void layoutIdCreatesThatLayoutClassesView() {
		// 选卡对话框(CardSelectPage)的布局 sdk_banklist_view_layout，含银行卡列表
		View view = (View) ResLoader.getLayout(R.layout.activity_address_select);

		assertTrue(view.findViewById(R$id.bankList) instanceof ListView);
	}

	@Test
	public void colorIdReadsSdkColorsField() {
		assertEquals(sdk_colors.line_color, ResLoader.getColor(R.color.ShowLogistics_liner));
	}

	@Test
	public void dimenIdReadsTheDensitysClass() {
		// banner_h 即 SDK 的 input_next_roundRadius：xhdpi_sdk_dimens 中为 6dp，密度 2
		assertEquals(12, ResLoader.getDim(R.dimen.banner_h));
	}

	/**
	 * This method-level qualifier replaces the class's xhdpi, so density 1 applies here.
	 */
	@Test
	@Config(qualifiers = "mdpi")
	public void dimenMissingAtTheDensityComesFromTheNextDensitysClass() {
		// mdpi_sdk_dimens 没有 input_next_roundRadius：取 hdpi_sdk_dimens 的 5dp，密度 1
		assertEquals(5, ResLoader.getDim(R.dimen.banner_h));
	}

	@Test
	public void drawableWithoutAnAssetIsNull() {
		// sdk_bank_pay_icon 在 assets/drawable 下没有图
		assertNull(ResLoader.getDrawable(R$drawable.sdk_bank_pay_icon));
	}
}
