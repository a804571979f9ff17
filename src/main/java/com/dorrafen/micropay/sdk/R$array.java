/*
 * Holds int ID constants that name two array resources for lookup elsewhere.
 */
package com.dorrafen.micropay.sdk;

public final class R$array {
	public static final int occupation_text=0x7f040000;
	public static final int occupation_value=0x7f040001;
}
