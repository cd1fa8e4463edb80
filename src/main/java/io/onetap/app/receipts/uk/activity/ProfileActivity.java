/*
 * Runs the profile screen. onCreate inflates a layout with a toolbar, an avatar image and a
 * container, then puts a ProfileFragment into that container, while a Dagger component built in
 * injectDependencies supplies the presenter and Picasso. Tapping the avatar first checks the
 * camera and storage permissions. The presenter handles the tap only once both are granted, either
 * straight away or later in the permission callback. Results from started activities go to the
 * fragment, and showAvatar draws a given image URI into the avatar view.
 */
package io.onetap.app.receipts.uk.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.fragment.ProfileFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ProfileComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity<ProfileComponent> {
	
	/**
	 * Created in injectDependencies and returned by getComponent; it stays null until injection
	 * has run.
	 */
	public ProfileComponent component;
	
	@BindView(R.id.toolbar)
	public Toolbar				toolbar;
	@BindView(R.id.avatar)
	public ImageView			avatarView;
	@BindView(R.id.container)
	public View				containerView;
	
	@Inject
	public ProfilePresenter presenter;
	@Inject
	public Picasso picasso;
	
	public ProfileFragment fragment;
	
	@BindColor(R.color.white)
	public int white;
	@BindColor(R.color.color_primary_main)
	public int green;
	@BindColor(R.color.color_primary_main_dark)
	public int greenDark;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.setTabletOrientation(this);
		setContentView(R.layout.activity_profile);
		// Must follow setContentView so the toolbar, avatar, container and colour fields exist;
		// the toolbar setup below reads them.
		ButterKnife.bind(this);
		toolbar.setBackgroundColor(green);
		toolbar.setTitleTextColor(white);
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
		// above.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		
		// Each onCreate, including recreation, replaces the contents of R.id.container with a new
		// fragment; the field keeps it so onActivityResult can pass results to it.
		fragment = new ProfileFragment();
		getSupportFragmentManager()
		   .beginTransaction()
		   .replace(R.id.container, fragment)
		   .commit();
	}
	
	@Override
	public void injectDependencies(ApplicationComponent applicationComponent) {
		component = applicationComponent.plusProfile(new ActivityModule(this));
		component.inject(this);
	}
	
	@Override
	public ProfileComponent getComponent() {
		return component;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super is not called, so every result goes straight to the fragment created in onCreate.
		fragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@OnClick(R.id.avatar)
	public void onAvatarClick() {
		// A true return means a request has just been started; the presenter is then called from
		// onRequestPermissionsResult instead of here.
		if (!requestPermissionsIfNeeded()) {
			presenter.onAvatarClick();
		}
	}
	
	@OnClick(R.id.btn_back)
	public void onBackClick() {
		supportFinishAfterTransition();
	}
	
	/**
	 * Collects the permissions not yet granted, storage first and then camera, and requests them
	 * together under code 1, the code that onRequestPermissionsResult handles. Returns true when a
	 * request was made and false when both were already granted; for example, with only camera
	 * denied the array holds just CAMERA and the result is true.
	 */
	public final boolean requestPermissionsIfNeeded() {
		final int CAMERA_PERMISSION =
				ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		final int STORAGE_PERMISSION =
				ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permissionsNeeded = new ArrayList<>();
		
		if (STORAGE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
			permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (CAMERA_PERMISSION != PackageManager.PERMISSION_GRANTED) {
			permissionsNeeded.add(Manifest.permission.CAMERA);
		}
		
		if (!permissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this,
					permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
					1);
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String permissions[],
			@NonNull int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// Both entries start at 0, which equals PackageManager.PERMISSION_GRANTED, so a
				// permission absent from the returned arrays compares as granted below.
				Map<String, Integer> perms = new ArrayMap<>();
				perms.put(Manifest.permission.CAMERA, 0);
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
				// With an empty result array nothing is handled and the presenter is not called.
				if (grantResults.length > 0) {
					// Fill with results
					for (int i = 0; i < permissions.length; i++) {
						perms.put(permissions[i], grantResults[i]);
					}
					if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
							perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
									PackageManager.PERMISSION_GRANTED) {
						// All Permissions Granted
						presenter.onAvatarClick();
					} else {
						// Permission Denied
						if (ActivityCompat.shouldShowRequestPermissionRationale(
								      this,
								      Manifest.permission.CAMERA) ||
								ActivityCompat.shouldShowRequestPermissionRationale(
										this,
										Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							// When the system offers a rationale for either permission, an alert
							// explains it and its OK button runs the check again; otherwise a
							// snackbar shows the same text.
							AlertDialog.Builder alertDialog =
									new AlertDialog.Builder(this);
							alertDialog.setTitle(R.string.camera)
							           .setMessage(R.string.permission_rationale)
							           .setNegativeButton(R.string.cancel,
									           (d, w) -> {
										           d.dismiss();
									           })
							           .setPositiveButton(R.string.ok,
									           (dialog, i) -> {
										           // Runs the check again, so only the permissions
										           // still missing are requested under code 1.
										           requestPermissionsIfNeeded();
									           });
							GenericDialogFragment dialogFragment =
									new GenericDialogFragment();
							dialogFragment.setDialog(alertDialog.create());
							// The alert is wrapped in a GenericDialogFragment and shown under the
							// tag "permission_dialog".
							showDialog(dialogFragment, "permission_dialog");
						} else {
							Snackbar.make(containerView,
									R.string.permission_rationale,
									Snackbar.LENGTH_SHORT)
							        .show();
							// The shown message is reported to the presenter under the label
							// "Info".
							presenter.trackNotification("Info",
									getString(R.string.permission_rationale));
						}
					}
				}
			}
		}
		// Runs for every request code, after code 1 has been handled.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume sets the task description colour to the dark primary colour.
		setTaskDescription(greenDark);
	}
	
	public void showAvatar(Uri avatar) {
		// fit() sizes the load to the avatar view's measured bounds, and centerCrop fills the view
		// by cropping the overflow.
		picasso.load(avatar).fit().centerCrop().into(avatarView);
	}
}
