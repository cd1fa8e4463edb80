package io.onetap.app.receipts.uk.presentation.interactor;

import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.kit.data.model.branchlinks.ReferralBranchLink;
import io.reactivex.Observable;

/**
 * Login and signup methods emit the signed-in user as a PUser. Branch links are optional and may
 * be null. registerAuthenticationChanges() is how screens learn of logins, and
 * registerPushNotifications may complete without emitting. After clear(), earlier change streams
 * have ended and must be obtained again. loginWithInvitation's arguments are taken by position, so
 * callers must match the order the implementation builds its credential with.
 */
public interface IAuthInteractor {

    /**
     * Clears this interactor and reverts it to its initial state.
     */
    void clear();

    /**
     * Signup a new user to OTK with email.
     *
     * @param email the user email.
     * @param branchLink the attribution details collected using the Branch SDK
     *
     * @return the newly signed-up user.
     */
    Observable<PUser> signupWithEmail(String email, @Nullable ReferralBranchLink branchLink);

    /**
     * Log in a user to OTK with a cross-app token.
     *
     * @param crossAppToken the cross-app token.
     *
     * @return the user logged in with the provided crossAppToken.
     */
    Observable<PUser> loginWithCrossAppToken(String crossAppToken);

    /**
     * Log in a user to OTK with email and password.
     *
     * @param email the user email.
     * @param password the user password.
     *
     * @return the logged-in user.
     */
    Observable<PUser> loginWithEmail(String email, String password);

    /**
     * Log in a user with their Facebook accessToken.
     *
     * @param facebookAccessToken the Facebook access token.
     * @param branchLink the attribution details collected using the Branch SDK
     *
     * @return the currently logged-in user.
     */
    Observable<PUser> loginWithFacebook(String facebookAccessToken, @Nullable ReferralBranchLink branchLink);

    /**
     * Log in a user with their Google authCode.
     *
     * @param googleAuthCode the Google auth code.
     * @param branchLink the attribution details collected using the Branch SDK
     *
     * @return the currently logged-in user.
     */
    Observable<PUser> loginWithGoogle(String googleAuthCode, @Nullable ReferralBranchLink branchLink);

    /**
     * Log in a user to OTK with an invitation.
     *
     * @return the logged-in user.
     */
    Observable<PUser> loginWithInvitation(String email, String code);

    /**
     * Log in a user to OTK with a login token.
     *
     * @param loginToken the login token.
     *
     * @return the logged-in user.
     */
    Observable<PUser> loginWithLoginToken(String loginToken);

    /**
     * Registers push notification token for the given user.
     */
    Observable<Boolean> registerPushNotifications(long userId, String firebaseToken, String firebaseInstanceToken);

    /**
     * @return an {@link Observable} that emits whenever the current user changes.
     */
    Observable<Object> registerAuthenticationChanges();

    /**
     * Logs out the current user.
     */
    Observable<?> logout(long userId);
}
