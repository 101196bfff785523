/*
 * Looks up the TopProgressWebView of NormalWebViewFragment in the inflated layout, failing with
 * the field name if it is missing, and nulls it again on unbind.
 */
package com.ixvera.ExamAssist.frag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.TopProgressWebView;

public class NormalWebViewFragment_ViewBinding implements Unbinder {
    private NormalWebViewFragment target;

    public NormalWebViewFragment_ViewBinding(NormalWebViewFragment target, View source) {
        this.target = target;

        target.webViewMessageDetails = Utils.findRequiredViewAsType(source, R.id.web_view_message_details, "field 'webViewMessageDetails'", TopProgressWebView.class);
    }

    @Override
    public void unbind() {
        NormalWebViewFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewMessageDetails = null;
    }
}
