package com.elvolio.abcjunglemath;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
