/*
 * Binds SearchWebViewActivity's back button, title text and web view from the inflated layout, and
 * clears them on unbind. The constructor throws with the field's name when a required id is
 * missing or has another type.
 */
package com.lorlatro.baohui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.widget.ProgressWebView;

public class SearchWebViewActivity_ViewBinding implements Unbinder {
  private SearchWebViewActivity target;

  public SearchWebViewActivity_ViewBinding(SearchWebViewActivity target, View source) {
    this.target = target;

    target.tvWebviewBack = Utils.findRequiredViewAsType(source, R.id.tv_webview_back, "field 'tvWebviewBack'", TextView.class);
    target.progressWebview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progressWebview'", ProgressWebView.class);
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWebViewActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null before clearing the
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebviewBack = null;
    target.progressWebview = null;
    target.tvWebviewTitle = null;
  }
}
