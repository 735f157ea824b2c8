/*
 * Login screen. The sign-in button passes the typed phone and password text to
 * LoginPresenter.login. Of the LoginView callbacks, showLoginResult keeps the user, shows a
 * success toast and closes the screen, and showMessage toasts the given text. The forgot-password
 * and register controls only show toasts.
 */
package com.lorlatro.baohui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.e.UserResponse;
import com.lorlatro.baohui.f.BasePresenter;
import com.lorlatro.baohui.f.LoginPresenter;
import com.lorlatro.baohui.i.LoginView;

/**
 * 登录/注册页
 */
public class LoginActivity extends MvpActivity implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;

    private UserResponse.UserInfo userInfo;

    /**
     * The cast in onViewClicked depends on this method returning a LoginPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main);
        ButterKnife.bind(this);

    }

    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoginResult(UserResponse response) {
        // response must not be null here, because getUser is called on it without a check.
        userInfo = response.getUser();
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_forgot_password, R.id.btn_sign_in, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                Toast.makeText(this, "点击忘记密码", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_sign_in:
                ((LoginPresenter) presenter).login(etPhone.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.btn_register:
                Toast.makeText(this, "点击注册按钮", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
