/*
 * Lists history entries, with each row showing a document's title, thumbnail and click count plus
 * the entry's creation time. Tapping a row opens a detail screen picked by the entry's type. The
 * screen receives the document title and the entry's did, and for the paper types also the
 * document's cid and a mode number. Rows are filled by setContent on every bind, so all of a row's
 * views are rewritten for the entry now shown.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.FootListBean;
import com.ixvera.ExamAssist.ui.HomeCommonSenseDetailActivity;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperTitleActivity;
import com.ixvera.ExamAssist.ui.TestPaperZhenTiActivity;
import com.ixvera.ExamAssist.ui.TestSpecialDetailActivity;
import com.ixvera.ExamAssist.ui.VideoDetailActivity;
import com.ixvera.commoncore.utils.ImageUtils;

public class FootContentAdapter extends AFinalRecyclerViewAdapter<FootListBean.LishiBean> {

    public FootContentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as the RecyclerView attaches rows itself.
        return new ContentViewHolder(m_Inflater.inflate(R.layout.item_foot_content, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int i) {
        ((ContentViewHolder) viewHolder).setContent(getItem(i), i);
    }

    /**
     * Holds the four views filled in by the generated binding class when the holder is created.
     */
    protected class ContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Title, thumbnail, time and click count are filled in only when a document is present.
         * Because holders are reused, a row without a document has its texts cleared and its image
         * reset to the placeholder.
         */
        private void setContent(FootListBean.LishiBean mBean, int i) {
            if (mBean.getDocument() != null) {
                tvName.setText("" + mBean.getDocument().getTitle());
                ImageUtils.getPic(mBean.getDocument().getThumb(), ivImg, m_Context, R.mipmap.zhanwei);
                // The creation time is shown in both branches, since it belongs to the entry and
                // not to the document.
                tvTime.setText(mBean.getCreate_time() + "");
                tvWatchNum.setText(mBean.getDocument().getClick()+"");
            } else {
                tvName.setText("");
                ImageUtils.getPic(null, ivImg, m_Context, R.mipmap.zhanwei);
                tvTime.setText(mBean.getCreate_time() + "");
                tvWatchNum.setText("");
            }

            // Every branch reads getDocument().getTitle(), so clicking an entry with a null
            // document does nothing. Types outside 1–9 do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBean.getDocument() == null) {
                        return;
                    }
                    // Types 2, 3, 4 and 5 all open TestPaperTitleActivity and are told apart by
                    // the mode numbers 1, 1, 2 and 22. A type-4 entry, for example, opens it with
                    // mode 2, the title, the cid and the did.
                    if (mBean.getType() == 2 || mBean.getType() == 3) {
                        TestPaperTitleActivity.startWithData(m_Activity, 1, mBean.getDocument().getTitle(), mBean.getDocument().getCid(), mBean.getDid());
                    } else if (mBean.getType() == 1) {
                        // Type 1 opens the video screen with a fixed 2 and true alongside the did
                        // and the title.
                        VideoDetailActivity.startWithData(m_Activity, mBean.getDid(), 2, mBean.getDocument().getTitle(), true);
                    }else if (mBean.getType() == 4) {
                        TestPaperTitleActivity.startWithData(m_Activity,2, mBean.getDocument().getTitle(), mBean.getDocument().getCid(), mBean.getDid());
                    } else if (mBean.getType() == 5) {
                        TestPaperTitleActivity.startWithData(m_Activity,22, mBean.getDocument().getTitle(), mBean.getDocument().getCid(), mBean.getDid());
                    } else if (mBean.getType() ==9) {
                        // Types 9 and 8 open their detail screens with only the title and the did.
                        HomeCommonSenseDetailActivity.startWithData(m_Activity, mBean.getDocument().getTitle(), mBean.getDid());
                    } else if (mBean.getType() == 8) {
                        // Types 8, 6 and 7 start their screens from m_Context, while the other
                        // types use m_Activity.
                        HomeTeachOnlineDetailActivity.startWithData(m_Context, mBean.getDocument().getTitle(), mBean.getDid());
                    } else if (mBean.getType() == 6) {
                        TestSpecialDetailActivity.startWithData(m_Context, mBean.getDocument().getTitle(), mBean.getDid());
                    } else if (mBean.getType() == 7) {
                        TestPaperZhenTiActivity.startWithData(m_Context, mBean.getDocument().getTitle(), mBean.getDid());
                    }
                }
            });
        }
    }
}
