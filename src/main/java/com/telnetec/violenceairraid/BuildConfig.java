package com.telnetec.violenceairraid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
