/*
 * Stand-in for the banner carousel library, which no registry serves: a ViewPager carousel that
 * shows the pages it is given, indicates the current page, turns pages at an interval, reports a
 * page tap and stops. Only the members the app calls, under the names it calls them.
 */
package com.ryane.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdPlayBanner extends FrameLayout {

    /** How the current page is indicated. */
    public enum IndicatorType {NUMBER_INDICATOR, POINT_INDICATOR}

    /** What loads the page images. */
    public enum ImageLoaderType {GLIDE}

    /** Told of a tap on a page. */
    public interface OnPageClickListener {
        void onPageClick(AdPageInfo info, int position);
    }

    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<AdPageInfo> pages = new ArrayList<>();
    private IndicatorType indicatorType = IndicatorType.NUMBER_INDICATOR;
    private int interval = 3000;
    private OnPageClickListener listener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            handler.postDelayed(this, interval);
        }
    };

    public AdPlayBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicate(position);
            }
        });
    }

    /** The pages to show. */
    public AdPlayBanner setInfoList(List<AdPageInfo> pages) {
        this.pages = pages;
        return this;
    }

    public AdPlayBanner setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public AdPlayBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    /** Milliseconds between page turns. */
    public AdPlayBanner setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * This stub ignores the loader type and always loads page images with Glide, whereas the
     * library loads them with the loader that the type names.
     */
    public AdPlayBanner setImageLoadType(ImageLoaderType imageLoader) {
        return this;
    }

    public AdPlayBanner setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the pages from the first and starts turning them. */
    public void setUp() {
        stop();
        pager.setAdapter(new PageAdapter());
        indicate(0);
        if (pages.size() > 1) {
            handler.postDelayed(turnPage, interval);
        }
    }

    /** Stops turning the pages. */
    public void stop() {
        handler.removeCallbacks(turnPage);
    }

    private void indicate(int position) {
        if (pages.isEmpty()) {
            indicator.setText("");
        } else if (indicatorType == IndicatorType.NUMBER_INDICATOR) {
            indicator.setText((position + 1) + "/" + pages.size());
        } else {
            StringBuilder points = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                points.append(i == position ? '\u25cf' : '\u25cb');
            }
            indicator.setText(points);
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(pages.get(position).getPicUrl()).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPageClick(pages.get(position), position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
