/*
 * Shows one short video page. initView reads the GetInfoBean from the arguments, fills in the
 * author, text and like/follow state, and sets the video path. loadData starts playback and
 * reports one browse to the server; after that, playback follows visibility hints and onPause.
 * Like and follow taps call the server, and only a success flips the local bean and redraws
 * through showState, so a failed request leaves the display as it was. Tapping the avatar opens
 * the author's page by user id, and share opens a bottom popup with the video path.
 */
package com.ixvera.ExamAssist.second.video.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvera.ExamAssist.LazyBaseFragments;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.pop.ShareVideoPopup;
import com.ixvera.ExamAssist.second.video.activity.OtherInfoActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 竖直翻页里的一个短视频：可见时播放并记一次浏览，点赞、关注作者、分享
 */
public class VideoPlayFragment extends LazyBaseFragments implements View.OnClickListener {
    private VideoView mVideoView;
    private ImageView ivLike;
    private TextView tvLikeNum;
    private TextView tvFollow;
    /**
     * Read from the arguments in initView and changed in place by the like and follow callbacks,
     * so showState always draws the latest local state.
     */
    private GetInfoBean mBean;

    /**
     * showFollow 为 false 时不显示关注按钮（关注列表里的视频作者已关注）
     */
    public static VideoPlayFragment getInstance(GetInfoBean bean, boolean showFollow) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires GetInfoBean to be Serializable.
        bundle.putSerializable("bean", bean);
        bundle.putBoolean("showFollow", showFollow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video_play, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Must come first, since every later step here reads mBean.
        mBean = (GetInfoBean) getArguments().getSerializable("bean");
        mVideoView = mRootView.findViewById(R.id.video_view);
        ivLike = mRootView.findViewById(R.id.iv_like);
        tvLikeNum = mRootView.findViewById(R.id.tv_like_num);
        tvFollow = mRootView.findViewById(R.id.tv_follow);
        CircleImageView ivHeader = mRootView.findViewById(R.id.iv_header);
        ImageUtils.getPic(mBean.getAvatar(), ivHeader, mContext, R.mipmap.ic_launcher);
        ((TextView) mRootView.findViewById(R.id.tv_name)).setText("@" + mBean.getNickname());
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(mBean.getContent() + "");
        // user_id is turned into text for the comparison; for example, 42 matches a stored uid of
        // 42 written as text.
        boolean mine = MusicPalaceApplication.mPreferenceProvider.getUId().equals("" + mBean.getUser_id());
        // The follow button shows only when the page allows it and the video is not the current
        // user's own.
        tvFollow.setVisibility(getArguments().getBoolean("showFollow") && !mine ? View.VISIBLE : View.GONE);
        // getImages serves as the video path here and as the share link below.
        mVideoView.setVideoPath(mBean.getImages());
        ivHeader.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        mRootView.findViewById(R.id.iv_share).setOnClickListener(this);
        // Draws the initial like and follow state from the bean.
        showState();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
        // Starts playback and records one browse each time the base class calls loadData.
        mVideoView.start();
        browse();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before initView, while mVideoView is still null, so they are
        // ignored until the view exists.
        if (mVideoView == null) {
            return;
        }
        if (isVisibleToUser) {
            mVideoView.start();
        } else {
            mVideoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment pauses, whatever the visibility hint says.
        mVideoView.pause();
    }

    private void showState() {
        // Only 1 counts as liked or followed; any other value shows the like icon unselected and
        // the follow prompt.
        ivLike.setSelected(mBean.getIs_praise() == 1);
        // Appending text turns the int count into a string; passing the int directly would make
        // setText treat it as a resource id.
        tvLikeNum.setText(mBean.getPraise() + "");
        tvFollow.setText(mBean.getIs_follow() == 1 ? "已关注" : "+ 关注");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header:
                Bundle bundle = new Bundle();
                // The author id goes to the next screen as a string under userId.
                bundle.putString("userId", "" + mBean.getUser_id());
                MusicPalaceApplication.openActivity(mContext, OtherInfoActivity.class, bundle);
                break;
            case R.id.iv_like:
                praise();
                break;
            case R.id.tv_follow:
                concern();
                break;
            case R.id.iv_share:
                ShareVideoPopup popup = new ShareVideoPopup(mContext);
                popup.setmLoadUrl(mBean.getImages());
                // Anchored at the bottom of the page root with no offset.
                popup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void browse() {
        // All three callbacks ignore the result, so a failed browse report shows nothing to the
        // user.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_BROWSE)
                .addParam("dynamic_id", mBean.getId() + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 点赞/取消点赞：服务器按当前状态切换，成功后再改显示
     */
    private void praise() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_PRAISE)
                .addParam("dynamic_id", mBean.getId() + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Reads the state from before the tap. Example: is_praise 0 with praise 7 becomes
                // is_praise 1 with praise 8, and a second successful tap returns to 0 and 7.
                boolean praised = mBean.getIs_praise() == 1;
                mBean.setIs_praise(praised ? 0 : 1);
                mBean.setPraise(mBean.getPraise() + (praised ? -1 : 1));
                showState();
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the server message as is; the local state stays unchanged.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures show a fixed message instead.
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    private void concern() {
        // Sends the author's id as fuid.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_CONCERN)
                .addParam("fuid", mBean.getUser_id() + "")
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Flips between 1 and 0 only on success; for example, 0 becomes 1 and the button
                // then shows the followed label.
                mBean.setIs_follow(mBean.getIs_follow() == 1 ? 0 : 1);
                showState();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }
}
