package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;

import apiserver.ApiServer;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and routing from the manifest's launcher: signed out stays on onboarding, signed in (through
 * the kit against the stand-in server) goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("receipts.endpoint", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("receipts.endpoint");
    }

    @Test
    public void signedOutShowsOnboarding() throws Exception {
        Activity launcher = Start.launch();

        assertEquals(OnboardingActivity.class, launcher.getClass());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void signedInGoesToMainScreen() throws Exception {
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        kit.signup(new EmailCredential("start@example.com", "secret-1")).toBlocking().first();
        User user = kit.getCurrentUser().edit();
        user.setHasCompletedOnboardingFlow(true);
        kit.updateMe(user).toBlocking().first();

        Activity launcher = Start.launch();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
