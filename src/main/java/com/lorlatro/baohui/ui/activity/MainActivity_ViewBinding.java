/*
 * Binds MainActivity's views from an inflated layout and routes clicks on four ImageButtons to the
 * activity's single onViewClicked handler. The constructor looks up each required id under source,
 * casts it to the field's declared type and stores it on the target. The four clickable views are
 * also kept here, so unbind can detach their listeners after the target's fields are cleared.
 * unbind is meant to run once; a second call throws because the stored target is already null.
 */
package com.lorlatro.baohui.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This field and the three below hold the raw clickable views. unbind needs them because it
   * nulls the matching target fields before detaching the listeners.
   */
  private View tvHomepageView;

  private View tvClassificationView;

  private View tvShoppingCartView;

  private View tvMineView;

  /**
   * Each required lookup fails with an exception naming the field (and method) in its message when
   * the id is missing or has the wrong type, so a layout change surfaces here at bind time.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage' and method 'onViewClicked'");
    target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", ImageButton.class);
    tvHomepageView = view;
    // All four listeners forward to the same target.onViewClicked, so that method has to tell the
    // tabs apart from clickedView. DebouncingOnClickListener is ButterKnife's click wrapper, and
    // it passes the clicked view through to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", ImageButton.class);
    tvClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", ImageButton.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", ImageButton.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mainMenu and mainFl are bound as plain fields with no listeners.
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'mainMenu'", LinearLayout.class);
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mainFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before any field is touched, so the guard turns a repeated unbind into
    // an IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragmentContainer = null;
    target.tvHomepage = null;
    target.tvClassification = null;
    target.tvShoppingCart = null;
    target.tvMine = null;
    target.mainMenu = null;
    target.mainFl = null;

    // The listeners are detached through the saved view references, because the target fields
    // pointing to the same views were nulled just above.
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
    tvClassificationView.setOnClickListener(null);
    tvClassificationView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
