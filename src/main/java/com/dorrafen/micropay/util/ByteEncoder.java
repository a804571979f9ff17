/*
 * Converts bytes to lowercase hex, two characters per byte, high nibble first.
 */
package com.dorrafen.micropay.util;

/**
 * 字节转十六进制（小写）字符
 */
public final class ByteEncoder {

	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private ByteEncoder() {
	}

	public static char[] encode(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// Masking with 0x0F undoes sign extension: byte -1 (0xFF) gives index 15 twice,
			// producing ff.
			out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
			out[2 * i + 1] = DIGITS[data[i] & 0x0F];
		}
		return out;
	}
}
