package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.talnerix.app.x8.h5shell.proxy.GameProxy;
import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ext.X8Utils;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PayTest extends WithHost {

    private static final String ORDER = "/pay/client/genoid.do";


    /**
     * Builds a pay request with every field filled. With an empty orderID the shell orders an id
     * from the server, while a given id reaches the plugin as is.
     */
    private static String payJson(String orderID) {
        return "{\"productId\":\"p1\",\"productName\":\"Gems\",\"productDesc\":\"60 gems\",\"price\":600,"
                + "\"orderID\":\"" + orderID + "\",\"serverID\":\"1\",\"serverName\":\"S1\",\"roleID\":\"r1\","
                + "\"roleName\":\"Hero\",\"extension\":\"ext-1\"}";
    }

    private void login() throws Exception {
        host.page().login();
        host.settle();
    }

    /** A pay plugin that pays, set by the test alone. */
    static class PaidPlugin implements IPay {
        PayParams paid;

        @Override
        public boolean isSupportMethod(String methodName) {
            return false;
        }

        @Override
        public void pay(PayParams data) {
            paid = data;
            U8SDK.getInstance().onResult(10, "paid");
        }
    }

    @Test
    public void payOrdersASignedOrderThenTheDefaultPayAnswersUnpaid() throws Exception {
        login();
        host.page().pay(payJson(""));
        host.settle();
        // The form is copied so that sign and sign_type can be removed; the signature recomputed
        // over the fields that remain must match the one sent.
        Map<String, String> form = new HashMap<>(host.server.lastForm(ORDER));
        String sign = form.remove("sign");
        assertEquals("md5", form.remove("sign_type"));
        assertEquals(X8Utils.generateSign(form), sign);
        assertEquals(String.valueOf(U8SDK.getInstance().getUToken().getUserID()), form.get("user_id"));
        // The default pay plugin answers unpaid, which the page gets as state 0.
        assertEquals("X8Sdk.onPayResult('{\"state\":0}')", Host.lastJsCall());
    }

    @Test
    public void aPayingPluginGetsTheOrderOrTheNotifyUrlAndThePageGetsPaid() throws Exception {
        PaidPlugin plugin = new PaidPlugin();
        // Puts the paying plugin into U8Pay's private payPlugin field through reflection, before
        // login and pay run.
        Field field = U8Pay.class.getDeclaredField("payPlugin");
        field.setAccessible(true);
        field.set(U8Pay.getInstance(), plugin);
        login();
        host.page().pay(payJson(""));
        host.settle();
        assertNotEquals("", plugin.paid.getOrderID());
        assertEquals("ext-1", plugin.paid.getExtension());
        assertEquals("X8Sdk.onPayResult('{\"state\":1}')", Host.lastJsCall());

        host.page().pay(payJson("o-9"));
        host.settle();
        assertEquals("o-9", plugin.paid.getOrderID());
        // The plugin is also given the notify URL for the payment.
        assertEquals("http://localhost:18080/pay/3/ntf.do", plugin.paid.getPayNotifyUrl());
    }

    @Test
    public void orderFailsBeforeLoginAndWithoutTheServer() throws Exception {
        // After logout there is no token, so the order fails with a toast before any form reaches
        // the server.
        host.page().logout();
        host.page().pay(payJson(""));
        host.settle();
        assertEquals("下单异常", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.lastForm(ORDER));

        login();
        // Clears the earlier toast so the next assertion can only see one raised by this pay
        // attempt.
        ShadowToast.reset();
        host.server.stop();
        host.page().pay(payJson(""));
        host.settle();
        assertEquals("下单异常", ShadowToast.getTextOfLatestToast());
        // When the order cannot be sent, the page gets no pay result at all.
        assertFalse(Host.lastJsCall().startsWith("X8Sdk.onPayResult"));
    }

    @Test
    public void payWithAMissingFieldOrdersNothingAndThePageGetsFailed() throws Exception {
        login();
        // Without roleName, no order is sent and the page is told state 0.
        host.page().pay(payJson("").replace("\"roleName\":\"Hero\",", ""));
        host.settle();
        assertNull(host.server.lastForm(ORDER));
        assertEquals("X8Sdk.onPayResult('{\"state\":0}')", Host.lastJsCall());
    }

    @Test
    public void signSortsTheKeysLeavesOutEmptyValuesAndAppendsTheAppKey() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("c", "");
        params.put("d", "4");
        params.put("a", "1");
        assertEquals(EncryptUtils.md5("a=1&b=2&d=4" + U8SDK.getInstance().getAppKey()), X8Utils.generateSign(params));
        assertEquals("202cb962ac59075b964b07152d234b70", EncryptUtils.md5("123"));
    }

    @Test
    public void payCodesReachThePageAsStates() throws Exception {
        H5X8SDKListener listener = new H5X8SDKListener(GameProxy.getInstance());
        // Pay codes map to page states: 10 to 1, 11 to 0, 33 to 2, 34 to 0. Codes 5, 6 and 7
        // instead give the page a failed login result.
        int[][] codeToState = {{10, 1}, {11, 0}, {33, 2}, {34, 0}};
        for (int[] pair : codeToState) {
            listener.onResult(pair[0], "");
            host.settle();
            assertEquals("code " + pair[0], "X8Sdk.onPayResult('{\"state\":" + pair[1] + "}')", Host.lastJsCall());
        }
        for (int code : new int[]{5, 6, 7}) {
            listener.onResult(code, "");
            host.settle();
            assertEquals("code " + code, "X8Sdk.onLoginResult('{\"isSuc\":false}')", Host.lastJsCall());
        }
    }
}
