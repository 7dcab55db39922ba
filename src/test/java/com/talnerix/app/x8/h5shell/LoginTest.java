/*
 * Drives the login, switch-login, logout and account-center calls that the page makes on x8shell,
 * then reads the outcome from the JavaScript the shell sends back. Each test calls the page object
 * and settles the host so the SDK workers and main looper finish. It then checks the latest page
 * calls, the toast, or the token held by U8SDK.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.U8SDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginTest extends WithHost {

    /**
     * Cuts the "X8Sdk.onLoginResult('" prefix and the trailing "')" (two characters) to leave the
     * JSON, and fails with the whole call as its message if the prefix is wrong.
     */
    static JSONObject loginResult(String call) throws Exception {
        assertTrue(call, call.startsWith("X8Sdk.onLoginResult('"));
        return new JSONObject(call.substring("X8Sdk.onLoginResult('".length(), call.length() - 2));
    }

    @Test
    public void loginIsAuthenticatedByTheServer() throws Exception {
        host.page().login();
        host.settle();
        JSONObject result = loginResult(Host.lastJsCall());
        assertTrue(result.getBoolean("isSuc"));
        // The page's username is the server's numeric user id with "x8_" in front, for example 42
        // gives "x8_42".
        assertEquals("x8_" + result.getInt("userID"), result.getString("username"));
        assertTrue(result.getString("sdkUsername").startsWith("guest_"));
        assertEquals(U8SDK.getInstance().getUToken().getToken(), result.getString("token"));
        assertEquals(U8SDK.getInstance().getUToken().getSdkUserID(), result.getString("sdkUserID"));
    }

    @Test
    public void loginFailsWhenTheServerCannotBeReached() throws Exception {
        host.server.stop();
        host.page().login();
        host.settle();
        assertEquals("X8Sdk.onLoginResult('{\"isSuc\":false}')", Host.lastJsCall());
        assertEquals("SDK登录认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchLoginTellsThePageThenLogsInAgain() throws Exception {
        host.page().switchLogin();
        host.settle();
        List<String> calls = Host.jsCalls();
        // Switching yields two calls in order: first onSwitchLogin, then a fresh successful login
        // result as the very last call.
        assertEquals("X8Sdk.onSwitchLogin()", calls.get(calls.size() - 2));
        assertTrue(loginResult(calls.get(calls.size() - 1)).getBoolean("isSuc"));
    }

    @Test
    public void logoutTellsThePageAndDropsTheToken() throws Exception {
        host.page().login();
        host.settle();
        host.page().logout();
        host.settle();
        assertEquals("X8Sdk.onSdkLogout()", Host.lastJsCall());
        // After logout the SDK holds no token, so later pay orders have no user to sign for.
        assertNull(U8SDK.getInstance().getUToken());
    }

    @Test
    public void accountCenterShowsTheSignedInAccount() throws Exception {
        host.page().login();
        host.settle();
        host.page().showAccountCenter();
        // The toast shows the sdkUsername that the earlier login sent to the page.
        assertEquals("当前帐号:" + loginResult(Host.lastJsCall()).getString("sdkUsername"),
                ShadowToast.getTextOfLatestToast());
    }
}
