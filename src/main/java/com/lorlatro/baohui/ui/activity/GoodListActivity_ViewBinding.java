/*
 * Binds GoodListActivity's four views by id for ButterKnife and routes clicks on the back text to
 * onViewClicked. unbind clears those fields and removes the listener. Each lookup is required, so
 * binding fails on a layout that lacks any of these ids, and a second unbind throws.
 */
package com.lorlatro.baohui.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View viewTvGoodlistBack;

  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoodlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodlist_title, "field 'tvGoodlistTitle'", TextView.class);
    target.rlvGoodslistItem = Utils.findRequiredViewAsType(source, R.id.rlv_goodslist_item, "field 'rlvGoodslistItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodlist_back, "field 'tvGoodlistBack' and method 'onViewClicked'");
    target.tvGoodlistBack = Utils.castView(view, R.id.tv_goodlist_back, "field 'tvGoodlistBack'", TextView.class);
    viewTvGoodlistBack = view;
    // The debouncing listener drops a click that follows another one immediately, so a quick
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsListTips = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_tips, "field 'tvGoodsListTips'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;


    target.tvGoodlistTitle = null;
    target.rlvGoodslistItem = null;
    target.tvGoodlistBack = null;
    target.tvGoodsListTips = null;

    viewTvGoodlistBack.setOnClickListener(null);
    viewTvGoodlistBack = null;
  }
}
