package com.lorlatro.baohui.h;

public class FeatureFlags {
    public static boolean enabled = false;
}
