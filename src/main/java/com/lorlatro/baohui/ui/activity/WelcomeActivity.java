/*
 * Splash and first-run guide screen. 1200 ms after creation a posted task sets a default
 * background if none is set and calls setupGuide. On first launch setupGuide shows a four-page
 * swipe guide; otherwise it opens the main screen after a further 2000 ms. Leaving the guide
 * clears the first-launch flag and enters the main screen at once. All delayed work goes through
 * one Handler, which onDestroy empties.
 */
package com.lorlatro.baohui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.app.AppSettings;
import com.lorlatro.baohui.h.IntentUtils;
import com.lorlatro.baohui.h.NetworkUtils;
import com.lorlatro.baohui.h.ViewVisibility;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.splash_experience_now)
    TextView splashExperienceNow;
    @BindView(R.id.guide_con)
    RelativeLayout guideCon;

    /**
     * Shared by every delayed task here so that onDestroy can cancel them all in one call.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        ButterKnife.bind(this);

        // Posted before the relaunch check below; if that check finishes the activity, onDestroy
        // clears this task before it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgImg.getDrawable() == null) {
                    bgImg.setImageResource(R.drawable.welcome_default);
                }

                setupGuide();
            }
        }, 1200);

        // Started again from the launcher while the task already exists: close this instance
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // Only a launcher MAIN intent closes the extra instance; a start from any other intent
            // carries on as a normal splash.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }

    /**
     * With network, posts a task that opens MainActivity after time milliseconds and closes the
     * splash; without network nothing is opened and the activity is only stored in
     * AppSettings.currentActivity.
     */
    private void enterMainDelayed(long time) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IntentUtils.startActivity(WelcomeActivity.this, MainActivity.class);
                    finish();

                    // Called right after finish so these animations apply to this switch of
                    // screens.
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_stay);
                }
            }, time);
        } else {
            AppSettings.currentActivity = this;
        }
    }

    private void setupGuide() {
        // A returning user never sees the guide: the main screen opens 2000 ms after this check,
        // about 3200 ms after onCreate.
        if (AppSettings.isFirstLaunch(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The guide container appears 2000 ms after setupGuide, about 3200 ms after
                    // onCreate.
                    ViewVisibility.show(findViewById(R.id.guide_con));
                }
            }, 2000);

            splashExperienceNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before leaving so later launches take the returning-user
                    // path; delay 0 opens the main screen as soon as the handler runs, given
                    // network.
                    AppSettings.setFirstLaunch(WelcomeActivity.this, false);
                    enterMainDelayed(0);
                }
            });

            // Four full-bleed pages; the last repeats the welcome image.
            final List<View> guideViews = new ArrayList<View>();
            final ImageView img1 = new ImageView(this);
            img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img1.setImageResource(R.drawable.guide_first);
            guideViews.add(img1);

            final ImageView img2 = new ImageView(this);
            img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img2.setImageResource(R.drawable.guide_seconde);
            guideViews.add(img2);

            final ImageView img3 = new ImageView(this);
            img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img3.setImageResource(R.drawable.guide_third);
            guideViews.add(img3);

            final ImageView lastPageImg = new ImageView(this);
            lastPageImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            lastPageImg.setImageResource(R.drawable.welcome_default);
            guideViews.add(lastPageImg);

            viewpager.setAdapter(new GuidePagerAdapter(guideViews));
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The entry button is only shown on the last guide page
                    if (position == (guideViews.size() - 1)) {
                        ViewVisibility.show(splashExperienceNow);
                    } else {
                        ViewVisibility.hide(splashExperienceNow);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
        } else {
            enterMainDelayed(2000);
        }
    }

    /**
     * Serves a fixed list of ready-made views: each page's key object is the view itself, so
     * instantiateItem adds that view to the pager and destroyItem removes the same view by
     * position.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final ViewPager viewPager = (ViewPager) container;
            viewPager.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = pages.get(position);
            final ViewPager viewPager = (ViewPager) container;
            viewPager.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // A closed splash opens nothing later
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
