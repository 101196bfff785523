/*
 * Gives JavaScript in a WebView a set of native actions: opening activities, showing dialogs and
 * menus, sharing, starting JMessage chats, running payments and returning login data. Each
 * @JavascriptInterface method is called by page script on a WebView background thread, so any UI
 * work is posted with runOnUiThread. Most results leave through three routes: activities started
 * on the host, RxBus integer events for subscribers elsewhere, and toasts. The payment flow runs
 * in order: payInfo_android registers a result listener, may ask for a cash password, then calls
 * pay(). pay() fetches the data for the chosen channel and passes it to wxpay or to alipay, whose
 * worker thread reports back through mHandler.
 */
package com.ixvera.ExamAssist.utils.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.alipay.sdk.app.PayTask;
import com.eldedex.paypack.bean.PayBean;
import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.eldedex.paypack.interfaces.PayResultListener;
import com.eldedex.paypack.popupwindow.CashPwdPopupWindow;
import com.eldedex.paypack.utils.PayListenerUtils;
import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.pop.SelectPhotoPopupWindow;
import com.ixvera.ExamAssist.ui.AddressManagerActivity;
import com.ixvera.ExamAssist.ui.EnlargePhotoActivity;
import com.ixvera.ExamAssist.ui.H5LookVideoActivity;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
import com.ixvera.ExamAssist.ui.RechargeActivity;
import com.ixvera.ExamAssist.ui.ResetPasswordActivity;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.bean.ChatListBean;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves a single host activity. Every navigation goes through that activity, so
 * results for request codes 101 and 1011 come back to its onActivityResult.
 */
public class JsInterfaceFunction {

  /**
   * The dialog helpers cast this to AppCompatActivity, so the host must be one.
   */
  private Activity mActivity;
  /**
   * Kept in a field so the password callback can check and dismiss the same popup that delivered
   * the input.
   */
  private CashPwdPopupWindow cashPwdPopupWindow;
  /**
   * Recreated on every wxpay call rather than once per instance.
   */
  IWXAPI mApi;
  /**
   * Holds the member list parsed by the latest getGroupList response, which is then passed to
   * ChatActivity.
   */
  private ChatListBean mChatListBean;
  
  public JsInterfaceFunction(Activity activity) {
    mActivity = activity;
  }

  /**
   * Finishes the host activity, so the WebView page closes with it.
   */
  @JavascriptInterface
  public void closePage() {
    mActivity.finish();
  }
  
