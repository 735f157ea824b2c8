/*
 * Connects HomeFragment's view fields to the inflated layout. The constructor looks up each view
 * by its id, checks its type and assigns it to the matching field of the fragment. unbind clears
 * all of those fields again and may only run once per binding.
 */
package com.lorlatro.baohui.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.widget.ObservableScrollView;
import com.ryane.banner.AdPlayBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and the null value doubles as the already-unbound marker.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a view missing from the layout or of the
    // wrong type fails with that name instead of leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AdPlayBanner.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.newZfbSearchEt = Utils.findRequiredViewAsType(source, R.id.new_zfb_search_et, "field 'newZfbSearchEt'", EditText.class);
    target.ivHomepageMidbanner = Utils.findRequiredViewAsType(source, R.id.iv_homepage_midbanner, "field 'ivHomepageMidbanner'", ImageView.class);
    target.gl_first_goods_contain = Utils.findRequiredViewAsType(source, R.id.gl_first_goods_contain, "field 'gl_first_goods_contain'", GridLayout.class);
    target.rlhomepagetitle = Utils.findRequiredViewAsType(source, R.id.rl_homepage_title, "field 'rlhomepagetitle'", RelativeLayout.class);
    target.llSukoduContainer = Utils.findRequiredViewAsType(source, R.id.ll_sukodu_container, "field 'llSukoduContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of passing silently, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed views.
    target.viewpager = null;
    target.scrollview = null;
    target.swiperefreshlayout = null;
    target.rlTitle = null;
    target.newZfbSearchEt = null;
    target.ivHomepageMidbanner = null;
    target.gl_first_goods_contain = null;
    target.rlhomepagetitle = null;
    target.llSukoduContainer = null;
  }
}
