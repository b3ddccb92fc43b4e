package com.soldeto.doors4pics1word;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
