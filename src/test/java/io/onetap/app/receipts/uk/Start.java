package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import apiserver.ApiServer;

import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.User;

import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program (README "Start"): the stand-in API server on 127.0.0.1, the app pointed at it
 * through the receipts.endpoint property, Robolectric creating ReceiptsApplication and launching
 * the manifest's launcher activity. Prints the screen's visible texts and saves
 * target/start-screen.png. Not a test (surefire's default patterns skip it); run with
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    static ApiServer server;
    static String endpoint;
    /** The launcher's controller, to end its lifecycle as the system does once it has finished. */
    static org.robolectric.android.controller.ActivityController<? extends Activity> launched;

    @BeforeClass
    public static void startServer() {
        // FileProvider keeps each authority's roots (the first application's folders) for the
        // process; each test class's applications have folders of their own.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server = ApiServer.start(0);
        endpoint = System.setProperty("receipts.endpoint", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        if (endpoint == null) System.clearProperty("receipts.endpoint");
        else System.setProperty("receipts.endpoint", endpoint);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        StringBuilder out = new StringBuilder("Server: " + server.baseUrl() + "\nScreen: "
                + activity.getClass().getName() + "\nVisible texts:\n");
        for (String text : texts) out.append("  ").append(text).append('\n');
        File png = new File("target/start-screen.png");
        try {
            screenshot(activity, png);
            out.append("Screenshot: ").append(png.getPath()).append('\n');
        } catch (Throwable e) {
            out.append("No screenshot: ").append(e).append('\n');
        }
        System.out.println(out);
    }

    /**
     * Launches the activity the package manager names as the launcher and lets its main-thread and
     * network work settle.
     */
    static Activity launch() throws Exception {
        // Picasso finds its context through its provider, which Robolectric does not create; the
        // onboarding video plays through Robolectric's media player, which needs to know the media.
        Robolectric.setupContentProvider(PicassoProvider.class, "io.onetap.app.receipts.uk.com.squareup.picasso");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        launched = Robolectric.buildActivity(launcher, intent).setup();
        Activity activity = launched.get();
        settle();
        return activity;
    }

    /**
     * Signs up a user through the app's kit, with onboarding finished and the default data loaded, as
     * a signed-in start has it (the app's own sign-in loads it before the main screen).
     */
    static void signIn(String email) throws InterruptedException {
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        await(kit.signup(new EmailCredential(email, "secret-1")));
        User user = kit.getCurrentUser().edit();
        user.setHasCompletedOnboardingFlow(true);
        await(kit.updateMe(user));
        await(kit.loadDefaultReceiptsData(kit.getCurrentUser().getId()));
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

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the looper's clock moves with real time
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts; // hidden, or off screen
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Taps where the view is drawn, as a finger would: a touch sent to its window at the middle of the
     * view's visible part, so a view that is hidden, clipped or covered by another does not get it.
     */
    static void tap(View view) {
        Rect drawn = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(drawn)) throw new AssertionError("not on screen: " + view);
        View window = view.getRootView();
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        float x = drawn.exactCenterX() - origin[0], y = drawn.exactCenterY() - origin[1];
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types as a keyboard does: a tap on the field, then each key at its cursor; '\b' is backspace. */
    static void type(EditText field, String keys) {
        tap(field);
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            if (key == '\b') keyboard.deleteSurroundingText(1, 0);
            else keyboard.commitText(String.valueOf(key), 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The control's art, drawn as shown, carries its word: more than one opaque colour, not a plain shape. */
    public static void assertShowsWord(View control) {
        Drawable art = control instanceof ImageView && ((ImageView) control).getDrawable() != null
                ? ((ImageView) control).getDrawable() : control.getBackground();
        Rect bounds = art.copyBounds();
        Bitmap drawn = Bitmap.createBitmap(art.getIntrinsicWidth(), art.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        art.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        art.draw(new Canvas(drawn));
        art.setBounds(bounds);
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) if (Color.alpha(drawn.getPixel(x, y)) == 255) colours.add(drawn.getPixel(x, y));
        }
        if (colours.size() < 2) throw new AssertionError("no word on " + control);
    }

    /** Draws one frame of the activity's window, as a device does: work waiting for a drawn frame runs. */
    static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
