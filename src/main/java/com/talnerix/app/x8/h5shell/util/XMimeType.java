/*
 * Maps a file path to a MIME type by the text after its last dot, looked up in a fixed table
 * filled once when the class loads.
 */
package com.talnerix.app.x8.h5shell.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types, by file extension, of what an H5 game loads.
 */
public class XMimeType {

    private static final Map<String, String> TYPES = new HashMap<String, String>();

    static {
        TYPES.put("html", "text/html");
        TYPES.put("js", "application/javascript");
        TYPES.put("css", "text/css");
        TYPES.put("json", "application/json");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
        TYPES.put("webp", "image/webp");
        TYPES.put("svg", "image/svg+xml");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("ogg", "audio/ogg");
        TYPES.put("wav", "audio/wav");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("ttf", "font/ttf");
        TYPES.put("woff", "font/woff");
    }

    /**
     * @return the type for the path's extension, or null for any other
     */
    public static String getMIMEType(String path) {
        // Everything after the last dot counts as the extension. "a/b.min.JS" yields "js" after
        // lowercasing and is found, while "dir.v2/file" yields "v2/file", which has no entry and
        // returns null. Locale.ROOT keeps the lowercasing the same under every device locale.
        int dot = path.lastIndexOf('.');
        if (dot == -1) {
            return null;
        }
        return TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