  /**
   * Posted to the UI thread because bridge calls arrive off the main thread, and the dialog must
   * be shown there.
   */
  @JavascriptInterface
  public void showLoading() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        WaitDialog.show((AppCompatActivity) mActivity, "");
      }
    });
  }

  @JavascriptInterface
  public void hideLoading() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        WaitDialog.dismiss();
      }
    });
  }

  /**
   * photos is a comma-separated list and index is a decimal string. For example, "a.jpg,b.jpg"
   * with "1" opens the viewer on the second image, and "-3" is clamped to 0. An empty or null
   * photos value opens nothing, and a non-numeric index is caught by the outer catch, so nothing
   * opens.
   */
  @JavascriptInterface
  public void lookImg(String photos, String index) {
    Log.e("TAG", "photos=" + photos);
    Log.e("TAG", "index=" + index);
    try {
      List<String> list = new ArrayList<String>();
      if (photos != null && !"".equals(photos)) {
        try {
          String[] str = photos.split(",");
          for (int i = 0; i < str.length; i++) {
            list.add(str[i]);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Parsed before the list-size check, so a bad index aborts the call even when there are
      // photos.
      int curIndex = Integer.parseInt(index);
      if (list.size() > 0) {
        Intent intent = new Intent(mActivity, EnlargePhotoActivity.class);
        intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, curIndex < 0 ? 0 : curIndex);
        // The ArrayList is passed as Serializable, and the viewer receives a copy.
        intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) list);
        mActivity.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  @JavascriptInterface
  public void lookVideo(String videoUrl) {
    Log.e("TAG", "videoUrl=" + videoUrl);
    Intent intent = new Intent(mActivity, H5LookVideoActivity.class);
    // Appending an empty string makes a null argument arrive as the text "null" rather than as a
    // missing extra.
    intent.putExtra("videoUrl", videoUrl + "");
    mActivity.startActivity(intent);
  }
  
  @JavascriptInterface
  public void linkVideoPlay(String id) {
    // The id string is converted with Integer.parseInt before the detail page is started.
    HomeTeachOnlineDetailActivity.startWithData(mActivity, "视频详情", Integer.parseInt(id), true);
  }
  
  /**
   * The value "-1" means no address is preselected, so the "id" extra is left out. The chosen
   * address returns to the host under request code 101.
   */
  @JavascriptInterface
  public void addressList_android(String addressId) {
    LogUtils.e("TAG", "addressId=" + addressId);
    Intent intent = new Intent(mActivity, AddressManagerActivity.class);
    intent.putExtra("EXTRA_KEY_ACTION", AddressManagerActivity.ACTION_CHOOSE);
    if (!"-1".equals(addressId)) {
      intent.putExtra("id", addressId);
    }
    mActivity.startActivityForResult(intent, 101);
  }
  
  /**
   * Offers two options, taking a photo (index 0) or picking a local file (index 1). The choice is
   * only posted as RxBus event 1044 or 1045, and the subscriber does the actual capture or upload.
   * Any other index posts nothing.
   */
  @JavascriptInterface
  public void uploadPhoto() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        BottomMenu.show((AppCompatActivity) mActivity, new String[] { "拍照上传", "本地上传" },
            new OnMenuItemClickListener() {
              @Override
              public void onClick(String text, int index) {
                if (index == 0) {
                  RxBus.getInstance().post(1044);
                }
                else if (index == 1) {
                  RxBus.getInstance().post(1045);
                }
              }
            });
      }
    });
  }
  
  /**
   * Same menu as uploadPhoto, but it posts 1066 or 1067, so subscribers can tell an order upload
   * apart from a normal one.
   */
  @JavascriptInterface
  public void orderUploadPhoto() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        BottomMenu.show((AppCompatActivity) mActivity, new String[] { "拍照上传", "本地上传" },
            new OnMenuItemClickListener() {
              @Override
              public void onClick(String text, int index) {
                if (index == 0) {
                  RxBus.getInstance().post(1066);
                }
                else if (index == 1) {
                  RxBus.getInstance().post(1067);
                }
              }
            });
      }
    });
  }

  /**
   * 刷新这个页面
   */
  @JavascriptInterface
  public void refresh_android() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The refresh itself is done by whatever subscribes to event 1012.
        RxBus.getInstance().post(1012);
      }
    });
  }

  /**
   * Logs the arguments and opens the share popup. exam_share_android below does the same thing.
   */
  @JavascriptInterface
  public void share_android(String url, String title, String content, String img) {
    Log.e("TAG", "url=" + url);
    Log.e("TAG", "title=" + title);
    Log.e("TAG", "content=" + content);
    Log.e("TAG", "img=" + img);
    openMoreSharePop(url, title, content, img);
  }

  //考试分享
  @JavascriptInterface
  public void exam_share_android(String url, String title, String content, String img) {
    Log.e("TAG", "url=" + url);
    Log.e("TAG", "title=" + title);
    Log.e("TAG", "content=" + content);
    Log.e("TAG", "img=" + img);
    openMoreSharePop(url, title, content, img);
  }
  
  /**
   * The popup sits at the bottom of the window's decor view. Four buttons map to Umeng platforms
   * (WeChat Moments, QQ, QZone, WeChat). The remaining button posts to the app's own server
   * through shareToCircle instead of a third-party platform. The parameters are captured by the
   * anonymous listener, so they must stay effectively final.
   */
  private void openMoreSharePop(String url, String title, String content, String img) {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ShareMorePlatformPopupWindow window = new ShareMorePlatformPopupWindow(mActivity);
        window.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
          @Override
          public void OnClickPengYouQuan() {
            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, url, title, content, img);
          }

          @Override
          public void OnClickQQ() {
            shareToPlatform(SHARE_MEDIA.QQ, url, title, content, img);
          }

          @Override
          public void OnClickKongJian() {
            shareToPlatform(SHARE_MEDIA.QZONE, url, title, content, img);
          }

          @Override
          public void OnClickYinYueQuan() {
            shareToCircle(url, title, content, img);
          }

          @Override
          public void OnClickWeiXin() {
            shareToPlatform(SHARE_MEDIA.WEIXIN, url, title, content, img);
          }
        });

        window.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      }
    });
  }

  /**
   * Sends url as file_url and title as a JSON request. The server's message is shown on error,
   * while a network failure is silently ignored.
   */
  private void shareToCircle(String url, String title, String content, String img) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
        .addParam("file_url", url).addParam("title", title)
        .json().build().enqueue(mActivity, new BaseCallBack<String>() {

      @Override
      public void onSuccess(String data, String msg) {
        Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(int code, String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onFailure(Call call, IOException exception) {

      }
    });
  }

  //分享平台
  private void shareToPlatform(SHARE_MEDIA media, String url, String title, String content, String img) {
    // Builds a link card. Appending an empty string turns a null title or description into "null",
    // and the thumbnail is always the app launcher icon.
    UMWeb web = new UMWeb(url);
    web.setTitle(title + "");
    web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher)); // 缩略图
    web.setDescription(content + "");

    // Umeng calls back with the outcome, and each outcome except onStart shows its own toast.
    new ShareAction(mActivity)
        .setPlatform(media)
        .withMedia(web)
        .setCallback(new UMShareListener() {
          @Override
          public void onStart(SHARE_MEDIA share_media) {

          }

          @Override
          public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
          }
        })
        .share();
  }

  /**
   * Prepares, but does not send, an order-creation request with order_type classsign, the article
   * id and phone_type 1. The builder is handed to ChoosePayWayDialog, which runs the payment. On
   * success the host page closes. Failure code -1 offers a recharge, -2 offers to set a pay
   * password, and any other code shows the server message.
   */
  @JavascriptInterface
  public void trainingPay_android(final String articleId, String orderTitle, String orderPrice) {
    // Built on the bridge thread and captured by the UI-thread runnable below.
    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ADD_ORDER);
    builder.addParam("order_type", "classsign");
    builder.addParam("article_id", articleId + "");
    builder.addParam("phone_type", 1);
    builder.json();

    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(mActivity, R.style.recharge_pay_dialog, true,
            new ChoosePayWayDialog.OnPayCallback() {
              @Override
              public void paySuccess() {
                ToastUtils.show(mActivity, "支付成功！");
                mActivity.finish();
              }

              @Override
              public void payCancel() {
                ToastUtils.show(mActivity, "取消支付！");
              }

              @Override
              public void payFail(int code, String msg) {
                // Codes -1 and -2 get dialogs leading to a fix-up screen, and every other code is
                // reported as text only.
                if (code == -1) {
                  MessageDialog mMessageDialog = MessageDialog.show((AppCompatActivity) mActivity,
                      "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消");
                  mMessageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                      RechargeActivity.start(mActivity);
                      return false;
                    }
                  });
                }
                else if (code == -2) {
                  MessageDialog mMessageDialog = MessageDialog.show((AppCompatActivity) mActivity,
                      "温馨提示", "您还没有设置支付密码", "立即设置", "取消");
                  mMessageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                      ResetPasswordActivity.startWithType(mActivity, ResetPasswordActivity.TYPE_PAY_PWD);
                      return false;
                    }
                  });
                }
                else {
                  ToastUtils.show(mActivity, "" + msg);
                }
              }
            });
        dialog.show();
        // The order request, title and price are set on the dialog after show() has been called.
        dialog.setOrderCreateBuilder(builder);
        dialog.setOrderInfo(orderTitle, orderPrice);
        dialog.setTvShowPopupWindow(mActivity.getWindow().getDecorView());
      }
    });
  }

  /**
   * Identical to trainingPay_android except that the order uses order_type examsign and carries
   * exam_id instead of article_id.
   */
  @JavascriptInterface
  public void exam_pay_android(final String examId, String orderTitle, String orderPrice) {
    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ADD_ORDER);
    builder.addParam("order_type", "examsign");
    builder.addParam("exam_id", examId + "");
    builder.addParam("phone_type", 1);
    builder.json();

    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ChoosePayWayDialog dialog = new ChoosePayWayDialog(mActivity, R.style.recharge_pay_dialog, true,
                new ChoosePayWayDialog.OnPayCallback() {
                  @Override
                  public void paySuccess() {
                    ToastUtils.show(mActivity, "支付成功！");
                    mActivity.finish();
                  }

                  @Override
                  public void payCancel() {
                    ToastUtils.show(mActivity, "取消支付！");
                  }

                  @Override
                  public void payFail(int code, String msg) {
                    if (code == -1) {
                      MessageDialog mMessageDialog = MessageDialog.show((AppCompatActivity) mActivity,
                              "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消");
                      mMessageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                          RechargeActivity.start(mActivity);
                          return false;
                        }
                      });
                    }
                    else if (code == -2) {
                      MessageDialog mMessageDialog = MessageDialog.show((AppCompatActivity) mActivity,
                              "温馨提示", "您还没有设置支付密码", "立即设置", "取消");
                      mMessageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                          ResetPasswordActivity.startWithType(mActivity, ResetPasswordActivity.TYPE_PAY_PWD);
                          return false;
                        }
                      });
                    }
                    else {
                      ToastUtils.show(mActivity, "" + msg);
                    }
                  }
                });
        dialog.show();
        dialog.setOrderCreateBuilder(builder);
        dialog.setOrderInfo(orderTitle, orderPrice);
        dialog.setTvShowPopupWindow(mActivity.getWindow().getDecorView());
      }
    });
  }
  
  /**
   * The layout is inflated only to obtain an anchor view for showAtLocation. It is never attached
   * to the window.
   */
  @JavascriptInterface
  public void publicCircle() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        View parent = View.inflate(mActivity, R.layout.activity_home_more, null);
        SelectPhotoPopupWindow mSelectPhotoPopupWindow = new SelectPhotoPopupWindow(mActivity);
        mSelectPhotoPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
      }
    });
  }
  
  /**
   * The jpushId argument is parsed as the JMessage group id, and groupId is only logged. A
   * non-numeric jpushId throws before any lookup. Any exception inside the callback, for example a
   * null groupInfo when the lookup fails, is caught, and no chat opens.
   */
  @JavascriptInterface
  public void chat(final String jpushId, final String groupId) {
    Log.e("TAG", "jpushId=" + jpushId);
    Log.e("TAG", "groupId=" + groupId);
    JMessageClient.getGroupInfo(Long.parseLong(jpushId), new GetGroupInfoCallback() {
      @Override
      public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
        try {
          getGroupList(Long.parseLong(jpushId), groupInfo.getGroupName());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Loads up to 1000 group members from the server, parses them into ChatListBean and opens
   * ChatActivity under request code 1011 with the group name as title. Empty data opens nothing,
   * and a transport failure shows a toast saying the group has been deleted.
   */
  private void getGroupList(final long groupId, final String title) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.MUSIC_CIRCLE_GROUP_USER)
        .addParam("gid", "" + groupId)
        .addParam("limit", "1000").json().build().enqueue(mActivity, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String data, String msg) {
        if (StringUtils.isEmpty(data)) return;
        mChatListBean = JSONUtils.jsonString2Bean(data, ChatListBean.class);
        Intent intent = new Intent();
        intent.putExtra("conv_title", title);
        intent.putExtra("groupId", groupId);
        intent.putExtra("bean", mChatListBean);
        intent.setClass(mActivity, ChatActivity.class);
        mActivity.startActivityForResult(intent, 1011);
      }

      @Override
      public void onError(int code, String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onFailure(Call call, IOException exception) {
        Toast.makeText(mActivity, "群已删除", Toast.LENGTH_SHORT).show();
      }
    });
  }
  
  /**
   * The JMessage username is the fixed prefix "yydt-" plus the site user id; user 42, for example,
   * becomes "yydt-42". When the lookup returns no user the call stops, otherwise a one-to-one chat
   * opens titled with that username.
   */
  @JavascriptInterface
  public void singleChat(final String userId) {
    Log.e("TAG", "userId=" + userId);
    JMessageClient.getUserInfo("yydt-" + userId,
        new GetUserInfoCallback() {
          @Override
          public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
            LogUtils.e("TAG", "s=" + responseMessage);
            LogUtils.e("TAG", "userInfo=" + JSONUtils.toJsonString(userInfo));
            if (userInfo == null) {
              return;
            }
            Intent intent = new Intent();
            intent.putExtra("targetId", "yydt-" + userId);
            intent.putExtra("conv_title", "" + userInfo.getUserName());
            intent.setClass(mActivity, ChatActivity.class);
            mActivity.startActivity(intent);
          }
        });
  }
  
  /**
   * The listener is registered on the PayListenerUtils singleton before payment starts. Each
   * callback removes the listener, so it fires at most once, but calling this again before an
   * outcome adds a second listener. A type of "2" asks for the cash password first, and any other
   * type pays at once with an empty password.
   */
  @JavascriptInterface
  public void payInfo_android(String orderId, String type, String money) {
    PayListenerUtils.getInstance(mActivity).addListener(new PayResultListener() {
      @Override
      public void onPaySuccess() {
        PayListenerUtils.getInstance(mActivity).removeListener(this);
        // Event 1011 is the same one the balance and Alipay success paths post, so subscribers
        // react the same way whichever channel succeeded.
        RxBus.getInstance().post(1011);
        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onPayError() {
        PayListenerUtils.getInstance(mActivity).removeListener(this);
        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onPayCancel() {
        PayListenerUtils.getInstance(mActivity).removeListener(this);
        Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
      }
    });

    Log.e("TAG", "orderId=" + orderId);
    Log.e("TAG", "type=" + type);
    Log.e("TAG", "money=" + money);

    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if ("2".equals(type)) {
          View parent = View.inflate(mActivity, R.layout.activity_home_more, null);
          // The popup's callback receives the typed password, dismisses the popup if it is still
          // showing, and then pays with that input as pay_pass.
          cashPwdPopupWindow = new CashPwdPopupWindow(mActivity, new CashPwdPopupWindow.CashInterface() {
            @Override
            public void PwdCallback(String input) {
              if (cashPwdPopupWindow.isShowing()) {
                cashPwdPopupWindow.dismiss();
              }
              pay(type, input, orderId);
            }
          }, parent);
          cashPwdPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        else {
          pay(type, "", orderId);
        }
      }
    });
  }

  /**
   * Chooses the endpoint by type: "2" balance, "1" Alipay, "0" WeChat. sn is the order id from the
   * page. Only the balance request carries the password. The success branch mirrors this mapping,
   * so a type value outside the three codes gets no endpoint and no success handling.
   */
  private void pay(final String type, String pwd, String sn) {
    String url = "";
    if ("2".equals(type)) { //余额支付
      url = NetUrlUtils.PAY_BALANCE_PAY;
    } else if ("1".equals(type)) { //支付宝支付
      url = NetUrlUtils.PAY_GET_ALIPAY;
    } else if ("0".equals(type)) { //微信支付
      url = NetUrlUtils.PAY_GET_WXPAY;
    }
    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(url);
            builder.addParam("sn", sn);

    if (("2".equals(type))) {
      builder.addParam("pay_pass", pwd);
    }
    builder.post().json().build().enqueue(mActivity, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String data, String msg) {
        // A balance payment is finished once the server accepts it. Alipay gets the "_string"
        // field of the response as its order string, and WeChat gets the response parsed into
        // PayBean.
        if (("2".equals(type))) {
          RxBus.getInstance().post(1011);
          Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (("1".equals(type))) {
          String orderInfo = JSONUtils.getNoteJson(data, "_string");
          alipay(orderInfo);
        } else if (("0".equals(type))) {
          PayBean bean = new Gson().fromJson(data, PayBean.class);
          wxpay(bean);
        }
        // The loading dialog is dismissed in every callback, so it closes whatever the outcome.
        StyledDialogUtils.getInstance().dismissLoading();
      }

      @Override
      public void onError(int code, String msg) {
        ToastUtils.show(mActivity, msg);
        LogUtils.e("TAG", msg);
        StyledDialogUtils.getInstance().dismissLoading();
      }

      @Override
      public void onFailure(Call call, IOException exception) {
        LogUtils.e("TAG", exception.getLocalizedMessage());
        StyledDialogUtils.getInstance().dismissLoading();
      }
    });
  }

  /**
   * Copies the signed fields returned by the server into a PayReq and hands it to the WeChat app.
   * The outcome is not delivered back to this method.
   */
  private void wxpay(PayBean bean) {
    mApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
    PayReq req = new PayReq();
    req.appId = bean.getAppid();//appId为微信开放平台上的appId
    req.partnerId = bean.getPartnerid();
    req.prepayId = bean.getPrepayid();
    req.packageValue = bean.getPackageX();
    req.nonceStr = bean.getNoncestr();
    req.timeStamp = bean.getTimestamp();
    req.sign = bean.getSign();
    mApi.sendReq(req);
  }

  /**
   * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its true argument shows
   * the SDK's loading view, and the result map is posted to mHandler with what = 1.
   */
  private void alipay(final String orderInfo) {
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(mActivity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * The no-argument Handler binds to the Looper of the thread that constructs this object, so the
   * toasts below run on that thread. A resultStatus of "9000" counts as success and posts RxBus
   * 1011, while "4000" and every other status show the same failure toast.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1://付款给接口返回的状态
          Map<String, String> result = (Map<String, String>) msg.obj;
          String resultStatus = result.get("resultStatus");
          if (resultStatus.equals("4000")) {
            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
          } else if (resultStatus.equals("9000")) {
            RxBus.getInstance().post(1011);
            Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
          }
          break;
      }
    }
  };
  
  /**
   * Returns synchronously to the page. When logged in, the result is a JSON string with usertoken,
   * uid and user_level. Otherwise a login dialog is posted to the UI thread and an empty string is
   * returned.
   */
  @JavascriptInterface
  public String getCurrUserInfo() {
    if (LoginCheckUtils.checkUserIsLogin()) {
      JSONObject mJSONObject = new JSONObject();
      try {
        mJSONObject.put("usertoken", MusicPalaceApplication.mPreferenceProvider.getToken());
        mJSONObject.put("uid", MusicPalaceApplication.mPreferenceProvider.getUId());
        mJSONObject.put("user_level", MusicPalaceApplication.mPreferenceProvider.getUserLevel());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return mJSONObject.toString();
    }
    else {
      mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          LoginCheckUtils.showYanZhengDialog(mActivity);
        }
      });
    }
    return "";
  }
}
