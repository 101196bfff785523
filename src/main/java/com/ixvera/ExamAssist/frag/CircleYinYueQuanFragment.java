/*
 * Inflates the frag_circle_yinyuequan layout and shows it; every lifecycle hook is empty, so it
 * loads no data.
 */
package com.ixvera.ExamAssist.frag;

import android.view.LayoutInflater;
import android.view.View;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;

public class CircleYinYueQuanFragment extends LazyBaseFragments {

    /**
     * Takes no arguments and sets none.
     */
    public static CircleYinYueQuanFragment getInstance() {
        CircleYinYueQuanFragment yinYueQuanFragment = new CircleYinYueQuanFragment();
        return yinYueQuanFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_circle_yinyuequan, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }
}
