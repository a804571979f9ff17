/*
 * Groups typed card characters into blocks of four separated by spaces, and keeps the cursor after
 * any spaces that get added. For each edit, beforeTextChanged saves the old length and space count
 * and empties the buffer. onTextChanged then fills the buffer with the new text and sets the
 * formatting flag. afterTextChanged rebuilds the text before calling ButtonStateWatcher's handler.
 */
package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.Selection;
import android.widget.Button;
import android.widget.EditText;

/***
 * 卡号输入格式化：每四位数字插入一个空格，并根据输入内容显示或隐藏按钮
 */
public final class CardNumberWatcher extends ButtonStateWatcher {

    /**
     * 上一次输入的长度
     */
    private int lastLength = 0;

    /**
     * 本次输入的长度
     */
    private int currentLength = 0;

    /**
     * 是否需要进行间隔操作
     */
    private boolean formatting = false;

    /**
     * 需要重新设置的游标位置
     */
    private int cursorPosition = 0;

    /**
     * 缓存输入的数字
     */
    private StringBuffer digitsBuffer = new StringBuffer();

    /**
     * 间隔数
     */
    private int spaceCount = 0;

    /**
     * 存放字符
     */
    private char chars[] = null;

    /**
     *
     * @param editText 输入框
     * @param button 按钮
     */
    public CardNumberWatcher(EditText editText , Button button){
        super(editText, button);
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        if (formatting) {
            // 获取输入框光标位置
            cursorPosition = editText.getSelectionEnd();
            // 去掉空格
            int i = 0;
            while (i < digitsBuffer.length()) {
                if (digitsBuffer.charAt(i) == ' ') {
                    digitsBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            // 添加空格
            int index = 0;

            // The loop bound grows with each insert, so j indexes the spaced string. With 16
            // digits, spaces go in at 4, 9 and 14, giving 19 characters. A 17th digit makes the
            // length 20, so j reaches 19 and opens a fifth block.
            for (int j = 0; j < digitsBuffer.length(); j++) {
                if (j == 4 || j == 9 || j == 14 || j == 19 || j == 24) {
                    digitsBuffer.insert(j, ' ');
                    index++;
                }
            }
            // Only a net gain of spaces moves the cursor. After a deletion the cursor stays put
            // and is then clamped to the new length.
            if (index > spaceCount) {
                cursorPosition = cursorPosition + (index - spaceCount);
            }
            chars = new char[digitsBuffer.length()];
            digitsBuffer.getChars(0, digitsBuffer.length(), chars, 0);
            String result = digitsBuffer.toString();
            if (cursorPosition > result.length()) {
                cursorPosition = result.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }

            // 将添加好空格的字符串放入输入框
            editText.setText(result);
            Selection.setSelection(editText.getText(), cursorPosition);
            // 将是否需要空格操作的标识设置为false
            formatting = false;
        }

        super.afterTextChanged(editable);


    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 获取输入前文本的长度
        lastLength = charSequence.length();

        // 输入之前先把缓存中的字符清除
        if (digitsBuffer.length() > 0) {
            digitsBuffer.delete(0, digitsBuffer.length());
        }

        // 统计以前存在的字符串中有几个空格
        spaceCount = 0;
        for (int j = 0; j < charSequence.length(); j++) {
            if (charSequence.charAt(j) == ' ') {
                spaceCount += 1;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 获取新传入数字的长度
        currentLength = charSequence.length();
        // 将传入的字符串放入数字缓存
        digitsBuffer.append(charSequence.toString());
        // 如果新传入的字符串不等于原来的字符串长度，新长度＞3，且当前未在处理中，则需要把字符串的空格问题重新处理一遍
        if (currentLength != lastLength && currentLength > 3 && !formatting) {
            formatting = true;
        } else {
            formatting = false;
        }
    }
}
