/*
 * Runs the kit's sign-up, login, forgotten-password, refresh and logout jobs against the test
 * server, and checks the session and user the kit keeps. Each job is driven by the inherited run,
 * value and error helpers. The refresh test also reads the task store through the RealmManager's
 * configuration.
 */
package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.CrossAppTokenCredential;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.data.model.Session;
import io.onetap.kit.data.model.User;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.handler.RefreshSession;
import io.realm.Realm;

/** Sign-up, log-in, forgotten password, session refresh and logout against the stand-in server. */
public class AuthJobsTest extends KitTestSupport {

    @Test
    public void signUpStoresTheUserAndItsSession() {
        User user = signUp("ann@example.com");
        assertEquals("ann@example.com", user.getEmail());
        assertEquals(user.getId(), kit.getCurrentUser().getId());
        assertTrue(kit.getCurrentSession().getAccessToken().length() > 0);

        // A second sign-up with the same address fails with the server's EMAIL_ALREADY_TAKEN key.
        ApiError taken = error(kit.signup(new EmailCredential("ann@example.com", "other")));
        assertEquals("EMAIL_ALREADY_TAKEN", taken.getKey());
    }

    @Test
    public void logInReplacesTheSessionAndAWrongPasswordGivesTheServersMessage() {
        signUp("bob@example.com");
        String firstToken = kit.getCurrentSession().getAccessToken();
        User user = value(kit.login(new EmailCredential("bob@example.com", "secret-pw")));
        assertEquals("bob@example.com", user.getEmail());
        // A fresh login replaces the stored session, so its access token differs from the one
        // sign-up stored.
        assertNotEquals(firstToken, kit.getCurrentSession().getAccessToken());

        ApiError wrong = error(kit.login(new EmailCredential("bob@example.com", "nope")));
        // A wrong password keeps the server's own message and counts as a CLIENT error.
        assertEquals("The e-mail or password is incorrect.", wrong.getMessage());
        assertEquals(ApiError.Type.CLIENT, wrong.getType());
    }

    @Test
    public void forgottenPasswordIsSentForAKnownAddressOnly() {
        signUp("cat@example.com");
        run(kit.forgottenPassword("cat@example.com"));
        // The server records the request once; an unknown address fails with NOT_FOUND.
        assertEquals(1, server.records("forgotten_password").size());

        assertEquals("NOT_FOUND", error(kit.forgottenPassword("nobody@example.com")).getKey());
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheJobRunsAgain() {
        User user = signUp("dan@example.com");
        String expired = kit.getCurrentSession().getAccessToken();
        // Once the server refuses the current tokens, getMe still succeeds, which holds only if
        // the kit refreshed the session and ran the job again.
        server.expireSessions();

        User me = value(kit.getMe(user.getId()));
        assertEquals("dan@example.com", me.getEmail());
        Session live = kit.getCurrentSession(); // the app's cross-app account hands out its token
        assertNotEquals(expired, live.getAccessToken());
        // The new session's cross-app token logs the same account in.
        assertEquals("dan@example.com", value(kit.login(new CrossAppTokenCredential(live.getCrossAppToken()))).getEmail());
    }

    @Test
    public void aRefreshTokenTheServerRefusesIsNotSentAgain() {
        User user = signUp("fay@example.com");
        assertEquals("TOKEN_INVALID", error(kit.refreshSession(user.getId(), new RefreshTokenCredential("revoked"))).getKey());
        // settle waits for any follow-up tasks, so the count below sees the queue at rest; exactly
        // one RefreshSession task means the refused token was not queued again.
        settle();
        Realm tasks = Realm.getInstance(((RealmManager) kit.getManager()).getRealmConfiguration());
        assertEquals(1, tasks.where(RTask.class).equalTo("handlerClassName", RefreshSession.class.getName()).findAll().size());
    }

    @Test
    public void logoutEndsTheSessionAndLaterJobsAreRefused() {
        User user = signUp("eve@example.com");
        run(kit.logout(user.getId()));
        // Logout clears the current user; a later job for that id fails, and its innermost message
        // contains "no longer valid".
        assertNull(kit.getCurrentUser());

        assertTrue(rootMessage(error(kit.getMe(user.getId()))).contains("no longer valid"));
    }
}
