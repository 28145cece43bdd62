/*
 * Checks with Robolectric that MainActivity is declared with the splash theme, whose splash
 * background and animated icon point at the app's own color and drawable. After setup, it checks
 * that the activity runs on AppTheme with the expected primary color, edit-text background and
 * title. The manifest theme is read before setup, so it is seen before onCreate replaces it.
 */
package com.eldera.app;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheSplashThemeThenRunsOnAppTheme() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // get() hands back the activity without running onCreate, so no theme switch has happened
        // yet.
        MainActivity activity = controller.get();
        // Read from the package manager's activity info, which reflects the manifest declaration
        // rather than the live theme.
        int launchTheme = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme;
        assertEquals(R.style.Theme_App_SplashScreen, launchTheme);
        TypedArray splash = activity.obtainStyledAttributes(launchTheme, new int[] {
            android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
        assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
        assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));

        // setup drives the lifecycle through onCreate, so setTheme(AppTheme) has now run.
        controller.setup();
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        // Resolved through the live theme, so the check covers what AppTheme actually supplies.
        TypedArray app = activity.getTheme().obtainStyledAttributes(new int[] {
            android.R.attr.colorPrimary, android.R.attr.editTextBackground});
        assertEquals(R.color.colorPrimary, app.getResourceId(0, 0));
        assertEquals(R.drawable.rn_edit_text_material, app.getResourceId(1, 0));
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    }
}
