/*
 * Shows a button while its EditText has text and hides it when the field is empty, checking again
 * after each edit. INVISIBLE keeps the button's space, so the layout does not shift.
 */
package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/***
 * 根据输入内容显示或隐藏按钮（如清除按钮）
 */
public class ButtonStateWatcher implements TextWatcher {

    /**
     * 输入框
     */
    protected EditText editText;

    /**
     * 按钮
     */
    private Button button;

    /**
     *
     * @param editText 输入框
     * @param button 按钮
     */
    public ButtonStateWatcher(EditText editText , Button button){
        this.editText = editText ;
        this.button = button ;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // It reads editText rather than the editable argument, so it always reflects the field
        // given at construction.
        if(editText.getText().toString() == null || editText.getText().toString().equals("")){
            button.setVisibility(View.INVISIBLE);
        }else{
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
