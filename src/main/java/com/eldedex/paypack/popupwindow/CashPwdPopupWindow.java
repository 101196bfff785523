/*
 * Shows a full-screen popup holding one password field and hands the typed text to a CashInterface
 * once it is six characters long. The close icon only dismisses the window and reports nothing.
 * The constructor wires the listeners and window settings, and showing the popup is left to the
 * caller.
 */
package com.eldedex.paypack.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixvera.ExamAssist.R;

/**
 * 输入6位支付密码的弹窗，输满6位即回调
 */
public class CashPwdPopupWindow extends PopupWindow {

    private static final int PWD_LENGTH = 6;

    private EditText etPwd;
    private CashInterface mCashInterface;

    /**
     * @param parent 弹窗所在页面的视图，显示位置由调用方 showAtLocation 决定
     */
    public CashPwdPopupWindow(Activity context, CashInterface cashInterface, View parent) {
        super(context);
        mCashInterface = cashInterface;
        View view = View.inflate(context, R.layout.pop_cash_pwd, null);
        etPwd = view.findViewById(R.id.et_cash_pwd);
        view.findViewById(R.id.iv_cash_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs after every edit, so deleting a character and typing it again
                // calls PwdCallback a second time with the six-character text. With a null
                // CashInterface the input is dropped.
                if (s.length() == PWD_LENGTH && mCashInterface != null) {
                    mCashInterface.PwdCallback(s.toString());
                }
            }
        });

        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focus lets the EditText inside the popup receive keyboard input.
        setFocusable(true);
        // A fully transparent drawable keeps the screen behind visible while still giving the
        // window a non-null background.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Asks the keyboard to open together with the popup and the window to resize to fit above
        // it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public interface CashInterface {
        void PwdCallback(String psw);
    }
}
