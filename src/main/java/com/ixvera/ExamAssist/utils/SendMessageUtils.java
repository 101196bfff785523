/*
 * Builds the JSON text for outgoing live-room socket messages: a chat message, a gift, a
 * red-envelope send, a red-envelope result and a live-closed notice. Every method fills the same
 * shape. A header object with retmsg "ok" and retcode "000000" holds a msg list with exactly one
 * body object, and JSONUtils serializes the whole header. The body's method name, action and
 * msgtype codes tell the kinds apart, and ct carries the caller's value. The sender's uid and
 * name, and for gifts and envelopes also the photo, come from PreferenceProvider over the given
 * Context. The methods keep no state and can be called in any order.
 */
package com.ixvera.ExamAssist.utils;

import android.content.Context;

import com.ixvera.ExamAssist.second.live.bean.SocketResponseBodyBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseHeaderBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

public class SendMessageUtils {


	/**
	 * Chat message: method SendMsg with action "0" and msgtype "2". msg goes into ct exactly as
	 * given, so an empty msg is still serialized. No avatar is attached, unlike the gift and
	 * envelope builders.
	 */
	public static String getSendChatMsgBean(String msg, Context context) {

        SocketResponseHeaderBean socketRequestHeaderBeans = new SocketResponseHeaderBean();
        socketRequestHeaderBeans.setRetmsg("ok");
        socketRequestHeaderBeans.setRetcode("000000");


        // The header's msg field takes a list, and every builder here adds exactly one body to it.
        List<SocketResponseBodyBean> socketResponseBodyBeans = new ArrayList<>();
        SocketResponseBodyBean socketRequestBodyBean = new SocketResponseBodyBean();
        socketRequestBodyBean.set_method_("SendMsg");
        socketRequestBodyBean.setAction("0");
        socketRequestBodyBean.setCt(msg);
        socketRequestBodyBean.setMsgtype("2");
        // Sender identity is read from stored preferences when the message is built, so it
        // reflects the user stored at that moment. The level is always the fixed string "10".
        socketRequestBodyBean.setUid(new PreferenceProvider(context).getUId());
        socketRequestBodyBean.setUname(new PreferenceProvider(context).getUserName());
        //等级
        socketRequestBodyBean.setLevel("10");
        socketResponseBodyBeans.add(socketRequestBodyBean);

        socketRequestHeaderBeans.setMsg(socketResponseBodyBeans);
        return JSONUtils.toJsonString(socketRequestHeaderBeans);
	}

    /**
     * Gift: method SendGift, action "0", msgtype "1", with the gift number in ct. It shares action
     * "0" with chat, so the method name and msgtype set the two apart. It also adds the sender's
     * photo as uhead.
     */
    public static String getSendGiftBean(String giftNo, Context context) {

        SocketResponseHeaderBean socketRequestHeaderBeans = new SocketResponseHeaderBean();
        socketRequestHeaderBeans.setRetmsg("ok");
        socketRequestHeaderBeans.setRetcode("000000");



        List<SocketResponseBodyBean> socketResponseBodyBeans = new ArrayList<>();
        SocketResponseBodyBean socketRequestBodyBean = new SocketResponseBodyBean();
        socketRequestBodyBean.set_method_("SendGift");
        socketRequestBodyBean.setAction("0");
        socketRequestBodyBean.setCt(giftNo);
        socketRequestBodyBean.setMsgtype("1");
        socketRequestBodyBean.setUid(new PreferenceProvider(context).getUId());
        socketRequestBodyBean.setUname(new PreferenceProvider(context).getUserName());
        socketRequestBodyBean.setUhead(new PreferenceProvider(context).getPhoto());
        //等级
        socketRequestBodyBean.setLevel("10");
        socketResponseBodyBeans.add(socketRequestBodyBean);

        socketRequestHeaderBeans.setMsg(socketResponseBodyBeans);
        return JSONUtils.toJsonString(socketRequestHeaderBeans);
    }

