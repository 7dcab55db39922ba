/*
 * Builds a signed order request from the payment parameters, posts it to the server's
 * order-generation endpoint and returns the raw response body. The signature covers every field
 * added before it, so "sign" and "sign_type" are not part of the signed data. Any exception while
 * building or sending the request gives null, which the caller treats as a failed order.
 */
package com.u8.sdk.ext;

import com.u8.sdk.PayParams;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class X8OrderHelper {

    /**
     * 客户端下单
     * @param data 支付参数
     * @return 下单结果, 失败时为null
     */
    public static String clientOrder(PayParams data){
        String postResult = null;
        try {
            Map<String, String> params = new HashMap<String, String>();
            // Appending "" turns the user id into a string; if there is no token, the call throws
            // and the catch returns null.
            params.put("user_id", U8SDK.getInstance().getUToken().getUserID() + "");
            params.put("goods_id", data.getProductId());
            params.put("goods_name", data.getProductName());
            params.put("goods_desc", data.getProductDesc());
            params.put("total_fee", data.getPrice() + "");
            params.put("role_id", data.getRoleId());
            params.put("role_name", data.getRoleName());
            params.put("server_id", data.getServerId());
            params.put("server_name", data.getServerName());
            params.put("extension", data.getExtension()); //透传参数
            params.put("notify_url", data.getPayNotifyUrl());
            params.put("sdkVersionCode", U8SDK.getInstance().getSDKVersionCode());
            params.put("env", SDKTools.collectEnvInfo(U8SDK.getInstance().getContext()));
            // Must come after all other puts, because generateSign sorts and signs whatever the
            // map holds at this moment.
            params.put("sign", X8Utils.generateSign(params));
            params.put("sign_type", "md5");

            // Blocking network call on the calling thread, which U8Pay runs in a background task;
            // a null result from httpPost is passed straight through.
            postResult = U8HttpUtils.httpPost(X8Utils.getServerUrl() + "/pay/client/genoid.do", params);

            Log.d("U8SDK", " the order result is " + postResult);

        } catch (Exception e) {
            e.printStackTrace();
            postResult = null;
        }
        return postResult;
    }
}
