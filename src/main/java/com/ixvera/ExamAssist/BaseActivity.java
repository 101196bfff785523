/*
 * Base for screens. onCreate inflates the subclass layout, records its root view, binds
 * ButterKnife fields, styles the status bar and then calls initData, so bound views are ready in
 * both of the last two steps. Subclasses tune the status bar by overriding the hook methods, which
 * are read once during onCreate. The class also offers keyboard dismissal, a toast callable from
 * any thread, and unbinding on destroy.
 */
package com.ixvera.ExamAssist;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvera.commoncore.utils.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Function: 页面基类，布局、绑定、状态栏
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mContext;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // The first child of the content frame is the root of the layout set just above.
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        mUnbinder = ButterKnife.bind(this);
        initStatusBar();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 标题栏，沉浸时在其上方留出状态栏高度
     */
    protected View getTitleBarView() {
        return null;
    }

    /**
     * 状态栏透明，显示标题栏的渐变背景
     */
    protected boolean needGradientColorStatus() {
        return false;
    }

    /**
     * When true, the layout root gets fitsSystemWindows, so it is padded away from the system
     * bars.
     */
    protected boolean needFitsSystemWindows() {
        return false;
    }

    /**
     * 状态栏颜色（非沉浸时）
     */
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    /**
     * 状态栏深色文字
     */
    protected boolean needStatusBarDarkText() {
        return false;
    }

    private void initStatusBar() {
        // Status bar colour and these layout flags need API 21, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (needFitsSystemWindows()) {
            ViewGroup content = findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        View titleBar = getTitleBarView();
        // Without a title bar the transparent mode has nothing to pad, so it falls back to a solid
        // colour.
        if (needGradientColorStatus() && titleBar != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The title bar now draws under the status bar, and the extra top padding keeps its
            // content below it.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + StatusBarUtils.getStatusBarHeight(this),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            // A fixed height grows by the same amount so the content isn't squeezed. For example,
            // a bar 144 px tall with a 72 px status bar becomes 216 px with 72 px more top
            // padding. MATCH_PARENT and WRAP_CONTENT are negative, so those heights are left
            // alone.
            if (titleBar.getLayoutParams() != null && titleBar.getLayoutParams().height > 0) {
                titleBar.getLayoutParams().height += StatusBarUtils.getStatusBarHeight(this);
            }
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        if (needStatusBarDarkText() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // OR-ing keeps the layout flags set above. The light-status-bar flag needs API 23.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 收起软键盘，当前输入框失去焦点
     */
    public void clearFocus() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    public void toast(final String msg) {
        // 上传等回调在子线程里调用时切回主线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> toast(msg));
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
