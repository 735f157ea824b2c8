/*
 * Builds the home screen: a rotating banner, a single middle banner, a row of category shortcuts
 * and a grid of goods, each filled when the presenter calls back through the HomeView methods.
 * inflateLayout binds the views, wires the pull-to-refresh and scroll listeners and calls
 * loadData, which starts four presenter loads; a pull-to-refresh repeats the same loads. Each
 * show* callback rebuilds its section from the response, and tapping an item opens a web page
 * activity with the target URL and title as extras. Scrolling fades in the title bar over the
 * first ninth of the screen height.
 */
package com.lorlatro.baohui.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.c.SudokuResult;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.GoodsResponse;
import com.lorlatro.baohui.f.BasePresenter;
import com.lorlatro.baohui.f.HomePresenter;
import com.lorlatro.baohui.h.DisplayUtils;
import com.lorlatro.baohui.h.ViewVisibility;
import com.lorlatro.baohui.i.HomeView;
import com.lorlatro.baohui.ui.activity.GoodListActivity;
import com.lorlatro.baohui.ui.activity.ProductWebViewActivity;
import com.lorlatro.baohui.ui.activity.SearchWebViewActivity;
import com.lorlatro.baohui.ui.activity.WebViewActivity;
import com.lorlatro.baohui.widget.ObservableScrollView;
import com.ryane.banner.AdPageInfo;
import com.ryane.banner.AdPlayBanner;
import com.ryane.banner.transformer.FadeInFadeOutTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own refresh, click, presenter-view and scroll listener, so each of those callbacks
 * lands in a method of this class.
 */
public class HomeFragment extends BasePresenterFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, HomeView, ObservableScrollView.ScrollListener {

    @BindView(R.id.viewpager)
    AdPlayBanner viewpager;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;

    /**
     * Raw banner entries from the latest banner response; each showBanners call replaces the list.
     */
    private List<BannerResponse.BannerItem> banners = new ArrayList<>();
    private List<BannerResponse.BannerItem> bannerCache = new ArrayList<>();

