/*
 * Full-screen popup that shares a video by downloading it into the camera folder of external
 * storage and then launching a target app. The caller sets the source with setmLoadUrl before a
 * button is tapped. loadVideo downloads once with FileDownloader and keeps the path in mFilePath
 * so later taps reuse the file; on completion it launches the chosen app and broadcasts a media
 * scan so the gallery lists the file. The file is not attached to any intent, only saved and
 * scanned. Paused or failed downloads clear mFilePath so the next tap downloads again.
 */
package com.ixvera.ExamAssist.pop;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.utils.PlatformUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class ShareVideoPopup extends PopupWindow {
    /**
     * MIME type that shareToTimeLine puts on its VIEW intent together with a contacts data URI.
     */
    public static final String WEIXIN_SNS_MIMETYPE = "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_pop)
    LinearLayout rlPop;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    private Activity mContext;
    private View view;
    /**
     * Stays empty until setmLoadUrl is called; loadVideo passes it straight to the downloader.
     */
    private String mLoadUrl = "";
    /**
     * An empty value means no file yet; it is assigned when a download starts and reset to empty
     * by paused and error.
     */
    private String mFilePath = "";

    public ShareVideoPopup(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    public void setmLoadUrl(String loadUrl) {
        mLoadUrl = loadUrl;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_share_video, null);
        // Fills the @BindView fields through ShareVideoPopup_ViewBinding; it must run before the
        // listeners below, which dereference those fields.
        ButterKnife.bind(this, view);

        // The install check runs before loadVideo, so no download starts when the check fails.
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信好友
                if (!PlatformUtils.isWeixinAvilible(mContext)) {
                    ToastUtils.show(mContext,"您的手机上没有安装微信!");
                    return;
                }
                loadVideo(1);
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                if (!PlatformUtils.isWeixinAvilible(mContext)) {
                    ToastUtils.show(mContext,"您的手机上没有安装微信!");
                    return;
                }
                loadVideo(1);
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ row has no pre-check; installation is checked only after the download
                // finishes, through isQQInstall.
                loadVideo(3);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        /* 设置弹出窗体的View */
        this.setContentView(view);
        /* 设置弹出窗体动画效果*/
        this.setAnimationStyle(R.style.AppTheme);
        /* 设置弹出窗体的宽 */
        this.setWidth(LayoutParams.MATCH_PARENT);
        /* 设置弹出窗体的高 */
        this.setHeight(LayoutParams.MATCH_PARENT);
        /* 设置弹出窗体可点击 */
        this.setFocusable(true);
        /* 实例化一个ColorDrawable颜色为透明 */
        ColorDrawable dw = new ColorDrawable(0x00000000);
        /* 设置弹出窗体的背景 */
        this.setBackgroundDrawable(dw);

        /* view添加OnTouchListener监听判断获取触屏位置 如果在选择框外面则销毁弹出框 */
        view.setOnTouchListener(new View.OnTouchListener() {

            // Same outside-tap rule as the photo popup, measured against rl_pop: only an ACTION_UP
            // above its top or below its bottom dismisses.
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.rl_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > view.findViewById(R.id.rl_pop).getBottom()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * shareType 1 launches the target app's main activity, 2 calls shareToTimeLine and 3 opens QQ
     * if it is installed; any other value only downloads and scans.
     */
    private void loadVideo(final int shareType) {
        if (StringUtils.isEmpty(mFilePath)) {
            FileDownloader.setup(mContext);
            WaitDialog.show((AppCompatActivity) mContext, "下载中");
            // Each new download gets a fresh random name under DCIM/Camera with an .mp4 suffix, so
            // earlier files are never overwritten.
            mFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + UUID.randomUUID().toString() + ".mp4";
            FileDownloader.getImpl().create(mLoadUrl).setPath(mFilePath).setForceReDownload(true).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Logs integer percent done: for example, 512 of 2048 bytes logs 25.
                    LogUtils.e("TAG", "totalBytes=" + soFarBytes * 100 / totalBytes);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    WaitDialog.dismiss();
                    // Builds a new launcher intent that copies only the component of the package's
                    // launch intent and adds FLAG_ACTIVITY_NEW_TASK.
                    if (shareType == 1) {
                        Intent launchIntentForPackage = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(launchIntentForPackage.getComponent());
                        mContext.startActivity(intent);
                    } else if (shareType == 2) {
                        shareToTimeLine(mContext, 1);
                    } else if (shareType == 3) {
                        if (isQQInstall(mContext)) {
                            Intent launchIntentForPackage = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                            mContext.startActivity(launchIntentForPackage);
                        } else {
                            ToastUtils.show(mContext, "请安装QQ客户端");
                        }
                    }
                    // 最后通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast is sent for every shareType, after the app launch, so the
                    // gallery indexes the new file.
                    intent.setData(Uri.fromFile(new File(mFilePath)));
                    mContext.sendBroadcast(intent);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Clearing the path here makes the next tap start a new download instead of
                    // reusing a partial file.
                    mFilePath = "";
                    ToastUtils.show(mContext, "下载出错");
                    WaitDialog.dismiss();

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    mFilePath = "";
                    ToastUtils.show(mContext, "下载出错");
                    WaitDialog.dismiss();
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    ToastUtils.show(mContext, "下载出错");
                    WaitDialog.dismiss();
                }
            }).start();
        } else {
            // Reuses the earlier download: the target is launched directly, with no wait dialog
            // and no new media scan.
            if (shareType == 1) {
                Intent launchIntentForPackage = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(launchIntentForPackage.getComponent());
                mContext.startActivity(intent);
            } else if (shareType == 2) {
                shareToTimeLine(mContext, 1);
            } else if (shareType == 3) {
                if (isQQInstall(mContext)) {
                    Intent launchIntentForPackage = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    mContext.startActivity(launchIntentForPackage);
                } else {
                    ToastUtils.show(mContext, "请安装QQ客户端");
                }
            }
        }

    }

    public static void shareToTimeLine(Context context, int num) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(num)), WEIXIN_SNS_MIMETYPE);
        context.startActivity(intent);
    }

    /**
     * Scans every installed package linearly and returns true on the first name match; a null list
     * returns false.
     */
    public static boolean isQQInstall(Context context) {
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
