/*
 * Binds the shopping cart fragment's web view and title text view from its layout by id, and
 * clears both fields on unbind.
 */
package com.lorlatro.baohui.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.widget.ObservableWebView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.observablewebWebview = Utils.findRequiredViewAsType(source, R.id.observableweb_webview, "field 'observablewebWebview'", ObservableWebView.class);
    target.tvShoppingCartTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_title, "field 'tvShoppingCartTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observablewebWebview = null;
    target.tvShoppingCartTitle = null;
  }
}
