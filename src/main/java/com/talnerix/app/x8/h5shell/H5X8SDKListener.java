/*
 * Adapts the U8 SDK callback interface to the game: SDK events are logged and, where the game
 * needs them, passed on to the GameProxy given to the constructor, with init and login data sent
 * as JSON strings. A successful login reaches the game through onAuthResult, while onLoginResult
 * and onSwitchAccount(String) only log and set isSwitchAccount. onResult maps numeric result codes
 * onto init, login-failure and pay callbacks. Failures the user should see also show a short toast
 * on the main thread.
 */
package com.talnerix.app.x8.h5shell;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.talnerix.app.x8.h5shell.constant.ShellConfig;
import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

/**
 * Every login outcome reaches the game through gameProxy.OnLoginSuc, whether it succeeded or
 * failed; the isSuc field in the JSON string tells the two apart.
 */
public class H5X8SDKListener implements IU8SDKListener {

    private GameProxy gameProxy;
    /**
     * Set to true by onSwitchAccount(String) and back to false by onLoginResult, so it shows which
     * of those two login callbacks came last.
     */
    private boolean isSwitchAccount = false;

    public H5X8SDKListener(GameProxy gameProxy) {
        this.gameProxy = gameProxy;
    }

    private void tip(final String tip) {
        // The toast is built inside a Runnable posted to the main thread, so tip can be called
        // from whatever thread a callback arrives on.
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(U8SDK.getInstance().getContext(), tip, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAuthResult(UToken uToken) {
        // Default payload if anything below throws; for example, a null uToken makes the first log
        // line throw, the catch absorbs it and the game still gets {"isSuc":false}.
        String jsonRet = "{\"isSuc\":false}";
        try{
            Log.d(ShellConfig.TAG,"callback-onAuthResult:" + uToken.isSuc());
            JSONObject retObj = new JSONObject();
            retObj.put("isSuc", uToken.isSuc());
            if(uToken.isSuc()){
                retObj.put("userID", uToken.getUserID());
                retObj.put("sdkUserID", uToken.getSdkUserID());
                retObj.put("username", uToken.getUsername());
                retObj.put("sdkUsername", uToken.getSdkUsername());
                retObj.put("token", uToken.getToken());
            }else{
                //login fail
                tip("SDK登录认证失败");
            }
            jsonRet = retObj.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        gameProxy.OnLoginSuc(jsonRet);
    }

    @Override
    public void onInitResult(InitResult initResult) {
    }

    @Override
    public void onLoginResult(String s) {
        Log.d(ShellConfig.TAG, "SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        Log.d(ShellConfig.TAG, s);
        isSwitchAccount = false;
    }
    @Override
    public void onLogout() {
        Log.d(ShellConfig.TAG, "callback-onLogout");
        gameProxy.OnLogout();
    }
    @Override
    public void onPayResult(PayResult payResult) {
        Log.d(ShellConfig.TAG, "callback-onPayResult");
    }
    @Override
    public void onResult(int code, String msg) {
        Log.d(ShellConfig.TAG, "onResult;code:"+code+";msg:"+msg);
        switch(code){
            case ShellConfig.RESULT_CODE_OK://init ok
                JSONObject config = new JSONObject();
                try{
                    // The channel id comes from the iw_subcid metadata entry when that entry is
                    // present and at least 1; otherwise, for example when it is missing or 0,
                    // getCurrChannel is used.
                    int channelId = 0;
                    Bundle meta = U8SDK.getInstance().getMetaData();
                    if(meta!=null && meta.containsKey("iw_subcid")){
                        channelId = meta.getInt("iw_subcid");
                        Log.i("U8SDK-scid",channelId+"");
                    }
                    if(channelId<1){
                        channelId = U8SDK.getInstance().getCurrChannel();
                        Log.i("U8SDK-cid",channelId+"");
                    }
                    config.put("channelId",channelId);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Also called after an exception, in which case the game receives "{}" with no
                // channelId.
                gameProxy.OnInitSuc(config.toString());
                break;
            case ShellConfig.RESULT_CODE_QUIT://init fail
                tip("SDK初始化失败");
                break;
            case 5:
            case 6:
            case 7://login fail
                // Sends the same payload as onAuthResult's default, so the game treats these codes
                // like a failed auth; codes with no case here are only logged.
                gameProxy.OnLoginSuc("{\"isSuc\":false}");
                break;
            case 10:
                gameProxy.OnPaySuc();
                break;
            case 11:
            case 34:
                gameProxy.OnPayFail();
                break;
            case 33:
                gameProxy.OnPayCancel();
                break;
        }
    }

    @Override
    public void onSwitchAccount() {
        Log.d(ShellConfig.TAG, "callback-onSwitchAccount");
        gameProxy.OnSwitchLogin();
    }

    @Override
    public void onSwitchAccount(String s) {
        Log.d(ShellConfig.TAG, "SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
        Log.d(ShellConfig.TAG, s);
        isSwitchAccount = true;
    }
}
