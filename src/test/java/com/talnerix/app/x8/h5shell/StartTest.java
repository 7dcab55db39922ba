package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.u8.sdk.U8SDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void startLoadsTheGameAndTellsThePageTheChannelOnceItHasLoaded() {
        assertEquals("https://game.example/h5/index.html", shadowOf(host.webView).getLastLoadedUrl());
        assertEquals("X8Sdk.onInitResult('{\"channelId\":3}')", Host.lastJsCall());
        assertTrue(ShadowLog.getLogsForTag("MiCommplatform").get(0).msg.contains("appId=2882303761520000001"));
    }

    @Test
    public void subChannelFromTheMetaDataWinsOnlyFromOne() {
        Bundle meta = U8SDK.getInstance().getMetaData();
        H5X8SDKListener listener = new H5X8SDKListener(GameProxy.getInstance());
        try {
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
