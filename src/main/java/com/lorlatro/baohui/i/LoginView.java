/*
 * Callbacks for the login screen: the user result or a text message.
 */
package com.lorlatro.baohui.i;

import com.lorlatro.baohui.e.UserResponse;

public interface LoginView extends BaseView {

    void showLoginResult(UserResponse response);

    void showMessage(String message);
}
