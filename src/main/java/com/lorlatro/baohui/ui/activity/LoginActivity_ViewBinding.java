/*
 * Binds LoginActivity's five views by id and sends clicks on the sign-in, register and
 * forgot-password views to the one onViewClicked method, which switches on the view id. unbind
 * nulls every bound field and removes the three click listeners, and it throws if the bindings
 * were already cleared. Every lookup is required, so binding fails on a layout that lacks any of
 * these ids.
 */
package com.lorlatro.baohui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners; the two edit
   * texts need no such field.
   */
  private View viewBtnSignIn;

  private View viewBtnRegister;

  private View viewTvForgotPassword;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Looked up as a plain View so the same instance can take the listener and be stored, then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onViewClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.etPhone = null;
    target.etPassword = null;
    target.btnSignIn = null;
    target.btnRegister = null;
    target.tvForgotPassword = null;

    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
  }
}
