/*
 * Butter Knife binding for ClassificationFragment: the constructor assigns the fragment's two
 * lists, title and tips frame from the inflated view, and unbind nulls them once.
 */
package com.lorlatro.baohui.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * source is the inflated layout root passed in by ButterKnife.bind.
   */
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or names a view of another type, so a
    // layout change fails here at binding time.
    target.rlvClassificationCategoryItem = Utils.findRequiredViewAsType(source, R.id.rlv_classification_category_item, "field 'rlvClassificationCategoryItem'", RecyclerView.class);
    target.rlvClassificationGoodsItem = Utils.findRequiredViewAsType(source, R.id.rlv_classification_goods_item, "field 'rlvClassificationGoodsItem'", RecyclerView.class);
    target.tvClassificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_classification_title, "field 'tvClassificationTitle'", TextView.class);
    target.flClassificationTips = Utils.findRequiredViewAsType(source, R.id.fl_classification_tips, "field 'flClassificationTips'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws, as the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvClassificationCategoryItem = null;
    target.rlvClassificationGoodsItem = null;
    target.tvClassificationTitle = null;
    target.flClassificationTips = null;
  }
}
