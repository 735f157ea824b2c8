/*
 * Walks the launch path a user sees. WelcomeActivity is built from a launcher intent and the main
 * looper's clock is advanced through the splash. The first-launch guide is paged to its end when
 * it is shown, and then the activity that the welcome screen started is opened. show prints each
 * stop with the texts that Screens.texts collects from the window's visible TextViews.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.idleUntil;
import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.lorlatro.baohui.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: launches the app as Android does, against the API stand-in, and
 * prints each screen it reaches with the text it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void show(String screen, Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + screen);
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    @Test
    public void start() throws Exception {
        Screens.startStoreApi();
        System.out.println("API stand-in at " + System.getProperty("store.api.url"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The looper runs delayed posts only as its clock moves, so the splash is printed at 1300
        // ms and the walk goes on at 3300 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        show("splash (welcome_default image)", welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        ViewPager guide = welcome.findViewById(R.id.viewpager);
        // Either branch needs the welcome screen to have started an activity by the time
        // Screens.open reads it, because a null intent makes open throw.
        if (guide.isShown()) {
            show("first-launch guide, page 1 of " + guide.getAdapter().getCount(), welcome);
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            show("first-launch guide, last page", welcome);
            welcome.findViewById(R.id.splash_experience_now).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        Activity main = Screens.open(nextStarted());
        ViewGroup goods = main.findViewById(R.id.gl_first_goods_contain);
        // The home goods grid starts empty, so printing waits until it has a child, or fails after
        // about 10 s.
        idleUntil(() -> goods.getChildCount() > 0);
        show("home tab", main);
    }
}
