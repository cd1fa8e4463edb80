/*
 * Hosts the preview of captured images and lets the user delete them before returning to the
 * caller. readIntentParams must run before updateTitle in onCreate, because the title needs
 * cameraMode and imagePaths. In TWO_SIDE mode a pager fragment is shown; every other mode uses a
 * horizontal RecyclerView with snapping. Both report deletions to onDeleteItemClick, which edits
 * imagePaths, the shared result files and the title in that order. The "images deleted" result is
 * set only on the exit paths.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.R;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.DoubleSidedModeInteractor;
import com.norderen.android.rbcamera.utilities.ActionBarHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class ImagePreviewActivity extends AppCompatActivity implements ImagePreviewAdapter.ItemDeleteListener {

    public static final String ARGUMENT_IMAGE_PATHS_FOR_PREVIEW = "image_paths";
    public static final String ARGUMENT_CAMERA_MODE = "display_mode";

    public ActionBar actionBar;
    public Toolbar toolbar;
    public ImageView loader;
    public RecyclerView previewList;

    public ImagePreviewInteractor interactor;

    public ImagePreviewAdapter previewAdapter;

    public int actionBarColor;
    public int systemBarColor;

    public boolean playDeletionSound;
    public boolean imagesDeleted;
    public int deleteButtonResId;

    public List<String> imagePaths;

    public int currentPosition = 0;
    public CameraMode cameraMode = CameraMode.MULTIPLE_SHOT;

    public final void readIntentParams(){
        // The parcelable params extra is required; without it, every following line throws on
        // null.
        OneTapCamera.Params params = getIntent().getParcelableExtra("onetap_camera_params");

        actionBarColor = params.actionBarColor;
        systemBarColor = params.systemBarColor;
        // The delete icon comes from the expense colour scheme when imageType is EXPENSE; any
        // other type uses the income colour scheme.
        deleteButtonResId = (params.imageType == ImageType.EXPENSE) ? params.imageTypeExpenseSettings.getColorScheme().deleteButtonBackground :
                                                                      params.imageTypeIncomeSettings.getColorScheme().deleteButtonBackground;
        playDeletionSound = params.playDeletionSound;
        cameraMode = ((CameraMode) getIntent().getSerializableExtra( ARGUMENT_CAMERA_MODE ));
        // The paths are copied into a new ArrayList so removals can be made, and
        // showDoubleSideFragment relies on the list being an ArrayList for its cast.
        imagePaths = new ArrayList<>(getIntent().getStringArrayListExtra(ARGUMENT_IMAGE_PATHS_FOR_PREVIEW));
    }

    public void updateTitle() {

        String pageTypeStr = "";
        switch (cameraMode) {
            case COMBINE:
            case TWO_SIDE:
                pageTypeStr = getString(R.string.page);
                break;
            case MULTIPLE_SHOT:
                pageTypeStr = getString(R.string.receipts);
                break;
        }

        // After the last image is deleted, currentPosition can equal the size. For example, with 3
        // images at index 2, deleting one leaves size 2, so the index becomes 1 and the title
        // reads page 2 of 2.
        if(currentPosition == imagePaths.size())
            -- currentPosition;

        // currentPosition is zero-based, so 1 is added for the page number shown.
        String actionBarTitle = cameraMode.getPageTitleFormatter().formatPage( currentPosition + 1, imagePaths.size(), pageTypeStr);
        actionBar.setTitle(ActionBarHelper.getColoredTextSuitableForActionBarTitle(actionBarTitle));
    }

    public final void setResultIfDeleted() {
        // The result is set only when something was deleted; otherwise the activity keeps its
        // default result.
        if(imagesDeleted){
            Intent intent = new Intent();
            intent.putExtra("someImagesHaveBeenDeleted", true);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onBackPressed(){
        setResultIfDeleted();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentParams();
        setContentView(R.layout.activity_image_preview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        loader = findViewById(R.id.loader);

        previewList = findViewById(R.id.image_previews);

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.show();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        updateTitle();

        actionBar.setBackgroundDrawable(new ColorDrawable( actionBarColor ));
        ActionBarHelper.setSystemStatusBarColor(getWindow(), systemBarColor);

        interactor = new ImagePreviewInteractor(this);

        if( cameraMode == CameraMode.TWO_SIDE ) {
            previewList.setVisibility(View.GONE);
            // After the activity is recreated, the fragment manager already holds the fragment
            // under this tag, so a second copy is not added.
            if( getSupportFragmentManager().findFragmentByTag( DoubleSidedModeInteractor.class.getSimpleName() ) == null )
                showDoubleSideFragment();
        } else {
            previewList.setItemAnimator(new LandingAnimator());
            previewList.setLayoutManager( new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false) );
            previewAdapter = new ImagePreviewAdapter(this, this.deleteButtonResId, imagePaths);
            // Stable IDs come from the adapter's getItemId, which hashes each path.
            previewAdapter.setHasStableIds(true);
            previewList.setAdapter(previewAdapter);
            previewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

                        // When no item is fully visible, findFirstCompletelyVisibleItemPosition
                        // returns NO_POSITION (-1), which is below any visible position, so the
                        // title is left unchanged.
                        boolean isCompletelyScrolled = llm.findFirstCompletelyVisibleItemPosition() >= llm.findFirstVisibleItemPosition();

                        if (isCompletelyScrolled) {
                            // NO_POSITION can still reach this point when the list is empty,
                            // because both calls then return -1; it is mapped to 0.
                            currentPosition = llm.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION ? 0 : llm.findFirstCompletelyVisibleItemPosition();
                            updateTitle();
                        }
                    }
                }
            });

            SnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper brings one preview to rest at the centre after a fling, which makes
            // the first fully visible item a good measure of the current page.
            snapHelper.attachToRecyclerView(previewList);
        }
    }

    public final void addFragment(@IdRes int fragmentId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                                    .add(fragmentId, fragment, tag)
                                    .disallowAddToBackStack()
                                    .commit();
    }

    public final void showDoubleSideFragment() {
        Fragment fragment = new DoubleSideModeImagePreviewFragment();
        Bundle data = new Bundle();
        // This cast holds because readIntentParams always stores an ArrayList.
        data.putStringArrayList( DoubleSideModeImagePreviewFragment.IMAGE_PATHS, ((ArrayList<String>) imagePaths) );
        data.putInt( DoubleSideModeImagePreviewFragment.DELETE_BUTTON, deleteButtonResId );
        fragment.setArguments(data);
        // The tag is the same one that onCreate and onDeleteItemClick use to look the fragment up.
        addFragment(R.id.container, fragment, DoubleSidedModeInteractor.class.getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String doActionName = getString(R.string.actionBarDone);

        // "done" item: group 22, id 287
        MenuItem confirm = menu.add( 22, 287, 0, doActionName);
        confirm.setTitle( ActionBarHelper.getColoredTextSuitableForActionBarTitle( doActionName ) );
        confirm.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // This id must match the one added in onCreateOptionsMenu. Done and Up both report
            // deletions.
            case 287:
                setResultIfDeleted();
                finish();
                return true;
            case android.R.id.home:
                setResultIfDeleted();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        imagesDeleted = true;

        // The path is removed before updateTitle runs, so the title sees the new size. The
        // RecyclerView adapter holds this same list instance.
        imagePaths.remove(position);

        // PhysicalFile
        interactor.reactToDeleteImageButton(position, playDeletionSound);

        // Title
        updateTitle();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag( DoubleSidedModeInteractor.class.getSimpleName() );
        // Only TWO_SIDE mode has this fragment; in other modes the lookup returns null and the
        // adapter animates the removal itself.
        if( fragment != null && fragment instanceof DoubleSideModeImagePreviewFragment ) {
            ((DoubleSideModeImagePreviewFragment) fragment).refreshContent();
        }

        // Once the last image is gone, the activity closes and reports the deletions.
        if( imagePaths.size() == 0 ) {
            setResultIfDeleted();
            finish();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // previewList is set in onCreate in both modes, so detaching the adapter here never hits
        // null once onCreate has finished.
        previewAdapter = null;
        previewList.setAdapter(null);
        PicassoTools.clearCache(Picasso.get());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Routes the back key through onBackPressed so deletions are reported.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
