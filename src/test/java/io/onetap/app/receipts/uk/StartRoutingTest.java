package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and routing from the manifest's launcher: signed out stays on onboarding, signed in (through
 * the kit against the stand-in server) goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest extends JobTestBase {

    @Test
    public void signedOutShowsOnboarding() throws Exception {
        Activity launcher = Start.launch();

        assertEquals(OnboardingActivity.class, launcher.getClass());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void signedInGoesToMainScreen() throws Exception {
        Start.signIn("start@example.com");

        Activity launcher = Start.launch();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
