/*
 * Assigns MyClassActivity's framelayout field from a given root view and clears it on unbind. The
 * constructor throws if no FrameLayout with that id is found, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MyClassActivity_ViewBinding implements Unbinder {
    private MyClassActivity target;

    public MyClassActivity_ViewBinding(MyClassActivity target) {
        // Defaults the search root to the activity's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
        this.target = target;

        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.framelayout = null;
    }
}