    /**
     * Red-envelope send: method SendRedEnvelopes with action "80" and msgtype "1". The amount
     * string goes into ct unparsed, so getting its format right is up to the caller.
     */
    public static String getSendRedEnvelopesBean(String envelopesMoney, Context context) {

        SocketResponseHeaderBean socketRequestHeaderBeans = new SocketResponseHeaderBean();
        socketRequestHeaderBeans.setRetmsg("ok");
        socketRequestHeaderBeans.setRetcode("000000");

        List<SocketResponseBodyBean> socketResponseBodyBeans = new ArrayList<>();
        SocketResponseBodyBean socketRequestBodyBean = new SocketResponseBodyBean();
        socketRequestBodyBean.set_method_("SendRedEnvelopes");
        socketRequestBodyBean.setAction("80");
        socketRequestBodyBean.setCt(envelopesMoney);
        socketRequestBodyBean.setMsgtype("1");
        socketRequestBodyBean.setUid(new PreferenceProvider(context).getUId());
        socketRequestBodyBean.setUname(new PreferenceProvider(context).getUserName());
        socketRequestBodyBean.setUhead(new PreferenceProvider(context).getPhoto());
        //等级
        socketRequestBodyBean.setLevel("10");
        socketResponseBodyBeans.add(socketRequestBodyBean);

        socketRequestHeaderBeans.setMsg(socketResponseBodyBeans);
        return JSONUtils.toJsonString(socketRequestHeaderBeans);
    }

    /**
     * Red-envelope result: the same method name as the send, but action "81" and msgtype "2", so
     * the action code is what separates the two. This is the only builder that adds a timestamp.
     */
    public static String getSendRedEnvelopesResultBean(String envelopes, Context context) {

        SocketResponseHeaderBean socketRequestHeaderBeans = new SocketResponseHeaderBean();
        socketRequestHeaderBeans.setRetmsg("ok");
        socketRequestHeaderBeans.setRetcode("000000");

        List<SocketResponseBodyBean> socketResponseBodyBeans = new ArrayList<>();
        SocketResponseBodyBean socketRequestBodyBean = new SocketResponseBodyBean();
        socketRequestBodyBean.set_method_("SendRedEnvelopes");
        socketRequestBodyBean.setAction("81");
        socketRequestBodyBean.setCt(envelopes);
        socketRequestBodyBean.setMsgtype("2");
        socketRequestBodyBean.setUid(new PreferenceProvider(context).getUId());
        socketRequestBodyBean.setUname(new PreferenceProvider(context).getUserName());
        socketRequestBodyBean.setUhead(new PreferenceProvider(context).getPhoto());

        socketRequestBodyBean.setLevel("10");
        // Milliseconds since the epoch as a decimal string, taken when the message is built rather
        // than when it is sent.
        socketRequestBodyBean.setTimestamp(String.valueOf(System.currentTimeMillis()));

        socketResponseBodyBeans.add(socketRequestBodyBean);

        socketRequestHeaderBeans.setMsg(socketResponseBodyBeans);
        return JSONUtils.toJsonString(socketRequestHeaderBeans);
    }

    /**
     * Live-closed notice: reuses method SendMsg like chat, but with action "18" and msgtype "1".
     * ct holds fixed Chinese text instead of caller input, so only the Context is needed.
     */
    public static String getCloseLiveMsgBean1( Context context) {

        SocketResponseHeaderBean socketRequestHeaderBeans = new SocketResponseHeaderBean();
        socketRequestHeaderBeans.setRetmsg("ok");
        socketRequestHeaderBeans.setRetcode("000000");


        List<SocketResponseBodyBean> socketResponseBodyBeans = new ArrayList<>();
        SocketResponseBodyBean socketRequestBodyBean = new SocketResponseBodyBean();
        socketRequestBodyBean.set_method_("SendMsg");
        socketRequestBodyBean.setAction("18");
        socketRequestBodyBean.setMsgtype("1");
        socketRequestBodyBean.setCt("直播关闭");
        socketRequestBodyBean.setUid(new PreferenceProvider(context).getUId());
        socketRequestBodyBean.setUname(new PreferenceProvider(context).getUserName());
        //等级
        socketRequestBodyBean.setLevel("10");
        socketResponseBodyBeans.add(socketRequestBodyBean);

        socketRequestHeaderBeans.setMsg(socketResponseBodyBeans);
        return JSONUtils.toJsonString(socketRequestHeaderBeans);
    }



}
