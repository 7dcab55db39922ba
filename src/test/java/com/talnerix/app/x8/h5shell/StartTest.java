/*
 * Checks what happens when the host starts the app. The game URL is loaded, and the page hears the
 * channel once loading has finished. The SDK lifecycle callbacks follow the activity, an init
 * failure reported off the main thread ends up as a toast, and a sub-channel set in meta-data
 * takes the place of the channel.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends WithHost {

    @Test
    public void startLoadsTheGameAndTellsThePageTheChannelOnceItHasLoaded() {
        // The Host constructor has already finished the page load, so onInitResult with channel 3
        // is the latest call the page got.
        assertEquals("https://game.example/h5/index.html", shadowOf(host.webView).getLastLoadedUrl());
        assertEquals("X8Sdk.onInitResult('{\"channelId\":3}')", Host.lastJsCall());
        // The first log under that tag contains the configured appId.
        assertTrue(ShadowLog.getLogsForTag("MiCommplatform").get(0).msg.contains("appId=2882303761520000001"));
    }

    @Test
    public void lifecycleReachesTheSdkCallbacksAndTheWebView() {
        assertTrue(logged("U8SDK-talkingdata", "onResume end..."));
        assertFalse(logged("U8SDK-talkingdata", "onPause end..."));
        host.controller.pause();
        assertTrue(logged("U8SDK-talkingdata", "onPause end..."));
        // Destroying the activity also destroys its WebView.
        host.controller.stop().destroy();
        assertTrue(shadowOf(host.webView).wasDestroyCalled());
    }

    @Test
    public void initFailureFromABackgroundThreadIsShownOnTheMainThread() throws Exception {
        Throwable[] thrown = {null};
        // Reporting init failure (code 2) from a plain thread must not throw. The toast appears
        // only after the main looper idles, so it is posted to the main thread.
        Thread sdkThread = new Thread(() -> {
            try {
                U8SDK.getInstance().onResult(2, "init fail");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        sdkThread.start();
        sdkThread.join();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks for a log item with exactly this message under the tag.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subChannelFromTheMetaDataWinsOnlyFromOne() {
        // This is the SDK's own meta-data Bundle, changed in place, which is why the finally block
        // removes the key again.
        Bundle meta = U8SDK.getInstance().getMetaData();
        H5X8SDKListener listener = new H5X8SDKListener(GameProxy.getInstance());
        try {
            // A sub-channel of 7 replaces the channel, while 0 falls back to the channel 3 from
            // the configuration.
            meta.putInt("iw_subcid", 7);
            listener.onResult(1, "init");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("X8Sdk.onInitResult('{\"channelId\":7}')", Host.lastJsCall());
            meta.putInt("iw_subcid", 0);
            listener.onResult(1, "init");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("X8Sdk.onInitResult('{\"channelId\":3}')", Host.lastJsCall());
        } finally {
            meta.remove("iw_subcid");
        }
    }
}
