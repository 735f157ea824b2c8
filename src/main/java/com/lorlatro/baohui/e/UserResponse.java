package com.lorlatro.baohui.e;

public class UserResponse {

    @com.c.a.a.c_2(a = "user")
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public static class UserInfo {
    }
}
