/*
 * Holds int ID constants naming three style resources: two themes and an edit-text style.
 */
package com.dorrafen.micropay.sdk;

public final class R$style {
	
	public static final int AppBaseTheme = 0x7f080000;
	
	public static final int AppTheme = 0x7f080001;
	
	public static final int test_edit_text = 0x7f080002;
}
