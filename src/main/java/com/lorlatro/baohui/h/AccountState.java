package com.lorlatro.baohui.h;

public class AccountState {
    /** Set when a page logs in, logs out or deletes, so the mine tab reloads on its next resume. */
    public static boolean changed = false;
}
