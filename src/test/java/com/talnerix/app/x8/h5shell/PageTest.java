/*
 * Exercises the WebViewClient and WebChromeClient that ShellActivity installs on its WebView. It
 * covers resource interception from assets, navigation to apps and pages, error alerts, and
 * JavaScript alerts. The tests call the client methods directly instead of running a page load,
 * and read the results back from Robolectric shadows.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.talnerix.app.x8.h5shell.util.XMimeType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class PageTest extends WithHost {

    private WebViewClient client;

    @Before
    public void start() {
        client = shadowOf(host.webView).getWebViewClient();
    }

    /**
     * Calls the String overload of shouldInterceptRequest, hence the suppressed deprecation.
     */
    @SuppressWarnings("deprecation")
    private WebResourceResponse request(String url) {
        return client.shouldInterceptRequest(host.webView, url);
    }

    @Test
    public void listedLocalResourcesAreAnsweredFromTheAssets() throws Exception {
        // A listed path is answered from the assets with a MIME type taken from its extension.
        WebResourceResponse response = request("http://game.example/game/res/ping.json");
        assertEquals("application/json", response.getMimeType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        response.getData().transferTo(body);
        assertEquals("{\"ok\":1}\n", body.toString("UTF-8"));

        // A query string stops the match, as does an unlisted file; null tells the WebView to
        // fetch the URL itself. XMimeType has no type for .bin.
        assertNull(request("http://game.example/game/res/ping.json?v=1"));
        assertNull(request("http://game.example/game/res/missing.png"));
        assertNull(XMimeType.getMIMEType("/res/data.bin"));
    }

    /**
     * Joins the latest dialog's title and message with ":" and dismisses the dialog so it does not
     * stay open.
     */
    private String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String shown = shadowOf(dialog).getTitle() + ":" + shadowOf(dialog).getMessage();
        dialog.dismiss();
        return shown;
    }

    @Test
    @SuppressWarnings("deprecation")
    public void navigationOpensAppsLoadsPagesAndAlertsOnErrors() throws Exception {
        // A weixin: URL is handed to an ACTION_VIEW intent, and true keeps the WebView from
        // loading it.
        assertTrue(client.shouldOverrideUrlLoading(host.webView, "weixin://pay?x=1"));
        Intent view = shadowOf(host.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://pay?x=1", view.getDataString());
        // This http .html page is also sent out as an intent, so the WebView's last loaded URL is
        // still the game start page.
        assertTrue(client.shouldOverrideUrlLoading(host.webView, "http://game.example/level2.html"));
        assertEquals("http://game.example/level2.html",
                shadowOf(host.controller.get()).getNextStartedActivity().getDataString());
        assertEquals("https://game.example/h5/index.html", shadowOf(host.webView).getLastLoadedUrl());
        // Makes startActivity fail when no activity resolves the intent, so the next weixin: URL
        // takes the not-found path and only toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(host.webView, "weixin://pay?x=1");
        assertEquals("忽略唤醒,找不到App:微信", ShadowToast.getTextOfLatestToast());

        // Returning false lets the WebView load the URL. The 500.html and 404.html URLs also raise
        // an alert with the matching message, and after the 404 the WebView is sent to
        // about:blank.
        assertFalse(client.shouldOverrideUrlLoading(host.webView, "https://game.example/next.html"));
        assertFalse(client.shouldOverrideUrlLoading(host.webView, "http://game.example/500.html"));
        assertEquals("异常:抱歉！服务器繁忙,请您稍后重试。", latestAlert());
        client.shouldOverrideUrlLoading(host.webView, "http://game.example/404.html");
        assertEquals("异常:抱歉！资源未找到。", latestAlert());
        assertEquals("about:blank", shadowOf(host.webView).getLastLoadedUrl());
        // An android_asset file URL is loaded into the WebView by the shell itself.
        assertTrue(client.shouldOverrideUrlLoading(host.webView, "file:///android_asset/bindres/res/ping.json"));
        assertEquals("file:///android_asset/bindres/res/ping.json", shadowOf(host.webView).getLastLoadedUrl());

        // A load error shows an alert whose title starts with 网络异常.
        client.onReceivedError(host.webView, -2, "net down", "http://game.example/");
        assertTrue(latestAlert().startsWith("网络异常:"));

        boolean[] confirmed = {false};
        // The JsResult callback sets the flag once the alert is confirmed, which happens only
        // after the button click is processed on the main looper.
        JsResult result = new JsResult(done -> confirmed[0] = true);
        // True means the shell shows its own dialog for the alert, with a 关闭 button.
        assertTrue(shadowOf(host.webView).getWebChromeClient().onJsAlert(host.webView, "", "hi", result));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hi", shadowOf(alert).getMessage());
        assertEquals("关闭", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }
}
