/*
 * Offers independent static tests, each true when it finds one sign of an emulator. Telephony
 * values are matched exactly against fixed lists, Build fields are compared to fixed words, fixed
 * device paths are probed for existence, and the tty driver list is searched for a word. No test
 * shares state with or depends on another, so callers may run any subset in any order. The device
 * ID, subscriber ID and line number tests answer false instead of throwing when reading the value
 * raises SecurityException.
 */
package com.talnerix.app.x8.h5shell.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.u8.sdk.utils.Arrays;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Signs that the app runs in an emulator rather than on a phone.
 */
public class EmulatorChecker {

    private static final String[] KNOWN_DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};
    private static final String[] KNOWN_IMSI_IDS = {"310260000000000"};
    private static final String[] KNOWN_NUMBERS = {"15555215554", "15555215556", "15555215558", "15555215560"};
    private static final String[] KNOWN_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] KNOWN_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace",
            "/system/bin/qemu-props"};

    /**
     * Matching is exact and case-sensitive through Arrays.contain, so a null device ID matches no
     * entry and gives false.
     */
    public static boolean checkDeviceIDS(Context context) {
        try {
            return Arrays.contain(KNOWN_DEVICE_IDS, telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean checkImsiIDS(Context context) {
        try {
            return Arrays.contain(KNOWN_IMSI_IDS, telephony(context).getSubscriberId());
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean checkPhoneNumber(Context context) {
        try {
            return Arrays.contain(KNOWN_NUMBERS, telephony(context).getLine1Number());
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The operator name is compared ignoring case. Unlike the three ID tests, this one does not
     * catch SecurityException.
     */
    public static boolean checkOperatorNameAndroid(Context context) {
        return "android".equalsIgnoreCase(telephony(context).getNetworkOperatorName());
    }

    /**
     * True as soon as any one of the six fields equals its word exactly and case-sensitively, so a
     * BRAND of "Generic" does not match "generic".
     */
    public static boolean checkEmulatorBuild(Context context) {
        return "unknown".equals(Build.BOARD) || "generic".equals(Build.BRAND) || "generic".equals(Build.DEVICE)
                || "sdk".equals(Build.MODEL) || "sdk".equals(Build.PRODUCT) || "goldfish".equals(Build.HARDWARE);
    }

    public static boolean checkPipes() {
        return anyExists(KNOWN_PIPES);
    }

    public static boolean checkEmulatorFiles() {
        return anyExists(KNOWN_FILES);
    }

    /**
     * A single read of at most 1024 bytes is searched, so text beyond what that one read returns
     * is never seen. An unreadable file, a read of -1 or 0 bytes, or an IOException all give
     * false.
     */
    public static boolean checkQEmuDriverFile() {
        File drivers = new File("/proc/tty/drivers");
        if (!drivers.canRead()) {
            return false;
        }
        byte[] data = new byte[1024];
        try (FileInputStream in = new FileInputStream(drivers)) {
            int read = in.read(data);
            return read > 0 && new String(data, 0, read, StandardCharsets.UTF_8).contains("goldfish");
        } catch (IOException e) {
            return false;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Stops at the first path that exists; an empty array gives false.
     */
    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
