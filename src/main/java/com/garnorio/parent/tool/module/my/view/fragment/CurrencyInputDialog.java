/*
 * Shows a bottom-anchored, full-width dialog for typing an amount capped at the value given to
 * show. show stores the cap in the arguments. initView reads the cap into maxValue, puts it in the
 * hint, and starts watching the text. onTextChanged rewrites the field when it has a disallowed
 * leading zero or exceeds maxValue. The finish button parses the text, hands the number to
 * OnTextInputListener and closes, while the close button only dismisses.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.common.module.base.BaseDialogFragment;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentCurrencyInputDialogBinding;

public class CurrencyInputDialog extends BaseDialogFragment<MyFragmentCurrencyInputDialogBinding> implements TextWatcher {

    /**
     * Set by show through setTextInputListener and held only in this field, not in the arguments.
     */
    OnTextInputListener textInputListener;
    /**
     * The cap stays 0 when no arguments exist, and with 0 any positive entry is clamped in
     * onTextChanged.
     */
    double maxValue = 0;

    public static void show(FragmentManager fm, double value, OnTextInputListener listener) {
        CurrencyInputDialog dialogFragment = new CurrencyInputDialog();
        Bundle argument = new Bundle();
        // The cap is stored in the arguments so initView can read it back under the same "value"
        // key.
        argument.putDouble("value", value);
        dialogFragment.setArguments(argument);
        dialogFragment.setTextInputListener(listener);
        dialogFragment.show(fm, "CurrencyInputDialog");
    }

    public void setTextInputListener(OnTextInputListener textInputListener) {
        this.textInputListener = textInputListener;
    }

    @Override
    public int setContentView() {
        return R.layout.my_fragment_currency_input_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        mVB.setView(this);
        Bundle argument = getArguments();
        // getDouble returns 0.0 when the key is absent, which leaves maxValue at 0.
        if (argument != null) {
            maxValue = argument.getDouble("value");
        }
        // The hint mentions the cap only when the cap is positive.
        if (maxValue > 0) {
            mVB.etInput.setHint(getString(R.string.eca_currency_input_hint2, CurrencyUtils.formateKeepDecimalWithoutUnit(maxValue)));
        }
        // The watcher is registered last, so edits are checked only after maxValue is known.
        mVB.etInput.addTextChangedListener(this);
    }

    @Override
    public void click(View v) {
        // The base handling runs first, then the keyboard is hidden on every click, whatever the
        // view.
        super.click(v);
        KeyboardUtils.hideSoftInput(mVB.etInput);
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_finish:
                // With empty text or no listener nothing is sent, but the dialog still closes
                // below.
                if (textInputListener != null && mVB.etInput.getText().length() > 0) {
                    try {
                        textInputListener.onTextInput(Double.valueOf(mVB.etInput.getText().toString()));
                    } catch (NumberFormatException e) {
                        // A lone "." is no amount, so nothing is sent.
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0) {
            // A leading zero followed by anything but a point collapses to "0", so "05" becomes
            // "0" while "0.5" passes. setText calls this method again, but "0" has length 1, so
            // the branch does not repeat.
            if (s.toString().startsWith("0") && s.length() > 1 && s.charAt(1) != '.') {
                mVB.etInput.setText(String.valueOf(0));
                mVB.etInput.setSelection(mVB.etInput.getText().length());
                return;
            }
            double inputValue;
            try {
                // Partial text that Double cannot parse, such as ".", is left as typed.
                inputValue = Double.valueOf(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // For example, with maxValue 50, typing "75" replaces the text with the formatted 50
            // and moves the cursor to its end.
            if (inputValue > maxValue) {
                mVB.etInput.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(maxValue));
                mVB.etInput.setSelection(mVB.etInput.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called from the finish button with the parsed amount.
     */
    public interface OnTextInputListener {
        void onTextInput(double score);
    }
}