    /**
     * Pages handed to the banner widget; the banner click listener looks entries up here by page
     * position.
     */
    private List<AdPageInfo> bannerItems = new ArrayList<>();

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.new_zfb_search_et)
    EditText newZfbSearchEt;

    @BindView(R.id.iv_homepage_midbanner)
    ImageView ivHomepageMidbanner;

    @BindView(R.id.gl_first_goods_contain)
    GridLayout gl_first_goods_contain;

    @BindView(R.id.rl_homepage_title)
    RelativeLayout rlhomepagetitle;

    @BindView(R.id.ll_sukodu_container)
    LinearLayout llSukoduContainer;

    /**
     * Kept by showMidBanner so that onClick can read the middle banner's link.
     */
    private BannerResponse ad;

    /**
     * Shortcut entries from the latest response; renderSudoku draws from this list.
     */
    private List<SudokuResult.SudokuItem> sudokuItems = new ArrayList<>();

    /**
     * Set in inflateLayout and released in onDestroyView, after which every bound view field is
     * null.
     */
    Unbinder binding;

    @Override
    protected BasePresenter createPresenter() {
        return createHomePresenter();
    }

    /**
     * loadData casts the presenter to HomePresenter, so an override of this factory has to keep
     * returning a HomePresenter.
     */
    protected HomePresenter createHomePresenter() {
        return new HomePresenter(this);
    }


    @Override
    public void showBanners(BannerResponse bannerResponse) {
        // The raw list is stored and the widget's page list is built separately from the same
        // response data.
        banners = bannerResponse.getData().getBanners();
        bannerItems = buildBannerItems(bannerResponse.getData().getBanners(), bannerResponse.getData().getImgPrefix());
        // Replaces the banner's pages, sets a fade transition and a 3000 ms interval, loads images
        // through Glide, and only starts the banner with setUp at the end of the chain.
        this.viewpager.setInfoList(bannerItems)
                .setIndicatorType(AdPlayBanner.IndicatorType.NUMBER_INDICATOR)
                .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)
                .setPageTransformer(new FadeInFadeOutTransformer())
                .setInterval(3000)
                .setImageLoadType(AdPlayBanner.ImageLoaderType.GLIDE)
                .setOnPageClickListener(new AdPlayBanner.OnPageClickListener() {
                    @Override
                    public void onPageClick(AdPageInfo pageInfo, int position) {
                        // Reads the bannerItems field at click time, so the page's position
                        // selects from the list built by the most recent response.
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", bannerItems.get(position).getClickUlr());
                        intent.putExtra("productName", bannerItems.get(position).getTitle());
                        HomeFragment.this.startActivity(intent);
                    }
                })
                .setUp();
    }

    @Override
    public void showMidBanner(BannerResponse ad) {
        // The image URL is the prefix, then the host, a slash and the image name joined in that
        // order.
        String url = ad.getData().getImgPrefix() + ad.getData().getHost() + "/" + ad.getData().getImg();
        Glide.with(activity).load(url).into(ivHomepageMidbanner);
        this.ad = ad;
        // These click listeners are attached only here, so the middle banner and the search field
        // ignore taps until the first middle banner response has arrived.
        ivHomepageMidbanner.setOnClickListener(this);
        newZfbSearchEt.setOnClickListener(this);
    }

    @Override
    public void showGoods(final GoodsResponse goodsResponse) {
        // Clears earlier cells first so that a refresh replaces the grid instead of appending a
        // second copy.
        gl_first_goods_contain.removeAllViews();



        // Walks every category and every item in it, adding one cell per item to the same grid, so
        // categories are not separated visually.
        for (int i = 0; i < goodsResponse.getData().getCategories().size(); i++) {
            if (goodsResponse.getData().getCategories().isEmpty() || goodsResponse.getData().getCategories().size() == 0) {
                return;
            }

            for (int j = 0; j < goodsResponse.getData().getCategories().get(i).getItems().size(); j++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.homepage_goods_item, null);

                // Integer division gives two fifths of the screen width: on a 1080 px screen 1080
                // / 5 = 216, times 2 = 432 px square.
                int imageSize = DisplayUtils.getScreenWidth(activity) / 5 * 2;

                ImageView goods_image = view.findViewById(R.id.iv_goods_img);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goods_image.getLayoutParams();
                params.width = imageSize;
                params.height = imageSize;
                goods_image.setLayoutParams(params);

                TextView goods_name = view.findViewById(R.id.tv_goods_name);

                TextView goods_jingle = view.findViewById(R.id.tv_goods_jingle);

                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) goods_name.getLayoutParams();
                nameParams.width = DisplayUtils.getScreenWidth(activity) / 5 * 2;
                // The name box is as wide as the image and one tenth of the screen high (108 px on
                // 1080), and the slogan box below is one eleventh (98 px).
                nameParams.height = DisplayUtils.getScreenWidth(activity) / 10;
                goods_name.setLayoutParams(nameParams);

                RelativeLayout.LayoutParams jingleParams = (RelativeLayout.LayoutParams) goods_jingle.getLayoutParams();
                jingleParams.width = DisplayUtils.getScreenWidth(activity) / 5 * 2;
                jingleParams.height = DisplayUtils.getScreenWidth(activity) / 11;
                goods_jingle.setLayoutParams(jingleParams);

                TextView goods_price = view.findViewById(R.id.tv_goods_price);

                TextView goods_marketprice = view.findViewById(R.id.tv_goods_marketprice);

                final String imageBase = goodsResponse.getData().getImgBase();
                final GoodsResponse.GoodsItem goodsItem = goodsResponse.getData().getCategories().get(i).getItems().get(j);
                // The full image URL is the response-wide base, then the item's own prefix, a
                // slash and the image file name.
                final String imageUrl = imageBase + goodsItem.getImgPrefix() + "/" + goodsItem.getGoodsImage();
                Glide.with(activity).load(imageUrl).into(goods_image);
                goods_name.setText(goodsItem.getGoodsName());
                goods_jingle.setText(goodsItem.getGoodsJingle());
                goods_price.setText("\u00a5 " + goodsItem.getGoodsPrice());
                goods_marketprice.setText("\u00a5 " + goodsItem.getGoodsMarketPrice());
                // Strikes through the market price so that it reads as the old price beside the
                // current one.
                goods_marketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ProductWebViewActivity.class);
                        intent.putExtra("productName", goodsItem.getGoodsName());
                        // The detail page is chosen by appending the item's goods id to the
                        // product detail URL.
                        intent.putExtra("url", "http://www.store.example/wap/tmpl/product_detail.html?goods_id=" + goodsItem.getGoodsId());
                        HomeFragment.this.startActivity(intent);
                    }
                });


                gl_first_goods_contain.addView(view);
            }
        }

    }

    @Override
    public void showSudoku(SudokuResult sudokuResult) {
        sudokuItems = sudokuResult.getSudokuItems();
        renderSudoku();
    }

    private void renderSudoku() {
        // An empty list hides the whole row instead of leaving blank space.
        if (sudokuItems.isEmpty()) {
            ViewVisibility.hide(llSukoduContainer);
        } else {
            ViewVisibility.show(llSukoduContainer);
            llSukoduContainer.removeAllViews();
            // The weight sum equals the item count, one unit per item.
            llSukoduContainer.setWeightSum(sudokuItems.size());
            for (final SudokuResult.SudokuItem sudokuItem : sudokuItems) {
                View view = LayoutInflater.from(activity).inflate(R.layout.homepage_sudoku_item, null);
                ImageView sukodu_img = view.findViewById(R.id.iv_sukodu_img);
                TextView sukodu_name = view.findViewById(R.id.tv_sukodu_name);

                // Each icon is square and scales with the item count: with 4 items on a 1080 px
                // screen, 1080 / (4 + 2) = 180 px.
                int imageSize = DisplayUtils.getScreenWidth(activity) / (sudokuItems.size() + 2);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sukodu_img.getLayoutParams();
                params.width = imageSize;
                params.height = imageSize;
                sukodu_img.setLayoutParams(params);
                Glide.with(activity).load("http://api.store.example/sudoku/img/" + sudokuItem.getId()).into(sukodu_img);

                // The label's width matches the icon and it is only set and made visible when the
                // name is neither null nor empty.
                if (!"".equals(sudokuItem.getName()) && sudokuItem.getName() != null) {
                    LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) sukodu_name.getLayoutParams();
                    nameParams.width = imageSize;
                    sukodu_name.setLayoutParams(nameParams);
                    sukodu_name.setText(sudokuItem.getName());
                    sukodu_name.setVisibility(View.VISIBLE);
                }
                llSukoduContainer.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(getActivity(), GoodListActivity.class);
                        // The id is parsed as an integer here, so a non-numeric id throws
                        // NumberFormatException when the item is tapped.
                        mIntent.putExtra("sudokuClassId", Integer.parseInt(sudokuItem.getId()));
                        mIntent.putExtra("sukoduName", sudokuItem.getName());
                        HomeFragment.this.startActivity(mIntent);
                    }
                });
            }
        }


    }

    @Override
    public void showError(String error) {
        // Errors are only logged; no section of the screen changes.
        Log.e("TracerLog22222", error);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view hierarchy is gone; any view access after this
        // point finds null fields.
        binding.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's automatic paging while the fragment is not visible.
        viewpager.stop();
    }

    @Override
    public View inflateLayout() {
        View v = View.inflate(activity, R.layout.homepage_main_layout, null);
        // Binding must happen before the code below, because every view field it uses is null
        // until then.
        binding = ButterKnife.bind(this, v);

        if(null!=swiperefreshlayout){
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setOnRefreshListener(this);
            swiperefreshlayout.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
        }

        bindListeners();
        // Data loading starts as soon as the layout exists, before the view is returned.
        loadData();
        return v;
    }



    /**
     * Starts the four loads in sequence; each result comes back through its own show* callback.
     */
    public void loadData() {
        ((HomePresenter) presenter).loadBanners();
        ((HomePresenter) presenter).loadMidBanners();
        ((HomePresenter) presenter).loadAllGoods();
        ((HomePresenter) presenter).loadSudokuList();

        // The refresh spinner is turned off right after the requests are started, not when their
        // results arrive.
        if(null!=swiperefreshlayout) {
            swiperefreshlayout.setRefreshing(false);
        }
    }

    private List<AdPageInfo> buildBannerItems(List<BannerResponse.BannerItem> bannerItems, String imgPrefix) {
        List<AdPageInfo> bannerInfos = new ArrayList<>();
        for (int i = 0; i < bannerItems.size(); i++) {
            // Each page uses the goods name as its title, prefix + "s0/" + image name as its
            // image, the item's href as its link, and its list index.
            AdPageInfo bannerInfo = new AdPageInfo(bannerItems.get(i).getGoodsName(), imgPrefix + "s0/" + bannerItems.get(i).getImg(), bannerItems.get(i).getHref(), i);
            bannerInfos.add(bannerInfo);
        }
        return bannerInfos;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh simply repeats the same four loads as the first display.
        loadData();
    }


    public void bindListeners() {
        // Disables pull-to-refresh while a finger is on the banner so horizontal swipes do not
        // start a refresh, and enables it again on release or cancel.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸轮播图时禁用下拉刷新，抬起或取消后恢复
                swiperefreshlayout.setEnabled(false);
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    swiperefreshlayout.setEnabled(true);
                }
                // Returning false lets the banner still receive the touch, so its own swiping
                // keeps working.
                return false;
            }
        });

        // Scroll changes reach onScrollChanged, which drives the title bar fade.
        scrollview.setScrollViewListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent mIntent;
        // The ids are compared so one listener can serve both the middle banner and the search
        // field.
        switch (view.getId()) {
            case R.id.iv_homepage_midbanner:
                mIntent = new Intent(activity, WebViewActivity.class);
                // Opens the link stored from the last middle banner response.
                mIntent.putExtra("url", ad.getData().getHref());
                startActivity(mIntent);
                break;
            case R.id.new_zfb_search_et:
                mIntent = new Intent(activity, SearchWebViewActivity.class);
                mIntent.putExtra("url", "http://www.store.example/wap/tmpl/search.html");
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the vertical offset matters to the fade.
        updateTitleAlpha(t);
    }

    public void updateTitleAlpha(int y) {

        //其中获取屏幕的尺寸
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        // The fade runs over the top ninth of the screen: on a 1920 px display h = 213.
        int h = height / 9;
        float a = 1.0f;

        if (y <= h ) {
            // Opacity grows linearly with the offset: at y = 100 it is 100 / 213 ≈ 0.47, and past
            // h it stays at 1.
            a = 1.0f / h * y;
        }else{
            a = 1.0f;
        }

        rlhomepagetitle.setAlpha(a);

    }
}
