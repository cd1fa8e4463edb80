/*
 * Models a user profile with identity, contact, address, country, currency, business and
 * onboarding fields, built through the nested Builder and mutable afterwards through setters.
 * Several getters reach into the shared PAddress object, and setFullAddress writes into it, so
 * those calls need an address to have been set. toUserProperties flattens the profile, plus a
 * caller-supplied location flag and the device's default locale, into a Tracker.UserProperties
 * object for analytics.
 */
package io.onetap.app.receipts.uk.presentation.model;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.util.Pair;

import java.util.Locale;

public class PUser {
  /**
   * Primitive id, so an unset builder value becomes 0 rather than null.
   */
  private long id;
  private String firstName;
  private String lastName;
  private String email;
  /**
   * Kept separate from email; toUserProperties sends email but not this field.
   */
  private String emailInEmail;
  private String avatarUrl;
  private String profession;
  /**
   * Shared by reference with whoever passed it to the builder, so changes made by setFullAddress
   * are visible to them too.
   */
  private PAddress address;
  private String country;
  private String currencyCode;
  private String countryCode;
  private String industry;
  private String phoneNumber;
  private String tradingName;
  private boolean newSignUp;
  private boolean vatRegistered;
  private boolean hasCompletedOnboardingFlow;
  private boolean hasCompletedEmailInFlow;
  private String taxYearStartPeriod;
  private String businessType;
  /**
   * Stored as a String and not read by toUserProperties, which takes the language from the device
   * default Locale instead.
   */
  private String locale;

  /**
   * Copies all twenty-one builder values through the setters; a new field needs a line here as
   * well as in the Builder or it will stay at its default.
   */
  private PUser(Builder builder) {
    setId(builder.id);
    setFirstName(builder.firstName);
    setLastName(builder.lastName);
    setEmail(builder.email);
    setEmailInEmail(builder.emailInEmail);
    setAvatarUrl(builder.avatarUrl);
    setProfession(builder.profession);
    setAddress(builder.address);
    setCountry(builder.country);
    setCurrencyCode(builder.currencyCode);
    setCountryCode(builder.countryCode);
    setIndustry(builder.industry);
    setPhoneNumber(builder.phoneNumber);
    setTradingName(builder.tradingName);
    setNewSignUp(builder.newSignUp);
    setVatRegistered(builder.vatRegistered);
    setHasCompletedOnboardingFlow(builder.hasCompletedOnboardingFlow);
    setHasCompletedEmailInFlow(builder.hasCompletedEmailInFlow);
    setTaxYearStartPeriod(builder.taxYearStartPeriod);
    setBusinessType(builder.businessType);
    setLocale(builder.locale);
  }

  public PAddress getAddress() {
    return address;
  }

  /**
   * This getter and the next two dereference address directly, so address must be non-null or they
   * throw NullPointerException; toUserProperties checks for null instead.
   */
  public String getAddressCity() {
    return address.getCity();
  }

  public String getAddressCounty() {
    return address.getCounty();
  }

