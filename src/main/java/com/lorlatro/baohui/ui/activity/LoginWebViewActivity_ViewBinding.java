/*
 * Binds the back text, web view and title text of LoginWebViewActivity by required id lookups.
 * There are no click bindings, so unbind only nulls these fields, and it throws if called twice.
 */
package com.lorlatro.baohui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.widget.ProgressWebView;

public class LoginWebViewActivity_ViewBinding implements Unbinder {
  private LoginWebViewActivity target;

  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target, View source) {
    this.target = target;

    target.tvWebviewBack = Utils.findRequiredViewAsType(source, R.id.tv_webview_back, "field 'tvWebviewBack'", TextView.class);
    target.progressWebview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progressWebview'", ProgressWebView.class);
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;


    target.tvWebviewBack = null;
    target.progressWebview = null;
    target.tvWebviewTitle = null;
  }
}
