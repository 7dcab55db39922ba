package com.talnerix.app.x8.h5shell;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
