/*
 * Gson model whose "user" key becomes a UserInfo, which declares no fields, so only the object's
 * presence is kept.
 */
package com.lorlatro.baohui.e;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("user")
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public static class UserInfo {
    }
}
