package com.talnerix.app.x8.h5shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.u8.sdk.ext.X8Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import x8server.X8Server;

/**
 * Plays the host's part for the tests and the start command: launches ShellActivity through the
 * manifest and its Application, starts the X8 server stand-in where X8_SERVER_URL points, finishes
 * the page load as a browser would, and runs the work that the page's calls leave behind.
 */
public class Host {

    private static final String JS_PREFIX = "to exceute js->javascript:";

    public final ActivityController<ShellActivity> controller;
    public final WebView webView;
    public final X8Server server;

    public Host() throws Exception {
        controller = Robolectric.buildActivity(ShellActivity.class).setup();
        webView = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        server = X8Server.start(URI.create(X8Utils.getServerUrl()).getPort());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        settle();
    }

    /** The object the page calls as x8shell. */
    public GameProxy page() {
        return (GameProxy) shadowOf(webView).getJavascriptInterface("x8shell");
    }

    /** Runs the main looper, the SDK's and AsyncTask's background work, and what they post back. */
    public void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            X8Utils.X8_CORE_WORKERS.submit(() -> { }).get(20, TimeUnit.SECONDS);
            CountDownLatch latch = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
            latch.await(20, TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every JavaScript call that the shell has sent to the page in this test, oldest first. */
    public static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("x8-shell")) {
            if (item.msg.startsWith(JS_PREFIX)) {
                calls.add(item.msg.substring(JS_PREFIX.length()));
            }
        }
        return calls;
    }

    public static String lastJsCall() {
        List<String> calls = jsCalls();
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public void stop() {
        server.stop();
    }
}
