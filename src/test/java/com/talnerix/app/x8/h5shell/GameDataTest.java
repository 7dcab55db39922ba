/*
 * Robolectric tests that check analytics reports by reading the newest log line under the
 * "TalkingData" tag. One test sends game data through the page, one calls TalkingdataSDK directly
 * with each data type, and one goes through U8AnalyticsForInner. That last test checks which
 * methods U8AnalyticsForInner reports as supported and what its login and purchase calls log.
 */
package com.talnerix.app.x8.h5shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.PayParams;
import com.u8.sdk.TalkingdataSDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8AnalyticsForInner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class GameDataTest extends WithHost {

    /** The TalkingData stand-in's last log line. */
    private static String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TalkingData");
        // Takes the newest entry, so each assertion checks the report of the call just made; it
        // throws if nothing has been logged under the tag.
        return logs.get(logs.size() - 1).msg;
    }

    private static UserExtraData data(int dataType, String roleID, String roleLevel) {
        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setRoleID(roleID);
        data.setRoleName("Hero");
        data.setServerName("S1");
        data.setRoleLevel(roleLevel);
        data.setItemID("gem");
        data.setItemNum(2);
        return data;
    }

    @Test
    public void gameDataReachesTheAnalyticsAccount() {
        host.page().submitGameData("{\"dataType\":3,\"roleID\":\"page-role\",\"roleName\":\"Hero\","
                + "\"roleLevel\":\"12\",\"serverName\":\"S1\"}");
        assertEquals("account page-role: name=Hero, server=S1, type=null, level=12", lastReport());
    }

    @Test
    public void eachDataTypeReportsItsOwnEvent() {
        TalkingdataSDK sdk = TalkingdataSDK.getInstance();
        sdk.submitExtraData(data(2, "new-role", "1"), host.controller.get());
        assertEquals("account new-role: name=Hero, server=S1, type=REGISTERED, level=0", lastReport());
        sdk.submitExtraData(data(4, "odd-level", "twelve"), host.controller.get());
        // A level that is not a number, with type 4, reports type=null and level=0, unlike type 2,
        // which reports REGISTERED.
        assertEquals("account odd-level: name=Hero, server=S1, type=null, level=0", lastReport());
        sdk.submitExtraData(data(11, "buyer", "1"), host.controller.get());
        assertTrue(lastReport(), lastReport().startsWith("item gem bought: 2"));
        sdk.submitExtraData(data(12, "user", "1"), host.controller.get());
        assertTrue(lastReport(), lastReport().startsWith("item gem used: 2"));
        sdk.submitExtraData(data(14, "user", "1"), host.controller.get());
        assertTrue(lastReport(), lastReport().startsWith("item gem used: 2"));
    }

    @Test
    public void innerAnalyticsCallsReachTheAnalyticsSdk() {
        U8AnalyticsForInner analytics = U8AnalyticsForInner.getInstance();
        assertTrue(analytics.isSupport("submitExtraData"));
        // setLogin is called below even though isSupport reports it unsupported, and its report is
        // still expected.
        assertFalse(analytics.isSupport("setLogin"));
        analytics.setLogin("user-7");
        assertTrue(lastReport(), lastReport().startsWith("account user-7:"));
        PayParams params = new PayParams();
        params.setOrderID("order-7");
        params.setProductId("p1");
        params.setPrice(600);
        // The unpaid call logs the full charge request, while the paid call below logs only the
        // order ID and paid=true.
        analytics.setPurchase(params, false);
        assertEquals("charge request order-7: p1, 600.0 CNY, virtual 600.0, by 无, paid=false", lastReport());
        analytics.setPurchase(params, true);
        assertEquals("charge order-7 paid=true", lastReport());
    }
}
