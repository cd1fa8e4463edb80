/*
 * Profile settings contract: a presenter pushes each profile field and its summary text, the
 * business type list and VAT visibility. It opens dialogs for an avatar image, VAT and a postal
 * address. The address dialog receives the current address parts and can then be given an ordered
 * list of states.
 */
package io.onetap.app.receipts.uk.mvp.view;

import android.net.Uri;

import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.presentation.model.PState;

import java.util.List;

public interface ProfileMvpView extends MvpView {

    void setDefaultBusinessPreferenceType(String businessPreferenceType);
    void setFirstName(String firstName);
    void setFirstNameSummary(String firstNameSummary);
    void setLastName(String lastName);
    void setLastNameSummary(String lastNameSummary);
    void setEmail(String email);
    void setPhone(String phone);
    void setPhoneSummary(String phoneSummary);
    void setAddress(String address);
    void setVatFieldVisible(boolean visible);
    void setCountry(String country);
    void setBusinessType(String typeName);
    void setIndustryTitle(String title);
    void setProfession(String profession);
    void setBusinessDescription(String description);
    void setBusinessDescriptionSummary(String description);
    void setVat(String string);
    /**
     * Takes a currency code rather than display text.
     */
    void setCurrency(String currencyCode);

    void setBusinessTypes(List<PBusinessType> businessTypes);

    void showImagePickDialog(Uri photoUri);
    void showAvatar(Uri photoUri);
    void showVatDialog();
    void showAddressDialog(String line1, String line2, String city, String county, String postalCode);
    void displayStatesInAddressDialog(List<PState> orderedStates);
}
