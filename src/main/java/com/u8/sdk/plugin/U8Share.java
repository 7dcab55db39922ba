/*
 * Creates one instance on first use, which holds the share plugin picked at init from the
 * configuration, or the system share sheet when none is configured. share does nothing before init
 * and for null params.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.Constants;
import com.u8.sdk.IShare;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.ShareParams;
import com.u8.sdk.impl.SimpleDefaultShare;

public class U8Share {

    private static U8Share instance;
    private IShare sharePlugin;

    private U8Share() {

    }

    public static U8Share getInstance() {
        if (instance == null) {
            instance = new U8Share();
        }
        return instance;
    }

    public void init() {
        sharePlugin = (IShare) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_SHARE);
        if (sharePlugin == null) {
            sharePlugin = new SimpleDefaultShare();
        }
    }

    public void share(ShareParams params) {
        if (sharePlugin == null || params == null) {
            return;
        }
        sharePlugin.share(params);
    }
}
