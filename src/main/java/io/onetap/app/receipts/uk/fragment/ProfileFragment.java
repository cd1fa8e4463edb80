/*
 * Profile settings screen built from preference entries, acting as the view half of a presenter
 * pair. onCreatePreferences loads the preference XML, looks up each entry by key and routes edits
 * and clicks to ProfilePresenter; the presenter pushes values back through the setter methods,
 * which write texts, summaries, titles and list entries. The presenter is injected and bound in
 * onActivityCreated and unbound in onDestroyView, so its calls into the view should fall between
 * those two. Address and VAT editing open child dialogs, and avatar choice goes through a chooser
 * whose result returns in onActivityResult.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;
import io.onetap.app.receipts.uk.mvp.view.ProfileMvpView;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.presentation.model.PState;

import java.util.List;

import javax.inject.Inject;

public class ProfileFragment extends PreferenceFragmentCompat implements ProfileMvpView {

    /**
     * Filled from color resources by ButterKnife.bind in onViewCreated.
     */
    @BindColor(R.color.grey)
    public int grey;
    @BindColor(R.color.section_title_color)
    public int greyLight;

    @Inject
    public ProfilePresenter presenter;

    public EditTextPreference firstNamePreference;
    public EditTextPreference lastNamePreference;
    public Preference emailPreference;
    public EditTextPreference telephonePreference;
    public EditTextPreference businessPreference;
    public ListPreference businessTypePreference;
    public Preference countryPreference;
    public Preference professionPreference;
    public Preference currencyPreference;
    public Preference addressPreference;
    public Preference vatPreference;
    public Preference industryPreference;
    /**
     * Main-thread handler made in onCreatePreferences; Snackbar retry actions are posted through
     * it.
     */
    public Handler handler;


    @Override
    public void displayStatesInAddressDialog(List<PState> states) {
        // States reach the dialog only if a fragment tagged "address_dialog" is currently in the
        // child manager and is an AddressDialogFragment; otherwise the list is ignored.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("address_dialog");
        if(fragment != null && fragment instanceof AddressDialogFragment) {
            ((AddressDialogFragment) fragment).setStates(states);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ProfileActivity) getActivity()).getComponent().inject(this);
        presenter.bindView(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // SELECT_PICTURE matches the chooser started in showImagePickDialog.
            if (requestCode == ActivityRequestCodes.SELECT_PICTURE) {
                // Starts as camera: a result with no intent or no data Uri is treated as a camera
                // capture and the presenter gets null. A result carrying a data Uri counts as a
                // gallery pick unless its action is ACTION_IMAGE_CAPTURE.
                boolean isCamera = true;
                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                if (isCamera) {
                    presenter.onAvatarDataAvailable(null);
                } else {
                    // Reached only when data and its Uri are both non-null, since isCamera stays
                    // true otherwise.
                    Uri selectedImageUri = data.getData();
                    presenter.onAvatarDataAvailable(selectedImageUri);
                }
            } else if (requestCode == ActivityRequestCodes.SELECT_INDUSTRY) {
                // An industry pick only signals the presenter to reload; the result intent is not
                // read.
                presenter.onIndustryChange();
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // handler and each preference field are set here, so the setters and listeners below
        // assume onCreatePreferences has run; each key must exist in profile_preferences, as its
        // field is used at once.
        addPreferencesFromResource(R.xml.profile_preferences);
        handler = new Handler(Looper.getMainLooper());
    this.firstNamePreference = (EditTextPreference) findPreference("key_first_name");
        firstNamePreference.setOnPreferenceChangeListener((preference, newValue) -> onFirstNameChange(preference, newValue));

        lastNamePreference = (EditTextPreference) findPreference("key_last_name");
        lastNamePreference.setOnPreferenceChangeListener((preference, newValue) -> onLastNameChange(preference, newValue));

        emailPreference = findPreference("key_email");
        // Email, country and currency are disabled so they only show summaries the presenter sets.
        emailPreference.setEnabled(false);

        telephonePreference = (EditTextPreference) findPreference("key_telephone");
        telephonePreference.setOnPreferenceChangeListener((preference, newValue) -> onPhoneChange(preference, newValue));

        businessPreference = (EditTextPreference) findPreference("key_business");
        businessPreference.setOnPreferenceChangeListener((preference, newValue) -> onBusinessDescChange(preference, newValue));

        // Its change listener is set in setBusinessTypes, once the entry list exists.
        businessTypePreference = (ListPreference) findPreference("key_business_type");


        countryPreference = findPreference("key_based");
        countryPreference.setEnabled(false);

        professionPreference = findPreference("key_profession");
        professionPreference.setOnPreferenceClickListener(preference -> onProfessionClick(preference));

        currencyPreference = findPreference("key_trading");
        currencyPreference.setEnabled(false);

        addressPreference = findPreference("key_address");
        addressPreference.setOnPreferenceClickListener((preference -> onAddressClick(preference)));

        vatPreference = findPreference("key_vat");
        vatPreference.setOnPreferenceClickListener((preference -> onVatClick(preference)));

        // Same key as professionPreference, so both fields refer to one entry: setIndustryTitle
        // changes its title and setProfession its summary.
        industryPreference = findPreference("key_profession");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the industry every time the screen resumes, which covers coming back from
        // another screen.
        presenter.updateIndustry();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds only the two colors; the preferences are found by key, not by view id.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setAddress(String address) {
        addressPreference.setSummary(address);
    }

    @Override
    public void setBusinessDescription(String source) {
        businessPreference.setText(source);
    }

    @Override
    public void setBusinessDescriptionSummary(String source) {
        businessPreference.setSummary(source);
    }

    @Override
    public void setBusinessType(String name) {
        businessTypePreference.setSummary(name);
    }

    @Override
    public void setBusinessTypes(List<PBusinessType> businessTypes) {
        // Names and slugs go into parallel arrays at the same index, so types [A, B] give entries
        // {A.name, B.name} and values {A.slug, B.slug}; the ListPreference shows a name and stores
        // its slug.
        CharSequence[] entries = new CharSequence[businessTypes.size()];
        CharSequence[] entryValues = new CharSequence[businessTypes.size()];

        for(int i = 0; i < businessTypes.size(); i++) {
            entries[i] = businessTypes.get(i).getName();
            entryValues[i] = businessTypes.get(i).getSlug();
        }

        businessTypePreference.setEntries(entries);
        businessTypePreference.setEntryValues(entryValues);
        // The listener is attached only once types are set, and the presenter is then asked to set
        // the type text now that entries exist.
        businessTypePreference.setOnPreferenceChangeListener((preference, newValue) -> onBusinessTypeChange(preference, newValue));
        presenter.setBusinessTypeText();
    }

    @Override
    public void setCountry(String source) {
        countryPreference.setSummary(source);
    }

    @Override
    public void setCurrency(String source) {
        currencyPreference.setSummary(source);
    }

    @Override
    public void setDefaultBusinessPreferenceType(String businessType) {
        businessTypePreference.setValue(businessType);
    }

    @Override
    public void setEmail(String email) {
        emailPreference.setSummary(email);
    }

    @Override
    public void setFirstName(String firstName) {
        firstNamePreference.setText(firstName);
    }

    @Override
    public void setFirstNameSummary(String source) {
        firstNamePreference.setSummary(source);
    }

    @Override
    public void setIndustryTitle(String text) {
        industryPreference.setTitle(text);
    }

    @Override
    public void setLastName(String lastName) {
        lastNamePreference.setText(lastName);
    }

    @Override
    public void setLastNameSummary(String source) {
        lastNamePreference.setSummary(source);
    }

    @Override
    public void setPhone(String phone) {
        telephonePreference.setText(phone);
    }

    @Override
    public void setPhoneSummary(String phoneSummary) {
        telephonePreference.setSummary(phoneSummary);
    }

    @Override
    public void setProfession(String profession) {
        professionPreference.setSummary(profession);
    }

    @Override
    public void setVat(String vatSource) {
        vatPreference.setSummary(vatSource);
    }

    @Override
    public void setVatFieldVisible(boolean visible) {
        // Only hides: passing true leaves the category unchanged, so a removed VAT entry stays
        // removed for this fragment.
        if(!visible) {
            PreferenceCategory category = (PreferenceCategory) findPreference("key_business_info_category");
            category.removePreference(vatPreference);
        }
    }

    @Override
    public void showAddressDialog(String street, String secondStreet, String city, String state, String suburb) {
        AddressDialogFragment addressDialogFragment = new AddressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("street", street);
        arguments.putString("secondStreet", secondStreet);
        arguments.putString("suburb", suburb);
        arguments.putString("city", city);
        arguments.putString("state", state);
        addressDialogFragment.setArguments(arguments);
        // States are requested while the dialog is shown; they come back through
        // displayStatesInAddressDialog, which looks the dialog up by this tag.
        presenter.getUserCountryStates();
        showDialog(addressDialogFragment, "address_dialog");
    }

    @Override
    public void showAvatar(Uri avatarUri) {
        ((ProfileActivity) getActivity()).showAvatar(avatarUri);
    }

    @Override
    public void showError(String errorMessage, String undo, Runnable retry) {
        // The bar stays until dismissed; its action posts retry to the main looper instead of
        // running it inside the click.
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(undo, view -> postToHandler(retry, view))
                .show();
    }

    @Override
    public void showImagePickDialog(Uri imageFileUri) {
        // The camera intent writes its photo to imageFileUri; it is offered as an extra entry in a
        // chooser whose main target is any app returning an image through ACTION_GET_CONTENT.
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);

        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(pickIntent, getString(R.string.pick_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        // Started on the activity with SELECT_PICTURE, the code onActivityResult checks for.
        getActivity().startActivityForResult(chooserIntent, ActivityRequestCodes.SELECT_PICTURE);
    }


    @Override
    public void showVatDialog() {
        VatDialogFragment vatDialogFragment = new VatDialogFragment();
        showDialog(vatDialogFragment, "vat_dialog");
    }

    public final void showDialog(DialogFragment dialogFragment, String tag) {
        // Removing a previous dialog with the same tag in the same transaction replaces rather
        // than stacks a dialog shown twice; addToBackStack lets Back remove it, and show commits
        // the transaction.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment prevDialog = getChildFragmentManager().findFragmentByTag(tag);
        if (prevDialog != null) {
            transaction.remove(prevDialog);
        }
        transaction.addToBackStack(null);
        dialogFragment.show(transaction, tag);
    }

    /**
     * Change handlers pass the new value to the presenter as a string and return true, so the
     * preference keeps the value the user entered.
     */
    private boolean onFirstNameChange(Preference preference, Object newValue) {
        presenter.onFirstNameChanged(String.valueOf(newValue));
        return true;
    }

    private boolean onLastNameChange(Preference preference, Object newValue) {
        presenter.onLastNameChanged(String.valueOf(newValue));
        return true;
    }

    private boolean onPhoneChange(Preference preference, Object newValue) {
        presenter.onPhoneChanged(String.valueOf(newValue));
        return true;
    }


    private boolean onBusinessDescChange(Preference preference, Object newValue) {
        presenter.onBusinessDescChanged(String.valueOf(newValue));
        return true;
    }


    /**
     * Click handlers return false, leaving the preference's default click handling in place after
     * the presenter is told.
     */
    private boolean onProfessionClick(Preference preference) {
        presenter.onIndustriesClick();
        return false;
    }

    private boolean onAddressClick(Preference preference) {
        presenter.onAddressClick();
        return false;
    }

    private boolean onVatClick(Preference preference) {
        presenter.onVatClick();
        return false;
    }

    private boolean onBusinessTypeChange(Preference preference, Object newValue) {
        // newValue is the selected entry value, that is the slug set in setBusinessTypes.
        presenter.setBusinessTypeText(newValue.toString());
        return true;
    }

    private void postToHandler(Runnable retry, View view) {
        // Runs retry on a later pass of the main looper, after the click handling returns.
        handler.post(retry);
    }

}
