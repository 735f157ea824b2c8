/*
 * Drives LoginActivity under Robolectric against the local store API server: signIn fills the
 * phone and password fields and taps sign-in, then each test checks the latest toast and whether
 * the screen finishes. The reply comes later, so results are awaited with idleUntil, which idles
 * the main looper until the condition holds.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.idleUntil;
import static com.lorlatro.baohui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.lorlatro.baohui.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.btn_sign_in));
    }

    @Test
    public void rightPasswordLogsInAndCloses() throws Exception {
        tap(login.findViewById(R.id.tv_forgot_password));
        assertEquals("点击忘记密码", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.btn_register));
        assertEquals("点击注册按钮", ShadowToast.getTextOfLatestToast());

        signIn("13800000000", "baohui123");
        // A successful login closes the screen, so the test waits on isFinishing; idleUntil throws
        // an AssertionError after 500 rounds of 20 ms.
        idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        signIn("13800000000", "wrong");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server answers a wrong password with status 401, and the toast shows that status,
        // not the error text in the reply body.
        assertEquals("HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
