/*
 * Hosts four bottom tabs, home, classification, shopping cart and mine, as fragments in one
 * container. Each fragment is added once and then shown or hidden, never replaced. The four
 * fragment fields are the shared state: onCreate fills them from fragments the FragmentManager
 * restored, tab taps create missing ones lazily, and showFragment hides every known fragment
 * before showing the chosen one. Home appears on the first onResume after each creation, guarded
 * by the firstLaunch flag. The back key goes through onKeyDown to handleBackPress, which exits the
 * process on a second press within one second.
 */
package com.lorlatro.baohui.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.h.DeviceInfo;
import com.lorlatro.baohui.ui.fragment.ClassificationFragment;
import com.lorlatro.baohui.ui.fragment.HomeFragment;
import com.lorlatro.baohui.ui.fragment.MineFragment;
import com.lorlatro.baohui.ui.fragment.ShoppingCartFragment;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_homepage)
    ImageButton tvHomepage;
    @BindView(R.id.tv_classification)
    ImageButton tvClassification;
    @BindView(R.id.tv_shopping_cart)
    ImageButton tvShoppingCart;
    @BindView(R.id.tv_mine)
    ImageButton tvMine;
    @BindView(R.id.main_menu)
    LinearLayout mainMenu;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;

    FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private ClassificationFragment classificationFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    /**
     * Set by every onCreate and cleared by the next onResume, so Home is shown once per creation
     * even if another tab was open before.
     */
    private boolean firstLaunch;
    /**
     * Starting at 0 makes the first back press always show the toast, because the current clock is
     * far more than one second past zero.
     */
    private long lastBackPressTime = 0;
    /**
     * Never changed in this class, so while it stays true onKeyDown handles the back key.
     */
    private boolean backEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo.collectDeviceInfo(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);


        fragmentManager = getSupportFragmentManager();
        // After a recreation the restored tabs are taken up again, so that switching tabs hides them
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof ClassificationFragment) {
                classificationFragment = (ClassificationFragment) fragment;
            } else if (fragment instanceof ShoppingCartFragment) {
                shoppingCartFragment = (ShoppingCartFragment) fragment;
            } else if (fragment instanceof MineFragment) {
                mineFragment = (MineFragment) fragment;
            }
        }
        //标记下次启动
        markFirstLaunch();
    }

    //该方标记下次启动，在首启在将对应的 fragment 显示出来
    public void markFirstLaunch() {
        firstLaunch = true;
    }

    //显示对应的Tab页
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Restored fragments and fragments shown before are already added, and adding one again
        // would fail.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_fragment_container, fragment);
        }
        // Hiding all tabs, the target included, is fine because the show queued next runs after
        // these hides in the same transaction.
        hideFragments(transaction);
        // 通过事务将指定的fragment显示在页面上
        transaction.show(fragment);
        // commit schedules the transaction, which runs later on the main thread rather than at
        // once.
        transaction.commit();

    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classificationFragment != null) {
            transaction.hide(classificationFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home is created here rather than in onCreate, only on the first resume and unless it was
        // restored.
        if (firstLaunch) {
            DeviceInfo.setOnlySelected(tvHomepage);
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }

            showFragment(homeFragment);
            firstLaunch = false;
        }
    }

    @OnClick({R.id.tv_homepage, R.id.tv_classification, R.id.tv_shopping_cart, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_homepage:
                // Resetting the back timer on any tab switch means the next back press shows the
                // toast instead of exiting.
                lastBackPressTime = 0;
                DeviceInfo.setOnlySelected(tvHomepage);
                // homeFragment is not null here, because onResume created it before the tab bar
                // could be tapped.
                showFragment(homeFragment);
                break;

            case R.id.tv_classification:
                lastBackPressTime = 0;
                DeviceInfo.setOnlySelected(tvClassification);
                if (classificationFragment == null) {
                    classificationFragment = new ClassificationFragment();

                }
                showFragment(classificationFragment);
                break;

            case R.id.tv_shopping_cart:
                lastBackPressTime = 0;
                DeviceInfo.setOnlySelected(tvShoppingCart);
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                }
                showFragment(shoppingCartFragment);
                break;

            case R.id.tv_mine:
                lastBackPressTime = 0;
                DeviceInfo.setOnlySelected(tvMine);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                showFragment(mineFragment);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    //双击重返桌面
    public void handleBackPress() {
        // Example: a last press at 5000 ms and a new press at 5600 give a gap of 600, which is not
        // above 1000, so the process exits. A press at 6200 instead gives 1200, so the toast shows
        // and 6200 is stored. A gap of exactly 1000 also exits.
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            Toast.makeText(this, "再按一次回到桌面", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!backEnabled) {
            return false;
        }

        // Returning true consumes the back key, so the activity's default back handling never
        // closes it; other keys return false without reaching the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return false;
    }

}
