/*
 * Creates one instance on first use, which holds the user plugin picked at init from the
 * configuration, or the guest sign-in when none is configured. Every call made before init is
 * dropped silently because userPlugin is still null.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.Constants;
import com.u8.sdk.IUser;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.impl.SimpleDefaultUser;

public class U8User {

    private static U8User instance;
    private IUser userPlugin;

    private U8User() {

    }

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void init() {
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_USER);
        if (userPlugin == null) {
            userPlugin = new SimpleDefaultUser();
        }
    }

    public void login() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.login();
    }

    public void switchLogin() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.switchLogin();
    }

    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.showAccountCenter();
    }

    /**
     * 上报游戏数据: 用户插件与内部统计插件各得一份
     */
    public void submitExtraData(UserExtraData extraData) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.submitExtraData(extraData);
        // The same object goes to both, with the user plugin first. Analytics receives it only
        // when init has set a plugin.
        U8AnalyticsForInner.getInstance().submitExtraData(extraData);
    }
}
