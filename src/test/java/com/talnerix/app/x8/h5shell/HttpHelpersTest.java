/*
 * Checks the two HTTP helpers, HttpUtils.urlReq and U8HttpUtils.httpGet/httpPost, against a
 * loopback server that echoes back the method, raw query and body, so each assertion reads exactly
 * what the helper sent. Each test also checks that a non-200 answer comes back as null. It checks
 * that a host name is reached only once X8Utils' host map points it at 127.0.0.1. The @After
 * method clears that map so no later test sees it.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.talnerix.app.collector.util.HttpUtils;
import com.u8.sdk.ext.X8Utils;
import com.u8.sdk.utils.U8HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {

    private HttpServer server;
    private String url;
    private String mappedUrl;

    /** A loopback server whose /echo answers "METHOD query body"; any other path is 404. */
    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // getRawQuery is null when the URL has no query, so a POST without one echoes the
            // literal "null", as in "POST null x=1".
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + body).getBytes(StandardCharsets.UTF_8);
            // A 404 still carries the echo body, so a null result proves the helper discards
            // non-200 answers rather than getting an empty reply.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/echo") ? 200 : 404,
                    answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // A .invalid host never resolves through DNS, so this URL can reach the server only
        // through X8Utils' host map.
        mappedUrl = "http://x8-echo.invalid:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // The host map is static state in X8Utils; resetting it keeps a mapping from one test out
        // of the next.
        X8Utils.setHostIpMap(null);
        server.stop(0);
    }

    /**
     * Pairs consecutive arguments as key and value, in insertion order so encoded bodies come out
     * predictably; an odd count throws on keysAndValues[i + 1].
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void httpUtilsGetsPostsAndFollowsTheHostMap() {
        assertEquals("GET a=1 ", HttpUtils.urlReq(false, url + "/echo?a=1", (String) null));
        assertEquals("POST null x=1", HttpUtils.urlReq(true, url + "/echo", "x=1"));
        // "a &b" is form-encoded to a+%26b, the pair with an empty key is left out, and an empty
        // value is still sent as "e=".
        assertEquals("POST null k=a+%26b&e=", HttpUtils.urlReq(true, url + "/echo", params("k", "a &b", "", "z", "e", "")));
        assertNull(HttpUtils.urlReq(false, url + "/missing", (String) null));
        // Without a host-map entry the .invalid name cannot be reached, and urlReq answers null
        // instead of throwing.
        assertNull(HttpUtils.urlReq(false, mappedUrl + "/echo?a=1", (String) null));
        X8Utils.setHostIpMap(Collections.singletonMap("x8-echo.invalid", "127.0.0.1"));
        assertEquals("GET a=1 ", HttpUtils.urlReq(false, mappedUrl + "/echo?a=1", (String) null));
    }

    @Test
    public void u8HttpUtilsGetsPostsAndFollowsTheHostMap() {
        assertEquals("GET a=1&b=x+y ", U8HttpUtils.httpGet(url + "/echo", params("a", "1", "b", "x y")));
        // A null value is sent as an empty one, so d becomes "d=".
        assertEquals("POST null c=3&d=", U8HttpUtils.httpPost(url + "/echo", params("c", "3", "d", null)));
        assertNull(U8HttpUtils.httpGet(url + "/missing", params("a", "1")));
        assertNull(U8HttpUtils.httpPost(url + "/missing", params("a", "1")));
        X8Utils.setHostIpMap(Collections.singletonMap("x8-echo.invalid", "127.0.0.1"));
        assertEquals("POST null c=3", U8HttpUtils.httpPost(mappedUrl + "/echo", params("c", "3")));
    }
}
