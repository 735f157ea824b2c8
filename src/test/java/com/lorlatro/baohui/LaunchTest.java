/*
 * Robolectric tests of launch and the main screen. The splash either opens MainActivity or, on
 * first launch, shows a guide whose last page does. With no network the splash stays, and Back
 * during the splash opens nothing. Tab buttons switch among four tabs made once each, and two Back
 * presses exit. Each test starts the store API and sets the first-launch flag in AppSettings
 * before launching. It then advances the main looper's clock so the splash's delay runs.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.open;
import static com.lorlatro.baohui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.lorlatro.baohui.app.AppSettings;
import com.lorlatro.baohui.ui.activity.MainActivity;
import com.lorlatro.baohui.ui.activity.WelcomeActivity;
import com.lorlatro.baohui.ui.fragment.BasePresenterFragment;
import com.lorlatro.baohui.ui.fragment.ClassificationFragment;
import com.lorlatro.baohui.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
    }

    /**
     * Launches WelcomeActivity as the launcher would, with MAIN and LAUNCHER in its intent, and
     * runs it through setup to the resumed state.
     */
    private ActivityController<WelcomeActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
    }

    @Test
    public void laterLaunchOpensMainActivityOnItsHomeTab() throws Exception {
        AppSettings.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        launch();
        // 3.3 seconds of looper time lets the splash move on; the next started intent is then
        // opened as MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));

        MainActivity main = open(nextStarted());
        View home = main.findViewById(R.id.fl_fragment_container);
        assertTrue(main.findViewById(R.id.tv_homepage).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefreshlayout).getVisibility());
        assertTrue(home.isShown());
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensMainActivity() throws Exception {
        // On first launch the splash waits, then shows the guide container instead of starting
        // anything.
        AppSettings.setFirstLaunch(RuntimeEnvironment.getApplication(), true);
        WelcomeActivity welcome = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.guide_con).getVisibility());
        View button = welcome.findViewById(R.id.splash_experience_now);
        ViewPager pages = welcome.findViewById(R.id.viewpager);
        // The guide has four pages, and the experience button shows only on the last, index 3;
        // going back to index 2 hides it again.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, button.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.GONE, button.getVisibility());
        // Paging alone starts no activity.
        assertNull(nextStarted());

        pages.setCurrentItem(3);
        button.performClick();
        // idle lets any work queued by the click run before the start and finish are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Finishing the guide clears the first-launch flag, so the next launch skips it.
        assertFalse(AppSettings.isFirstLaunch(welcome));
    }

    @Test
    public void withoutANetworkTheSplashStays() {
        AppSettings.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the device has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity welcome = launch().get();
        // Even after ten seconds nothing starts, and the splash stays open, held in
        // AppSettings.currentActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextStarted());
        assertFalse(welcome.isFinishing());
        assertSame(welcome, AppSettings.currentActivity);
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        AppSettings.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        ActivityController<WelcomeActivity> splash = launch();
        splash.get().onBackPressed();
        // The splash is destroyed before its delay passes, so its pending start must not fire.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertNull(nextStarted());
    }

    @Test
    public void tabButtonsSwitchTabsMadeOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Each tab is visited, and the list ends on classification again, so a tab tapped a second
        // time must reuse its fragment.
        int[] tabs = {R.id.tv_classification, R.id.tv_shopping_cart, R.id.tv_mine, R.id.tv_homepage, R.id.tv_classification};
        for (int tab : tabs) {
            tap(main.findViewById(tab));
            View menu = main.findViewById(R.id.main_menu);
            for (int id : new int[]{R.id.tv_homepage, R.id.tv_classification, R.id.tv_shopping_cart, R.id.tv_mine}) {
                // After each tap exactly one of the four menu buttons is selected, the one tapped.
                assertEquals(id == tab, menu.findViewById(id).isSelected());
            }
        }
        assertOnlyShown(main, ClassificationFragment.class);
        // After recreation the activity shows the home tab again, yet it still holds four tab
        // fragments, not eight.
        controller.recreate();
        assertOnlyShown(controller.get(), HomeFragment.class);
        tap(controller.get().findViewById(R.id.tv_classification));
        assertOnlyShown(controller.get(), ClassificationFragment.class);
    }

    /** All four tabs are made, once each, and only the given one shows. */
    private static void assertOnlyShown(MainActivity main, Class<?> shown) {
        List<Fragment> made = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only BasePresenterFragment instances count, so other fragments in the manager are
            // ignored.
            if (fragment instanceof BasePresenterFragment) {
                made.add(fragment);
            }
        }
        assertEquals(4, made.size());
        for (Fragment tab : made) {
            // Each tab is visible exactly when it is of the shown class.
            assertEquals(shown.isInstance(tab), tab.isVisible());
        }
    }

    @Test
    public void backWarnsOnceThenASecondBackWithinASecondExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed, returning true, and only shows the toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次回到桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // System.exit cannot be allowed inside the test. This security manager turns the exit into
        // a SecurityException whose message carries the status. Its checkPermission is empty, so
        // restoring the previous manager is still allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second Back within a second exits");
        } catch (SecurityException exit) {
            // Status 0 shows that the second Back called System.exit(0).
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit trap.
            System.setSecurityManager(previous);
        }
    }
}
