/*
 * Upgrades a stored Realm schema from whatever version the data holds to the current one by
 * running version steps in a fixed ascending order. Each step checks that the running counter
 * equals exactly its own version, changes class and field definitions through the RealmSchema, and
 * returns the counter plus one, so a single migrate call chains from the old version through every
 * later step. Only the step at version 12 touches stored objects, filling links that the step at
 * version 11 added. If the counter ends below the requested version, migrate throws.
 */
package io.onetap.kit.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.Locale;

/**
 * Realm schema migration. Each step upgrades the schema by exactly one version.
 */
public class ReceiptSchemaMigration implements RealmMigration {

	/**
	 * Steps 0 to 10 are written inline and later ones are separate methods, but every step is
	 * reached on each call and acts only when oldVer equals its version. For example, oldVer 40
	 * runs addAbTests (40 to 41), addAppBranding (41 to 42) and addCalculationInfo (42 to 43), and
	 * every other step returns its input unchanged. Moving a call ahead of the step before it
	 * would make it see the wrong version and be skipped.
	 */
	@Override
	public void migrate(DynamicRealm realm, long oldVer, long newVer) {
		RealmSchema schema = realm.getSchema();

		// BEGIN: 0
		if (oldVer == 0) {
      // Existing RUser rows get no data for these two string fields; nothing is copied into them
      // here.
      schema.get("RUser").addField("email_in", String.class);
      schema.get("RUser").addField("profession", String.class);

			// RAccountant is created with an index on code and then linked from
			// RReceiptApplication, which must already be in the schema because no step here
			// creates it.
			RealmObjectSchema accountantSchema = schema.create("RAccountant")
					.addField("code", String.class, FieldAttribute.INDEXED)
					.addField("logo_url", String.class)
					.addField("name", String.class);
			schema.get("RReceiptApplication").addRealmObjectField("accountant", accountantSchema);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 1
		if (oldVer == 1) {
			// Modify RealmObjectSchema
			schema.get("RReceipt").addField("currency_converted", Boolean.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 2
		if (oldVer == 2) {
			// Modify RealmObjectSchema
			schema.get("RUser").addField("is_new", Boolean.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 3
		if (oldVer == 3) {
			// Replace is_new with new_sign_up
			schema.get("RUser").removeField("is_new");
			// Removing is_new and then adding new_sign_up drops the stored flags; no value is
			// copied across.
			schema.get("RUser").addField("new_sign_up", Boolean.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 4
		if (oldVer == 4) {
			// Add FeaturePermit
			RealmObjectSchema featurePermitFieldSchema = schema.create("RFeaturePermit")
					.addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("monthly_receipt_scans_left", Long.class)
					.addField("prime", Boolean.class);
			// Both new classes use uuid as primary key and are attached to RReceiptApplication as
			// single object links; version 9 later removes prime_subscription and version 29
			// removes feature_permit.
			schema.get("RReceiptApplication").addRealmObjectField("feature_permit", featurePermitFieldSchema);

			// Add PrimeSubscription
			RealmObjectSchema primeSubscriptionFieldSchema = schema.create("RPrimeSubscription")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("price_package_identifier", String.class)
					.addField("price_package_product_identifier", String.class)
					.addField("expires_at", String.class);
			schema.get("RReceiptApplication").addRealmObjectField("prime_subscription", primeSubscriptionFieldSchema);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 5
		if (oldVer == 5) {
			schema.get("RReceipt").addField("unclaimable", Boolean.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 6
		if (oldVer == 6) {
			// RFeaturePermit was created at version 4, so this step relies on that step having run
			// earlier in this call or in an earlier migration.
			schema.get("RFeaturePermit").addField("prime_type", String.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 7
		if (oldVer == 7) {
			schema.get("RReceipt").addField("upload_uuid", String.class);

			// Bump version
			oldVer += 1;
		}

		// BEGIN: 8
		if (oldVer == 8) {
			schema.get("RUser").addField("email_in_flow_completed", Boolean.class);
			oldVer += 1;
		}

		// BEGIN: 9
		if (oldVer == 9) {
			RealmObjectSchema receiptApplicationSchema = schema.get("RReceiptApplication");
			// The hasField check lets this step pass whether or not prime_subscription is present;
			// the link is dropped before its target class, and the freed RPrimeSubscription name
			// is created again with different fields at version 34.
			if (receiptApplicationSchema.hasField("prime_subscription")) {
				receiptApplicationSchema.removeField("prime_subscription");
				schema.remove("RPrimeSubscription");
			}
			oldVer += 1;
		}

		// BEGIN: 10
		if (oldVer == 10) {
			// Stored as Integer here, while the field of the same name added to RTaxApplication at
			// version 33 is Long.
			schema.get("RReceiptApplication").addField("new_monthly_prime_subscribers", Integer.class);
			oldVer += 1;
		}

		// BEGIN: 11
		oldVer = addLocations(oldVer, schema);

		// BEGIN: 12
		oldVer = transformReceipts(realm, oldVer, schema);

		// BEGIN: 13
		oldVer = addCrossAppToken(oldVer, schema);

		// BEGIN: 14
		oldVer = addInvoices(oldVer, schema);

    // Tags
		oldVer = addTags(oldVer, schema);
		// From here on the helpers run in version order 16, 17 and upward; they are declared in a
		// different order in the class, so this call order, not the declaration order, decides the
		// sequence.
		oldVer = addBusinessTypeField(oldVer, schema);

		// Tax application
    oldVer = addTaxApplication(oldVer, schema);

    oldVer = addOnboardingCompletedField(oldVer, schema);
    // Versions 17, 18 and 19 each remove and re-add tax_period_start_date, so stored start dates
    // are dropped at each of those steps; the last one leaves the field as a String.
    oldVer = changeTaxPeriodStartDateToString(oldVer, schema);
    oldVer = replaceOnboardingFlag(oldVer, schema);

    oldVer = addCategoryThumbnail(oldVer, schema);
    oldVer = addSalesTaxTotal(oldVer, schema);
    oldVer = addUncategorizedExpensesTotal(oldVer, schema);
		oldVer = addIncomeTotal(oldVer, schema);

    oldVer = addTaxSummaryFields(oldVer, schema);
		oldVer = addRecentReceiptsAndInvoices(oldVer, schema);

		oldVer = addAddressState(oldVer, schema);
		oldVer = addUserLocale(oldVer, schema);

		// Subscription Features
		oldVer = addSubscriptionFeatures(oldVer, schema);

		// Tax App Available
		oldVer = addTaxAppAvailable(oldVer, schema);

		// Counter from
		oldVer = addCounterFrom(oldVer, schema);

		// VAT Flag
		oldVer = addVatRegisteredFlag(oldVer, schema);

		// Monthly prime subscribers for tax app
		oldVer = addMonthlyPrimeSubscribers(oldVer, schema);

    // Prime SKUs
    oldVer = addPrimeSkus(oldVer, schema);

    // Prime Benefits
    oldVer = addPrimeBenefits(oldVer, schema);

		// Suggested tag names
		oldVer = addSuggestedTagNames(oldVer, schema);

    // Extraction warnings
    oldVer = addExtractionWarnings(oldVer, schema);

    // Locale info and profile feature
		oldVer = addLocaleInfoAndProfileFeature(oldVer, schema);

		// Accountant contacts
		oldVer = addAccountantContacts(oldVer, schema);

		// A/B Tests
		oldVer = addAbTests(oldVer, schema);

		// App branding
		oldVer = addAppBranding(oldVer, schema);

		// Calculation Info
		oldVer = addCalculationInfo(oldVer, schema);

		// A counter that started at or below 42 ends at 43 after the last step. A request for 44
		// from 40 would end at 43 and throw with "Migration missing from v43 to v44". A counter
		// already above every step passes through untouched and throws only if it is still below
		// newVer.
		if (oldVer < newVer) {
			throw new IllegalStateException(String.format(Locale.getDefault(),
				"Migration missing from v%d to v%d", oldVer, newVer));
		}
	}

	/**
	 * Version 25 moves invoices off RReceiptApplication onto RTaxApplication and links the tax
	 * application to the existing RTaxSummary, RCategory, RReceipt, RInvoice and RFeaturePermit
	 * classes; no step here creates RTaxSummary, so it must already be present. The contents of
	 * the removed _invoices list are not carried over.
	 */
	public final long addTaxSummaryFields(long oldVer, RealmSchema schema) {
		if (oldVer == 25) {
			schema.get("RReceiptApplication").removeField("_invoices");
			RealmObjectSchema taxSchema = schema.get("RTaxApplication");
			taxSchema
					.addRealmObjectField("tax_summary", schema.get("RTaxSummary"))
					.addField("in_processing_items_count", Integer.class)
					.addRealmListField("categories", schema.get("RCategory"))
					.addRealmListField("_receipts", schema.get("RReceipt"))
					.addRealmListField("_invoices", schema.get("RInvoice"))
					.addRealmObjectField("feature_permit", schema.get("RFeaturePermit"));
			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 26 swaps the full _receipts list on RTaxApplication for _recent_receipts and adds
	 * _recent_invoices; the _invoices list from version 25 stays.
	 */
	public final long addRecentReceiptsAndInvoices(long oldVer, RealmSchema schema) {
		if (oldVer == 26) {
			schema.get("RTaxApplication")
					.removeField("_receipts")
					.addRealmListField("_recent_receipts", schema.get("RReceipt"))
					.addRealmListField("_recent_invoices", schema.get("RInvoice"));
			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 29 replaces RFeaturePermit with RSubscriptionInfo plus an RFeatures object that
	 * holds one link to each of the nine feature classes created just above.
	 */
	public final long addSubscriptionFeatures(long oldVer, RealmSchema schema) {
		if (oldVer == 29) {
			RealmObjectSchema subscriptionInfoSchema = schema.create("RSubscriptionInfo")
					.addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("subscription_name", String.class)
					.addField("expiration_date", String.class)
					.addField("is_prime", Boolean.class);

			RealmObjectSchema scanningFeatureSchema = schema.create("RScanningFeature")
					.addField("receipt_scans_left", Long.class)
					.addField("receipt_scans_limit", Long.class);

			RealmObjectSchema storageFeatureSchema = schema.create("RStorageFeature")
					.addField("storage_left_mb", Long.class)
					.addField("storage_limit_mb", Long.class);

			RealmObjectSchema vatFeatureSchema = schema.create("RVatFeature")
					.addField("field_state", String.class);

			RealmObjectSchema expensesFeatureSchema = schema.create("RExpensesFeature")
					.addField("basic_csv_export_enabled", Boolean.class)
					.addField("basic_pdf_export_enabled", Boolean.class)
					.addField("comprehensive_csv_export_enabled", Boolean.class)
					.addField("comprehensive_pdf_export_enabled", Boolean.class);

			RealmObjectSchema selfAssessmentFormFeatureSchema = schema.create("RSelfAssessmentFormFeature")
					.addField("pdf_export_enabled", Boolean.class);

			RealmObjectSchema settingsFeatureSchema = schema.create("RSettingsFeature")
					.addField("share_with_accountant_enabled", Boolean.class)
					.addField("income_tax_enabled", Boolean.class);

			RealmObjectSchema categorizationFeatureSchema = schema.create("RCategorizationFeature")
					.addField("allow_uncategorized", Boolean.class);

			RealmObjectSchema homeScreenFeatureSchema = schema.create("RHomeScreenFeature")
					.addField("tax_tips_enabled", Boolean.class)
					.addField("first_receipt_popup_enabled", Boolean.class);

			RealmObjectSchema referAFriendFeatureSchema = schema.create("RReferAFriendFeature")
					.addField("enabled", Boolean.class);

			RealmObjectSchema featuresSchema = schema.create("RFeatures")
					.addRealmObjectField("scanning", scanningFeatureSchema)
					.addRealmObjectField("storage", storageFeatureSchema)
					.addRealmObjectField("vat", vatFeatureSchema)
					.addRealmObjectField("expenses", expensesFeatureSchema)
					.addRealmObjectField("self_assessment_form", selfAssessmentFormFeatureSchema)
					.addRealmObjectField("ui_settings", settingsFeatureSchema)
					.addRealmObjectField("refer_a_friend", referAFriendFeatureSchema)
					.addRealmObjectField("categorization", categorizationFeatureSchema)
					.addRealmObjectField("ui_home_screen", homeScreenFeatureSchema);

			// Both application classes link to the same two new classes, and feature_permit is
			// removed from each before RFeaturePermit itself is removed, so no field still points
			// at that class when it goes.
			schema.get("RReceiptApplication")
					.addRealmObjectField("subscription_info", subscriptionInfoSchema)
					.addRealmObjectField("features", featuresSchema)
					.removeField("feature_permit");

			schema.get("RTaxApplication")
					.addRealmObjectField("subscription_info", subscriptionInfoSchema)
					.addRealmObjectField("features", featuresSchema)
					.removeField("feature_permit");

			schema.remove("RFeaturePermit");

			oldVer += 1;
		}
		return oldVer;
	}

  /**
   * Version 34 recreates RPrimeSubscription, removed at version 9, with a name, a content URL and
   * two links to the new RSku class, one for monthly and one for yearly; RSku has no primary key.
   * RUser then gets a list of these subscriptions.
   */
  public final long addPrimeSkus(long oldVer, RealmSchema schema) {
    if (oldVer == 34) {
      RealmObjectSchema skuSchema = schema.create("RSku")
          .addField("sku", String.class)
          .addField("discount", Double.class)
          .addField("discount_display", String.class);

      RealmObjectSchema subscriptionSchema = schema.create("RPrimeSubscription")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("name", String.class)
          .addField("content_url", String.class)
          .addRealmObjectField("monthly_sku", skuSchema)
          .addRealmObjectField("yearly_sku", skuSchema);

      schema.get("RUser")
          .addRealmListField("_subscriptions", subscriptionSchema);

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 35 depends on the RPrimeSubscription class created at version 34.
   */
  public final long addPrimeBenefits(long oldVer, RealmSchema schema) {
    if (oldVer == 35) {
      schema.get("RPrimeSubscription").addField("benefits", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

	/**
	 * Version 36 keys RSuggestedTagName by name, so the schema allows at most one object per tag
	 * name, and receipts suggesting the same name must link to that one object.
	 */
	public final long addSuggestedTagNames(long oldVer, RealmSchema schema) {
		if (oldVer == 36) {
			RealmObjectSchema suggestedTagNamesSchema = schema.create("RSuggestedTagName")
					.addField("name", String.class, FieldAttribute.PRIMARY_KEY);

			schema.get("RReceipt")
					.addRealmListField("suggested_tag_names", suggestedTagNamesSchema);

			oldVer += 1;
		}
		return oldVer;
	}

  /**
   * Version 37 adds a list of title and description pairs to each receipt; existing receipts start
   * with an empty list.
   */
  public final long addExtractionWarnings(long oldVer, RealmSchema schema) {
    if (oldVer == 37) {
      RealmObjectSchema warningSchema = schema.create("RExtractionWarning")
          .addField("title", String.class)
          .addField("description", String.class);

      schema.get("RReceipt")
          .addRealmListField("context_extract_warnings", warningSchema);

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 38 adds the RLocaleInfo class with a uuid primary key, a suburb string on RAddress,
   * and a ui_profile link on the RFeatures class created at version 29.
   */
  public final long addLocaleInfoAndProfileFeature(long oldVer, RealmSchema schema) {
    if (oldVer == 38) {
      schema.create("RLocaleInfo")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("vat_name", String.class);

      schema.get("RAddress")
          .addField("suburb", String.class);

      RealmObjectSchema profileFeatureSchema = schema.create("RProfileFeature")
          .addField("show_states", Boolean.class)
          .addField("show_suburb", Boolean.class);

      schema.get("RFeatures")
          .addRealmObjectField("ui_profile", profileFeatureSchema);

      oldVer += 1;
    }
    return oldVer;
  }

	/**
	 * Version 39 gives RAccountant a type string and a list of contacts, each an email with an
	 * is_default flag.
	 */
	public final long addAccountantContacts(long oldVer, RealmSchema schema) {
		if (oldVer == 39) {
			RealmObjectSchema contactSchema = schema.create("RAccountantContact")
					.addField("email", String.class)
					.addField("is_default", Boolean.class);

			schema.get("RAccountant")
					.addField("type", String.class)
					.addRealmListField("contacts", contactSchema);

			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 40 links one RAbTests object from each user, holding accountant_sharing as a Long.
	 */
	public final long addAbTests(long oldVer, RealmSchema schema) {
		if (oldVer == 40) {
			RealmObjectSchema abTestsSchema = schema.create("RAbTests")
					.addField("accountant_sharing", Long.class);

			schema.get("RUser")
					.addRealmObjectField("ab_tests", abTestsSchema);

			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 41 creates RApp, keyed by identifier, with three helper classes for background
	 * colors, badge and action, each linked as a single object.
	 */
	public final long addAppBranding(long oldVer, RealmSchema schema) {
		if (oldVer == 41) {
			RealmObjectSchema backgroundColorsSchema = schema.create("RAppBackgroundColors")
					.addField("start", String.class)
					.addField("end", String.class);

			RealmObjectSchema badgeSchema = schema.create("RAppBadge")
					.addField("url", String.class)
					.addField("text", String.class);

			RealmObjectSchema actionSchema = schema.create("RAppAction")
					.addField("type", String.class)
					.addField("title", String.class)
					.addField("url", String.class);

			schema.create("RApp")
					.addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class)
					.addField("title", String.class)
					.addField("summary", String.class)
					.addField("logo_url", String.class)
					.addField("fresh_install_app_screenshot_url", String.class)
					.addField("background_url", String.class)
					.addField("fallback_device_url", String.class)
					.addField("app_color", String.class)
					.addRealmObjectField("background_colors", backgroundColorsSchema)
					.addRealmObjectField("badge", badgeSchema)
					.addRealmObjectField("action", actionSchema);

			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 42 is the last step: RPeriod gets a calculation_info link whose class points twice
	 * at RCalculationInfoDetails, once for estimated tax and once for estimated profit. A new step
	 * would have to be version 43 and be called after this one in migrate.
	 */
	public final long addCalculationInfo(long oldVer, RealmSchema schema) {
		if (oldVer == 42) {
			RealmObjectSchema calculationInfoDetailsSchema = schema.create("RCalculationInfoDetails")
							.addField("title", String.class)
							.addField("html_content", String.class);

			RealmObjectSchema calculationInfoSchema = schema.create("RCalculationInfo")
							.addRealmObjectField("estimated_tax", calculationInfoDetailsSchema)
							.addRealmObjectField("estimated_profit", calculationInfoDetailsSchema);

			schema.get("RPeriod")
							.addRealmObjectField("calculation_info", calculationInfoSchema);

			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 24; like the steps for versions 21 to 23 declared below it, it adds a single String
	 * field, here income_total on RPeriod.
	 */
	public final long addIncomeTotal(long oldVer, RealmSchema schema) {
		if (oldVer == 24) {
      RealmObjectSchema periodSchema = schema.get("RPeriod");
      periodSchema.addField("income_total", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  public final long addUncategorizedExpensesTotal(long oldVer, RealmSchema schema) {
		if (oldVer == 23) {
      RealmObjectSchema periodSchema = schema.get("RPeriod");
      periodSchema.addField("uncategorized_expenses_total", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  public final long addSalesTaxTotal(long oldVer, RealmSchema schema) {
		if (oldVer == 22) {
      RealmObjectSchema receiptSchema = schema.get("RReceipt");
      receiptSchema.addField("sales_tax_total", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  public final long addCategoryThumbnail(long oldVer, RealmSchema schema) {
		if (oldVer == 21) {
      RealmObjectSchema categorySchema = schema.get("RCategory");
      categorySchema.addField("thumbnail_image_url", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 20 replaces the onboarding flag by remove and add, so every user's stored completion
   * flag is dropped and the new field starts with no value.
   */
  public final long replaceOnboardingFlag(long oldVer, RealmSchema schema) {
    if (oldVer == 20) {
      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.removeField("new_onboarding_completed");
      userSchema.addField("onboarding_flow_completed", Boolean.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 19 changes tax_period_start_date from Date to String; the remove and add drops stored
   * dates rather than converting them.
   */
  public final long changeTaxPeriodStartDateToString(long oldVer, RealmSchema schema) {
    if (oldVer == 19) {
      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.removeField("tax_period_start_date");
      userSchema.addField("tax_period_start_date", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 18 adds new_onboarding_completed, which version 20 later replaces, and recreates
   * tax_period_start_date as a Date.
   */
  public final long addOnboardingCompletedField(long oldVer, RealmSchema schema) {
    if (oldVer == 18) {
      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.addField("new_onboarding_completed", Boolean.class);
      userSchema.removeField("tax_period_start_date");
      userSchema.addField("tax_period_start_date", Date.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 17 creates RTaxApplication linked to the RAccountant class from version 0, and adds
   * three estimate strings to RPeriod.
   */
  public final long addTaxApplication(long oldVer, RealmSchema schema) {
    if (oldVer == 17) {
      schema.create("RTaxApplication")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("user_id", Long.class)
          .addRealmObjectField("accountant", schema.get("RAccountant"));

      RealmObjectSchema periodSchema = schema.get("RPeriod");
      periodSchema.addField("estimated_profit", String.class);
      periodSchema.addField("estimated_yearly_tax", String.class);
      periodSchema.addField("estimated_monthly_tax", String.class);

      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.removeField("tax_period_start_date");
      userSchema.addField("tax_period_start_date", Date.class);

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 16 first adds tax_period_start_date, which versions 17, 18 and 19 each recreate.
   */
  public final long addBusinessTypeField(long oldVer, RealmSchema schema) {
    if (oldVer == 16) {
      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.addField("tax_period_start_date", Date.class);
      userSchema.addField("business_type", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 15 must create RTag before RUser, RReceipt and RPeriod can add lists of it.
   * RTagSummary and RTag use indexed fields rather than primary keys, so the schema does not
   * reject duplicate uuid or id values.
   */
  public final long addTags(long oldVer, RealmSchema schema) {
    if (oldVer == 15) {
      schema.create("RTagSummary")
          .addField("uuid", String.class, FieldAttribute.INDEXED)
          .addField("period_key", String.class)
          .addField("tag_id", Long.class)
          .addField("name", String.class)
          .addField("receipts_count", Long.class)
          .addField("receipts_amount", String.class);

      schema.create("RTag")
          .addField("id", Long.class, FieldAttribute.INDEXED)
          .addField("name", String.class)
          .addRealmListField("_receipts", schema.get("RReceipt"));

      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.addRealmListField("_tags", schema.get("RTag"));

			RealmObjectSchema receiptSchema = schema.get("RReceipt");
			receiptSchema.addRealmListField("tags", schema.get("RTag"));

			RealmObjectSchema periodSchema = schema.get("RPeriod");
			periodSchema.addRealmListField("_receipts", schema.get("RReceipt"));
			periodSchema.addRealmListField("tag_summaries", schema.get("RTagSummary"));

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 14 builds RInvoice from the RFile, RProcessingStatus and RUploadStatus classes already
   * in the schema, with uuid as primary key and id only indexed, then lists invoices on
   * RReceiptApplication.
   */
  public final long addInvoices(long oldVer, RealmSchema schema) {
    if (oldVer == 14) {
      RealmObjectSchema fileSchema = schema.get("RFile");
      RealmObjectSchema processingStatusSchema = schema.get("RProcessingStatus");
      RealmObjectSchema uploadStatusSchema = schema.get("RUploadStatus");

			schema.create("RInvoice")
					.addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("id", Long.class, FieldAttribute.INDEXED)
					.addField("upload_uuid", String.class)
					.addField("date", Date.class)
					.addField("total", String.class)
					.addField("currency", String.class)
					.addField("currency_converted", Boolean.class)
					.addField("client_name", String.class)
					.addField("reference_number", String.class)
					.addField("description", String.class)
					.addField("user_id", Long.class)
					.addField("created_at", Date.class)
					.addField("deleted_at", Date.class)
					.addField("createdAtLocal", Date.class)
					.addField("period_key", String.class)
					.addRealmObjectField("file", fileSchema)
					.addRealmObjectField("processing_status", processingStatusSchema)
					.addField("submission_method", String.class)
					.addRealmObjectField("uploadStatus", uploadStatusSchema);

      RealmObjectSchema taxApplicationSchema = schema.get("RReceiptApplication");
      taxApplicationSchema.addRealmListField("_invoices", schema.get("RInvoice"));

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Fills the location fields added in version 11 on every existing receipt.
   */
  public final long transformReceipts(DynamicRealm realm, long oldVer, RealmSchema schema) {
    // Version 12 runs after version 11 added the two location links, which are unset on receipts
    // stored before; transform visits each stored RReceipt and gives it new objects through
    // linkLocations.
    if (oldVer == 12) {
      // The DynamicRealm is held in a local so the lambda can create objects in the same realm the
      // migration is working on.
      final DynamicRealm transform = realm;
      schema.get("RReceipt").transform(obj -> linkLocations(transform, obj));
      oldVer += 1;
    }
    return oldVer;
  }

  public final long addCrossAppToken(long oldVer, RealmSchema schema) {
    if (oldVer == 13) {
      schema.get("RSession").addField("cross_app_token", String.class);
      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Version 11 only defines the location classes and links; filling them on old receipts is left
   * to version 12.
   */
  public final long addLocations(long oldVer, RealmSchema schema) {
    if (oldVer == 11) {
      // RReceipt
      RealmObjectSchema createdLocationSchema = schema.create("RCreatedLocation")
          .addField("lat", String.class)
          .addField("lon", String.class);
      schema.get("RReceipt").addRealmObjectField("created_location", createdLocationSchema);

      RealmObjectSchema userSelectedLocationSchema = schema.create("RUserSelectedLocation")
          .addField("lat", String.class)
          .addField("lon", String.class)
          .addField("name", String.class)
          .addField("address", String.class);
      schema.get("RReceipt").addRealmObjectField("user_selected_location", userSelectedLocationSchema);

      oldVer += 1;
    }
    return oldVer;
  }

  /**
   * Gives a receipt new, empty location objects.
   */
  public static void linkLocations(DynamicRealm realm, DynamicRealmObject obj) {
    // createObject with only a class name fits here because neither location class has a primary
    // key; each call makes a distinct object, so no two receipts share a location, and the fields
    // on the new objects start unset.
    obj.setObject("user_selected_location", realm.createObject("RUserSelectedLocation"));
    obj.setObject("created_location", realm.createObject("RCreatedLocation"));
  }

  /**
   * Every ReceiptSchemaMigration equals every other, and all share the class hash code, so Realm
   * configurations built with separate instances of it compare equal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof ReceiptSchemaMigration;
  }

  @Override
  public int hashCode() {
    return ReceiptSchemaMigration.class.hashCode();
  }

  /**
   * Versions 30 to 33 extend RSettingsFeature, RScanningFeature and RVatFeature, created at
   * version 29, or RTaxApplication, so they only work after that step.
   */
  public final long addVatRegisteredFlag(long oldVer, RealmSchema schema) {
		if (oldVer == 32) {
			RealmObjectSchema vatFeatureSchema = schema.get("RVatFeature");
			vatFeatureSchema.addField("vat_registered_enabled", Boolean.class);
			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Long here, unlike the Integer field of the same name put on RReceiptApplication at version
	 * 10.
	 */
	public final long addMonthlyPrimeSubscribers(long oldVer, RealmSchema schema) {
		if (oldVer == 33) {
			RealmObjectSchema taxApplicationSchema = schema.get("RTaxApplication");
			taxApplicationSchema.addField("new_monthly_prime_subscribers", Long.class);
			oldVer += 1;
		}
		return oldVer;
	}

	public final long addCounterFrom(long oldVer, RealmSchema schema) {
		if (oldVer == 31) {
			RealmObjectSchema scanningFeatureSchema = schema.get("RScanningFeature");
			scanningFeatureSchema.addField("show_counter_from", Long.class);
			oldVer += 1;
		}
		return oldVer;
	}

	public final long addTaxAppAvailable(long oldVer, RealmSchema schema) {
		if (oldVer == 30) {
			RealmObjectSchema settingsFeatureSchema = schema.get("RSettingsFeature");
			settingsFeatureSchema.addField("tax_app_available", Boolean.class);
			oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 28 adds a locale string to RUser; it is a plain field, not a link to the RLocaleInfo
	 * class created at version 38.
	 */
	public final long addUserLocale(long oldVer, RealmSchema schema) {
		if (oldVer == 28) {
      RealmObjectSchema userSchema = schema.get("RUser");
      userSchema.addField("locale", String.class);
      oldVer += 1;
		}
		return oldVer;
	}

	/**
	 * Version 27 adds a state string to RAddress, which version 38 extends again with suburb.
	 */
	public final long addAddressState(long oldVer, RealmSchema schema) {
		if (oldVer == 27) {
      RealmObjectSchema addressSchema = schema.get("RAddress");
      addressSchema.addField("state", String.class);
      oldVer += 1;
		}
		return oldVer;
	}
}
