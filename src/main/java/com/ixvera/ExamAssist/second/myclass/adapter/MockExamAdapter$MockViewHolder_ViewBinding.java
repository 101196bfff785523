/*
 * Binds the status, label, title and image views of a mock-exam row holder to its fields by view
 * id, and releases them on unbind. The constructor throws if the row lacks an id or holds a view
 * of another type, and unbind refuses to run twice.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MockExamAdapter$MockViewHolder_ViewBinding implements Unbinder {
  private MockExamAdapter.MockViewHolder target;

  public MockExamAdapter$MockViewHolder_ViewBinding(MockExamAdapter.MockViewHolder target,
      View source) {
    this.target = target;

    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MockExamAdapter.MockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the next call hit the null check above.
    this.target = null;

    target.tvUploadStatus = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.ivImg = null;
  }
}
