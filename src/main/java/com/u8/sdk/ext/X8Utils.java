/*
 * Holds process-wide settings for requests to the SDK server: a domain-to-IP map that U8HttpUtils
 * uses to connect directly, the server base URL, the payment callback URL built from it, and the
 * request signing routine. Both URLs are worked out on first access and then cached in static
 * fields, so later metadata or channel values are not read again.
 */
package com.u8.sdk.ext;

import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 内部使用的工具类
 */
public class X8Utils {

    /**
     * A pool of one thread, so tasks submitted here run one at a time, in submission order.
     */
    public final static ExecutorService X8_CORE_WORKERS = Executors.newFixedThreadPool(1);
    /**
     * Null until setHostIpMap is called; while it is null every lookup misses and requests go to
     * the original host.
     */
    private static Map<String, String> hostMap;
    private static String x8ServerUrl;
    private static String notifyUrl;

    public static String getIpByDomain(String domain) {
        if (hostMap == null) {
            return null;
        }
        return hostMap.get(domain);
    }

    public static void setHostIpMap(Map<String, String> map) {
        hostMap = map;
    }
    
    //得到支付回调地址
    public static String getPayNotifyUrl() {
        if (notifyUrl != null) {
            return notifyUrl;
        }
        // For example, a channel value of 12 gives the server URL followed by "/pay/12/ntf.do".
        notifyUrl = getServerUrl() + "/pay/" + U8SDK.getInstance().getCurrChannel() + "/ntf.do";
        return notifyUrl;
    }
    
    //得到X8服务器地址
    public static String getServerUrl() {
        if (x8ServerUrl != null) {
            return x8ServerUrl;
        }
        // Read from the app metadata key X8_SERVER_URL; when that lookup returns null, the
        // built-in default below is used and cached.
        x8ServerUrl = U8SDK.getInstance().getMetaData().getString("X8_SERVER_URL");
        if (x8ServerUrl == null) {
            x8ServerUrl = "http://sdkserver.example";
        }
        return x8ServerUrl;
    }

    /**
     * 生成签名
     * @param params 参与签名的参数
     * @return 小写的md5签名
     */
    public static String generateSign(Map<String, String> params) {
        StringBuffer ret = new StringBuffer();
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting the keys makes the signed string independent of HashMap iteration order.
        Collections.sort(keys);
        int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            // A null or empty value drops its key as well; for example {b=2, a=1, c=""} signs
            // "a=1&b=2".
            if (value != null && value.length() != 0) {
                ret.append(key + "=" + value);
                if (i < keyCount - 1) {
                    ret.append("&");
                }
            }
        }
        String signData = ret.toString();

        Log.d("U8SDK", ">>>" + signData);
        // The app key is appended directly after the joined pairs, and the hex digest is
        // lowercased.
        return EncryptUtils.md5(signData + U8SDK.getInstance().getAppKey()).toLowerCase(Locale.getDefault());
    }
}
