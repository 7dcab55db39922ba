package com.talnerix.app.x8.h5shell.util;

import android.content.res.AssetManager;

import com.u8.sdk.U8SDK;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows which files the game ships as local copies under the assets folder bindres/.
 */
public class ShellUtils {

    private static final String ASSETS_ROOT = "bindres";
    private static Set<String> assetPaths = new HashSet<String>();

    /**
     * Records every file under bindres/ by its path below it, such as /res/a.png.
     */
    public static void loadAssetsConfig() throws IOException {
        Set<String> found = new HashSet<String>();
        collect(U8SDK.getInstance().getApplication().getAssets(), "", found);
        assetPaths = found;
    }

    private static void collect(AssetManager assets, String path, Set<String> found) throws IOException {
        String[] names = assets.list(ASSETS_ROOT + path);
        if (names == null || names.length == 0) {
            found.add(path);
            return;
        }
        for (String name : names) {
            collect(assets, path + "/" + name, found);
        }
    }

    public static boolean containsAssets(String path) {
        return assetPaths.contains(path);
    }
}
