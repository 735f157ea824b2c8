/*
 * Butter Knife binding for WelcomeActivity: the constructor fills the activity's four view fields
 * from the source layout, and unbind nulls them and drops the target.
 */
package com.lorlatro.baohui.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlatro.baohui.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.splashExperienceNow = Utils.findRequiredViewAsType(source, R.id.splash_experience_now, "field 'splashExperienceNow'", TextView.class);
    target.guideCon = Utils.findRequiredViewAsType(source, R.id.guide_con, "field 'guideCon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.viewpager = null;
    target.splashExperienceNow = null;
    target.guideCon = null;
  }
}
