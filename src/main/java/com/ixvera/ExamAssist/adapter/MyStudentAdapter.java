/*
 * Lists a user's students, with one row per student showing an avatar and a nickname. Every item
 * uses the same view type, so the base class's create hook always inflates item_my_student. The
 * bind hook passes the item at each position to the holder's setContent. Rows have no click
 * handling.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.GetMyStudentBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class MyStudentAdapter extends AFinalRecyclerViewAdapter<GetMyStudentBean> {

    public MyStudentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyStudentViewHolder(m_Inflater.inflate(R.layout.item_my_student,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MyStudentViewHolder)holder).setContent(position,getItem(position));
    }


    public class MyStudentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_student_avatar)
        CircleImageView civStudentAvatar;
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;

        public MyStudentViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setContent(final int position, final GetMyStudentBean data){
            // The avatar value goes to ImageUtils.getPic together with the adapter's context and
            // the launcher icon resource, and getPic decides how that icon is used.
            ImageUtils.getPic(data.getAvatar(),civStudentAvatar,m_Context,R.mipmap.ic_launcher);
            tvStudentName.setText(data.getNickname());
        }
    }

}
