/*
 * Holds a snapshot of the receipt fields being edited as public fields with plain getters and
 * setters: supplier, date, category slug, three amount strings, note, tags, image URI and image
 * MIME type. The cached flag marks the snapshot as filled. isValid reports only that flag.
 * invalidate resets all fields and sets cached to false, so a caller that fills the fields must
 * also call setCached(true) before isValid returns true.
 */
package io.onetap.app.receipts.uk.edit;

import io.onetap.app.receipts.uk.presentation.model.PTag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditCache {

  public Date date;
  public boolean cached;
  public String imageUri;
  public String note;
  /**
   * The three amount fields hold strings exactly as they were passed to the setters; nothing in
   * this class parses or checks them.
   */
  public String rawSplitAmount;
  public String rawTotal;
  public String rawVatAmount;
  public String categorySlug;
  public String supplierName;
  /**
   * Starts as an empty list rather than null. invalidate installs a fresh empty list instead of
   * clearing this one, so a list already returned by getTags keeps its contents.
   */
  public List<PTag> tags = new ArrayList<>();
  public String imageMimeType;

  /**
   * Nulls every reference field except tags, which gets a new empty list, and clears cached last,
   * so isValid then returns false.
   */
  public void invalidate() {
    setSupplierName(null);
    setDate(null);
    setCategorySlug(null);
    setRawTotal(null);
    setRawSplitAmount(null);
    setRawVatAmount(null);
    setNote(null);
    setTags(new ArrayList<>());
    setImageUri(null);
    setImageMimeType(null);
    setCached(false);
  }

  public String getCategorySlug() {
    return categorySlug;
  }

  public Date getDate() {
    return date;
  }

  public String getImageMimeType() {
    return imageMimeType;
  }

  public String getImageUri() {
    return imageUri;
  }

  public String getNote() {
    return note;
  }

  public String getRawSplitAmount() {
    return rawSplitAmount;
  }

  public String getRawTotal() {
    return rawTotal;
  }

  public String getRawVatAmount() {
    return rawVatAmount;
  }

  public String getSupplierName() {
    return supplierName;
  }

  public List<PTag> getTags() {
    return tags;
  }

  public boolean isCached() {
    return cached;
  }

  /**
   * Validity is only the cached flag; no field is checked for null or emptiness.
   */
  public boolean isValid() {
    return isCached();
  }

  public void setCached(boolean cached) {
    this.cached = cached;
  }

  public void setCategorySlug(String categorySlug) {
    this.categorySlug = categorySlug;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setImageMimeType(String imageMimeType) {
    this.imageMimeType = imageMimeType;
  }

  public void setImageUri(String imageUri) {
    this.imageUri = imageUri;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setRawSplitAmount(String rawSplitAmount) {
    this.rawSplitAmount = rawSplitAmount;
  }

  public void setRawTotal(String rawTotal) {
    this.rawTotal = rawTotal;
  }

  public void setRawVatAmount(String rawVatAmount) {
    this.rawVatAmount = rawVatAmount;
  }

  public void setSupplierName(String supplierName) {
    this.supplierName = supplierName;
  }

  /**
   * Stores the caller's list by reference, so later changes to that list show through getTags;
   * passing null makes getTags return null.
   */
  public void setTags(List<PTag> tags) {
    this.tags = tags;
  }
}
