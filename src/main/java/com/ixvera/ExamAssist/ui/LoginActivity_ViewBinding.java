/*
 * Looks up the login screen's views inside a root view, stores the ones LoginActivity keeps as
 * fields, and sends taps on seven views to target.onViewClicked through debouncing listeners. The
 * constructor does all the binding at once. unbind undoes it: it clears the target's view fields
 * and detaches every listener. unbind may run only once per binding, because it nulls target and a
 * second call throws.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value here means the bindings were already cleared.
     */
    private LoginActivity target;

    /**
     * Each of these holds a clicked view so that unbind can detach its listener. Back, register,
     * forgot-password, WeChat and QQ have no field on the target, so these references are the only
     * handle on them.
     */
    private View view7f0900ab;
    private View view7f0900a7;
    private View view7f090526;
    private View view7f09070a;
    private View view7f090708;
    private View view7f0902e1;
    private View view7f0902e0;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity has set its
        // content view or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or of another type, and the quoted
        // description goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
        target.edtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'edtLoginPwd'", EditText.class);
        // Found and cast in two steps because the same view is both stored on the target and given
        // a click listener below.
        view = Utils.findRequiredView(source, R.id.btn_login_confirm, "field 'btnLoginConfirm' and method 'onViewClicked'");
        target.btnLoginConfirm = Utils.castView(view, R.id.btn_login_confirm, "field 'btnLoginConfirm'", Button.class);
        view7f0900ab = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so one tap cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", VerifyCodeButton.class);
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_input_verify_code, "field 'edtInputVerifyCode'", EditText.class);
        // The remaining five views only get a listener; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        view7f090526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forgot_pwd, "method 'onViewClicked'");
        view7f090708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
        view7f0902e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind lands here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity even if a
        // later step throws.
        this.target = null;

        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.edtLoginAccount = null;
        target.edtLoginPwd = null;
        target.btnLoginConfirm = null;
        target.btnGetVerifyCode = null;
        target.edtInputVerifyCode = null;

        // Removing each listener drops the anonymous listener, which captures target, so the views
        // no longer keep the activity reachable.
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f090526.setOnClickListener(null);
        view7f090526 = null;
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f090708.setOnClickListener(null);
        view7f090708 = null;
        view7f0902e1.setOnClickListener(null);
        view7f0902e1 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
    }
}
