/*
 * A screen whose only content is MyClassFragment, placed in a single FrameLayout; the static start
 * method opens it from any Context. onCreate binds the view fields, and initData puts the fragment
 * into that container.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.second.myclass.fragment.MyClassFragment;

public class MyClassActivity extends BaseActivity {


    @BindView(R.id.framelayout)
    FrameLayout framelayout;


    public static void start(Context context) {
        Intent mIntent = new Intent(context, MyClassActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initData() {
        // The fragment goes into the framelayout container. commit is asynchronous, so the
        // fragment is not attached yet when initData returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, new MyClassFragment())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up under the window decor view, so the layout must be in place
        // before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }


}
