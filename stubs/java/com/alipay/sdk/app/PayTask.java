// Stand-in for the Alipay SDK (billing, not rebuilt). No Alipay service runs here, so payV2 always
// answers unpaid: resultStatus "4000" (order not paid).
// For tests only: setNextResult(Map) queues the answer of the next payV2 call (e.g. resultStatus
// "9000"); the app itself never calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result that the next payV2 call returns, once. */
    public static synchronized void setNextResult(Map<String, String> result) {
        sNextResult = result;
    }

    /**
     * orderInfo, showPayLoading and the constructor's activity all go unused here, whereas the
     * Alipay SDK uses them to start the payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (sNextResult != null) {
                Map<String, String> result = sNextResult;
                sNextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用");
        return result;
    }
}
