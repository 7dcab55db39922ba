/*
 * Holds shared constants: the log tag, the numeric result codes checked in
 * H5X8SDKListener.onResult, and dotted X8Sdk callback names.
 */
package com.talnerix.app.x8.h5shell.constant;

public class ShellConfig {
    public static final String TAG = "x8-shell";
    /**
     * RESULT_CODE_SERVER_SUCCESS and RESULT_CODE_FAIL both equal 0, so one switch cannot use both
     * as case labels.
     */
    public static final int RESULT_CODE_SERVER_SUCCESS = 0;
    public static final int RESULT_CODE_QUIT = 2;
    public static final int RESULT_CODE_OK = 1;
    public static final int RESULT_CODE_FAIL = 0;
    public static final String GC_ON_INIT = "X8Sdk.onInitResult";
    public static final String GC_ON_PAY = "X8Sdk.onPayResult";
    public static final String GC_ON_LOGIN = "X8Sdk.onLoginResult";
    public static final String GC_ON_LOGOUT = "X8Sdk.onSdkLogout";
    public static final String GC_ON_SWITCH_LOGIN = "X8Sdk.onSwitchLogin";
}
