/*
 * Stand-in for the PassGuard secure-keyboard EditText (a closed SDK not rebuilt here): a plain EditText typed with
 * the system keyboard. It keeps no cipher, so getOutput1 hands back the typed text and getOutput3 its length;
 * the keyboard and encryption switches have nothing to switch.
 */
package cn.passguard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassGuardEdit extends EditText {

	public PassGuardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEncrypt(boolean encrypt) {
	}

	public void setButtonPress(boolean buttonPress) {
	}

	public void setWatchOutside(boolean watchOutside) {
	}

	public void setCipherKey(String cipherKey) {
	}

	public void initPassGuardKeyBoard() {
	}

	public void StopPassGuardKeyBoard() {
	}

	public void clear() {
		setText("");
	}

	public String getOutput1() {
		return getText().toString();
	}

	public int getOutput3() {
		return getText().length();
	}
}
