/*
 * Shows one image full screen with zoom and pan support. The image path and a photo list are
 * passed as arguments by getInstance and read in initView, which loads the path with Glide into an
 * ImageView driven by a PhotoViewAttacher. A tap on the image finishes the host activity. A long
 * press offers a save menu, which downloads the image on a pool thread and reports the result in a
 * dialog on the UI thread. getInstance must be used to create the fragment, since initView reads
 * its arguments unconditionally.
 */
package com.ixvera.ExamAssist.frag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.utils.DownloadPicThread;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PicturePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jiguang.chat.view.PhotoViewAttacher;

public class EnlargePhotoFragment extends LazyBaseFragments {

    /**
     * Argument key for the single image path to display and save.
     */
    public final static String PATH = "path";

    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Replaced in initView by the list that getInstance stored in the arguments.
     */
    private List<String> mPhotos = new ArrayList<>();

    public static EnlargePhotoFragment getInstance(String path, List<String> photos) {
        EnlargePhotoFragment enlargePhotoFragment = new EnlargePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        // The photo list is stored under Constants.EXTRA_ENLARGE_PHOTO and read back in initView
        // with getStringArrayList.
        bundle.putSerializable(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) photos);
        enlargePhotoFragment.setArguments(bundle);
        return enlargePhotoFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_enlager_photo, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // getArguments is non-null only when the fragment was built through getInstance.
        mPhotos = getArguments().getStringArrayList(Constants.EXTRA_ENLARGE_PHOTO);
        String path = getArguments().getString(PATH);

        // Created before the load starts so the Glide callback can refresh it once the bitmap
        // arrives.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(ivImage, true, mContext);

        // The placeholder is shown while loading and also on failure; DiskCacheStrategy.RESOURCE
        // caches the decoded image.
        Glide.with(getActivity())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.mipmap.zhanwei)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.mipmap.zhanwei)
                )
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is set by hand, then the attacher recalculates its zoom state
                        // for the new image size.
                        ivImage.setImageBitmap(resource);
                        //刷新view
                        mAttacher.update();
                    }
                });

        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Both branches finish the host activity; a preview activity is cast first, and
                // any other activity is finished directly.
                if (getActivity() instanceof PicturePreviewActivity) {
                    PicturePreviewActivity picturePreviewActivity = (PicturePreviewActivity) getActivity();
                    picturePreviewActivity.finish();
                } else {
                    getActivity().finish();
                }
            }
        });

        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The menu has one entry, so index 0 is the only save action.
                BottomMenu.show((AppCompatActivity) mContext, new String[]{"保存"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            WaitDialog.show((AppCompatActivity) mContext, "");
                            // The download runs on a pool thread, so both callbacks hop back to
                            // the UI thread before touching dialogs.
                            ThreadPoolUtils.newInstance().execute(new DownloadPicThread(mContext, path, new DownloadPicThread.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess() {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WaitDialog.dismiss();
                                            TipDialog.show((AppCompatActivity) mContext, "保存成功", TipDialog.TYPE.SUCCESS);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed() {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WaitDialog.dismiss();
                                            TipDialog.show((AppCompatActivity) mContext, "保存失败", TipDialog.TYPE.ERROR);
                                        }
                                    });
                                }
                            }));
                        }
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }
}
