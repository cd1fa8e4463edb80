/*
 * Checks two rules the jobs rely on. The first is how RxCallAdapterFactory's error mapping turns
 * HTTP failures and I/O errors into typed ApiErrors. The second is how queued tasks wait while the
 * device is offline. The offline test switches Robolectric's active network and delivers the
 * connectivity broadcast by hand, so the kit's NetworkListener sees the change.
 */
package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.call.RxCallAdapterFactory;
import io.onetap.kit.data.model.User;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.sync.network.NetworkListener;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** The rules under the jobs: how failures become ApiErrors, and how the task queue waits for the network. */
public class KitRulesTest extends KitTestSupport {

    private static ApiError map(int status, String body) {
        // Builds a minimal raw response with the status and a request, pairs it with the
        // JSON-typed body as a Retrofit error response, and maps the resulting HttpException; the
        // adapter is built with null since only toApiError is called.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(status).message("HTTP " + status)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        Response<?> response = Response.error(ResponseBody.create(MediaType.parse("application/json"), body), raw);
        return new RxCallAdapterFactory.ErrorMappingCallAdapter(null).toApiError(new HttpException(response));
    }

    @Test
    public void failuresMapToApiErrorsByStatusAndBody() {
        ApiError expired = map(401, "{\"error\":{\"message\":\"Your session has expired.\",\"key\":\"TOKEN_EXPIRED\",\"metadata\":{}}}");
        // A 401 maps to UNAUTHENTICATED, with key and message taken from the body's error object.
        assertEquals(ApiError.Type.UNAUTHENTICATED, expired.getType());
        assertEquals("TOKEN_EXPIRED", expired.getKey());
        assertEquals("Your session has expired.", expired.getMessage());

        ApiError invalid = map(422, "{\"error\":{\"message\":\"m\",\"key\":\"VALIDATION_FAILED\",\"metadata\":{\"fields\":{\"a\":1}}}}");
        // A 422 maps to CLIENT and keeps the error's metadata object.
        assertEquals(ApiError.Type.CLIENT, invalid.getType());
        assertTrue(invalid.getMetadata().optJsonObject("fields").has("a"));

        ApiError plain = map(500, "{\"error\":\"boom\"}");
        assertEquals(ApiError.Type.SERVER, plain.getType());
        // When error is a plain string, a 500 still maps to SERVER and gets the key
        // INTERNAL_SERVER_ERROR; a body that is not JSON gets _MALFORMED_SERVER_RESPONSE.
        assertEquals("INTERNAL_SERVER_ERROR", plain.getKey());
        assertEquals("_MALFORMED_SERVER_RESPONSE", map(502, "<html>").getKey());

        ApiError offline = new RxCallAdapterFactory.ErrorMappingCallAdapter(null).toApiError(new IOException("down"));
        // An IOException carries no status and maps to NETWORK.
        assertEquals(ApiError.Type.NETWORK, offline.getType());
    }

    /** The system's broadcast, to the listener the manager took (the first one made in this process). */
    private static void connectivityBroadcast() {
        NetworkListener.getDefaultInstance().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void offlineTasksWaitForTheNetworkWhileOnlineTasksRun() {
        User user = signUp("uma@example.com");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored below.
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        connectivityBroadcast();

        Outcome<?> tags = new Outcome<>();
        // Subscribed directly rather than through run, so the test goes on while the task waits.
        kit.createTags(user.getId(), java.util.Collections.singletonList("later"))
                .subscribe(v -> { }, e -> tags.error = e, () -> tags.completed = true);
        // getMe still completes offline, while the tag task stays behind as the single NEW task in
        // the store.
        value(kit.getMe(user.getId()));
        assertFalse(tags.completed);
        assertEquals(1, Realm.getInstance(((io.onetap.kit.realm.RealmManager) kit.getManager()).getRealmConfiguration())
                .where(RTask.class).equalTo("stateCode", RTask.State.NEW.getValue()).findAll().size());

        shadowOf(cm).setActiveNetworkInfo(up);
        connectivityBroadcast();
        // Restoring the network and broadcasting again lets the waiting task run and complete.
        waitFor(() -> tags.completed || tags.error != null);
        assertTrue(tags.completed);
    }
}
