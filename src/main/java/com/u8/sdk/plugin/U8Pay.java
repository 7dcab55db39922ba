/*
 * Entry point for payments. init loads a pay plugin and falls back to SimpleDefaultPay, so a
 * plugin always exists after init. If the params already carry an order id, pay hands them
 * straight to the plugin. Otherwise OrderTask shows a progress dialog, requests an order in the
 * background through X8OrderHelper, writes the returned order number and extension into the same
 * PayParams, hides the dialog and calls innerPay. innerPay pays when an order id is present and
 * otherwise shows an error toast on the main thread.
 */
package com.u8.sdk.plugin;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.u8.sdk.Constants;
import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ext.X8OrderHelper;
import com.u8.sdk.impl.SimpleDefaultPay;
import com.u8.sdk.log.Log;

import org.json.JSONObject;

public class U8Pay {

    private static U8Pay instance;
    private IPay payPlugin;
    /**
     * Static, so at most one loading dialog is kept across calls; null means none is showing.
     */
    private static ProgressDialog loadingDialog;

    private U8Pay() {

    }

    public static U8Pay getInstance() {
        if (instance == null) {
            instance = new U8Pay();
        }
        return instance;
    }

    public void init() {
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PAY);
        if (payPlugin == null) {
            // After this fallback the plugin is never null, so the null check in pay only catches
            // calls made before init.
            payPlugin = new SimpleDefaultPay();
        }
    }

    public boolean isSupport(String methodName) {
        return payPlugin == null ? false : payPlugin
                .isSupportMethod(methodName);
    }

    public void pay(PayParams data) {

        if (payPlugin == null || data == null){
            return;
        }

        // 支持获取下单的情况,直接支付
        if(data.getOrderID() != null && data.getOrderID().length() != 0){
            // Overwrites any notify URL the caller set with the SDK-wide one.
            data.setPayNotifyUrl(U8SDK.getInstance().getPayNotifyURL());
            this.payPlugin.pay(data);
            return;
        }
        
        OrderTask orderTask = new OrderTask();
        orderTask.execute(data);
    }

    /**
     * 内部pay统一接口, 支付
     */
    public void innerPay(final PayParams payParams) {

        // OrderTask passes null here when ordering failed, which leads to the toast branch.
        if (payPlugin != null && payParams != null && payParams.getOrderID() != null) {
            payParams.setPayNotifyUrl(U8SDK.getInstance().getPayNotifyURL());
            payPlugin.pay(payParams);
        } else {
            U8SDK.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(U8SDK.getInstance().getContext(), "下单异常", Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    private void showProgressDialog(String msg) {
        // Does nothing while a dialog is already up, so the first message stays.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(U8SDK.getInstance()
                    .getContext());
            loadingDialog.setIndeterminate(true);
            // The dialog cannot be cancelled, so the cancel listener never has work to do and only
            // hideProgressDialog closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                }
            });
            loadingDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Reset to null so the next showProgressDialog builds a new dialog.
            loadingDialog = null;
        }

    }

    class OrderTask extends AsyncTask<PayParams, Void, PayParams> {

        @Override
        protected void onPreExecute() {
            U8SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog("正在下单，请稍后...");
                }
            });
        }

        @Override
        protected PayParams doInBackground(PayParams... args) {

            PayParams data = args[0];
            Log.d("U8SDK", "begin to order...");
            // Runs on the AsyncTask worker thread because clientOrder makes a blocking HTTP post.
            String orderInfo = X8OrderHelper.clientOrder(data);
            if (orderInfo == null) {
                return null;
            } else {

                try {
                    JSONObject json = new JSONObject(orderInfo);
                    // Expects a body such as {"state":1,"data":{"order_no":...,"extension":...}};
                    // any other state, a missing field or invalid JSON returns null.
                    int code = json.getInt("state");
                    if (code == 1) {// 下单成功
                        JSONObject dataJson = json.getJSONObject("data");
                        String order = dataJson.getString("order_no");
                        data.setOrderID(order);
                        // optString gives "" when extension is absent, which replaces the caller's
                        // extension.
                        data.setExtension(dataJson.optString("extension")); // 透传参数
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return data;
        }

        @Override
        protected void onPostExecute(PayParams data) {
            U8SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            });
            // Receives null after any failure, and innerPay turns that into the error toast.
            U8Pay.getInstance().innerPay(data);
        }
    }
}
