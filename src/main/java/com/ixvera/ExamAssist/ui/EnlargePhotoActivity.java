/*
 * Full-screen photo pager: the photo list and start index come from intent extras, and each page
 * is an EnlargePhotoFragment given its own path plus the whole list.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.frag.EnlargePhotoFragment;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动切换，长按保存
 */
public class EnlargePhotoActivity extends BaseActivity {

    PreviewViewPager previewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        final List<String> photos = (List<String>) getIntent().getSerializableExtra(Constants.EXTRA_ENLARGE_PHOTO);
        // A missing extra becomes an empty list, which gives a pager with no pages; otherwise the
        // photos are copied into a new ArrayList that the pages read from.
        final ArrayList<String> list = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        // Defaults to 0 when absent; with three photos and index 2, the pager opens on the last
        // one.
        int index = getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        previewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EnlargePhotoFragment.getInstance(list.get(position), list);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        previewPager.setCurrentItem(index);
    }
}
