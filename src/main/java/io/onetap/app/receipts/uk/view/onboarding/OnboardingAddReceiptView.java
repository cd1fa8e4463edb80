/*
 * Shows an onboarding screen whose title, subtitle and looping video come from one of two themes
 * chosen at random each time the layout is inflated. The constructor requires an
 * OnboardingActivity context and uses its component to inject the presenter. onFinishInflate then
 * binds the child views, picks the theme and fills in the text. startPlayingVideo reads the chosen
 * theme, so it must run after inflation finishes. The two buttons forward to the presenter, and
 * detaching stops the video before the bindings are released.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;

import java.util.Random;

import javax.inject.Inject;

public class OnboardingAddReceiptView extends RelativeLayout {

    @Inject
    public OnboardingPresenter presenter;

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.subtitle)
    public TextView tvSubtitle;

    @BindView(R.id.video_view)
    public VideoView videoView;

    /**
     * Set by onFinishInflate. It stays null if the view detaches before inflation finishes, which
     * is why detaching checks it.
     */
    public Unbinder unbinder;
    public VideoTheme theme;

    public OnboardingAddReceiptView(@NonNull Context context) {
        this(context, null);
    }

    public OnboardingAddReceiptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnboardingAddReceiptView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The cast throws ClassCastException unless the context is the activity itself.
        OnboardingActivity activity = (OnboardingActivity) context;
        activity.getComponent().inject(this);
    }

    /**
     * Runs as the prepared listener, so looping is switched on before the first start and the clip
     * restarts when it reaches its end.
     */
    private void playLooping(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        videoView.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Playback stops before unbind, because unbinding sets videoView to null.
        videoView.stopPlayback();

        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding comes first because the lines below write to the bound text views.
        unbinder = ButterKnife.bind(this);
        theme = VideoTheme.pickRandom();
        tvTitle.setText(getResources().getString(theme.titleResId));
        // The second theme gets an emoji appended to its subtitle
        tvSubtitle.setText(String.format(presenter.getLocale(), "%s %s",
                getResources().getString(theme.subtitleResId),
                theme == VideoTheme.Second ? new String(Character.toChars(0x1F64C)) : ""));
    }

    @OnClick(R.id.btn_have_receipt)
    public void onHaveReceiptButtonClick() {
        presenter.startCamera();
    }

    @OnClick(R.id.close)
    public void onCloseButtonClick() {
        presenter.onCloseButtonClick();
    }

    public void startPlayingVideo() {
        // Builds an android.resource URI from the package name and the integer raw resource id,
        // which VideoView resolves to the bundled clip.
        Uri uri = Uri.parse(String.format("android.resource://%s/%s", getContext().getPackageName(), theme.videoResId));
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(this::playLooping);
    }

    public enum VideoTheme {
        First(R.string.video_theme_first_title, R.string.video_theme_first_subtitle, R.raw.onboarding_video_one),
        Second(R.string.video_theme_second_title, R.string.video_theme_second_subtitle, R.raw.onboarding_video_two);

        public int titleResId;
        public int subtitleResId;
        public int videoResId;

        /**
         * Draws uniformly over values(): with two themes, nextInt(2) yields 0 for First or 1 for
         * Second.
         */
        public static VideoTheme pickRandom() {
            Random random = new Random();
            VideoTheme[] themes = values();
            int index = random.nextInt(themes.length);

            return themes[index];
        }

        VideoTheme(int titleResId, int subtitleResId, int videoResId) {
            this.titleResId = titleResId;
            this.subtitleResId = subtitleResId;
            this.videoResId = videoResId;
        }
    }
}