  public String getAddressPostcode() {
    return address.getPostcode();
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getBusinessType() {
    return businessType;
  }

  public String getCountry() {
    return country;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getEmail() {
    return email;
  }

  public String getEmailInEmail() {
    return emailInEmail;
  }

  public String getFirstName() {
    return firstName;
  }

  /**
   * Returns address lines one and two as a Pair, first then second; like the getters above, it
   * needs a non-null address.
   */
  public Pair<String, String> getFullAddress() {
    return new Pair<>(address.getAddressLineOne(), address.getAddressLineTwo());
  }

  public long getId() {
    return id;
  }

  public String getIndustry() {
    return industry;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLocale() {
    return locale;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getProfession() {
    return profession;
  }

  public String getTaxYearStartPeriod() {
    return taxYearStartPeriod;
  }

  public String getTradingName() {
    return tradingName;
  }

  public boolean hasCompletedEmailInFlow() {
    return hasCompletedEmailInFlow;
  }

  public boolean hasCompletedOnboardingFlow() {
    return hasCompletedOnboardingFlow;
  }

  /**
   * Delegates the emptiness check to the app's TextUtils, so its rules on null and blank strings
   * decide the result.
   */
  public boolean hasEmail() {
    return !TextUtils.isEmpty(email);
  }

  /**
   * Returns the same field as hasCompletedEmailInFlow; both names read one value, so they cannot
   * disagree.
   */
  public boolean isHasCompletedEmailInFlow() {
    return hasCompletedEmailInFlow;
  }

  /**
   * Same value as hasCompletedOnboardingFlow.
   */
  public boolean isHasCompletedOnboardingFlow() {
    return hasCompletedOnboardingFlow;
  }

  public boolean isNewSignUp() {
    return newSignUp;
  }

  public boolean isVatRegistered() {
    return vatRegistered;
  }

  public void setAddress(PAddress address) {
    this.address = address;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEmailInEmail(String emailInEmailEmail) {
    this.emailInEmail = emailInEmailEmail;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  /**
   * Writes both lines into the existing PAddress rather than replacing it, so address must already
   * be set, and every holder of that PAddress sees the new lines.
   */
  public void setFullAddress(String line1, String line2) {
    address.setAddressLineOne(line1);
    address.setAddressLineTwo(line2);
  }

  public void setHasCompletedEmailInFlow(boolean hasCompletedEmailInFlow) {
    this.hasCompletedEmailInFlow = hasCompletedEmailInFlow;
  }

  public void setHasCompletedOnboardingFlow(boolean hasCompletedOnboardingFlow) {
    this.hasCompletedOnboardingFlow = hasCompletedOnboardingFlow;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setIndustry(String industry) {
    this.industry = industry;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setNewSignUp(boolean newSignUp) {
    this.newSignUp = newSignUp;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public void setTaxYearStartPeriod(String taxYearStartPeriod) {
    this.taxYearStartPeriod = taxYearStartPeriod;
  }

  public void setTradingName(String tradingName) {
    this.tradingName = tradingName;
  }

  public void setVatRegistered(boolean vatRegistered) {
    this.vatRegistered = vatRegistered;
  }

  /**
   * Fills a new Tracker.UserProperties on every call from the current field values, so it reflects
   * any setter changes made since building. The id is converted to text, for example 42 becomes
   * "42"; country becomes taxResidence and currencyCode becomes defaultCurrency.
   */
  public Tracker.UserProperties toUserProperties(boolean locationServicesEnabled) {
    Tracker.UserProperties userProperties = new Tracker.UserProperties();
    userProperties.id = Long.toString(getId());
    userProperties.firstName = getFirstName();
    userProperties.lastName = getLastName();
    userProperties.email = getEmail();
    userProperties.phoneNumber = getPhoneNumber();
    userProperties.industry = getIndustry();
    userProperties.profession = getProfession();
    // Not stored on the user; the caller supplies this flag each time.
    userProperties.locationServicesEnabled = locationServicesEnabled;
    userProperties.taxResidence = getCountry();
    userProperties.defaultCurrency = getCurrencyCode();
    userProperties.taxYearStartDate = getTaxYearStartPeriod();
    userProperties.businessType = getBusinessType();
    // Language code and name come from the device default Locale at call time, not from the locale
    // field, so on a device set to English they would be "en" and "English" whatever the stored
    // locale says.
    userProperties.languageCode = Locale.getDefault().getLanguage();
    userProperties.countryCode = getCountryCode();
    userProperties.languageName = Locale.getDefault().getDisplayLanguage();
    // These three lines guard against a null address and send null fields instead, unlike
    // getAddressCity and the other address getters.
    userProperties.city = getAddress() != null ? getAddress().getCity() : null;
    userProperties.addressLineOne = getAddress() != null ? getAddress().getAddressLineOne() : null;
    userProperties.addressLineTwo = getAddress() != null ? getAddress().getAddressLineTwo() : null;
    // Fields such as avatarUrl, emailInEmail, locale and the onboarding flags are left out of the
    // properties.
    userProperties.tradingName = getTradingName();
    userProperties.vatRegistered = isVatRegistered();
    return userProperties;
  }

  /**
   * Mirrors every PUser field; each method stores its value and returns this for chaining. Strings
   * and address default to null, booleans to false and id to 0.
   */
  public static final class Builder {
    private long id;
    private String firstName;
    private String lastName;
    private String email;
    private String emailInEmail;
    private String avatarUrl;
    private String profession;
    private PAddress address;
    private String country;
    private String currencyCode;
    private String countryCode;
    private String industry;
    private String phoneNumber;
    private String tradingName;
    private boolean newSignUp;
    private boolean vatRegistered;
    private boolean hasCompletedOnboardingFlow;
    private boolean hasCompletedEmailInFlow;
    private String taxYearStartPeriod;
    private String businessType;
    private String locale;

    public Builder() {
    }

    public Builder address(PAddress val) {
      address = val;
      return this;
    }

    public Builder avatarUrl(String val) {
      avatarUrl = val;
      return this;
    }

    /**
     * Each call makes a new PUser, but all built users share the same PAddress object if one was
     * set.
     */
    public PUser build() {
      return new PUser(this);
    }

    public Builder businessType(String val) {
      businessType = val;
      return this;
    }

    public Builder country(String val) {
      country = val;
      return this;
    }

    public Builder countryCode(String val) {
      countryCode = val;
      return this;
    }

    public Builder currencyCode(String val) {
      currencyCode = val;
      return this;
    }

    public Builder email(String val) {
      email = val;
      return this;
    }

    public Builder emailInEmail(String val) {
      emailInEmail = val;
      return this;
    }

    public Builder firstName(String val) {
      firstName = val;
      return this;
    }

    public Builder hasCompletedEmailInFlow(boolean val) {
      hasCompletedEmailInFlow = val;
      return this;
    }

    public Builder hasCompletedOnboardingFlow(boolean val) {
      hasCompletedOnboardingFlow = val;
      return this;
    }

    public Builder id(long val) {
      id = val;
      return this;
    }

    public Builder industry(String val) {
      industry = val;
      return this;
    }

    /**
     * Named isNewSignUp, unlike the other builder methods, but it only sets newSignUp.
     */
    public Builder isNewSignUp(boolean val) {
      newSignUp = val;
      return this;
    }

    public Builder lastName(String val) {
      lastName = val;
      return this;
    }

    public Builder locale(String val) {
      locale = val;
      return this;
    }

    public Builder phoneNumber(String val) {
      phoneNumber = val;
      return this;
    }

    public Builder profession(String val) {
      profession = val;
      return this;
    }

    public Builder taxYearStartPeriod(String val) {
      taxYearStartPeriod = val;
      return this;
    }

    public Builder tradingName(String val) {
      tradingName = val;
      return this;
    }

    public Builder vatRegistered(boolean val) {
      vatRegistered = val;
      return this;
    }
  }
}
