/*
 * Stand-in for the banner carousel library, which no registry serves: the page transformer,
 * fading pages in and out as they slide.
 */
package com.ryane.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeInFadeOutTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
