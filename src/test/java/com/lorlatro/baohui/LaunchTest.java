package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlatro.baohui.app.AppSettings;
import com.lorlatro.baohui.ui.activity.MainActivity;
import com.lorlatro.baohui.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
    }

    private WelcomeActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void laterLaunchOpensMainActivityOnItsHomeTab() throws Exception {
        AppSettings.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));

        MainActivity main = open(nextStarted());
        View home = main.findViewById(R.id.fl_fragment_container);
        assertTrue(main.findViewById(R.id.tv_homepage).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefreshlayout).getVisibility());
        assertTrue(home.isShown());
    }
}
