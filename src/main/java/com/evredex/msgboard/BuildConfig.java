package com.evredex.msgboard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
