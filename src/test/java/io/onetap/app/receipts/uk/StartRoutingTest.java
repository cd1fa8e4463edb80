package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;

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

import java.util.ArrayList;
import java.util.List;

import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and routing from the manifest's launcher: signed out stays on onboarding, signed in (through
 * the kit against the stand-in server) goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @BeforeClass
    public static void startServer() {
        Start.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Start.stopServer();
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
        await(kit.signup(new EmailCredential("start@example.com", "secret-1")));
        User user = kit.getCurrentUser().edit();
        user.setHasCompletedOnboardingFlow(true);
        await(kit.updateMe(user));

        Activity launcher = Start.launch();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The kit answers on the main thread: its looper runs until the call has finished. */
    static void await(rx.Observable<?> call) throws InterruptedException {
        List<Object> done = new ArrayList<>();
        call.subscribe(value -> { }, done::add, () -> done.add(true));
        for (int i = 0; i < 1500 && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.isEmpty() && done.get(0) instanceof Throwable) throw new AssertionError((Throwable) done.get(0));
    }
}
