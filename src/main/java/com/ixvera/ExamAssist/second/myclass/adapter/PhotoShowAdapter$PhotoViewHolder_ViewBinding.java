/*
 * Binds the one image view of a PhotoShowAdapter.PhotoViewHolder to its field and clears it again
 * on unbind(), with the same lookup and one-time release as the other holder bindings.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView9;

public class PhotoShowAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
    private PhotoShowAdapter.PhotoViewHolder target;

    public PhotoShowAdapter$PhotoViewHolder_ViewBinding(PhotoShowAdapter.PhotoViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView9.class);
    }

    @Override
    public void unbind() {
        PhotoShowAdapter.PhotoViewHolder target = this.target;
        // A second unbind() call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
    }
}
