/*
 * Connects MineFragment's web view and title text to the inflated layout by id and type in the
 * constructor. unbind nulls both fields and throws if it has already run.
 */
package com.lorlatro.baohui.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.widget.ObservableWebView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // A missing view or one of another type fails at bind time, with the field name in the
    // message.
    target.observablewebWebview = Utils.findRequiredViewAsType(source, R.id.observableweb_webview, "field 'observablewebWebview'", ObservableWebView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The cleared target marks the binding as used, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observablewebWebview = null;
    target.tvMineTitle = null;
  }
}
