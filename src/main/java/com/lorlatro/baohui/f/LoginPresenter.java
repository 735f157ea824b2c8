/*
 * Presenter for the login screen: it encrypts the password with DesEncryptor and posts it as a
 * form, together with the username and the device fields collected in DeviceInfo. It passes a
 * UserResponse to showLoginResult and an error message to showMessage, calling hideLoading before
 * the request and showLoading on completion.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.d.ResponseCallback;
import com.lorlatro.baohui.e.UserResponse;
import com.lorlatro.baohui.h.DeviceInfo;
import com.lorlatro.baohui.h.DesEncryptor;
import com.lorlatro.baohui.i.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    public void login(String username, String password) {
        view.hideLoading();
        // A new encryptor, and therefore a new key derivation, is built on every login call.
        DesEncryptor desEncryptor = new DesEncryptor("YOUR_DES_KEY");
        // encrypt returns null for a null password or when encryption fails; in that case the form
        // field is sent with that null value.
        String desPwd = desEncryptor.encrypt(password);
        // The endpoint path is passed in as a @Path value rather than fixed in the annotation.
        execute(api.login("wealth/user/login",
                DeviceInfo.androidId,
                DeviceInfo.osVersion,
                DeviceInfo.display,
                DeviceInfo.model,
                DeviceInfo.brand,
                username,
                "1",
                desPwd),
                new ResponseCallback<UserResponse>() {
                    @Override
                    public void onSuccess(UserResponse response) {
                        view.showLoginResult(response);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading();
                    }
                }
        );
    }
}
