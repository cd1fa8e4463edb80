package io.onetap.kit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.User;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;
import rx.Observable;

/**
 * Starts the stand-in API server and the kit the way ReceiptsApplication does (onCreate, setApiUrl,
 * getManager().start()), and runs the main looper until a kit call has finished.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KitTestSupport {

    protected ApiServer server;
    protected OneTapKit kit;

    @Before
    public void startKit() {
        server = ApiServer.start(0);
        server.setProcessingDelay(0);
        Application app = RuntimeEnvironment.getApplication();
        kit = OneTapKit.onCreate(app);
        kit.setApiUrl(server.baseUrl());
        kit.getManager().start();
    }

    /** The store outlives the test (it is static), so this kit's manager must stop taking its tasks. */
    @After
    public void stopKit() {
        kit.getManager().stop();
        kit.getManager().clear();
        server.stop();
    }

    /** What one subscription saw. */
    public static class Outcome<T> {
        public final List<T> values = new ArrayList<>();
        public Throwable error;
        public boolean completed;
    }

    /** Subscribes and idles the main looper until the observable ends, for 15 s at most. */
    protected <T> Outcome<T> run(Observable<T> observable) {
        Outcome<T> outcome = new Outcome<>();
        observable.subscribe(outcome.values::add, e -> outcome.error = e, () -> outcome.completed = true);
        waitFor(() -> outcome.completed || outcome.error != null);
        assertTrue("the job did not finish", outcome.completed || outcome.error != null);
        return outcome;
    }

    /** The job's last value; fails on an error. */
    protected <T> T value(Observable<T> observable) {
        Outcome<T> outcome = run(observable);
        if (outcome.error != null) {
            throw new AssertionError("job failed", outcome.error);
        }
        return outcome.values.isEmpty() ? null : outcome.values.get(outcome.values.size() - 1);
    }

    /** The job's error, which must be an ApiError. */
    protected ApiError error(Observable<?> observable) {
        Outcome<?> outcome = run(observable);
        assertNull("the job did not fail", outcome.completed ? "completed" : null);
        assertTrue(String.valueOf(outcome.error), outcome.error instanceof ApiError);
        return (ApiError) outcome.error;
    }

    /** Waits until the manager holds no new or pending task (jobs queue follow-up jobs of their own). */
    protected void settle() {
        Realm tasks = Realm.getInstance(((RealmManager) kit.getManager()).getRealmConfiguration());
        waitFor(() -> tasks.where(RTask.class).equalTo("stateCode", RTask.State.NEW.getValue()).or()
                .equalTo("stateCode", RTask.State.PENDING.getValue()).findAll().size() == 0);
    }

    /** The message of the innermost cause: the kit wraps what its handlers throw. */
    protected static String rootMessage(Throwable error) {
        while (error.getCause() != null) {
            error = error.getCause();
        }
        return error.getMessage();
    }

    protected interface Condition {
        boolean met();
    }

    protected void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new account up and logs it in with its password, as the app's e-mail sign-in does. */
    protected User signUp(String email) {
        User user = value(kit.signup(new EmailCredential(email, "secret-pw")));
        assertNotNull(user);
        return user;
    }
}
