/*
 * Hosts the game: each lifecycle callback, plus onNewIntent and onActivityResult, goes to both the
 * GameProxy singleton and U8SDK, in the order each method lists them. onCreate connects the two by
 * giving U8SDK an H5X8SDKListener that wraps the same GameProxy instance, so SDK results flow back
 * into the proxy. Private helpers test the battery readings and several EmulatorChecker probes.
 * They can also show a blocking dialog that ends the process.
 */
package com.talnerix.app.x8.h5shell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.talnerix.app.x8.h5shell.constant.ShellConfig;
import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.talnerix.app.x8.h5shell.util.EmulatorChecker;
import com.u8.sdk.U8SDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ShellActivity extends Activity {

    /**
     * Runs only on Android P and later. Each reflective step has its own try block, so if the
     * first lookup fails the second still runs; any failure is printed and otherwise ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets mHiddenApiWarningShown to true on the current ActivityThread, so the platform
            // treats its hidden-API warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The proxy and the SDK get the result before Activity's default handling runs.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        GameProxy.getInstance().onActivityResult(requestCode,resultCode,data);
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(ShellConfig.TAG, "onShellCreate...");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            closeAndroidPDialog();
        }
        // The proxy is set up before the listener that wraps it is registered, and the listener is
        // registered before init, so results from init reach the proxy.
        GameProxy.getInstance().onCreate(this);
        U8SDK.getInstance().setSDKListener(new H5X8SDKListener(GameProxy.getInstance()));
        U8SDK.getInstance().init(this);
        U8SDK.getInstance().onCreate();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
        GameProxy.getInstance().onNewIntent();
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        GameProxy.getInstance().onStart();
        U8SDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        U8SDK.getInstance().onResume();
        GameProxy.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        U8SDK.getInstance().onPause();
        GameProxy.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        U8SDK.getInstance().onStop();
        GameProxy.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        U8SDK.getInstance().onDestroy();
        GameProxy.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        U8SDK.getInstance().onRestart();
        GameProxy.getInstance().onRestart();
        super.onRestart();
    }

    private boolean isEmulator(){
        boolean adp = false;
        String serial = Build.SERIAL;
        Log.i(ShellConfig.TAG,">>>serial="+serial);
        // The checks short-circuit: once one returns true, adp stays true and the later probes are
        // never called.
        adp = adp || serial.equalsIgnoreCase("unknown");
        adp = adp || serial.equalsIgnoreCase("android");
        adp = adp || EmulatorChecker.checkDeviceIDS(this);
        adp = adp || EmulatorChecker.checkPipes();
        adp = adp || EmulatorChecker.checkOperatorNameAndroid(this);
        adp = adp || EmulatorChecker.checkEmulatorBuild(this);
        adp = adp || EmulatorChecker.checkEmulatorFiles();
        adp = adp || EmulatorChecker.checkImsiIDS(this);
        adp = adp || EmulatorChecker.checkPhoneNumber(this);
        adp = adp || EmulatorChecker.checkQEmuDriverFile();

        return adp;
    }

    private boolean isAdopt(Context context){
        Intent batteryChangedIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // 99999 is the fallback when the broadcast lacks the extra, and it matches neither pair
        // below, so such a reading falls through to isEmulator.
        int voltage = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
        int temperature = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);
        Log.i(ShellConfig.TAG, ">>>voltage=" + voltage + ",temperature=" + temperature);
        // Two exact voltage and temperature pairs count as an emulator outright; any other
        // reading, for example 3800 and 250, is decided by isEmulator.
        if (voltage == 0 && temperature == 0) {
            return true;
        } else if (voltage == 10000 && temperature == 0) {
            return true;
        } else {
            return isEmulator();
        }
    }

    private void quitApp(){
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // setCancelable(false) makes the exit button the only way to dismiss the dialog.
        builder.setTitle("错误").setIcon(android.R.drawable.ic_dialog_info).setMessage("暂不支持在模拟器环境下运行此应用,请在手机上安装运行！")
                .setCancelable(false).setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                // Kills this app's own process and then calls System.exit, which ends the whole
                // app rather than only finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }).show();
    }
}
