package com.evberia.assp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
